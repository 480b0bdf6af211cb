/*
 * Fills one scheduled-booking card. updateObject writes the times, the booked-for name, a service
 * line with the first package and first add-on, the preference and provider-gender text and icons,
 * the provider name and photo, the status and the amount. expand shows the provider info and
 * buttons after a short delay, and collapse hides them again. setBackground chooses a card
 * drawable from the booking's category and the card's position, and it reads the booking stored by
 * updateObject, so it must be called after it. Taps on reschedule and delete go to the Listener,
 * which must be set before either icon is tapped.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.scheduling.db.ScheduleStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.services.db.AddOnType;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScheduledBookingServiceViewHolder extends ViewHolder<ScheduledBooking> {
  /**
   * Twelve-hour time with an AM/PM marker in the US locale; for example, 14:05 renders as "2:05
   * PM".
   */
  private final DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);

  @BindView(R.id.edgeContainer) View edgeContainer;
  @BindView(R.id.cardContainer) View cardContainer;
  @BindView(R.id.iconBookingPreference) SVGImageView iconBookingPreference;
  @BindView(R.id.iconProvdierGender) SVGImageView iconProvdierGender;
  @BindView(R.id.txtStartTime) TextView txtStartTime;
  @BindView(R.id.txtEndTime) TextView txtEndTime;
  @BindView(R.id.iconReschedule) ViewGroup iconReschedule;
  @BindView(R.id.txtBookingProfile) TextView txtBookingProfile;
  @BindView(R.id.iconService) ImageView iconService;
  @BindView(R.id.iconAddOn) ImageView iconAddOn;
  @BindView(R.id.attachmentContainer) View attachmentContainer;
  @BindView(R.id.txtServiceType) TextView txtServiceType;
  @BindView(R.id.txtBookingPreference) TextView txtBookingPreference;
  @BindView(R.id.txtProviderGender) TextView txtProviderGender;
  @BindView(R.id.providerInfo) View providerInfo;
  @BindView(R.id.buttonsContainer) View buttonsContainer;
  @BindView(R.id.imgProvider) ImageView imgProvider;
  @BindView(R.id.txtProviderName) TextView txtProviderName;
  @BindView(R.id.imgFavorite) ImageView imgFavorite;
  @BindView(R.id.txtStatusRight) TextView txtStatusRight;
  @BindView(R.id.txtStatusLeft) TextView txtStatusLeft;
  @BindView(R.id.txtAmount) TextView txtAmount;
  @BindView(R.id.iconDelete) ViewGroup iconDelete;

  /**
   * The booking last passed to updateObject; setBackground reads its category.
   */
  private ScheduledBooking object;
  /**
   * Assigned only when a booking has a provider. updateObject never clears it, and collapse and
   * showProviderInfo test it for null.
   */
  private Provider provider;
  private Listener listener;

  /**
   * The provider whose photo was last requested. Photo callbacks compare against it so that late
   * results are dropped.
   */
  private long providerId;
  /**
   * Shared by every instance and built once, on the first photo load, from a 40 by 40 SVG asset.
   */
  private static BitmapDrawable placeholder;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void updateObject(ScheduledBooking object) {
    this.object = object;

    txtStartTime.setText(String.format("%s", HOUR_FORMAT.format(object.getStartDateTime())));
    txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(object.getEndDateTime())));
    txtBookingProfile.setText(String.format("For: %s", object.getBookingProfile().getDisplayName()));

    setIcon(object.getTypeIconUrl());
    // Only the first add-on is shown. With no add-ons, its parent is made INVISIBLE, which keeps
    // its layout space rather than collapsing it.
    if (object.getAddOns().size() > 0) {
      setIconAddOn(object.getAddOns().get(0));
    }
    ((View) iconAddOn.getParent()).setVisibility(object.getAddOns().size() > 0 ? View.VISIBLE : View.INVISIBLE);
    attachmentContainer.setVisibility(View.GONE);

    StringBuilder sb = new StringBuilder();
    sb.append(object.getType().getLabel());

    // Example: label "Massage", package pricing, first package "60 min" and first add-on
    // "Aromatherapy" give "Massage, 60 min + Aromatherapy". A booking with no package or add-on
    // shows only the label.
    if (object.getType().getPricing() == ServiceType.Pricing.Package && object.getPackages().size() > 0) {
      sb.append(", ").append(object.getPackages().get(0).getTitle());
    }

    if (object.getAddOns().size() > 0) {
      sb.append(" + ").append(object.getAddOns().get(0).getLabel());
    }
    txtServiceType.setText(sb);

    // The option's code indexes this array, so each code must lie within its bounds. The icon is
    // chosen by matching the displayed text, so renaming these strings changes which icon is
    // picked.
    String[] options = txtBookingPreference.getResources().getStringArray(R.array.str_arr_service_option);

    txtBookingPreference.setText(options[object.getBookingSearchOption().getCode()]);
    setBookingPreferenceIcon(options[object.getBookingSearchOption().getCode()]);

    // Capitalizes the gender's server string, so "female" becomes "Female Provider". An empty
    // server string would make substring(0, 1) throw.
    txtProviderGender.setText(String.format(Locale.US, "%s Provider", object.getGender().serverStr.substring(0, 1).toUpperCase() + object.getGender().serverStr.substring(1)));
    setProviderGenderIcon(object.getGender().serverStr);

    // Without a provider, the name, favorite mark and photo keep whatever they showed before.
    if (object.getProvider() != null) {
      provider = object.getProvider();
      txtProviderName.setText(provider.getFullName());
      imgFavorite.setVisibility(provider.isFavorite() ? View.VISIBLE : View.GONE);
      loadProviderPhoto(object.getProvider().getId());
    }

    // activated is true for the unmatched, cancelled and timed-out statuses. The edge strip gets
    // the opposite state from the two status texts.
    boolean activated = object.getScheduleStatus() == ScheduleStatus.UNMATCHED
        || object.getScheduleStatus() == ScheduleStatus.CANCELLED
        || object.getScheduleStatus() == ScheduleStatus.TIMED_OUT;
    edgeContainer.setActivated(!activated);
    txtStatusRight.setText(object.getScheduleStatus().label);
    txtStatusRight.setActivated(activated);
    txtStatusLeft.setText(object.getScheduleStatus().label);
    txtStatusLeft.setActivated(activated);

    txtAmount.setText(CurrencyUtils.formatPrice(object.getServiceAmount()));
  }

  /**
   * Compares the option text case-insensitively; any text other than the two favorites options
   * gets the generic icon.
   */
  private void setBookingPreferenceIcon(String bookingPreference) {
    if (bookingPreference.equalsIgnoreCase("favorites first")) {
      iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_first.svg");
    } else if (bookingPreference.equalsIgnoreCase("favorites only")) {
      iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_only.svg");
    } else {
      iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_any.svg");
    }
  }

  /**
   * Any value other than female or male, compared case-insensitively, falls back to the generic
   * icon.
   */
  private void setProviderGenderIcon(String providerGender) {
    if (providerGender.equalsIgnoreCase("female")) {
      iconProvdierGender.setSvgSrc("LorladorStyleKit/icon_sched_gender_female.svg");
    } else if (providerGender.equalsIgnoreCase("male")) {
      iconProvdierGender.setSvgSrc("LorladorStyleKit/icon_sched_gender_male.svg");
    } else {
      iconProvdierGender.setSvgSrc("LorladorStyleKit/icon_sched_any.svg");
    }
  }

  @Override
  protected int getResourceId() {
    return R.layout.viewholder_scheduled_booking;
  }

  public void hideDetailsForExpand() {
    edgeContainer.setVisibility(View.GONE);
  }

  public void expand() {
    showProviderInfo();
  }

  /**
   * Hides the panels at once, but a runnable already posted by showProviderInfo still runs when
   * its 250 ms delay ends. A collapse that follows expand within that delay is therefore undone.
   */
  public void collapse() {
    providerInfo.setVisibility(View.GONE);
    buttonsContainer.setVisibility(View.GONE);

    // addRule replaces the earlier BELOW anchor, moving the status text back under the
    // booking-preference row. This happens only when a provider is known.
    if (provider != null) {
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) txtStatusRight.getLayoutParams();
      lp.addRule(RelativeLayout.BELOW, R.id.bookingPrefContainer);
      txtStatusRight.setLayoutParams(lp);
    }
    edgeContainer.setVisibility(View.VISIBLE);
  }

  /**
   * new Handler() binds to the calling thread's looper, so this must be called on a thread that
   * has one, normally the main thread.
   */
  public void showProviderInfo() {
    Runnable r = new Runnable() {
      @Override
      public void run() {
        // With no provider, the info block stays INVISIBLE rather than GONE, so it still takes its
        // space.
        providerInfo.setVisibility(provider != null ? View.VISIBLE : View.INVISIBLE);
        buttonsContainer.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) txtStatusRight.getLayoutParams();
        lp.addRule(RelativeLayout.BELOW, R.id.providerInfo);
        txtStatusRight.setLayoutParams(lp);
      }
    };

    new Handler().postDelayed(r, 250L);
  }

  /**
   * With the OFFLINE policy, Picasso reads only from its cache and skips the network. A null or
   * empty URL clears the icon.
   */
  private void setIcon(String url) {
    if (!TextUtils.isEmpty(url)) {
      Picasso.with(iconService.getContext())
        .load(url)
        .networkPolicy(NetworkPolicy.OFFLINE)
        .into(iconService);
    } else {
      iconService.setImageBitmap(null);
    }
  }

  private void setIconAddOn(AddOnType type) {
    String url = type.getIconUrl();

    if (!TextUtils.isEmpty(url)) {
      Picasso.with(iconAddOn.getContext())
        .load(url)
        .networkPolicy(NetworkPolicy.OFFLINE)
        .into(iconAddOn);
    } else {
      iconAddOn.setImageBitmap(null);
    }
  }

  private void updatePhoto(String url, BitmapDrawable placeholder) {
    // Guards against the field having been cleared by unbind before a late callback arrives.
    if (imgProvider == null) return;

    if (!TextUtils.isEmpty(url)) {
      Picasso.with(imgProvider.getContext())
        .load(url)
        .networkPolicy(NetworkPolicy.OFFLINE)
        .placeholder(placeholder)
        .into(imgProvider);
    } else {
      imgProvider.setImageDrawable(placeholder);
    }
  }

  /**
   * Shows the cached photo URL, or the placeholder, right away, then asks ServicesManager for a
   * fresh URL. Example: a holder shows provider 7, is reused for provider 9, and the callback for
   * 7 then arrives; pid 7 does not equal providerId 9, so the result is ignored.
   */
  private void loadProviderPhoto(long providerId) {
    this.providerId = providerId;
    final Context context = imgProvider.getContext();

    if (placeholder == null) {
      float width = 40.0F;
      float height = 40.0F;
      String filename = "LorladorStyleKit/icon_favorite_avatar.svg";
      placeholder = new BitmapDrawable(
        context.getResources(),
        SVGUtil.bitmapFromAsset(context, filename, width, height, 1)
      );
    }
    // Captures the id for this request so the callback can compare it with the holder's current
    // providerId.
    final long pid = providerId;

    updatePhoto(ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(providerId), placeholder);

    ServicesManager.FetchPhotoCallback callback = new ServicesManager.FetchPhotoCallback() {
      @Override
      public void onFinish(String url, String error) {
        // Ignore results for a provider this holder no longer shows
        if (url != null && ScheduledBookingServiceViewHolder.this.providerId == pid) {
          updatePhoto(url, placeholder);
        }
      }
    };

    ServicesManager.getSharedInstance().fetchProviderPhotoUrl(providerId, callback);
  }

  /**
   * Checks isBottom first, then isTop, then isMiddle, so a card flagged both top and bottom gets
   * the bottom drawable. Medical and Health fall back to the wellness middle drawable when no flag
   * is set, and the default branch gives every card that is neither top nor bottom the wellness
   * middle drawable.
   */
  public void setBackground(boolean isTop, boolean isMiddle, boolean isBottom) {
    switch (object.getType().getCategory()) {
      case Medical:
        if (isBottom) cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical);
        else if (isTop) cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_top);
        else if (isMiddle) cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_mid);
        else cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);
        break;
      case Health:
        if (isBottom) cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health);
        else if (isTop) cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health_top);
        else if (isMiddle) cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health_mid);
        else cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);
        break;
      default:
        if (isBottom) cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness);
        else if (isTop) cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_top);
        else cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);
        break;
    }
  }

  public void hideReschedule() {
    iconReschedule.setVisibility(View.GONE);
  }

  public interface Listener {
    void onReschedule();

    void onCancel();

    void onTappedAttachments();
  }

  /**
   * Calls the listener without a null check, so setListener must have been called before this icon
   * can be tapped.
   */
  @OnClick(R.id.iconReschedule)
  void iconRescheduleClicked(View iconReschedule) {
    listener.onReschedule();
  }

  @OnClick(R.id.iconDelete)
  void iconDeleteClicked(View iconDelete) {
    listener.onCancel();
  }
}
