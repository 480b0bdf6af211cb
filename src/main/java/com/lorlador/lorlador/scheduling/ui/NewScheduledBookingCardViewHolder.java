/*
 * Fills one booking card from a ServiceInfo: the service icon, an optional add-on icon, a title
 * and the "For:" profile line, plus provider-gender and booking-preference rows for schedule
 * service infos backed by a cached service type. Consultations get only an icon and a label, and
 * both rows are hidden. updateObject stores the resolved service type in a field that
 * setBackground later reads to pick the category colour, so updateObject must run before
 * setBackground. setTime and hideTime fade the start and end time labels. showConfirmButton and
 * hideConfirmButton toggle the confirm button, whose click goes to the listener set through
 * setListener.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.info.ServiceInfo;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.scheduling.info.ScheduleServiceInfo;
import com.lorlador.lorlador.services.db.AddOnType;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.model.ConsultType;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewScheduledBookingCardViewHolder extends ViewHolder<ServiceInfo> {

    @BindView(R.id.iconService)
    ImageView iconService;
    @BindView(R.id.iconAddOn)
    ImageView iconAddOn;
    @BindView(R.id.txtServiceType)
    TextView txtServiceType;
    @BindView(R.id.txtBookingProfile)
    TextView txtBookingProfile;
    @BindView(R.id.txtProviderGender)
    TextView txtProviderGender;
    @BindView(R.id.txtBookingPreference)
    TextView txtBookingPreference;
    @BindView(R.id.iconProvdierGender)
    SVGImageView iconProvdierGender;
    @BindView(R.id.iconBookingPreference)
    SVGImageView iconBookingPreference;
    @BindView(R.id.bookingPrefContainer)
    View bookingPrefContainer;
    @BindView(R.id.providerInfoContainer)
    View providerInfoContainer;
    @BindView(R.id.edgeContainer)
    View edgeContainer;
    @BindView(R.id.btnConfirm)
    View btnConfirm;
    @BindView(R.id.cardContainer)
    View cardContainer;
    @BindView(R.id.txtEndTime)
    TextView txtEndTime;
    @BindView(R.id.txtStartTime)
    TextView txtStartTime;

    /**
     * Receives onConfirm from btnConfirmClicked; it must be set before the button can be tapped,
     * because the click handler calls it without a null check.
     */
    private ScheduledBookingListViewListener listener;

    // this date format only formats time.
    private DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_new_scheduled_booking_card;
    }

    /**
     * Kept between calls because setBackground reads it. It is null when the type id resolved to a
     * consultation rather than a cached service type.
     */
    private ServiceType serviceType;
    private ConsultType consultation;

    @Override
    public void updateObject(ServiceInfo object) {
        // The profile is looked up first because every branch ends by writing its name into the
        // "For: %s" line.
        BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfileSafe(object.getBookingProfileId());

        if(object instanceof ScheduleServiceInfo) {
            // Fetch the serviceType
            serviceType = ServicesManager.getSharedInstance().getCachedServiceType(object.getTypeId());

            if(serviceType == null) {
                // A type id with no cached service type is treated as a consultation id, and the
                // label and icon then come from the consultation.
                consultation = ServicesManager.getSharedInstance().getConsultation(object.getTypeId());
            }

            // Set the main icon image for the serviceType
            setIcon((serviceType != null)
                    ? serviceType.getIconUrlGender(((ScheduleServiceInfo)object).getGender())
                    : consultation.getIconUrl());

            // Do we have an AddOn?
            if(object.getAddOns().size() > 0) {
                // If we have at least one add-on, set it
                setIconAddOn(object.getAddOns().get(0).getType());

            }

            // Show the add-on icon only when there is an add-on.
            ((View) iconAddOn.getParent()).setVisibility((object.getAddOns().size() > 0)? View.VISIBLE : View.INVISIBLE);


            // Update the serviceType title for the main block
            StringBuilder sb = new StringBuilder();

            // The title is assembled in order: base label, then ", <package title>" when one
            // applies, then " + <first add-on label>". For example, a package-priced type with a
            // package and one add-on gives "Label, Package + AddOn".
            sb.append((serviceType != null)? serviceType.getLabel() : consultation.getLabel());

            if(serviceType != null) {
                // A package title is added only for package-priced types that have at least one
                // package id. Only the first id is looked up, using the booking's gender, and
                // nothing is added if that lookup returns null.
                if (serviceType.getPricing() == ServiceType.Pricing.Package && object.getPackageIds().size() > 0) {
                    final PackagePrice servicePackage =
                            ServicesManager.getSharedInstance().getCachedServicePackagePrice(
                                    serviceType, ((ScheduleServiceInfo) object).getGender(), object.getPackageIds().get(0));
                    if (servicePackage != null) {
                        sb.append(", ");
                        sb.append(servicePackage.getTitle());
                    }
                }
            }


            // Did the user select an add-on?
            if(object.getAddOns().size() > 0) {
                // Only the first add-on is named, which matches the single add-on icon set above.
                sb.append(" + ").append(object.getAddOns().get(0).getType().getLabel());
            }

            // Set formatted text
            txtServiceType.setText(sb.toString());

            // The preference and gender rows are filled only when a service type was found;
            // otherwise they are left untouched.
            if(serviceType != null) {

                // From the possible options, choose the option based on the searchOption value.
                String bookingOption =
                        txtBookingPreference
                                .getResources()
                                .getStringArray(R.array.str_arr_service_option)[((ScheduleServiceInfo) object).getSearchOption()];

                // Update the preference text and icon
                txtBookingPreference.setText(bookingOption);

                // The icon is chosen by comparing the displayed text, so rewording the entries in
                // str_arr_service_option changes which icon is shown. The search option must be a
                // valid index into that array, or the lookup above throws.
                setBookingPreferenceIcon(bookingOption);

                // Do the same for gender
                txtProviderGender.setText(
                        String.format(Locale.US, "%s Provider",
                                ((ScheduleServiceInfo) object).getGender().substring(0, 1)
                                        .toUpperCase()
                                        + ((ScheduleServiceInfo) object).getGender().substring(1)));
                // The gender string must be non-empty for the substring call above. For example,
                // "female" becomes "Female Provider" and selects the female icon.
                setProviderGenderIcon(((ScheduleServiceInfo) object).getGender());

                // Update the edge block
                edgeContainer.setSelected(true);
            }

        } else {

            // Infos that are not ScheduleServiceInfo are shown as consultations.
            consultation = ServicesManager.getSharedInstance().getConsultation(object.getTypeId());

            setIcon(consultation.getIconUrl());
            txtServiceType.setText(consultation.getLabel());
            // Both the preference row and the provider row are removed with GONE, so the card
            // collapses to the icon, the title and the profile line.
            bookingPrefContainer.setVisibility(View.GONE);
            providerInfoContainer.setVisibility(View.GONE);
        }

        txtBookingProfile.setText(String.format("For: %s", profile.getName()));

    }

    private void setBookingPreferenceIcon(String bookingOption) {

        // The comparison ignores case. Any other option text, including an empty one, falls
        // through to the generic "any" icon.
        if(bookingOption.equalsIgnoreCase("favorites first")) {
            iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_first.svg");
        } else if(bookingOption.equalsIgnoreCase("favorites only")) {
            iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_only.svg");
        } else {
            iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_any.svg");
        }

    }

    private void setProviderGenderIcon(String genderPreference) {

        // The comparison ignores case. Any value other than female or male gets the same "any"
        // icon used for booking preferences.
        if(genderPreference.equalsIgnoreCase("female")) {
            iconProvdierGender.setSvgSrc("LorladorStyleKit/icon_sched_gender_female.svg");
        } else if(genderPreference.equalsIgnoreCase("male")) {
            iconProvdierGender.setSvgSrc("LorladorStyleKit/icon_sched_gender_male.svg");
        } else {
            iconProvdierGender.setSvgSrc("LorladorStyleKit/icon_sched_any.svg");
        }

    }


    /**
     * NetworkPolicy.OFFLINE makes Picasso load only from its cache, so the icon appears only if it
     * was fetched earlier. A null or empty URL clears the image so that no earlier bitmap stays
     * visible.
     */
    private void setIcon(final String url) {

        if (!TextUtils.isEmpty(url)) {
            Picasso.with(iconService.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(iconService);

        } else {

            iconService.setImageBitmap(null);

        }

    }

    /**
     * Uses the same cache-only loading and the same clearing on an empty URL as setIcon, but
     * targets the add-on icon.
     */
    private void setIconAddOn(final AddOnType addOnType) {

        final String url = addOnType.getIconUrl();

        if (!TextUtils.isEmpty(url)) {
            Picasso.with(iconAddOn.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(iconAddOn);

        } else {

            iconAddOn.setImageBitmap(null);

        }

    }

    /**
     * HOUR_FORMAT gives 12-hour US times; for example, 14:05 to 15:00 is shown as "2:05 PM" and
     * "to 3:00 PM". After the text is set, both labels are made visible at alpha 0 and faded in
     * over 500 ms.
     */
    public void setTime(Date startTime, Date endTime) {

        // Set text
        txtStartTime.setText(HOUR_FORMAT.format(startTime));
        txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(endTime)));

        // Fade out the currently shown times

        if(txtStartTime.isShown()) {
            // Before a label that is already on screen fades out, its alpha is forced to 1 so the
            // fade always starts from full opacity.
            txtStartTime.setAlpha(1f);
            txtStartTime.animate().alpha(0).setDuration(500);
        }

        if(txtEndTime.isShown()) {
            txtEndTime.setAlpha(1f);
            txtEndTime.animate().alpha(0).setDuration(500);
        }

        txtStartTime.setAlpha(0f);
        txtStartTime.setVisibility(View.VISIBLE);

        txtStartTime.animate().alpha(1f).setDuration(500);

        txtEndTime.setAlpha(0f);
        txtEndTime.setVisibility(View.VISIBLE);

        txtEndTime.animate().alpha(1f).setDuration(500);

    }

    /**
     * The labels are set to INVISIBLE rather than GONE, so they keep their space and the card
     * height does not change.
     */
    public void hideTime() {

        if(txtStartTime.isShown()) {
            txtStartTime.setAlpha(1f);
            txtStartTime.animate().alpha(0).setDuration(500);
        }

        if(txtEndTime.isShown()) {
            txtEndTime.setAlpha(1f);
            txtEndTime.animate().alpha(0).setDuration(500);
        }

        txtStartTime.setVisibility(View.INVISIBLE);
        txtEndTime.setVisibility(View.INVISIBLE);

    }

    public void hideConfirmButton() {
        // INVISIBLE keeps the button's space in the layout.
        btnConfirm.setVisibility(View.INVISIBLE);

    }

    public void showConfirmButton() {
        btnConfirm.setVisibility(View.VISIBLE);
        // Alpha is reset to 1 before the pop_up_enter animation so the button ends fully opaque
        // even if its alpha was changed earlier.
        btnConfirm.setAlpha(1f);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_up_enter);
        btnConfirm.startAnimation(animation);
    }

    /**
     * The flags are checked in the order bottom, top, mid, so bottom wins if several are true;
     * with all three false, the wellness mid drawable is used. For example, a Health service with
     * (false, false, true) gets the plain Health shadow drawable.
     */
    public void setBackground(boolean top, boolean mid, boolean bottom) {

        // Medical by default.
        ServiceType.Category category = ServiceType.Category.Medical;

        // Without a service type, as for consultations, the category stays Medical. Any category
        // other than Medical or Health maps to the wellness drawables.
        if(serviceType != null) {
            // Otherwise, fetch.
            category = serviceType.getCategory();
        }

        // Change the background depending on the service category and whether or not the card is a top, mid, or bottom card.
        if(bottom) {

            switch (category) {

                case Medical:
                    cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical);
                    break;
                case Health:
                    cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health);
                    break;
                default:
                    cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness);
                    break;
            }


        } else if(top) {

            switch (category) {

                case Medical:
                    cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_top);
                    break;
                case Health:
                    cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health_top);
                    break;
                default:
                    cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_top);
                    break;
            }


        } else if(mid) {

            switch (category) {

                case Medical:
                    cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_mid);
                    break;
                case Health:
                    cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health_mid);
                    break;
                default:
                    cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);
                    break;
            }


        } else {

            cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);

        }


    }

    public void setListener(ScheduledBookingListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the confirm tap to the listener that was set through setListener.
     */
    @OnClick(R.id.btnConfirm)
    void btnConfirmClicked() {
        listener.onConfirm();
    }

}
