/*
 * Shows one contacted provider as a ranked row with name, rank and photo. `updateObject` stores
 * the item, turns the tag position into rank text, and starts the photo load. The photo first
 * comes from the cached URL, or a shared SVG placeholder, and is then replaced when an
 * asynchronous fetch returns a URL. The `providerId` field records the latest request so a reused
 * holder ignores callbacks for an earlier provider.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderContactedProviderBinding;
import com.lorlador.lorlador.favorites.ui.FavoriteRank;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.AppTextUtils;
import com.lorlador.lorlador.util.PicassoUtil;
import com.lorlador.lorlador.util.SVGUtil;

public class ContactedProviderViewHolder extends ViewHolder<FavoriteRank> {
    
    private ViewholderContactedProviderBinding binding;

	/**
	 * Static, so one placeholder bitmap is shared by every instance. It is rendered from the SVG
	 * asset at 36x36 the first time any holder loads a photo.
	 */
	private static BitmapDrawable placeholder;


	/**
	 * The item last bound, or null before the first `updateObject`.
	 */
	protected FavoriteRank object = null;

	@Override
	protected int getResourceId() {
		return R.layout.viewholder_contacted_provider;
	}

	@Override
	protected ViewholderContactedProviderBinding initializeViewBinding(View view) {
		binding = ViewholderContactedProviderBinding.bind(view);
		return binding;
	}

	public void updateObject(FavoriteRank object) {
        this.object = object;
        binding.name.setText(object.name);
        // The tag holds the zero-based position, and ranks start at 1, so tag 0 gives the rank
        // text for 1.
        int position = (Integer)getTag() + 1;
        binding.rankText.setText(AppTextUtils.rankText(position));
	    loadProviderPhoto(object.providerId);
	}

	private void updatePhoto(String photoUrl, BitmapDrawable placeholder) {
		// Without a photo view in the bound layout, no image is set.
		if (binding.photo == null) return;

		if (!TextUtils.isEmpty(photoUrl)) {
			// From the cache, or downloaded when it is not cached yet.
			PicassoUtil.loadCachedFirst(binding.photo, photoUrl, placeholder, false);
		} else {
			binding.photo.setImageDrawable(placeholder);
		}
	}

	/**
	 * The provider most recently requested; the fetch callback compares against it.
	 */
	private long providerId;
	private void loadProviderPhoto(long providerId) {
		this.providerId = providerId;
		Context context = binding.photo.getContext();
		if (placeholder == null) {
			placeholder = new BitmapDrawable(context.getResources(),
					SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_favorite_avatar.svg", 36, 36, 1));
		}
		// Shows the cached URL at once so the row is not blank while the fetch runs. When nothing
		// is cached, the placeholder is shown.
		updatePhoto(ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(providerId), placeholder);

		// Captured per call so each callback remembers which provider it asked for.
		final long reqProviderId = providerId;
		ServicesManager.FetchPhotoCallback mCallback = new ServicesManager.FetchPhotoCallback() {
			@Override
			public void onFinish(String photoUrl, String info) {
				// Ignore results for a provider this holder no longer shows
				if (photoUrl == null || ContactedProviderViewHolder.this.providerId != reqProviderId) {
					return;
				}
				updatePhoto(photoUrl, placeholder);
			}
		};
		ServicesManager.getSharedInstance().fetchProviderPhotoUrl(providerId, mCallback);
	}

	public FavoriteRank getObject() {
		return object;
	}
}
