/*
 * Fills a card with one scheduled booking. It shows the start and end times in the scheduling time
 * zone, the profile, a service label, the booking-preference icon, the provider block with photo,
 * and the status labels. The provider photo comes first from a cached URL and is then refreshed by
 * an asynchronous fetch, and a stored provider id drops replies meant for an earlier binding.
 * `updateObject` must run before `setBackground`, which reads the stored booking's category.
 * `expand`, `collapse` and `hideDetailsForExpand` switch the button and edge containers, and the
 * reschedule and delete icons report taps to the listener.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.databinding.ViewholderScheduledBookingBinding;
import com.lorlador.lorlador.scheduling.db.ScheduleStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.services.db.AddOnType;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.DateUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class CurrentCardSingleServiceViewHolder extends ViewHolder<ScheduledBooking> {

  /**
   * Pattern "h:mm aa" with the US locale gives times such as "9:30 AM".
   */
  private final DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);
  /**
   * The time zone is read once, when the holder is constructed, and every time on the card is
   * converted into it.
   */
  private final TimeZone timeZone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();

  private ViewholderScheduledBookingBinding binding;

  private CurrentCardSingleViewListener listener;

  @Override
  protected int getResourceId() {
    return R.layout.viewholder_scheduled_booking;
  }

  @Override
  protected ViewBinding initializeViewBinding(View view) {
    this.binding = ViewholderScheduledBookingBinding.bind(view);
    return this.binding;
  }

  @Override
  public void createAndHoldView(Context context) {
    super.createAndHoldView(context);

    // The listeners are attached after the superclass has created the view and the binding has
    // been assigned. Each tap calls the listener directly, so `setListener` must be called before
    // the user can tap.
    this.binding.iconReschedule.setOnClickListener(v -> iconRescheduleClicked());
    this.binding.iconDelete.setOnClickListener(v -> iconDeleteClicked());
  }

  public void setListener(CurrentCardSingleViewListener listener) {
    this.listener = listener;
  }

  /**
   * The booking is kept so that `setBackground` can read its service category later.
   */
  private ScheduledBooking object;
  private Provider provider;
  /**
   * This placeholder is static, so every instance shares it. It is built once from an SVG asset at
   * 40×40 when the first provider photo is loaded.
   */
  private static BitmapDrawable placeholder;
  /**
   * Holds the id of the provider most recently requested, so that photo callbacks for a provider
   * this holder no longer shows are ignored.
   */
  private long providerId;

  @Override
  public void updateObject(ScheduledBooking object) {
    this.object = object;

    // Both times are converted to the scheduling time zone before formatting, for example "9:30
    // AM" and "to 10:30 AM".
    binding.txtStartTime.setText(String.format("%s", HOUR_FORMAT.format(DateUtil.convertWithTimezone(object.getStartDateTime(), timeZone))));
    binding.txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(DateUtil.convertWithTimezone(object.getEndDateTime(), timeZone))));
    binding.txtBookingProfile.setText(String.format("For: %s", object.getBookingProfile().getDisplayName()));

    setIcon(object.getTypeIconUrl());

    // Only the first add-on gets an icon and a label. With no add-ons, the icon's parent is made
    // INVISIBLE rather than GONE, so it keeps its space in the layout.
    if (object.getAddOns().size() > 0) {
      AddOnType type = object.getAddOns().get(0);
      setIconAddOn(type);
    }
    ((View) binding.iconAddOn.getParent()).setVisibility(object.getAddOns().size() > 0 ? View.VISIBLE : View.INVISIBLE);
    // The attachments container is always hidden on this card.
    binding.attachmentContainer.setVisibility(View.GONE);

    // The label is the service type, then the first package if pricing is Package and a package
    // exists, then the first add-on. For example, "Massage", "60 min" and "Aromatherapy" give
    // "Massage, 60 min + Aromatherapy".
    StringBuilder serviceDisplay = new StringBuilder();
    serviceDisplay.append(object.getType().getLabel());

    if (object.getType().getPricing() == ServiceType.Pricing.Package) {
      if (object.getPackages().size() > 0) {
        serviceDisplay.append(", ");
        serviceDisplay.append(object.getPackages().get(0).getTitle());
      }
    }
    if (object.getAddOns().size() > 0) {
      serviceDisplay.append(" + ");
      serviceDisplay.append(object.getAddOns().get(0).getLabel());
    }

    binding.txtServiceType.setText(serviceDisplay);

    BookingSearchInfo searchInfo = object.getSearchInfo();
    binding.txtBookingPreference.setText(searchInfo.getBookDisplayLabel());

    // An expected provider takes precedence, so the favorites-only icon is used even when the
    // option is FavoritesFirst.
    if (searchInfo.getExpectedProvider() != null || searchInfo.getOption() == BookingSearchOption.FavoritesOnly) {
      binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_only.svg");
    } else if (searchInfo.getOption() == BookingSearchOption.FavoritesFirst) {
      binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_first.svg");
    } else {
      binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_any.svg");
    }
    // The preference row and the provider block are never both visible: an assigned provider hides
    // the preference and shows its own info.
    binding.bookingPrefContainer.setVisibility(object.getProvider() != null ? View.GONE : View.VISIBLE);

    if (object.getProvider() != null) {
      this.provider = object.getProvider();

      binding.txtProviderName.setText(provider.getFullName());
      binding.imgFavorite.setVisibility(provider.isFavorite() ? View.VISIBLE : View.GONE);

      loadProviderPhoto(object.getProvider().getId());
    }
    binding.providerInfo.setVisibility(object.getProvider() != null ? View.VISIBLE : View.GONE);

    // Three statuses count as unmatched: UNMATCHED, CANCELLED and TIMED_OUT. For these, the edge
    // is deactivated and both status labels are activated; for every other status it is the
    // reverse.
    boolean unmatchedBooking = (object.getScheduleStatus() == ScheduleStatus.UNMATCHED || object.getScheduleStatus() == ScheduleStatus.CANCELLED || object.getScheduleStatus() == ScheduleStatus.TIMED_OUT);
    binding.edgeContainer.setActivated(!unmatchedBooking);
    binding.txtStatusRight.setText(object.getScheduleStatus().label);
    binding.txtStatusRight.setActivated(unmatchedBooking);
    // The progress indicator shows only for UNMATCHED, and the check compares status labels rather
    // than enum values.
    binding.progress.setVisibility(object.getScheduleStatus().label.equals(ScheduleStatus.UNMATCHED.label) ? View.VISIBLE : View.GONE);

    binding.txtStatusLeft.setText(object.getScheduleStatus().label);
    binding.txtStatusLeft.setActivated(unmatchedBooking);
  }

  /**
   * `collapse` makes the edge container visible again.
   */
  public void hideDetailsForExpand() {
    binding.edgeContainer.setVisibility(View.GONE);
  }

  public void expand() {
    showProviderInfo();
  }

  public void collapse() {
    binding.buttonsContainer.setVisibility(View.GONE);
    binding.edgeContainer.setVisibility(View.VISIBLE);
  }

  /**
   * The buttons appear 250 ms later, through a Handler bound to the calling thread's Looper.
   */
  public void showProviderInfo() {
    new Handler().postDelayed(() -> {
      binding.buttonsContainer.setVisibility(View.VISIBLE);
    }, 250);
  }

  /**
   * Methods responsible for setting image resources
   */
  private void setIcon(String url) {
    // With NetworkPolicy.OFFLINE, Picasso serves the image only from its cache and skips the
    // network. A null or empty URL clears the icon.
    if (!TextUtils.isEmpty(url)) {
      Picasso.with(binding.iconService.getContext())
              .load(url)
              .networkPolicy(NetworkPolicy.OFFLINE)
              .into(binding.iconService);
    } else {
      binding.iconService.setImageBitmap(null);
    }
  }

  private void setIconAddOn(AddOnType type) {
    String url = type.getIconUrl();
    if (!TextUtils.isEmpty(url)) {
      Picasso.with(binding.iconAddOn.getContext())
              .load(url)
              .networkPolicy(NetworkPolicy.OFFLINE)
              .into(binding.iconAddOn);
    } else {
      binding.iconAddOn.setImageBitmap(null);
    }
  }

  private void updatePhoto(String url, BitmapDrawable placeholder) {
    // Returns without doing anything when the photo view is missing.
    if (this.binding.imgProvider == null) {
      return;
    }
    // The placeholder shows while the image loads, and on its own when there is no URL.
    if (!TextUtils.isEmpty(url)) {
      Picasso.with(this.binding.imgProvider.getContext())
              .load(url).networkPolicy(NetworkPolicy.OFFLINE)
              .placeholder(placeholder)
              .into(this.binding.imgProvider);
    } else {
      this.binding.imgProvider.setImageDrawable(placeholder);
    }
  }

  /**
   * Shows the cached URL first, then asks ServicesManager for a current one. The callback ignores
   * null URLs and replies for any provider other than the latest one requested.
   */
  private void loadProviderPhoto(long providerId) {
    this.providerId = providerId;
    Context context = this.binding.imgProvider.getContext();
    if (placeholder == null) {

      placeholder = new BitmapDrawable(context.getResources(),
              SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_favorite_avatar.svg", 40f, 40f, 1));
    }
    String urlFromCache = ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(providerId);
    updatePhoto(urlFromCache, placeholder);

    ServicesManager.FetchPhotoCallback callback = (updatePhotoUrl, error) -> {
      if (updatePhotoUrl == null) {
        return;
      }
      // Example: a holder fetches provider 3 and is then rebound to provider 7. The reply for 3
      // finds `providerId` is 7 and is discarded.
      if (this.providerId != providerId) {
        return;
      }
      updatePhoto(updatePhotoUrl, placeholder);
    };
    ServicesManager.getSharedInstance().fetchProviderPhotoUrl(providerId, callback);
  }

  /**
   * `isSingle` beats `isTop`, which beats `isMid`. Within each case, Medical and Health get their
   * own drawables and every other category uses the wellness drawable. With all three flags false,
   * the wellness mid drawable is used whatever the category, and both `isTop` and `isMid` true
   * with Health gives health_top.
   */
  public void setBackground(boolean isTop, boolean isMid, boolean isSingle) {
    ServiceType.Category serviceCategory = object.getType().getCategory();
    if (isSingle) {
      switch (serviceCategory) {
        case Medical:
          binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical);
          break;
        case Health:
          binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health);
          break;
        default: // Wellness
          binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness);
          break;
      }
    } else if (isTop) {
      switch (serviceCategory) {
        case Medical:
          binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_top);
          break;
        case Health:
          binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health_top);
          break;
        default: // Wellness
          binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_top);
          break;
      }
    } else if (isMid) {
      switch (serviceCategory) {
        case Medical:
          binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_mid);
          break;
        case Health:
          binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health_mid);
          break;
        default: // Wellness
          binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);
          break;
      }
    } else {
      binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);
    }
  }

  /**
   * Helper methods which  get called when the appropriate buttons are clicked
   */
  void iconRescheduleClicked() {
    // Only forwards the tap; the listener decides what rescheduling does.
    listener.onReschedule();
  }

  void iconDeleteClicked() {
    listener.onCancel();
  }
}
