/*
 * Shared base for screens that show a past booking's service and add-ons and offer to re-book it.
 * createView looks up views that a subclass layout may leave out, which is why every use is
 * null-checked, and wires a pager whose pages are the BookingSearchOption values. Subclasses then
 * call updateDetails and updateBookingDetails from their state updates. The selected page is kept
 * in searchOption, seeded once from the booking, and handed to the subclass's reBook when the
 * re-book view is clicked.
 */
package com.lorlador.lorlador.main.screen;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.db.AddOnTypeOptionChoices;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.ui.adapter.EmptyPagerAdapter;
import com.lorlador.lorlador.ui.pager.OnPageChangeListenerAdapter;

import java.util.List;
import java.util.Locale;

public abstract class ServiceBaseRebookScreen extends BaseAppointmentScreen {

	//
	// Members
	//

	protected View bookingPreferenceSection;
	protected ViewPager bookingPreferencePager;
	protected View bookingPreferencePagerDetail;

	protected ImageView serviceIcon;
	protected TextView serviceDetails;
	protected View plus;
	protected View addonContainer;
	protected ViewGroup addOnIcon;
	protected TextView addonDetails;

	protected View reBook;

	/**
	 * True from createView until the first updateBookingDetails call, so the booking's saved
	 * option positions the pager only once per view and later refreshes don't undo the user's
	 * swipe.
	 */
	private boolean initial;
	/**
	 * Starts as the first enum value; the booking's option or a page selection replaces it before
	 * re-booking.
	 */
	private BookingSearchOption searchOption = BookingSearchOption.values() [0];

	//
	// Overridden Methods
	//

