/*
 * Binds one image result row: it shows the image from its URL when there is one, and when the item
 * carries an external link it makes the whole row clickable and reports the link to an optional
 * Listener.
 */
package com.lorlador.lorlador.menu.medical.ui;

import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewFeaturedContentItemBinding;
import com.lorlador.lorlador.menu.medical.api.data.ResultImageURLData;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class COVIDImageInterpretationViewHolder extends ViewHolder<ResultImageURLData> {

    private ViewFeaturedContentItemBinding binding;

    private Listener listener;

    //region BASIC OVERRIDDEN METHODS

    @Override
    protected int getResourceId() {
        return R.layout.view_featured_content_item;
    }

    @Override
    protected ViewFeaturedContentItemBinding initializeViewBinding(View view) {
        binding = ViewFeaturedContentItemBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(ResultImageURLData object) {

        final ResultImageURLData data = object; // alias

        // An empty or null image URL hides the image entirely (GONE), so the row collapses instead
        // of keeping an empty slot.
        if (!TextUtils.isEmpty(data.getImageUrl())) {
            binding.image.setVisibility(View.VISIBLE);
            Picasso.with(binding.image.getContext()).load(data.getImageUrl())
                    .noFade()
                    .into(binding.image);
        } else {
            binding.image.setVisibility(View.GONE);
        }

        // Only null counts as no link, so an empty link string still makes the row clickable.
        // Clearing the click listener in the else branch stops an earlier item's link from staying
        // on the reused view.
        if (data.getExternalLinkUrl() != null) {
            view.setOnClickListener(view -> onExternalLinkSelected(data.getExternalLinkUrl()));
        } else {
            view.setOnClickListener(null);
        }

        // Clickable, focusable and enabled all follow the same null test, so a row without a link
        // neither reacts to taps nor takes focus.
        view.setClickable(data.getExternalLinkUrl() != null);
        view.setFocusable(data.getExternalLinkUrl() != null);
        view.setEnabled(data.getExternalLinkUrl() != null);
    }

    //endregion

    //region EVENT LISTENER CALLBACKS

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Clicks are dropped while no listener is set.
     */
    protected void onExternalLinkSelected(String url) {
        if (listener != null) {
            listener.onExternalLinkSelected(url);
        }
    }

    public interface Listener {
        void onExternalLinkSelected(String url);
    }

    //endregion
}
