package com.lorlador.lorlador.main.screen;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.booking.db.AddOnTypeOptionChoices;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.call.info.CallRequestInfo;
import com.lorlador.lorlador.call.manager.CallsManager;
import com.lorlador.lorlador.messages.MessagesActivity;
import com.lorlador.lorlador.messages.db.Conversation;
import com.lorlador.lorlador.messages.manager.MessagesManager;
import com.lorlador.lorlador.referral.ReferAFriendActivity;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.util.SVGUtil;

import java.util.List;
import java.util.Locale;

public abstract class TherapistWaitingScreen extends BaseAppointmentScreen {
    protected View inAppButtonWarning;
    protected View inAppMessageWarning;

    protected View inAppMessageButton;
    protected TextView inAppMessageText;
    protected ImageView inAppMessageTherapistIcon;

    protected ImageView caret;

    protected ImageView therapistIcon;
    protected TextView therapistName;
    protected TextView therapistType;
    protected TextView ratingLabelFormat;

    protected View inAppButton;
    protected View callButton;
    protected View cancelButton;
    protected View supportButton;

    protected View cardServiceType;
    protected View bgServiceType;
    protected TextView txtServiceType;
    protected TextView txtServiceType2;
    protected ImageView imgServiceType;
    protected View cardPreparationsService;
    protected ImageView imgPreparationsService;

    protected View cardAddOnType;
    protected View bgAddOnType;
    protected TextView txtAddOnType;
    protected TextView txtAddOnType2;
    protected ImageView imgAddOnType;
    protected View cardPreparationsAddOn;
    protected ImageView imgPreparationsAddOn;

    protected View cardReferral;
    protected TextView txtPromoCode;

    protected Drawable therapistPlaceholder;

    private boolean resumed;

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        inAppButtonWarning = view.findViewById(R.id.inAppButtonWarning);
        inAppMessageWarning = view.findViewById(R.id.inAppMessageWarning);

        inAppMessageButton = view.findViewById(R.id.inAppMessageButton);
        inAppMessageText = (TextView) view.findViewById(R.id.inAppMessageText);
        inAppMessageTherapistIcon = (ImageView) view.findViewById(R.id.inAppMessageTherapistIcon);

        caret = (ImageView) view.findViewById(R.id.caret);

        therapistIcon = (ImageView) view.findViewById(R.id.therapistIcon);
        therapistName = (TextView) view.findViewById(R.id.therapistName);
        therapistType = (TextView) view.findViewById(R.id.therapistType);
        ratingLabelFormat = (TextView) view.findViewById(R.id.ratingLabelFormat);

        inAppButton = view.findViewById(R.id.inAppButton);
        callButton = view.findViewById(R.id.callButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        supportButton = view.findViewById(R.id.supportButton);

        cardServiceType = view.findViewById(R.id.cardServiceType);
        bgServiceType = view.findViewById(R.id.bgServiceType);
        txtServiceType = (TextView) view.findViewById(R.id.txtServiceType);
        txtServiceType2 = (TextView) view.findViewById(R.id.txtServiceType2);
        imgServiceType = (ImageView) view.findViewById(R.id.imgServiceType);
        cardPreparationsService = view.findViewById(R.id.cardPreparationsService);
        imgPreparationsService = (ImageView) view.findViewById(R.id.imgPreparationsService);

        cardAddOnType = view.findViewById(R.id.cardAddOnType);
        bgAddOnType = view.findViewById(R.id.bgAddOnType);
        txtAddOnType = (TextView) view.findViewById(R.id.txtAddOnType);
        txtAddOnType2 = (TextView) view.findViewById(R.id.txtAddOnType2);
        imgAddOnType = (ImageView) view.findViewById(R.id.imgAddOnType);
        cardPreparationsAddOn = view.findViewById(R.id.cardPreparationsAddOn);
        imgPreparationsAddOn = (ImageView) view.findViewById(R.id.imgPreparationsAddOn);

        cardReferral = view.findViewById(R.id.cardReferral);
        txtPromoCode = (TextView) view.findViewById(R.id.txtPromoCode);

        // region Setup events
        if (inAppMessageButton != null)
            inAppMessageButton.setOnClickListener(v -> inAppMessageButtonClicked());
        View inAppMessageCloseButton = view.findViewById(R.id.inAppMessageCloseButton);
        if (inAppMessageCloseButton != null)
            inAppMessageCloseButton.setOnClickListener(v -> inAppMessageCloseButtonClicked());
        if (callButton != null)
            callButton.setOnClickListener(v -> callButtonClicked());
        if (inAppButton != null)
            inAppButton.setOnClickListener(v -> inAppButtonClicked());

        View iconCaret = view.findViewById(R.id.iconCaret);
        if (iconCaret != null)
            iconCaret.setOnClickListener(v -> iconCaretClicked());
        if (therapistIcon != null)
            therapistIcon.setOnClickListener(v -> therapistIconClicked());

        View referButton = view.findViewById(R.id.referButton);
        if (referButton != null)
            referButton.setOnClickListener(v -> referButtonClicked());

        // endregion

        updateMessageCount();
        updateMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // createView already refreshes the message views, so the first resume skips the refresh.
        // Later resumes refresh because messages may have arrived while the screen was paused.
        if (resumed) {
            updateMessageCount();
            updateMessage();
        }
        resumed = true;
    }

