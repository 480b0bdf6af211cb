/*
 * Fills a summary card for a group booking with several service infos. It shows a profile count,
 * the services' display names from the cached service types joined by commas, and the
 * booking-preference icon, and it hides the status section. The times are not set by
 * `updateObject`; callers set them with `setTime` or clear them with `hideTime`, both of which
 * animate alpha over 500 ms. The confirm button is shown with a pop-up animation, and its taps go
 * to the listener's `onConfirm`, so `setListener` must be called first.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.booking.info.ServiceInfo;
import com.lorlador.lorlador.databinding.ViewholderScheduledBookingGroupSummaryBinding;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewCardGroupServiceViewHolder extends ViewHolder<BookingInfo> {

  /**
   * Times are formatted as given, with no time-zone conversion, for example "2:15 PM".
   */
  private final DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);

  private ViewholderScheduledBookingGroupSummaryBinding binding;

  private ScheduledBookingListViewListener listener;

  @Override
  protected int getResourceId() {
    return R.layout.viewholder_scheduled_booking_group_summary;
  }

  @Override
  protected ViewBinding initializeViewBinding(View view) {
    this.binding = ViewholderScheduledBookingGroupSummaryBinding.bind(view);
    return binding;
  }

  @Override
  public void createAndHoldView(Context context) {
    super.createAndHoldView(context);

    // The handler is attached once the superclass has created the view and the binding is set.
    this.binding.btnConfirm.setOnClickListener(v -> btnConfirmClicked());
  }

  @Override
  public void updateObject(BookingInfo object) {
    // Profiles
    List<ServiceInfo> otherServiceInfos = object.getOtherServiceInfos();
    // The profile count is the number of other service infos; for example, 3 gives "For 3
    // profiles".
    int numProfiles = otherServiceInfos.size();
    binding.txtBookingProfile.setText(String.format(Locale.US, "For %d profiles", numProfiles));

    // Service type
    StringBuilder serviceLabel = new StringBuilder();
    for (ServiceInfo service : otherServiceInfos) {
      // Each name comes from ServicesManager's cached service type for that type id.
      serviceLabel.append(ServicesManager.getSharedInstance().getCachedServiceType(service.getTypeId()).getDisplayName());

      // A comma follows each entry unless its first index is the last position, so services A, B
      // and C give "A, B, C".
      if (otherServiceInfos.indexOf(service) != otherServiceInfos.size() - 1) {
        serviceLabel.append(", ");
      }
    }

    // Provider preference
    BookingSearchInfo searchInfo = object.getSearchInfo();
    binding.txtBookingPreference.setText(searchInfo.getBookDisplayLabel());

    // The icon follows the same rules as the single card: an expected provider or FavoritesOnly
    // gives favorite-only, FavoritesFirst gives favorite-first, and anything else gives any.
    if (searchInfo.getExpectedProvider() != null || searchInfo.getOption() == BookingSearchOption.FavoritesOnly) {
      binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_only.svg");
    } else if (searchInfo.getOption() == BookingSearchOption.FavoritesFirst) {
      binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_first.svg");
    } else {
      binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_any.svg");
    }
    // The preference row is always visible here.
    binding.bookingPrefContainer.setVisibility(View.VISIBLE);

    // Other
    this.binding.edgeContainer.setSelected(true);
    this.binding.txtDetails.setText(serviceLabel.toString());
    this.binding.statusSection.setVisibility(View.GONE);
  }

  public void setTime(Date startDate, Date endDate) {
    this.binding.txtStartTime.setText(HOUR_FORMAT.format(startDate));
    this.binding.txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(endDate)));

    if (this.binding.txtStartTime.isShown()) {
      this.binding.txtStartTime.setAlpha(1f);
      this.binding.txtStartTime.animate().alpha(0f).setDuration(500);
    }
    if (this.binding.txtEndTime.isShown()) {
      this.binding.txtEndTime.setAlpha(1f);
      this.binding.txtEndTime.animate().alpha(0f).setDuration(500);
    }

    // Each label is then reset to transparent and faded in to fully opaque over 500 ms.
    this.binding.txtStartTime.setAlpha(0f);
    this.binding.txtStartTime.setVisibility(View.VISIBLE);
    this.binding.txtStartTime.animate().alpha(1f).setDuration(500);

    this.binding.txtEndTime.setAlpha(0f);
    this.binding.txtEndTime.setVisibility(View.VISIBLE);
    this.binding.txtEndTime.animate().alpha(1f).setDuration(500);
  }

  public void hideTime() {
    if (this.binding.txtStartTime.isShown()) {
      this.binding.txtStartTime.setAlpha(1f);
      this.binding.txtStartTime.animate().alpha(0f).setDuration(500);
    }
    if (this.binding.txtEndTime.isShown()) {
      this.binding.txtEndTime.setAlpha(1f);
      this.binding.txtEndTime.animate().alpha(0f).setDuration(500);
    }
    // INVISIBLE keeps the labels' space in the layout.
    this.binding.txtStartTime.setVisibility(View.INVISIBLE);
    this.binding.txtEndTime.setVisibility(View.INVISIBLE);
  }

  public void hideConfirmButton() {
    this.binding.btnConfirm.setVisibility(View.INVISIBLE);
  }

  public void showConfirmButton() {
    this.binding.btnConfirm.setVisibility(View.VISIBLE);
    // Alpha is forced back to 1 before the pop_up_enter animation from resources plays.
    this.binding.btnConfirm.setAlpha(1f);
    Animation popUp = AnimationUtils.loadAnimation(getContext(), R.anim.pop_up_enter);
    this.binding.btnConfirm.startAnimation(popUp);
  }

  public void setListener(ScheduledBookingListViewListener listener) {
    this.listener = listener;
  }

  /**
   * Callback for handling button events
   */
  void btnConfirmClicked() {
    // Only forwards the tap to the listener.
    listener.onConfirm();
  }
}
