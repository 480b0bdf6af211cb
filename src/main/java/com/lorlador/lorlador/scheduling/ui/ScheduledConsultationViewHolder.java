/*
 * Shows one consultation booking (a ScheduledEntity) as a card. updateObject fills in the time
 * range, the patient's first name, the first consult type's label and icon, the provider's name,
 * favourite mark and photo, the status labels, the price and the attachment count. expand,
 * collapse and showProviderInfo show or hide the provider and button rows and move txtStatusRight
 * below the attachment area. Click handlers pass through to the listener given to setListener. The
 * provider photo is set from a cached URL first and then from an asynchronous fetch; providerId
 * drops results that arrive for a provider the holder no longer shows.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.services.db.AddOnType;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.model.ConsultType;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScheduledConsultationViewHolder extends ViewHolder<ScheduledEntity> {

    /**
     * setListener and the listener field use ScheduledBookingServiceViewHolder.Listener, not this
     * interface.
     */
    public interface Listener {
        void onReschedule();
        void onCancel();
    }

    /**
     * Package-private rather than private because the binding class in this package assigns these
     * fields directly.
     */
    @BindView(R.id.iconService)
    ImageView iconService;

    @BindView(R.id.iconAddOn)
    ImageView iconAddOn;

    @BindView(R.id.imgProvider)
    ImageView imgProvider;

    @BindView(R.id.imgFavorite)
    ImageView imgFavorite;

    @BindView(R.id.txtServiceType)
    TextView txtServiceType;

    @BindView(R.id.txtStatusRight)
    TextView txtStatusRight;

    @BindView(R.id.txtStatusLeft)
    TextView txtStatusLeft;

    @BindView(R.id.txtStartTime)
    TextView txtStartTime;

    @BindView(R.id.txtEndTime)
    TextView txtEndTime;

    @BindView(R.id.txtBookingProfile)
    TextView txtBookingProfile;

    @BindView(R.id.txtAmount)
    TextView txtAmount;

    @BindView(R.id.txtProviderName)
    TextView txtProviderName;

    @BindView(R.id.cardContainer)
    View cardContainer;

    @BindView(R.id.edgeContainer)
    View edgeContainer;

    @BindView(R.id.providerInfo)
    View providerInfo;

    @BindView(R.id.buttonsContainer)
    View buttonsContainer;

    @BindView(R.id.bookingPrefContainer)
    View bookingPrefContainer;

    @BindView(R.id.providerInfoContainer)
    View providerInfoContainer;

    @BindView(R.id.iconReschedule)
    ViewGroup iconReschedule;

    @BindView(R.id.iconDelete)
    ViewGroup iconDelete;

    @BindView(R.id.attachmentContainer)
    View attachmentContainer;

    @BindView(R.id.txtAttachments)
    TextView txtAttachments;

    /**
     * "h:mm aa" in Locale.US gives a 12-hour time with an unpadded hour and an AM/PM marker, e.g.
     * 14:05 becomes "2:05 PM". Each instance has its own formatter, since SimpleDateFormat keeps
     * mutable state.
     */
    private DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);

    private ScheduledEntity object;
    /**
     * Null until setListener is called. The three click handlers use it without a null check, so
     * it must be set before any click arrives.
     */
    private ScheduledBookingServiceViewHolder.Listener listener;
    /**
     * Assigned only when the bound entity has a provider. collapse and showProviderInfo read it to
     * choose the layout.
     */
    private Provider provider;
    /**
     * Id of the most recent loadProviderPhoto request. Fetch callbacks compare against it to drop
     * results for an earlier id.
     */
    private long providerId;

    /**
     * Static: built on the first loadProviderPhoto call and shared by every instance after that.
     */
    private static BitmapDrawable placeholder;

    public void setListener(ScheduledBookingServiceViewHolder.Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getResourceId() {
        // The layout must contain every id bound by this class's binding, including
        // bookingPrefContainer, providerInfoContainer and txtAttachments, or binding throws.
        return R.layout.viewholder_scheduled_booking;
    }

    @Override
    public void updateObject(ScheduledEntity object) {
        this.object = object;

        // Assumes at least one consultation; an empty list throws IndexOutOfBoundsException. Only
        // the first entry sets the icon and service label.
        ConsultType consultType = object.getConsultations().get(0);
        txtStartTime.setText(String.format("%s", HOUR_FORMAT.format(object.getStartDateTime())));
        // The end time gets a "to " prefix, e.g. "to 3:30 PM".
        txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(object.getEndDateTime())));
        txtBookingProfile.setText(String.format("For: %s", object.getPersonalInfo().getFirstName()));
        setIcon(consultType.getIconUrl());
        txtServiceType.setText(consultType.getLabel());

        // With no provider, this whole block is skipped and showProviderInfo leaves the provider
        // row INVISIBLE.
        if (object.getProvider() != null) {
            provider = object.getProvider();
            txtProviderName.setText(provider.getFullName());
            imgFavorite.setVisibility(provider.isFavorite() ? View.VISIBLE : View.GONE);
            loadProviderPhoto(object.getProvider().getId());
        }

        // Both containers are hidden on every bind, whatever the data.
        bookingPrefContainer.setVisibility(View.GONE);
        providerInfoContainer.setVisibility(View.GONE);

        // UNMATCHED, CANCELLED and TIMED_OUT count as inactive; every other status counts as
        // active.
        boolean inactive = object.getScheduleStatus() == ScheduleStatus.UNMATCHED
                || object.getScheduleStatus() == ScheduleStatus.CANCELLED
                || object.getScheduleStatus() == ScheduleStatus.TIMED_OUT;

        // The edge takes the opposite activated state from the two status texts, so each can
        // switch its look through activated-state styling.
        edgeContainer.setActivated(!inactive);

        // Both status texts get the same label.
        txtStatusRight.setText(object.getScheduleStatus().label);
        txtStatusRight.setActivated(inactive);

        txtStatusLeft.setText(object.getScheduleStatus().label);
        txtStatusLeft.setActivated(inactive);

        txtAmount.setText(CurrencyUtils.formatPrice(object.getTotalAmount()));

        // getConsultAttachments must not be null. For example, 3 attachments fill the
        // str_num_attachments format with 3, and 0 uses str_no_attachments.
        int numAttachments = object.getConsultAttachments().size();
        if (numAttachments > 0) {
            txtAttachments.setText(String.format(getContext().getResources().getString(R.string.str_num_attachments), numAttachments));
        } else {
            txtAttachments.setText(getContext().getResources().getString(R.string.str_no_attachments));
        }
    }

    @OnClick(R.id.iconReschedule)
    void iconRescheduleClicked(View view) {
        // The clicked view is not used; this only tells the listener.
        listener.onReschedule();
    }

    @OnClick(R.id.iconDelete)
    void iconDeleteClicked(View view) {
        listener.onCancel();
    }

    @OnClick(R.id.attachmentContainer)
    void onAttachments(View view) {
        // The tap is forwarded to the listener with no arguments.
        listener.onTappedAttachments();
    }

    public void hideDetailsForExpand() {
        // collapse makes the edge visible again.
        edgeContainer.setVisibility(View.GONE);
    }

    public void expand() {
        showProviderInfo();
    }

    /**
     * Hides the rows at once. The status-text rule is added only when a provider was bound.
     */
    public void collapse() {
        providerInfo.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.GONE);

        if (provider != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtStatusRight.getLayoutParams();
            // Re-setting the layout params after addRule is what makes the view lay out again with
            // the new rule.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.attachmentContainer);
            txtStatusRight.setLayoutParams(layoutParams);
        }

        edgeContainer.setVisibility(View.VISIBLE);
    }

    public void showProviderInfo() {
        // Runs 250 ms later on a Handler tied to the calling thread's Looper, so this must be
        // called from a thread that has one, normally the main thread.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE, so the provider row keeps its space when there is no
                // provider.
                providerInfo.setVisibility(provider != null ? View.VISIBLE : View.INVISIBLE);
                buttonsContainer.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtStatusRight.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, R.id.attachmentContainer);
                txtStatusRight.setLayoutParams(layoutParams);
            }
        };
        new Handler().postDelayed(r, 250);
    }

    private void setIcon(String url) {
        // A null or empty URL clears the icon. NetworkPolicy.OFFLINE makes Picasso load only from
        // its caches, never the network.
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
        // type must not be null.
        String url= type.getIconUrl();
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
        // Returns early once unbind has nulled the field, which matters because fetch callbacks
        // can arrive after that.
        if (imgProvider == null) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            Picasso.with(imgProvider.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(placeholder)
                    .into(imgProvider);
        } else {
            // With no URL, the placeholder is shown directly.
            imgProvider.setImageDrawable(placeholder);
        }
    }

    private void loadProviderPhoto(final long id) {
        this.providerId = id;

        final Context context = imgProvider.getContext();

        // Built lazily from an SVG asset at 40 by 40 using the first caller's Resources, then
        // reused by every instance.
        if (placeholder == null) {
            float size = 40.0F;
            Bitmap svg = SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_favorite_avatar.svg", size, size, 1);
            placeholder = new BitmapDrawable(context.getResources(), svg);
        }

        /* update photo if cached */
        updatePhoto(ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(id), placeholder);

        /* now fetch and refresh the photo with a network call if need be */
        ServicesManager.FetchPhotoCallback callback = new ServicesManager.FetchPhotoCallback() {
            @Override
            public void onFinish(String url, String source) {
                // A null URL leaves the cached image or placeholder in place. If the holder was
                // rebound in the meantime, providerId no longer equals id and the stale result is
                // dropped.
                if (url != null && providerId == id) {
                    updatePhoto(url, placeholder);
                }
            }
        };
        // The fetch is requested on every bind, even when a cached URL was already applied.
        ServicesManager.getSharedInstance().fetchProviderPhotoUrl(id, callback);
    }

    /**
     * last is checked before first, so a card that is both first and last gets the plain shadow.
     * category is fixed to Medical, so each switch picks its Medical case; for example, first=true
     * and last=false gives bg_scheduled_booking_cards_shadow_medical_top.
     */
    public void setBackground(boolean first, boolean intermediate, boolean last) {
        ServiceType.Category category = ServiceType.Category.Medical;
        if (last) {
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
        } else if (first) {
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
        } else if (intermediate) {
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
            // Reached when no flag is true; it uses the wellness mid shadow whatever the category.
            cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);
        }
    }

    public void hideReschedule() {
        // No method shown makes it visible again, and updateObject does not reset it.
        iconReschedule.setVisibility(View.GONE);
    }
}
