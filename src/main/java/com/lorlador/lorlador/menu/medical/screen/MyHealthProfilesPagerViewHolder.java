/*
 * Binds one page of a profile carousel, where each item is only an integer index and the subclass
 * holds the actual lists. updateObject resolves the index through the abstract getters and prefers
 * medical info over the booking profile for the photo and name. A tap on the container reports the
 * last bound index through onSelect.
 */
package com.lorlador.lorlador.menu.medical.screen;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderMyHealthProfilesViewpagerBinding;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.SVGUtil;

public abstract class MyHealthProfilesPagerViewHolder extends ViewHolder<Integer> {

	private ViewholderMyHealthProfilesViewpagerBinding binding;

	@Override
	protected int getResourceId() {
		return R.layout.viewholder_my_health_profiles_viewpager;
	}

	@Override
	protected ViewholderMyHealthProfilesViewpagerBinding initializeViewBinding(View view) {
		return binding = ViewholderMyHealthProfilesViewpagerBinding.bind(view);
	}

	/**
	 * Updated on every bind, so a recycled holder reports the position it currently shows, not the
	 * one it was created for.
	 */
	private int index;

	private Drawable placeholder;

	@Override
	public void createAndHoldView(Context context) {
		super.createAndHoldView(context);

		// Built once per holder from an 86x86 SVG asset, then reused both while a photo loads and
		// when there is no photo URL.
		placeholder = new BitmapDrawable(getContext().getResources(), SVGUtil.bitmapFromAsset(getContext(), "LorladorStyleKit/menu_avatar_placeholder.svg", 86f, 86f, 1));

		binding.container.setOnClickListener(view -> onSelect(index));
	}

	protected abstract void onSelect(int i);

	protected abstract BookingProfile getProfile(int index);
	protected abstract PersonalInfo getInfo(int index);

	@Override
	public void updateObject(Integer index) {
		this.index = index;
		BookingProfile profile = getProfile(index);
		String url = profile.getPhotoUrl();
		String name = profile.getName();
		PersonalInfo info = getInfo(index);
		// When info exists, it replaces both values even if they are empty. For example, info with
		// an empty photo URL shows the placeholder even when the booking profile has a photo.
		if (info != null) {
			url = info.getPhotoUrl();
			name = info.getFullName();
		}
		if (!TextUtils.isEmpty(url)) {
			Picasso.with(binding.profileIcon.getContext())
					.load(url)
					.placeholder(placeholder)
					.into(binding.profileIcon);
		} else {
			binding.profileIcon.setImageDrawable(placeholder);
		}
		binding.profileName.setText(name);
		// Shows the subtype's enum name when there is one, otherwise the profile type's name.
		binding.profileType.setText(
				profile.getBookingProfileSubType() != null ?
						profile.getBookingProfileSubType().name() :
						profile.getBookingProfileType().name());
	}
}
