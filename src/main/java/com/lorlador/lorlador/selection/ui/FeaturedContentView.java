/*
 * Lists a featured content entry's items as a vertical column of images, and each image can open
 * linked content or an external link. setFeaturedContent copies the items and rebuilds the
 * display. updateDisplay reuses existing child views, adds more only when there are fewer children
 * than items, and hides the rest. Taps go through onLinkedContentSelected or
 * onExternalLinkSelected to the optional Listener. An inner RecyclerView adapter with similar
 * binding rules is also declared.
 */
package com.lorlador.lorlador.selection.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.featured.model.FeaturedContent;
import com.lorlador.lorlador.featured.model.FeaturedContentItem;

import java.util.ArrayList;
import java.util.List;

public class FeaturedContentView extends LinearLayout {

    private FeaturedContent featuredContent;
    /**
     * Holds its own copy of the current item list, so later changes to the content's list do not
     * affect the display until setFeaturedContent is called again.
     */
    private List<FeaturedContentItem> items = new ArrayList<>();

    private Listener listener;

    public FeaturedContentView(Context context) {
        super(context);
        init(context);
    }

    public FeaturedContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeaturedContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.view_featured_content, this, true);

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public FeaturedContent getFeaturedContent() {
        return featuredContent;
    }

    public void setFeaturedContent(FeaturedContent featuredContent) {
        this.featuredContent = featuredContent;

        // Cleared first so that a null content or a null item list leaves no items, which hides
        // every child on redisplay.
        items.clear();
        if (featuredContent != null && featuredContent.getItems() != null) items.addAll(featuredContent.getItems());

        updateDisplay();
    }

    private void updateDisplay() {

        int maxItems = items.size();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Children are only ever added, never removed. For example, with three children and two
        // items, the first two are bound and the third is set to GONE.
        while(getChildCount() < maxItems) {
            this.addView(inflater.inflate(R.layout.view_featured_content_item, null, false));
        }

        for(int x = 0; x < getChildCount(); x++) {
            // Each child is cast to ImageView, so every child must be one.
            final ImageView iv = (ImageView) getChildAt(x);


            if(x < maxItems) {
                final FeaturedContentItem item = items.get(x);

                // An item with no image URL is hidden, though its click listener is still set
                // below.
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    iv.setVisibility(VISIBLE);

                    Picasso.with(iv.getContext()).load(item.getImageUrl()).networkPolicy(NetworkPolicy.OFFLINE).into(iv);
                } else {
                    iv.setVisibility(GONE);
                }

                final FeaturedContent linkedContent = item.getLinkedContent();

                // Linked content takes priority over an external link when an item has both. An
                // item with neither gets no listener, so a reused child does not keep an old one.
                if(linkedContent != null) {
                    iv.setOnClickListener(view -> onLinkedContentSelected(linkedContent));
                } else if(item.getExternalLinkUrl() != null) {
                    iv.setOnClickListener(view -> onExternalLinkSelected(item.getExternalLinkUrl()));
                } else {
                    iv.setOnClickListener(null);
                }

                // The view is clickable, focusable and enabled only when it has a target, matching
                // the listener chosen above.
                iv.setClickable(linkedContent != null || item.getExternalLinkUrl() != null);
                iv.setFocusable(linkedContent != null || item.getExternalLinkUrl() != null);
                iv.setEnabled(linkedContent != null || item.getExternalLinkUrl() != null);


            } else {
                iv.setVisibility(GONE);
            }



        }

    }

    /**
     * Taps are dropped if no listener is set.
     */
    protected void onLinkedContentSelected(FeaturedContent linkedContent) {
        if(this.listener != null) listener.onLinkedContentSelected(linkedContent);
    }

    protected void onExternalLinkSelected(String externalLinkUrl) {
        if(this.listener != null) listener.onExternalLinkSelected(externalLinkUrl);
    }

    /**
     * Binds items much like updateDisplay, except that the view is enabled and clickable only for
     * linked content, not for an external link alone.
     */
    private class FeaturedItemAdapter extends RecyclerView.Adapter<FeaturedItemAdapter.ViewHolder> {

        private final List<FeaturedContentItem> data;
        private final LayoutInflater mInflater;


        FeaturedItemAdapter(Context context, List<FeaturedContentItem> data) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.view_featured_content_item, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the image view of each item
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // An empty URL hides the image; a non-empty one is loaded from cache only.
            if (!TextUtils.isEmpty(data.get(position).getImageUrl())) setIcon(holder.imageView, data.get(position).getImageUrl());
            else holder.imageView.setVisibility(GONE);

            final FeaturedContent linkedContent = data.get(position).getLinkedContent();

            if(linkedContent != null) {
                holder.imageView.setOnClickListener(view -> onLinkedContentSelected(linkedContent));
            } else if(data.get(position).getExternalLinkUrl() != null) {
                holder.imageView.setOnClickListener(view -> onExternalLinkSelected(data.get(position).getExternalLinkUrl()));
            } else {
                holder.imageView.setOnClickListener(null);
            }

            holder.imageView.setClickable(linkedContent != null);
            holder.imageView.setFocusable(linkedContent != null);
            holder.imageView.setEnabled(linkedContent != null);
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return data.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder  {
            ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = findViewById(R.id.image);
            }
        }

        public void setIcon(ImageView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(view.getContext()).load(url).networkPolicy(NetworkPolicy.OFFLINE).into(view);
            }
        }
    }

    /**
     * Receives taps on items. Each tap delivers either the linked content or the external URL,
     * never both.
     */
    public interface Listener {
        void onLinkedContentSelected(FeaturedContent linkedContent);
        void onExternalLinkSelected(String externalLinkUrl);
    }
}