	@Override
	public void createView(View view, Bundle savedInstanceState) {
		super.createView(view, savedInstanceState);

		bookingPreferenceSection = view.findViewById(R.id.bookingPreferenceSection);
		bookingPreferencePager = (ViewPager) view.findViewById(R.id.bookingPreferencePager);
		bookingPreferencePagerDetail = view.findViewById(R.id.bookingPreferencePagerDetail);

		serviceIcon = (ImageView) view.findViewById(R.id.serviceIcon);
		serviceDetails = (TextView) view.findViewById(R.id.serviceDetails);
		plus = view.findViewById(R.id.plus);
		addonContainer = view.findViewById(R.id.addonContainer);
		addOnIcon = (ViewGroup) view.findViewById(R.id.addOnIcon);
		addonDetails = (TextView) view.findViewById(R.id.addonDetails);

		reBook = view.findViewById(R.id.reBook);
		if (reBook != null) {
			reBook.setOnClickListener(v -> reBookButtonClicked());
		}

		initial = true;

		if (bookingPreferencePagerDetail != null && bookingPreferencePager != null) {
			((ViewPager.LayoutParams) bookingPreferencePagerDetail.getLayoutParams()).isDecor = true;
			// Pages carry only titles; getCount follows the enum while position N reads titles[N],
			// so the string array needs at least as many entries as BookingSearchOption has
			// values.
			bookingPreferencePager.setAdapter(new EmptyPagerAdapter() {
				String[] titles = getResources().getStringArray(R.array.str_arr_service_option);

				{
					// put each title's first word on its own line
					for (int i = 0; i < titles.length; i++) {
						// Only the first run of spaces becomes a newline, and trimming first stops
						// a leading space from being that run: "A B C" becomes "A\nB C".
						titles[i] = titles[i].trim().replaceFirst(" +", "\n");
					}
				}

				@Override
				public CharSequence getPageTitle(int position) {
					return titles[position];
				}

				@Override
				public int getCount() {
					return BookingSearchOption.values().length;
				}
			});

			// Removes listeners attached earlier so only this one writes searchOption.
			bookingPreferencePager.clearOnPageChangeListeners();
			bookingPreferencePager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
				@Override
				public void onPageSelected(int position) {
					// Page position equals enum ordinal, the same mapping updateBookingDetails
					// uses with setCurrentItem.
					searchOption = BookingSearchOption.values() [position];
				}
			});

		}
	}

	/**
	 * The icon URL uses the profile's gender while the summary text uses the request's gender;
	 * addOns is read for its size, so callers pass an empty list when there are none.
	 */
	protected void updateDetails(ServiceType type, BookingProfile bookingProfile, Booking request, List<AddOnTypeOptionChoices> addOns) {
		if (serviceIcon != null) {
			updateIcon(serviceIcon, type.getIconUrlGender(bookingProfile.getGender().raw), null);
		}
		if (serviceDetails != null) {
			String duration = type.getPricing() == ServiceType.Pricing.Package ?
					request.getPackageTitles(", ") : String.format(Locale.US, "%d", request.getDuration());

			serviceDetails.setText(String.format(Locale.US, "%s, %s, %s",
					type.getDisplayName(), GenderType.fromServerGender(request.getGender()).displayStr, duration));
		}
		if (addonContainer != null) {
			addonContainer.setVisibility(addOns.size() > 0 ? View.VISIBLE : View.GONE);
		}
		if (plus != null) {
			plus.setVisibility(addOns.size() > 0 ? View.VISIBLE : View.GONE);
		}
		// Icons match add-ons by index: with 4 icon slots and 2 add-ons, slots 0-1 show icons and
		// 2-3 are hidden, while add-ons past the slot count still appear in the text.
		if (addOnIcon != null && addOns.size() > 0) {
			for (int index = 0; index < addOnIcon.getChildCount(); index++) {
				ImageView imageView = (ImageView) addOnIcon.getChildAt(index);
				if (index < addOns.size()) {
					imageView.setVisibility(View.VISIBLE);
					AddOnTypeOptionChoices choices = addOns.get(index);
					updateIcon(imageView, choices.getIconUrl(), null);
				} else {
					imageView.setVisibility(View.GONE);
				}
			}
			if (addonDetails != null) {
				StringBuilder builder = new StringBuilder();
				for (AddOnTypeOptionChoices addOn : addOns) {
					builder.append(addOn.getLabel()).append(" ").append(getOptionsText(addOn)).append(", ");
				}
				// Drops the trailing ", "; the index cannot go negative because this branch needs
				// at least one add-on. Add-ons A (option x) and B (no options) give "A  x, B ".
				addonDetails.setText(builder.delete(builder.length() - 2, builder.length()));
			}
		}
	}

	protected void updateBookingDetails(BookingSearchOption bookingSearchOption, boolean reBookingAllowed) {
		// Seeds the pager only on the first call after createView; visibility below is updated on
		// every call.
		if (initial) {
			initial = false;
			searchOption = bookingSearchOption;
			if (bookingPreferencePager != null) {
				bookingPreferencePager.setCurrentItem(bookingSearchOption.ordinal(), false);
			}
		}
		if (bookingPreferenceSection != null) {
			bookingPreferenceSection.setVisibility(reBookingAllowed ? View.VISIBLE : View.GONE);
		}
		if (reBook != null) {
			reBook.setVisibility(reBookingAllowed ? View.VISIBLE : View.GONE);
		}
	}

	//
	// Class Methods
	//

	private static void updateIcon(ImageView imageView, String url, Drawable drawable) {
		if (!TextUtils.isEmpty(url)) {
			// OFFLINE makes Picasso serve the icon from its cache only, without a network request.
			RequestCreator creator = Picasso.with(imageView.getContext()).load(url).networkPolicy(NetworkPolicy.OFFLINE);
			if (drawable != null) {
				creator.placeholder(drawable);
			}
			creator.into(imageView);
		} else {
			// Callers here always pass a null drawable, so an empty URL clears the image.
			imageView.setImageDrawable(drawable);
		}
	}

	private static String getOptionsText(AddOnTypeOptionChoices choices) {
		StringBuilder builder = new StringBuilder();
		// Each label gets a leading space, so the result starts with a space, or is empty with no
		// choices.
		for (Pair choice : choices.getOptionChoices()) {
			builder.append(" ").append(((AddOnChoice) choice.second).getLabel());
		}
		return builder.toString();
	}

	//
	// Event Handlers
	//

	void reBookButtonClicked() {
		// Either the last selected page, the booking's option, or the first enum value if neither
		// was set.
		reBook(searchOption);
	}

	//
	// Abstract Methods
	//

	protected abstract void reBook(BookingSearchOption bookingSearchOption);
}
