/*
 * Shows a service's icon for the current profile's gender and records the icon's measured size.
 * Subclasses supply the profile through `getCurrentProfile`. The icon loads only from Picasso's
 * cache. After each `updateObject`, a one-shot pre-draw listener stores the measured width and
 * height for the getters.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderServiceTypeIconBinding;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public abstract class ServiceTypeIconHolder extends ViewHolder<BookingService> {

	/**
	 * Both stay 0 until the first pre-draw after an `updateObject`, so callers reading them
	 * earlier get 0.
	 */
	int finalWidth;
	int finalHeight;

	@Override
	protected int getResourceId() {
		return R.layout.viewholder_service_type_icon;
	}

	@Override
	protected ViewBinding initializeViewBinding(View view) {
		binding = ViewholderServiceTypeIconBinding.bind(view);
		return binding;
	}

	private ViewholderServiceTypeIconBinding getBinding() {
		binding = binding == null ? null : (ViewholderServiceTypeIconBinding)binding;
		return (ViewholderServiceTypeIconBinding)binding;
	}

	@Override
	public void updateObject(BookingService object) {
		ViewholderServiceTypeIconBinding viewBinding = getBinding();

		if (viewBinding == null) return;

		// `getCurrentProfile` must return a non-null profile, because its gender chooses the icon
		// variant.
		String icon = object.getIconUrlGender(getCurrentProfile().getGender().raw);
		if (!TextUtils.isEmpty(icon)) {
			Picasso.with(viewBinding.icon.getContext()).load(icon)
					.networkPolicy(NetworkPolicy.OFFLINE)
					.into(viewBinding.icon);
		} else {
			// Clears the image so a reused view does not keep the previous service's icon.
			viewBinding.icon.setImageBitmap(null);
		}

		// Each call adds a new listener, which removes itself after one pass, so the size is
		// re-read after every rebind.
		viewBinding.icon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				ViewholderServiceTypeIconBinding viewBinding = getBinding();

				if (viewBinding == null) return true;

				viewBinding.icon.getViewTreeObserver().removeOnPreDrawListener(this);
				finalHeight = viewBinding.icon.getMeasuredHeight();
				finalWidth = viewBinding.icon.getMeasuredWidth();
				// Returning true lets the pending draw go ahead.
				return true;
			}
		});
	}

	public int getIconHeight() {
		return finalHeight;
	}

	public int getIconWidth() {
		return finalWidth;
	}

	/**
	 * Returns null when no binding exists.
	 */
	public ImageView getIcon() {
		ViewholderServiceTypeIconBinding viewBinding = getBinding();
		return viewBinding == null ? null : viewBinding.icon;
	}

	protected abstract BookingProfile getCurrentProfile();

	@Override
	protected boolean shouldKeepView() {
		return true;
	}
}
