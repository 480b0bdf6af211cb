/*
 * Binds a list of NotesData rows to RecyclerView items, delegating each row's content to
 * NotesViewHolder and fading in every row past the first when it is bound.
 */
package com.lorlador.lorlador.zen_location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.zen_location.api.data.NotesData;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesViewHolder> {
    /**
     * Held by reference and must be non-null, since getItemCount calls size on it.
     */
    private List<NotesData> data;
    private final LayoutInflater mInflater;

    public NotesAdapter(Context context, List<NotesData> data) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * Replaces the list and redraws every row; no per-item diff is computed.
     */
    void updateData(List<NotesData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.viewholder_location_notes, parent, false);
        return new NotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, int position) {
        holder.bind(data.get(position), position);

        // Position 0 appears at once; any other position fades from transparent to opaque over 500
        // ms on every bind, including when recycled rows scroll back.
        if (position >  0) {
            setFadeAnimation(holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setFadeAnimation(final View view) {
        final AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500L);
        view.startAnimation(animation);
    }
}
