/*
 * Fills one booking row with the profile name, search label, service summary, add-on icons and
 * text, and a status marker. `updateObject` reads the row position from the holder's tag to pick a
 * background color. It builds the service line from the booking's service type and duration, and
 * the add-on line from each add-on's label and chosen options. Icons come from URLs through
 * Picasso, and only from images already in Picasso's cache. Exactly one of four status views is
 * shown for known states, and none for other states.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.db.AddOnTypeOptionChoices;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.databinding.ViewholderBookingItemBinding;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.List;
import java.util.Locale;

public class BookingItemViewHolder extends ViewHolder<Booking> {
	/**
	 * Row background colors, cycled by row position so neighbouring rows differ.
	 */
	private static final int[] BG_COLORS = new int[] {-8599332, -9391420, -8008760, -9192516};

	private TextView profileName;
	private TextView bookingOption;

	private ImageView serviceIcon;
	private TextView serviceDetails;

	private View plus;
	private View addonContainer;
	private ViewGroup addOnIcon;
	private TextView addonDetails;

	private View statusLocating;
	private View statusFound;
	private View statusFailed;
	private View statusCancelled;

	@Override
	protected boolean shouldKeepView() { return true; }

	@Override
	protected int getResourceId() {
		return R.layout.viewholder_booking_item;
	}

	@Override
	protected ViewBinding initializeViewBinding(View view) {
		ViewholderBookingItemBinding viewBinding = ViewholderBookingItemBinding.bind(view);
		profileName = viewBinding.profileName;
		bookingOption = viewBinding.bookingOption;

		serviceIcon = viewBinding.serviceIcon;
		serviceDetails = viewBinding.serviceDetails;

		plus = viewBinding.plus;
		addonContainer = viewBinding.addonContainer;
		addOnIcon = viewBinding.addOnIcon;
		addonDetails = viewBinding.addonDetails;

		statusLocating = viewBinding.statusLocating;
		statusFound = viewBinding.statusFound;
		statusFailed = viewBinding.statusFailed;
		statusCancelled = viewBinding.statusCancelled;

		return viewBinding;
	}

	@Override
	public void updateObject(Booking object) {
		// The tag must hold the row's Integer position, set by whoever binds this holder. For
		// example, position 5 with four colors gives 5 % 4 = 1, so it picks `BG_COLORS[1]`.
		int index = (Integer) getTag();
		view.setBackgroundColor(BG_COLORS[index % BG_COLORS.length]);
		profileName.setText(object.getBookingProfile().getDisplayName());
		bookingOption.setText(object.getSearchInfo().getDisplayLabel());

		ServiceType type = object.getType();

		String duration = null;
		// Package-priced services list their package titles joined by ", " instead of a minute
		// count. Other services show the duration, so 60 becomes "60 mins".
		if (type.getPricing() == ServiceType.Pricing.Package) {
            duration = object.getPackageTitles(", ");
        } else {
			duration = String.format(Locale.US, "%d mins", object.getDuration());
		}
		// The icon variant is chosen by the booking profile's gender raw value. With no
		// placeholder, an empty URL clears the image instead of leaving a recycled one.
		updateIcon(serviceIcon, type.getIconUrlGender(object.getBookingProfile().getGender().raw), null);

		// The result reads as "<service name>, <gender label>, <duration>", with the gender taken
		// from the booking rather than the profile.
		serviceDetails.setText(String.format(Locale.US, "%s, %s, %s", type.getDisplayName(),
				GenderType.fromServerGender(object.getGender()).displayStr, duration));
		List<AddOnTypeOptionChoices> addOns = object.getAddOns();

		// The plus sign and the add-on row are shown or hidden together. With no add-ons,
		// `addonDetails` keeps its old text but stays hidden.
		addonContainer.setVisibility(addOns.size() > 0 ? View.VISIBLE : View.GONE);
		plus.setVisibility(addOns.size() > 0 ? View.VISIBLE : View.GONE);
		if (addOns.size() > 0) {
			// Only as many add-on icons show as there are child views in `addOnIcon`; extra
			// add-ons still appear in the text. Every child is cast to `ImageView`, so the layout
			// must hold only image views there.
			for (int i=0; i<addOnIcon.getChildCount(); i++) {
				ImageView icon = (ImageView) addOnIcon.getChildAt(i);
				if (i < addOns.size()) {
					icon.setVisibility(View.VISIBLE);
					updateIcon(icon, addOns.get(i).getIconUrl(), null);
				} else {
					icon.setVisibility(View.GONE);
				}

			}
			StringBuilder addonStringBuilder = new StringBuilder();
			for (AddOnTypeOptionChoices addon : addOns) {
				addonStringBuilder.append(addon.getLabel())
						.append(" ")
						.append(getOptionsText(addon))
						.append(", ");
			}
			// Removes the trailing ", " after the last add-on, so "A x, B y, " becomes "A x, B y".
			// This is safe because the list is non-empty here, so at least one separator was
			// appended.
			addonStringBuilder.delete(addonStringBuilder.length() - 2, addonStringBuilder.length());
			addonDetails.setText(addonStringBuilder);
		}

		// Active shows "locating", Accepted shows "found", TimedOut shows "failed", and both
		// Aborted and ClientCancelled show "cancelled".
		Booking.State status = object.getStatus();
		statusLocating.setVisibility(status == Booking.State.Active ? View.VISIBLE : View.GONE);
		statusFound.setVisibility(status == Booking.State.Accepted ? View.VISIBLE : View.GONE);
		statusFailed.setVisibility(status == Booking.State.TimedOut ? View.VISIBLE : View.GONE);
		statusCancelled.setVisibility(status == Booking.State.Aborted ||
				status == Booking.State.ClientCancelled ? View.VISIBLE : View.GONE);
	}

	/**
	 * Uses `NetworkPolicy.OFFLINE`, so Picasso serves only cached images and never downloads here.
	 * The placeholder is applied only when given, and a null or empty URL shows the placeholder,
	 * which clears the image when it is null.
	 */
	private static void updateIcon(ImageView icon, String iconUrl, Drawable placeholder) {
		if (!TextUtils.isEmpty(iconUrl)) {
			RequestCreator creator = Picasso.with(icon.getContext()).load(iconUrl).networkPolicy(NetworkPolicy.OFFLINE);
			if (placeholder != null) creator.placeholder(placeholder);
			creator.into(icon);
		} else {
			icon.setImageDrawable(placeholder);
		}
	}

	/**
	 * Each choice label is prefixed with a space, and `pair.first` is ignored. A label "Oil" with
	 * one choice "Lavender" gives "Oil" + " " + " Lavender", which is two spaces. With no choices
	 * the result is "".
	 */
	private static String getOptionsText(AddOnTypeOptionChoices addOn) {
		StringBuilder builder = new StringBuilder();
		for (Pair pair : addOn.getOptionChoices()) {
			builder.append(" ").append(((AddOnChoice) pair.second).getLabel());
		}
		return  builder.toString();
	}
}
