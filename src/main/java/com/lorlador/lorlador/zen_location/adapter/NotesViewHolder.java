/*
 * Holds the views for one notes row: a label, an editable note with hint, a description, and a
 * show-more bar that opens or closes the notes area. bind sets the starting state from NotesData
 * and wires the bar. Later clicks toggle the area by fading it, decide from its current visibility
 * and never write back to NotesData, so a rebind restores the data's state.
 */
package com.lorlador.lorlador.zen_location.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.zen_location.api.data.NotesData;

public class NotesViewHolder extends RecyclerView.ViewHolder {
    LinearLayout showMore, notesLayout;
    TextView showMoreLabel, label, desc;
    SVGImageView showMoreIcon;
    EditText note;

    public NotesViewHolder(View itemView) {
        super(itemView);

        showMore = (LinearLayout) itemView.findViewById(R.id.showMore);
        showMoreLabel = (TextView) itemView.findViewById(R.id.showMoreLabel);
        showMoreIcon = (SVGImageView) itemView.findViewById(R.id.showMoreIcon);
        notesLayout = (LinearLayout) itemView.findViewById(R.id.notesLayout);
        label = (TextView)itemView.findViewById(R.id.label);
        note = (EditText) itemView.findViewById(R.id.note);
        desc = (TextView) itemView.findViewById(R.id.desc);
    }

    /**
     * Only reads from NotesData; text typed into the note field is not stored by this holder.
     */
    void bind(NotesData notesData, int position) {
        setNotesLayout(notesData.isVisible());

        label.setText(notesData.getLabel());
        note.setHint(notesData.getNoteHint());
        note.setText(notesData.getNote());
        desc.setText(notesData.getDesc());

        showMore.setOnClickListener((View view) -> onShowMoreClick());
    }

    private void setNotesLayout(boolean isVisible) {
        // Cancelling and restoring alpha 1 undo a fade left over from an earlier click, possibly
        // on another row this holder showed, so a reused row does not stay transparent.
        notesLayout.animate().cancel();
        notesLayout.setAlpha(1.0f);
        notesLayout.setVisibility(isVisible? View.VISIBLE : View.GONE);

        if(isVisible) {
            showMoreLabel.setText(itemView.getResources().getString(R.string.click_to_close));
            showMoreIcon.setSvgSrc("LorladorStyleKit/icon_caret_up_circle_blue.svg");
        } else {
            showMoreLabel.setText(itemView.getResources().getString(R.string.click_to_open));
            showMoreIcon.setSvgSrc("LorladorStyleKit/icon_caret_down_circle_blue.svg");
        }
    }

    private void onShowMoreClick() {
        // Closing fades alpha to 0 and sets GONE only when the animation ends, while the label and
        // icon switch at once.
        if(notesLayout.getVisibility() == View.VISIBLE) {
            notesLayout.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    notesLayout.setVisibility(View.GONE);
                }
            });

            showMoreLabel.setText(itemView.getResources().getString(R.string.click_to_open));
            showMoreIcon.setSvgSrc("LorladorStyleKit/icon_caret_down_circle_blue.svg");
        } else {

            // Opening animates alpha to 1 and sets VISIBLE when that animation ends, while the
            // label and caret icon switch to the close state immediately.
            notesLayout.animate().alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    notesLayout.setVisibility(View.VISIBLE);
                }
            });

            showMoreLabel.setText(itemView.getResources().getString(R.string.click_to_close));
            showMoreIcon.setSvgSrc("LorladorStyleKit/icon_caret_up_circle_blue.svg");
        }
    }
}