    @Override
    public void onEventMainThread(Object ev) {
        super.onEventMainThread(ev);

        if (ev instanceof MessagesManager.PushMessageReceived) {
            updateMessageCount();
            updateMessage();
        }
        else if (ev instanceof MessagesManager.UnreadCountUpdated) {
            MessagesManager.UnreadCountUpdated updated = (MessagesManager.UnreadCountUpdated) ev;
            Appointment appointment = getAppointment();
            // Unread counts are per appointment, so events for other appointments are ignored. The
            // push message text is unaffected by this event, so only the count is refreshed.
            if (appointment != null && appointment.getId().equals(updated.appointmentId)) {
                updateMessageCount();
            }
        }
    }

    private void updateMessageCount() {
        Appointment appointment = getAppointment();
        if (appointment == null)
            return;

        long unreadCount = MessagesManager.getSharedInstance().getUnreadCount(appointment.getId(), Conversation.Type.Client);
        // The warnings show when there are unread client messages or a stored push message is
        // waiting, so clearing the push message alone may not hide them.
        boolean showInAppMessageButton = unreadCount > 0 | !TextUtils.isEmpty(MessagesManager.getSharedInstance().getReceivedPushMessage(appointment.getId()));

        if (inAppButtonWarning != null)
            inAppButtonWarning.setVisibility(showInAppMessageButton ? View.VISIBLE : View.GONE);
        if (inAppMessageWarning != null)
            inAppMessageWarning.setVisibility(showInAppMessageButton ? View.VISIBLE : View.GONE);
    }

    private void updateMessage() {
        Appointment appointment = getAppointment();
        if (appointment == null)
            return;

        String receivedMessage = MessagesManager.getSharedInstance().getReceivedPushMessage(appointment.getId());
        boolean showInAppMessage = !TextUtils.isEmpty(receivedMessage);

        if (inAppMessageButton != null)
            inAppMessageButton.setVisibility(showInAppMessage ? View.VISIBLE : View.GONE);
        if (inAppMessageText != null)
            inAppMessageText.setText(receivedMessage);
    }

    void inAppMessageButtonClicked() {
        Appointment appointment = getAppointment();
        if (appointment == null)
            return;
        startActivity(MessagesActivity.getLaunchIntent(getActivity(), appointment.getId()));
    }

    void inAppMessageCloseButtonClicked() {
        Appointment appointment = getAppointment();
        if (appointment == null)
            return;
        // The warning visibility depends on the stored push message too, so both the message and
        // the count views are refreshed after clearing it.
        MessagesManager.getSharedInstance().clearReceivedPushMessage(appointment.getId());
        updateMessage();
        updateMessageCount();
        updateBasketUnreadCount();
    }

    void callButtonClicked() {
        Appointment appointment = getAppointment();
        if (appointment == null)
            return;

        showActivityIndicator();
        // The appointment id is held as a String but the call request needs a long. A non-numeric
        // id throws NumberFormatException here.
        CallsManager.getSharedInstance().requestCall(getAppActivity(), new CallRequestInfo(appointment.getProvider().getId()).withAppointment (Long.parseLong(appointment.getId())), (success, errorMessage) -> {
            // The callback can arrive after the screen has left its activity. Returning early
            // avoids touching the indicator or showing a Toast without a context.
            if (getActivity() == null)
                return;
            hideActivityIndicator();
            if (!success)
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        });

        // This is tracked when the call is requested, whatever the outcome of the request.
        LorladorAnalytics.getSharedInstance().trackCalledAProvider();
    }
    void inAppButtonClicked() {
        Appointment appointment = getAppointment();
        if (appointment == null)
            return;
        startActivity(MessagesActivity.getLaunchIntent(getActivity(), appointment.getId()));
    }

