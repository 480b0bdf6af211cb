/*
 * Fills one row for a single scheduled booking: the service and add-on icons, a title made from
 * the type, first package and first add-on, a details line, the status, the booking preference
 * with any matched provider, and the amount. updateObject drives everything. When the booking is
 * MATCHED and has a provider, loadProviderPhoto shows a cached photo or the placeholder at once,
 * then asks ServicesManager for a fresh URL. The providerId field is written before each fetch and
 * compared in the callback, so a late reply cannot paint one provider's photo onto a holder reused
 * for another. Icons and photos come only from Picasso's cache, never from the network.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class DetailedScheduledBookingServiceViewHolder extends ViewHolder<ScheduledBooking> {

    /**
     * Avatar placeholder shared by every instance. It is built once, when the first matched
     * booking is shown, and reused after that.
     */
    private static BitmapDrawable placeholder;

    @BindView(R.id.iconService) ImageView iconService;
    @BindView(R.id.iconAddOn) ImageView iconAddOn;
    @BindView(R.id.txtServiceType) TextView txtServiceType;
    @BindView(R.id.txtDetails) TextView txtDetails;
    @BindView(R.id.txtStatus) TextView txtStatus;
    @BindView(R.id.txtBookingPreference) TextView txtBookingPreference;
    @BindView(R.id.providerImageContainer) FrameLayout providerImageContainer;
    @BindView(R.id.imgProvider) CircleImageView imgProvider;
    @BindView(R.id.imgFavorite) SVGImageView imgFavorite;
    @BindView(R.id.txtAmount) TextView txtAmount;

    /**
     * Id of the provider whose photo this holder last started loading. The fetch callback compares
     * against it.
     */
    private long providerId;

    @Override
    public void updateObject(ScheduledBooking object) {
        setIcon(object.getTypeIconUrl());
        // Only the first add-on gets an icon. With no add-ons the old icon is left in place, but
        // its parent is made INVISIBLE, which keeps its layout space.
        if (object.getAddOns().size() > 0) setIconAddOn(object.getAddOns().get(0));
        ((View) iconAddOn.getParent()).setVisibility(object.getAddOns().size() > 0 ?
                View.VISIBLE : View.INVISIBLE);

        StringBuilder text = new StringBuilder();
        text.append(object.getType().getLabel());
        // Example: a Package-priced type labelled Massage, with first package Deep and first
        // add-on Oil, gives "Massage, Deep + Oil".
        if (object.getType().getPricing() == ServiceType.Pricing.Package &&
                object.getPackages().size() > 0) {
            text.append(", ");
            text.append(object.getPackages().get(0).getTitle());
        }
        if (object.getAddOns().size() > 0) {
            text.append(" + ");
            text.append(object.getAddOns().get(0).getLabel());
        }

        txtServiceType.setText(text);

        // Locale.US fixes how the minute count is written, as in "<profile> - <gender> 60 mins".
        txtDetails.setText(String.format(Locale.US, "%s - %s %d mins",
                object.getBookingProfile().getDisplayName(),
                object.getGender().displayStr,
                object.getDurationInMinutes()));


        if (object.getScheduleStatus() == ScheduleStatus.UNMATCHED) txtStatus.setTextColor(Color.WHITE);
        txtStatus.setText(object.getScheduleStatus().label);

        // The activated state is set only for UNMATCHED, the same case in which the text colour is
        // forced to white above.
        txtStatus.setActivated(object.getScheduleStatus() == ScheduleStatus.UNMATCHED);

        // getCode() is used as an index into str_arr_service_option, so every search option code
        // must be a valid position in that array or this throws ArrayIndexOutOfBoundsException.
        String serviceOptionText = txtBookingPreference.getResources().
                getStringArray(R.array.str_arr_service_option)[object.getBookingSearchOption().getCode()];
        Provider provider = object.getProvider();
        // Only a matched booking with a provider gets the "<full name> - <option text>" prefix and
        // a photo load.
        if (object.getScheduleStatus() == ScheduleStatus.MATCHED && provider != null) {
            serviceOptionText = provider.getFullName() + " - " + serviceOptionText;
            loadProviderPhoto(provider.getId());
            imgFavorite.setVisibility(provider.isFavorite() ? View.VISIBLE : View.GONE);
        }

        // The same condition as above, inverted: the photo container is GONE unless the booking is
        // MATCHED and has a provider.
        providerImageContainer.setVisibility(
                object.getScheduleStatus() != ScheduleStatus.MATCHED || provider == null ? View.GONE : View.VISIBLE
        );

        txtBookingPreference.setText(serviceOptionText);

        txtAmount.setText(CurrencyUtils.formatExactAmount(object.getServiceAmount()));
    }

    /**
     * Loads the service icon from Picasso's cache only. A null or empty URL clears the view
     * instead.
     */
    private void setIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(iconService.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(iconService);
        } else {
            // Clear the image.
            iconService.setImageBitmap(null);
        }
    }

    private void setIconAddOn(AddOnType type) {
        String iconUrl = type.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            Picasso.with(iconAddOn.getContext())
                    .load(iconUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(iconAddOn);
        } else {
            // Clear the image.
            iconAddOn.setImageBitmap(null);
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_scheduled_booking_service_details;
    }

    /**
     * Returns early once the views are unbound, because the asynchronous fetch callback can arrive
     * after that.
     */
    private void updatePhoto(String url, BitmapDrawable placeholder) {
        if (imgProvider == null) return;
        if (!TextUtils.isEmpty(url)) {
            // Only use the cached image; never hit the network here.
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
     * Shows whatever URL ServicesManager already has cached, then requests a fresh one. This order
     * gives the row something to show at once and updates it later.
     */
    private void loadProviderPhoto(final long id) {
        providerId = id;
        Context context = imgProvider.getContext();
        // Creation is deferred to here because it needs a Context, which comes from the bound
        // view.
        if (placeholder == null) {
            placeholder = new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(context,
                    "LorladorStyleKit/icon_favorite_avatar.svg",
                    40.0f,
                    40.0f,
                    1));
        }
        updatePhoto(ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(id), placeholder);

        // Only apply the fetched photo if this holder still shows the same provider.
        ServicesManager.FetchPhotoCallback onPhotoFetched = new ServicesManager.FetchPhotoCallback() {
            @Override
            public void onFinish(String url, String error) {
                // Ignores failed fetches (null url) and replies for a provider this holder no
                // longer shows. Example: the holder is reused for provider 7 while the fetch for
                // provider 5 is still in flight, so the reply for 5 is dropped.
                if (url != null && providerId == id)
                    updatePhoto(url, placeholder);
            }
        };
        ServicesManager.getSharedInstance().fetchProviderPhotoUrl(id, onPhotoFetched);
    }
}
