/*
 * Binds one eligible provider into a list row. The row shows the name, the designation, a favorite
 * badge with an ordinal rank, dimming plus notes when the provider is ineligible, and a photo
 * loaded with Picasso. The photo is first set from a cached URL and then refreshed from a fetch.
 * The fetch callback applies its URL only while the holder still shows the same provider. The
 * layout's initial photo drawable is captured once and reused as the placeholder.
 */
package com.lorlador.lorlador.scheduling.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScheduleSelectProviderItemViewBinding;
import com.lorlador.lorlador.services.api.data.EligibleProvider;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.AppTextUtils;

public class ScheduleSelectProviderItemViewHolder extends ViewHolder<EligibleProvider> {

    private ScheduleSelectProviderItemViewBinding binding;
    private EligibleProvider eligibleProvider;
    private Drawable placeholder;

    @Override
    protected int getResourceId() {
        return R.layout.schedule_select_provider_item_view;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        this.binding = ScheduleSelectProviderItemViewBinding.bind(view);
        return this.binding;
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        // Captured before any load replaces the image, so it holds the drawable the layout puts on
        // photo.
        this.placeholder = this.binding.photo.getDrawable();
    }

    @Override
    public void updateObject(EligibleProvider eligibleProvider) {
        this.eligibleProvider = eligibleProvider;

        this.binding.nameLabel.setText(eligibleProvider.getProvider().getFullName());
        this.binding.designationLabel.setText(eligibleProvider.getProviderDesignation());

        boolean isFavorite = eligibleProvider.isFavorite();
        this.binding.favoriteView.setVisibility(isFavorite ? View.VISIBLE : View.GONE);

        // A rank of 0 or less formats as " Favorite", which trim turns into "Favorite". A positive
        // rank puts the ordinalText of that rank before " Favorite".
        String label = String.format("%s Favorite",
                eligibleProvider.getFavoriteRank() > 0 ?
                        AppTextUtils.ordinalText(eligibleProvider.getFavoriteRank()) : "").trim();
        this.binding.favoriteLabel.setText(label);

        // Ineligible providers are drawn at half opacity with their notes visible. Eligible ones
        // are fully opaque with the notes hidden.
        this.binding.content.setAlpha(eligibleProvider.isEligible() ? 1.0f : 0.5f);
        this.binding.ineligibleNotesView.setVisibility(eligibleProvider.isEligible() ? View.GONE : View.VISIBLE);

        ServicesManager svcManager = ServicesManager.getSharedInstance();
        final long providerId = eligibleProvider.getProvider().getId();
        // The cached URL is shown immediately, and a null or empty one falls back to the
        // placeholder.
        String cachedUrl = svcManager.getCachedProviderPhotoUrl(providerId);
        this.updateIcon(this.binding.photo, cachedUrl);

        // A fetch starts on every bind. The provider id captured here is compared in the callback
        // against whatever provider the holder shows by then.
        svcManager.fetchProviderPhotoUrl(providerId, (url, error) -> {
            if (this.binding.photo == null) {
                return;
            }

            EligibleProvider currentProvider = this.eligibleProvider;
            if (currentProvider == null) {
                return;
            }

            // Skip if the holder has been rebound to another provider meanwhile
            if (currentProvider.getProvider().getId() == providerId) {
                // A null URL leaves the cached image or the placeholder in place.
                if (url != null) {
                    this.updateIcon(this.binding.photo, url);
                }
            }
        });
    }

    private void updateIcon(ImageView imageView, String url) {
        // An empty URL sets the placeholder directly, which also clears a photo left over from a
        // recycled row. A non-empty URL shows the placeholder, when there is one, while Picasso
        // loads.
        if (!TextUtils.isEmpty(url)) {
            RequestCreator req = Picasso.with(imageView.getContext())
                    .load(url);
            if (this.placeholder != null) {
                req = req.placeholder(this.placeholder);
            }
            req.into(imageView);
        } else {
            imageView.setImageDrawable(this.placeholder);
        }
    }
}