    protected void updateProviderView() {
        Appointment appointment = getAppointment();

        if (appointment == null) {
            therapistName.setText("--");
            return;
        }

        // The placeholder is built once and reused. It follows the provider type of the first
        // appointment shown, and a later type change does not rebuild it.
        if (therapistPlaceholder == null) {
            int dimension = getResources().getDimensionPixelSize(R.dimen.dimension_enroute_profile);

            String iconAsset;
            switch (appointment.getProvider().getType()) {
                case Nurse:
                case MedicalTechnologist:
                    iconAsset = "LorladorStyleKit/icon_provider_med_available.svg";
                    break;

                case HealthWorker:
                case HealthTherapist:
                    iconAsset = "LorladorStyleKit/icon_provider_health_available.svg";
                    break;

                default:
                    iconAsset = "LorladorStyleKit/icon_provider_wellness_available.svg";
                    break;

            }
            // The SVG asset is rasterised to a square bitmap, dimension by dimension pixels.
            therapistPlaceholder = new BitmapDrawable(getResources(), SVGUtil.bitmapFromAsset(therapistIcon.getContext(), iconAsset, dimension, dimension, 0));
        }

        // These are copied into locals so the fetch callback captures the views and placeholder as
        // they are now. The local therapistIcon shadows the field.
        Drawable placeholder = therapistPlaceholder;
        ImageView therapistIcon = this.therapistIcon;
        ImageView messageIcon = inAppMessageTherapistIcon;
        ServicesManager manager = ServicesManager.getSharedInstance();
        long providerId = appointment.getProvider().getId();

        // The cached photo URL is shown at once, then replaced when the fetch returns. A null URL
        // from the fetch leaves the cached or placeholder image in place.
        updateIcon(therapistIcon, manager.getCachedProviderPhotoUrl(providerId), placeholder);
        updateIcon(messageIcon, manager.getCachedProviderPhotoUrl(providerId), placeholder);

        manager.fetchProviderPhotoUrl(providerId, (url, e) -> {
            if (url == null)
                return;
            updateIcon(therapistIcon, url, placeholder);
            updateIcon(messageIcon, url, placeholder);
        });

        // The trailing ", " lets the provider type read on after the name.
        therapistName.setText(String.format("%s, ", appointment.getProvider().getFullName()));
        therapistType.setText(appointment.getProvider().getType().getDisplayString());

        float value = appointment.getProvider().getRating();
        ratingLabelFormat.setText(String.format(ratingLabelFormat.getResources().getText(R.string.str_rating_label_format).toString(), value));

        updatePullUpView();
    }

    /**
     * This expects a non-null appointment. Its only caller returns early when there is none.
     */
    private void updatePullUpView() {
        Appointment appointment = getAppointment();

        txtServiceType.setText(appointment.getType().getDisplayName());
        // Only Package and Duration pricing fill the second line. Every other pricing leaves it
        // empty.
        String options = "";
        if (appointment.getType().getPricing() == ServiceType.Pricing.Package)
            options = appointment.getPackageTitles(", ");
        else if (appointment.getType().getPricing() == ServiceType.Pricing.Duration)
            options = String.format(Locale.US, "%d minutes", appointment.getRequest().getDuration());
        else if (appointment.getType().getPricing() == ServiceType.Pricing.ExtPackage)
            ;
        txtServiceType2.setText(options);

        // A category other than these three leaves the backgrounds as they were.
        if (appointment.getType().getCategory() == ServiceType.Category.Medical) {
            bgServiceType.setBackgroundResource(R.drawable.bg_service_category_medical);

            inAppButton.setBackgroundResource(R.drawable.bg_btn_selector_oval_medical);
            callButton.setBackgroundResource(R.drawable.bg_btn_selector_oval_medical);

            supportButton.setBackgroundColor(Color.parseColor("#99BFDD"));
            cancelButton.setBackgroundColor(Color.parseColor("#99BFDD"));
        }
        else if (appointment.getType().getCategory() == ServiceType.Category.Wellness) {
            bgServiceType.setBackgroundResource(R.drawable.bg_service_category_wellness);

            inAppButton.setBackgroundResource(R.drawable.bg_btn_selector_oval_wellness);
            callButton.setBackgroundResource(R.drawable.bg_btn_selector_oval_wellness);

            supportButton.setBackgroundColor(Color.parseColor("#85CBC8"));
            cancelButton.setBackgroundColor(Color.parseColor("#85CBC8"));
        }
        else if (appointment.getType().getCategory() == ServiceType.Category.Health) {
            bgServiceType.setBackgroundResource(R.drawable.bg_service_category_health);

            inAppButton.setBackgroundResource(R.drawable.bg_btn_selector_oval_health);
            callButton.setBackgroundResource(R.drawable.bg_btn_selector_oval_health);

            supportButton.setBackgroundColor(Color.parseColor("#7F8AAC"));
            cancelButton.setBackgroundColor(Color.parseColor("#7F8AAC"));
        }

        updateIcon(imgServiceType, appointment.getType().getIconUrlGender(appointment.getBookingProfile().getGender().raw), null);
        updateIcon(imgPreparationsService, appointment.getType().getPreparation(), null);

        txtPromoCode.setText(ReferralHelper.getCode());

        List<AddOnTypeOptionChoices> addOnTypeList = appointment.getAddOns();
        // Only the first add-on is shown. With no add-ons, the add-on views are left untouched.
        AddOnTypeOptionChoices addOnType = (addOnTypeList.size() > 0 ? addOnTypeList.get(0) : null);

        if (addOnType != null) {
            txtAddOnType.setText(addOnType.getLabel());
            txtAddOnType2.setText(getOptionsText(addOnType));
            // Add-ons always use the wellness background, whatever the service category.
            bgAddOnType.setBackgroundResource(R.drawable.bg_service_category_wellness);

            updateIcon(imgAddOnType, addOnType.getIconUrl(), null);
            updateIcon(imgPreparationsAddOn, addOnType.getPreparationUrl(), null);
        }
    }

    /**
     * Each choice label is prefixed with a space, so labels A and B give " A B" with a leading
     * space. Each pair's second value must be an AddOnChoice.
     */
    private static String getOptionsText(AddOnTypeOptionChoices addOnType) {
        StringBuilder builder = new StringBuilder ();
        for (Pair pair : addOnType.getOptionChoices()) {
            builder.append(" ").append(((AddOnChoice) pair.second).getLabel());
        }
        return builder.toString();
    }

    /**
     * An empty or null URL shows the placeholder directly. A null placeholder clears the image.
     * Picasso serves the image from its cache when present and otherwise downloads it from the
     * network.
     */
    private static void updateIcon(ImageView imageView, String url, Drawable placeholder) {
        if (!TextUtils.isEmpty(url)) {
            RequestCreator creator = Picasso.with(imageView.getContext()).load(url);
            if (placeholder != null)
                creator.placeholder(placeholder);
            creator.into(imageView);
        }
        else {
            imageView.setImageDrawable(placeholder);
        }
    }

    void iconCaretClicked() {
        // Expanded means the service card is visible, so each click switches to the other state.
        boolean showAll = cardServiceType.getVisibility() != View.VISIBLE;
        updateBottomState(showAll);
    }

    void therapistIconClicked() {
    }

    void updateBottomState(boolean showAll) {
        // The caret turns 180 degrees when expanded and back to 0 when collapsed, over 500 ms.
        caret.animate().rotation(showAll ? 180 : 0).setDuration(500).start();
        cardServiceType.setVisibility(showAll ? View.VISIBLE : View.GONE);
        cardPreparationsService.setVisibility(showAll ? View.VISIBLE : View.GONE);

        Appointment appointment = getAppointment();
        boolean hasAddOns = appointment != null && appointment.getAddOns().size() > 0;

        // The add-on cards appear only when expanded and the appointment has at least one add-on.
        cardAddOnType.setVisibility(showAll && hasAddOns ? View.VISIBLE : View.GONE);
        cardPreparationsAddOn.setVisibility(showAll && hasAddOns ? View.VISIBLE : View.GONE);
        cardReferral.setVisibility(showAll ? View.VISIBLE : View.GONE);
    }

    void referButtonClicked() {
        startActivity(ReferAFriendActivity.getLaunchIntent(getActivity(), false));
    }

}
