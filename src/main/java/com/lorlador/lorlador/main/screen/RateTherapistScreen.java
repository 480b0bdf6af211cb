/*
 * Runs the screen shown after an appointment ends, where the client gives the provider one to five
 * stars, picks feedback tags that match the rating, optionally chooses a tip and submits all of it
 * through BookingManager. clientStateUpdated routes away while a live consult is active or the
 * appointment is still in progress. Otherwise it refreshes the display and sends a
 * finished-service analytics event at most once per appointment id, remembered in shared
 * preferences. A successful submit stores the rating in LastService. Closing the success dialog
 * may then offer to add or remove the provider as a favorite, and finalizeLastService clears
 * LastService and re-runs clientStateUpdated. When a payment fails, a dialog lets the user pick or
 * add a payment method, and the rating is then submitted again; after adding a method,
 * hasPendingSubmit makes onResume resubmit with the new default method's token.
 */
package com.lorlador.lorlador.main.screen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.booking.api.data.AppointmentTipStatus;
import com.lorlador.lorlador.booking.api.data.FeedbackTagTypeEnum;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.FeedbackTag;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.databinding.ScreenRateTherapistBinding;
import com.lorlador.lorlador.favorites.FavoritesRankActivity;
import com.lorlador.lorlador.main.dialog.PaymentErrorBaseDialog;
import com.lorlador.lorlador.main.dialog.PaymentServiceErrorDialog;
import com.lorlador.lorlador.main.dialog.PaymentTipErrorDialog;
import com.lorlador.lorlador.main.helper.LastService;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.services.db.ProviderType;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.util.DrawableUtil;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RateTherapistScreen extends BaseAppointmentScreen {

    private ScreenRateTherapistBinding binding;
    /**
     * Built once, on the first updateDisplay call, and reused for every later photo load so the
     * SVG is not rendered again.
     */
    private Drawable therapistPlaceholder;

    /**
     * Stays 0 until a star is tapped. filterFeedbackTags compares it with each tag's min and max,
     * so before any tap only tags whose range includes 0 can show.
     */
    private int selectedRating = 0;
    /**
     * Full tag list from BookingManager. An empty list is taken to mean "not loaded yet", so each
     * updateDisplay call asks again until a non-empty result arrives.
     */
    private List<FeedbackTag> feedbackTags = new ArrayList<>();
    /**
     * The same list instance is handed to every FeedbackTagAdapter, so clearing and refilling it
     * changes what the grid shows.
     */
    private List<FeedbackTag> filteredFeedbackTags = new ArrayList<>();
    /**
     * Tags the user has toggled on; sent with the rating. Cleared on every refilter, so changing
     * the star rating drops earlier picks.
     */
    private List<FeedbackTag> selectedTags = new ArrayList<>();
    /**
     * Latest tip status from the server. It is null until a fetch succeeds, and while null the tip
     * row stays hidden and getTip returns 0.
     */
    private AppointmentTipStatus currentTipStatus;
    /**
     * Null until a payment error flow or onResume sets it. rateAppointment gets this field as it
     * stands, while the error dialogs get it or, when null, the appointment's latest payment
     * token.
     */
    private String paymentToken;
    private FeedbackTagAdapter gridAdapter;

    /**
     * tracked limits the screen-view event to once per initialization. processingFavorites is true
     * while a favorite add or remove request is running. hasPendingSubmit is set before the
     * payments activity opens and is consumed in onResume.
     */
    private boolean tracked, processingFavorites, hasPendingSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.screen_rate_therapist;
    }

    @Override
    public void initializeData(Bundle navArgs) {
        // Dropping any LastService left over from an earlier rating keeps clientStateUpdated's
        // evaluateLastService call from opening a favorites prompt for that old appointment.
        LastService.clear();
        this.tracked = false;
        this.hasPendingSubmit = false;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        // The title has an empty top line and the rating-and-receipt label beneath it; it is added
        // to the activity's shared title container.
        View tvw = ToolbarUtil.createTitleWithTop(getActivity(), "", getString(R.string.str_rating_and_receipt));
        this.getAppActivity().getTitleView().addView(tvw);
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        this.binding = ScreenRateTherapistBinding.bind(view);

        // Starts out bound to the still-empty filtered list; filterFeedbackTags later replaces
        // this adapter with a new one.
        this.gridAdapter = new FeedbackTagAdapter(getActivity(), filteredFeedbackTags);
        this.binding.recyclerView.setAdapter(this.gridAdapter);
        // Tags are laid out in three columns.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // With change animations off, the notifyDataSetChanged call after each tag tap redraws
        // items in place instead of cross-fading them.
        if( this.binding.recyclerView.getItemAnimator() instanceof SimpleItemAnimator ) {
            ((SimpleItemAnimator) this.binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // Preselecting the first tip means getTip returns the first listed amount unless the user
        // picks another.
        this.binding.tipGroup.check(this.binding.tip1.getId());

        updateHeader();

        reloadTips();

        // Shows the neutral face until a star is tapped; onRateIconSelected swaps in the
        // per-rating face.
        this.binding.rateIcon.setSvgSrc("LorladorStyleKit/icon_rating_emoji_default.svg");

        // Every star gets the same pair of images, selected and plain.
        rateButton(this.binding.rate1, "LorladorStyleKit/icon_rating_star_selected.svg", "LorladorStyleKit/icon_rating_star.svg");
        rateButton(this.binding.rate2, "LorladorStyleKit/icon_rating_star_selected.svg", "LorladorStyleKit/icon_rating_star.svg");
        rateButton(this.binding.rate3, "LorladorStyleKit/icon_rating_star_selected.svg", "LorladorStyleKit/icon_rating_star.svg");
        rateButton(this.binding.rate4, "LorladorStyleKit/icon_rating_star_selected.svg", "LorladorStyleKit/icon_rating_star.svg");
        rateButton(this.binding.rate5, "LorladorStyleKit/icon_rating_star_selected.svg", "LorladorStyleKit/icon_rating_star.svg");

        // Stars are not left to the radio buttons' own checking. Each click goes through
        // onRateIconSelected, which checks every star up to the one tapped.
        addRateButtonListener();
        updateDisplay();

        this.binding.btnSubmit.setOnClickListener(v -> submitButtonClicked());
        this.binding.homeButton.setOnClickListener(v -> homeButtonClicked());
    }

    /**
     * Renders both SVG assets to 36 by 36 bitmaps and wraps them in a single check-state drawable,
     * so the star's image follows setChecked.
     */
    private void rateButton(RadioButton radioBtn, String imgChecked, String imgDefault) {
        Context context = radioBtn.getContext();
        Resources resources = context.getResources();
        Bitmap imgUnselected = SVGUtil.bitmapFromAsset(context, imgDefault, 36.0f, 36.0f, 1);
        Bitmap imgSelected = SVGUtil.bitmapFromAsset(context, imgChecked, 36.0f, 36.0f, 1);

        Drawable drawableUnselected = new BitmapDrawable(resources, imgUnselected);
        Drawable drawableSelected = new BitmapDrawable(resources, imgSelected);
        radioBtn.setButtonDrawable(DrawableUtil.createCheckDrawable(drawableUnselected, drawableSelected));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Booking info is refreshed on every resume, so returning from another activity picks up
        // server-side changes.
        BookingManager.getSharedInstance().updateRemoteBookingInfo(true);
        // This path runs on returning from PaymentsActivity after an "add" choice. The current
        // default method's token is used, and when there is none the token is null and submit
        // still runs.
        if( this.hasPendingSubmit ) {
            hasPendingSubmit = false;
            PaymentMethod method = PaymentManager.getSharedInstance().getDefaultPaymentMethod();
            this.paymentToken = (method != null ? method.getToken() : null);
            submit();
        }
    }

    @Override
    public void clientStateUpdated() {
        // State callbacks can arrive after the view is destroyed, and the binding then points at
        // dead views.
        if( this.getView() == null ) {
            return;
        }

        // The checks run in order: live consult first, then the inherited finalize check, then the
        // appointment itself. The first match routes away and ends the call.
        ConsultState state = LiveConsultsManager.getSharedInstance().getState();
        if( state != ConsultState.STATE_FREE ) {
            StateHelper.showConsultationScreen(this);
            return;
        }
        else if( shouldAboutToFinalizeAppointments() ) {
            // Restarts booking state before returning to the main screen.
            BookingManager.getSharedInstance().restart();
            StateHelper.showMainScreen(this);
            return;
        }

        final Appointment appointment = getAppointment();
        if( appointment == null ) {
            StateHelper.showAppointmentScreen(this);
            return;
        }

        // Waiting, Arrived, Started, Paused and Finished send the user back to the appointment
        // screen. The two aborted statuses show a cancellation notice and, like any other status,
        // fall through to the display update below.
        switch (appointment.getStatus())
        {
            case Waiting:
            case Arrived:
            case Started:
            case Paused:
            case Finished:
                StateHelper.showAppointmentScreen(this);
                return;

            case ClientAborted:
                MainScreenUIBuilder.displayClientCancelledAppointment(this);
                break;
            case ProviderAborted:
                MainScreenUIBuilder.displayTherapistCancelledAppointment(this);
                break;
        }

        updateDisplay();

        // When a LastService is pending, evaluateLastService opens the favorites flow and returns
        // true, which skips tracking here. processingFavorites blocks re-entry while a favorite
        // request is running.
        if ( !this.processingFavorites && !evaluateLastService() )
        {
            if( !this.tracked) {
                this.tracked = true;
                LorladorAnalytics.getSharedInstance().trackScreen("Massage Finished",
                        Prop.start()
                                .set("Pathway", appointment.getType().getDisplayName())
                                .end());
            }

            String apptId = appointment.getId();
            // Whether the service counts as finished depends only on an end date being present,
            // not on the status.
            boolean finished = appointment.getEndDate() != null;
            // Use shared preferences to avoid sending duplicate events.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The empty default lets the first run proceed. The stored set is copied into newIds
            // before adding, because Android's getStringSet result must not be changed in place.
            Set<String> ids = prefs.getStringSet("RateTherapistScreenLastAppointmentIds", new HashSet<>());
            // Example: with stored ids {"A"} and a finished appointment "B", the event is sent and
            // {"A","B"} is saved, so a later state update for "B" sends nothing.
            if( finished && ids !=null && !ids.contains(apptId) )
            {
                ClientLocation location = appointment.getRequest().getLocation();
                // The city is looked up from the request's coordinates before tracking. A failed
                // lookup gives a null loc, and the event is still sent with a null city.
                ZenLocationManager.getSharedInstance().loadGeoLocation(location.getLatitude(),
                        location.getLongitude(),(loc, error) -> {
                    String city = (loc != null ? loc.getCity() : null);
                    String durationStr = null;
                    String packagesStr = null;
                    // Package-priced services report their package titles joined by ", " with a
                    // null duration. Other services report the duration in whole minutes, for
                    // example 90 becomes "90 mins", and the int cast drops any fraction.
                    if( appointment.getType().getPricing() == ServiceType.Pricing.Package ) {
                        packagesStr = appointment.getPackageTitles(", ");
                    }
                    else {
                        int dur = (int)appointment.getMainTotalDuration();
                        durationStr = String.format(Locale.US, "%d mins", dur);
                    }
                    LorladorAnalytics.getSharedInstance().trackFinishedAService(
                            appointment.getType().getDisplayName(),
                            appointment.getProvider().getFullName(),
                            durationStr,
                            packagesStr,
                            String.format(Locale.US, "%.2f", appointment.getTotalAmount()),
                            city);
                });
                // The id is saved right away, before the geolocation callback runs, so a repeated
                // state update during the lookup does not send the event twice.
                Set<String> newIds = new HashSet<>(ids);
                newIds.add(apptId);
                prefs.edit().putStringSet("RateTherapistScreenLastAppointmentIds", newIds).apply();
            }
        }
    }

    /**
     * Fills in the provider's photo, name and type, starts a one-time feedback tag load and
     * reloads the tips. Nothing happens while there is no appointment.
     */
    private void updateDisplay() {
        final Appointment appointment = getAppointment();
        if( appointment == null ) {
            return;
        }

        final ServicesManager manager = ServicesManager.getSharedInstance();
        final long providerId = appointment.getProvider().getId();

        // Load icon
        final ImageView ivProvider = this.binding.providerIcon;
        if( this.therapistPlaceholder == null ) {
            // Converts 41 dp to pixels, for example 82 px at density 2.0.
            final float size = Math.round(41 * this.getResources().getDisplayMetrics().density);
            Bitmap bitmap = SVGUtil.bitmapFromAsset(ivProvider.getContext(),
                    "LorladorStyleKit/icon_favorite_avatar.svg",
                    size, size, 0);
            this.therapistPlaceholder = new BitmapDrawable(getResources(), bitmap);
        }
        // The cached URL, or the placeholder, is shown at once. The fetch callback swaps in a URL
        // only when one arrives, so an error keeps whatever is already shown.
        updateIcon(ivProvider, manager.getCachedProviderPhotoUrl(providerId), this.therapistPlaceholder);
        manager.fetchProviderPhotoUrl(providerId, (url, error) -> {
            if( url != null ) {
                updateIcon(ivProvider, url, this.therapistPlaceholder);
            }
        });

        this.binding.txtProvider.setText(appointment.getProvider().getFullName());
        this.binding.txtProviderType.setText(appointment.getProvider().getType().display);

        // Load feedback tags
        if(this.feedbackTags.size() == 0) {
            FeedbackTagTypeEnum type = FeedbackTagTypeEnum.Therapist;
            // Nurses and health workers share the Nurse tag set, and every other provider type
            // gets the Therapist set.
            if( appointment.getProvider().getType() == ProviderType.Nurse
                    || appointment.getProvider().getType() == ProviderType.HealthWorker ) {
                type = FeedbackTagTypeEnum.Nurse;
            }
            BookingManager.getSharedInstance().getFeedbackTags(type, (result,e) -> {
                if (this.getView() == null) {
                    return;
                }
                if (result != null) {
                    this.feedbackTags.clear();
                    this.feedbackTags.addAll(result.list);
                    // Refiltering against the current rating makes tags that arrive after a star
                    // tap show up right away.
                    filterFeedbackTags();
                }
            });
        }

        reloadTips();
    }

    /**
     * TextUtils.isEmpty covers both null and "", and in either case the placeholder is set
     * directly without Picasso.
     */
    private static void updateIcon(ImageView view, String url, Drawable placeholder) {
        if (!TextUtils.isEmpty(url)) {
            // Picasso serves the image from its caches when present, and downloads it otherwise.
            RequestCreator request = Picasso.with(view.getContext())
                    .load(url);
            // A null placeholder leaves Picasso's default in place while the image loads.
            if (placeholder != null) {
                request.placeholder(placeholder);
            }
            request.into(view);
        } else {
            view.setImageDrawable(placeholder);
        }
    }

    private void updateHeader() {
        if(this.getAppointment() != null) {
            // Applies the category gradient to the header background; getDrawableFromCategory also
            // sets the basket container as a side effect.
            this.binding.background.setBackground(this.getDrawableFromCategory(this.getAppointment().getType().getCategory()));
        }
    }

    /**
     * Each case loads a new instance of the category's gradient for the caller and also applies
     * that gradient to the basket container. A category not listed returns null, which
     * setBackground takes as "no background".
     */
    private Drawable getDrawableFromCategory(ServiceType.Category category) {
        switch (category) {
            case Wellness:
                this.binding.basketContainer.setBackgroundResource(R.drawable.bg_gradient_header_wellness);
                return this.getResources().getDrawable(R.drawable.bg_gradient_header_wellness);
            case Health:
                this.binding.basketContainer.setBackgroundResource(R.drawable.bg_gradient_header_health);
                return this.getResources().getDrawable(R.drawable.bg_gradient_header_health);
            case Medical:
                this.binding.basketContainer.setBackgroundResource(R.drawable.bg_gradient_header_medical);
                return this.getResources().getDrawable(R.drawable.bg_gradient_header_medical);
        }
        return null;
    }

    private void addRateButtonListener() {
        this.binding.rate1.setOnClickListener(view -> onRateIconSelected(R.id.rate_1));

        this.binding.rate2.setOnClickListener(view -> onRateIconSelected(R.id.rate_2));

        this.binding.rate3.setOnClickListener(view -> onRateIconSelected(R.id.rate_3));

        this.binding.rate4.setOnClickListener(view -> onRateIconSelected(R.id.rate_4));

        this.binding.rate5.setOnClickListener(view -> onRateIconSelected(R.id.rate_5));
    }

    /**
     * Shows the feedback area, unchecks all five stars, then checks every star up to the tapped
     * one. For example, tapping rate_3 checks stars 1 to 3, sets selectedRating to 3, and
     * getRating later counts 3.
     */
    private void onRateIconSelected(int id) {
        this.binding.feedbackContainer.setVisibility(View.VISIBLE);
        this.binding.rateText.setTextColor(getResources().getColor(R.color.tundora));
        deselectRateButtons();
        if (id == R.id.rate_1) {
            this.binding.rateIcon.setSvgSrc("LorladorStyleKit/icon_rating_emoji_1.svg");
            this.binding.rateText.setText(R.string.rating_text_1);
            this.binding.rate1.setChecked(true);
            selectedRating = 1;
        } else if (id == R.id.rate_2) {
            this.binding.rateIcon.setSvgSrc("LorladorStyleKit/icon_rating_emoji_2.svg");
            this.binding.rateText.setText(R.string.rating_text_2);
            this.binding.rate1.setChecked(true);
            this.binding.rate2.setChecked(true);
            selectedRating = 2;
        } else if (id == R.id.rate_3) {
            this.binding.rateIcon.setSvgSrc("LorladorStyleKit/icon_rating_emoji_3.svg");
            this.binding.rateText.setText(R.string.rating_text_3);
            this.binding.rate1.setChecked(true);
            this.binding.rate2.setChecked(true);
            this.binding.rate3.setChecked(true);
            selectedRating = 3;
        } else if (id == R.id.rate_4) {
            this.binding.rateIcon.setSvgSrc("LorladorStyleKit/icon_rating_emoji_4.svg");
            this.binding.rateText.setText(R.string.rating_text_4);
            this.binding.rate1.setChecked(true);
            this.binding.rate2.setChecked(true);
            this.binding.rate3.setChecked(true);
            this.binding.rate4.setChecked(true);
            selectedRating = 4;
        } else if (id == R.id.rate_5) {
            this.binding.rateIcon.setSvgSrc("LorladorStyleKit/icon_rating_emoji_5.svg");
            this.binding.rateText.setText(R.string.rating_text_5);
            this.binding.rate1.setChecked(true);
            this.binding.rate2.setChecked(true);
            this.binding.rate3.setChecked(true);
            this.binding.rate4.setChecked(true);
            this.binding.rate5.setChecked(true);
            selectedRating = 5;
        }

        // Refiltering also clears any tags chosen under the previous rating.
        filterFeedbackTags();
    }

    /**
     * Keeps every tag whose inclusive min..max range holds the current rating. For example, a tag
     * with min 1 and max 3 is kept at rating 3 and dropped at 4.
     */
    private void filterFeedbackTags() {
        selectedTags.clear();
        filteredFeedbackTags.clear();

        if(feedbackTags != null && feedbackTags.size() > 0) {
            for(FeedbackTag feedbackTag : feedbackTags) {
                if(selectedRating >= feedbackTag.getMin() && selectedRating <= feedbackTag.getMax()) {
                    filteredFeedbackTags.add(feedbackTag);
                }
            }
        }

        // A new adapter is bound instead of notifying the old one, so the grid always reflects the
        // refilled list.
        this.gridAdapter = new FeedbackTagAdapter(getActivity(), filteredFeedbackTags);
        this.binding.recyclerView.setAdapter(this.gridAdapter);
    }

    private void deselectRateButtons() {
        this.binding.rate1.setChecked(false);
        this.binding.rate2.setChecked(false);
        this.binding.rate3.setChecked(false);
        this.binding.rate4.setChecked(false);
        this.binding.rate5.setChecked(false);
    }

    /**
     * Shows tips from the current status at once, then replaces them when a fresh status arrives.
     * A failed fetch leaves the shown state unchanged.
     */
    private void reloadTips() {
        // Show any locally available tips first.
        updateTips();

        final Appointment appointment = getAppointment();
        if( appointment == null ) {
            return;
        }

        // Try to load the latest list of tips.
        BookingManager.getSharedInstance().fetchAppointmentTipStatus(appointment.getId(), (result, error) -> {
            if( result != null ){
                this.currentTipStatus = result;
                updateTips();
            }
        });
    }

    private void updateTips() {
        // Checks that the tip container view is present before touching any tip views.
        if( this.binding.tipContainer == null ) {
            return;
        }

        // The tip row is collapsed when there is no status, the tip list is empty or tipping is
        // disabled. Collapsing also moves the selection back to the first button.
        boolean collapsed = (this.currentTipStatus == null
                || this.currentTipStatus.getTips().isEmpty()
                || this.currentTipStatus.getTipDisabled() );

        this.binding.tipContainer.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        if( collapsed ){
            this.binding.tipGroup.check(this.binding.tip1.getId());
        }

        // An empty list when there is no status makes the loop below hide all six buttons.
        List<Double> tips = (this.currentTipStatus != null ? this.currentTipStatus.getTips() : Collections.emptyList());

        RadioButton[] buttons = new RadioButton[]{ this.binding.tip1, this.binding.tip2, this.binding.tip3, this.binding.tip4, this.binding.tip5, this.binding.tip6 };
        // There are six fixed slots. Tips past the sixth are never shown, and unused slots are
        // hidden.
        for( int i=0; i<buttons.length; i++ ) {
            if( i < tips.size() ) {
                Double tipValue = tips.get(i);
                // Labels show a currency sign and the amount rounded to whole units, for example
                // 100.0 becomes the sign followed by "100".
                buttons[i].setText(String.format(Locale.US, "\u20b1%.0f", tipValue.doubleValue()));
            }
            buttons[i].setVisibility(i < tips.size() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps the checked button to its position in the tip list. For example, with tips [50, 100,
     * 200] and tip3 checked, it returns 200. It returns 0 when there is no status, tipping is
     * disabled, nothing is checked or the checked position is past the end of the list.
     */
    private double getTip() {
        if( this.binding.tipGroup != null && this.currentTipStatus != null
                && !this.currentTipStatus.getTipDisabled() ) {
            List<Double> tips = this.currentTipStatus.getTips();
            int checkedId = this.binding.tipGroup.getCheckedRadioButtonId();
            RadioButton[] buttons = new RadioButton[]{ this.binding.tip1, this.binding.tip2, this.binding.tip3, this.binding.tip4, this.binding.tip5, this.binding.tip6 };
            for( int i=0; i<buttons.length; i++ ){
                if( buttons[i].getId() == checkedId ){
                    if( i < tips.size() ) {
                        return tips.get(i).doubleValue();
                    }
                    break;
                }
            }
        }
        return 0;
    }

    /**
     * The rating is the number of checked stars, so four checked stars give 4.0. This relies on
     * onRateIconSelected checking stars cumulatively.
     */
    private float getRating() {
        float rating = 0.0f;
        RadioButton[] buttons = new RadioButton[]{ this.binding.rate1, this.binding.rate2, this.binding.rate3, this.binding.rate4, this.binding.rate5 };
        for( RadioButton button : buttons ){
            if( button.isChecked() ) {
                rating += 1.0f;
            }
        }
        return rating;
    }

    /* EVENT HANDLER */
    private void submitButtonClicked(){
        submit();
    }

    private void homeButtonClicked(){
        openSideMenu();
    }

    /* ACTIONS */
    private void submit() {
        // Sends the rating, message, tip, payment token and selected tags in a single
        // rateAppointment call. Nothing is sent while there is no appointment.
        final Appointment appointment = getAppointment();
        if( appointment == null ) {
            return;
        }

        float rating = getRating();
        String message = binding.txtFeedback.getText().toString();
        final double totalAmount = appointment.getTotalAmount();
        final double tip = getTip();
        // This token goes only to the payment error dialogs, so they can show which method failed.
        final String token = (this.paymentToken != null ? this.paymentToken : appointment.getLatestPaymentToken());

        showActivityIndicator();
        BookingManager.getSharedInstance().rateAppointment(
                appointment,
                rating,
                message,
                tip,
                this.paymentToken,
                this.selectedTags,
                (success, error) -> {
                    if( getActivity() == null ) {
                        return;
                    }

                    hideActivityIndicator();
                    if( success ) {
                        // The rating is stored for the favorites flow that starts when the success
                        // dialog closes. Math.max turns a negative profile id into 0, for example
                        // -1 becomes 0.
                        if( appointment.getType() != null && appointment.getProvider() != null ) {
                            LastService.set(Math.max(0, appointment.getBookingProfile().getId()),
                                    appointment.getProvider().getId(),
                                    appointment.getType().getId(),
                                    appointment.getId(),
                                    rating);
                        }
                        showSuccessAndDismiss();
                    }
                    else if( error != null ) {
                        // PAYMENT_FAILED opens the service payment dialog, TIP_FAILED opens the
                        // tip dialog, and any other code shows a generic error. A failure with a
                        // null error shows nothing.
                        if ("PAYMENT_FAILED".equals(error.getCode()) ) {
                            showServicePaymentError(token, totalAmount, tip, error.getDetails());
                        }
                        else if ("TIP_FAILED".equals(error.getCode()) ) {
                            showTipPaymentError(token, totalAmount, tip, error.getDetails());
                        }
                        else {
                            LorladorErrorDialog.createBasicErrorMessage("SUBMIT", error.getMessage()).showSafe(getChildFragmentManager(), "RateTherapistScreenError");
                        }
                    }
                });
    }

    /**
     * Stores the token so the next submit sends it. If the method is found and is not yet the
     * default, it is made the default first. The callback resubmits whether or not that update
     * succeeded.
     */
    private void updatePaymentAndResubmit(String token) {
        this.paymentToken = token;

        // Set this payment method as the default when processing this payment.
        PaymentManager paymentMgr = PaymentManager.getSharedInstance();
        PaymentMethod method = paymentMgr.getPaymentMethod(token);
        if( method == null ) {
            // Cannot find a payment method with this token. Simply resubmit with new token.
            submit();
        }
        else if( method.isDefaultMethod() ) {
            // Already the default. Simply resubmit with new token.
            submit();
        }
        else {
            // Set this method as the default.
            showActivityIndicator();
            paymentMgr.updateDefaultPaymentMethod(method, (success, error) -> {
                if( this.getView() == null ) {
                    return;
                }

                hideActivityIndicator();
                submit();
            });
        }
    }

    /**
     * Choosing an existing method resubmits with it. Choosing "add" sets hasPendingSubmit before
     * opening PaymentsActivity, so onResume resubmits after the user returns.
     */
    private void showServicePaymentError(String token, double amount, double tip, String errorDetails) {
        PaymentServiceErrorDialog.newInstance(token, amount, tip, errorDetails)
                .paymentSelectListener(new PaymentErrorBaseDialog.SelectListener() {
                    @Override
                    public void onSelect(String token) {
                        updatePaymentAndResubmit(token);
                    }

                    @Override
                    public void onAdd() {
                        hasPendingSubmit = true;
                        PaymentsActivity.launch(getAppActivity(), true);
                    }
                })
                .showSafe(getChildFragmentManager(), "error_dialog");
    }

    /**
     * Returns without a dialog when no tip status is known. Otherwise it passes the dialog the
     * visible button labels and the index of the checked one.
     */
    private void showTipPaymentError(String token, double amount, double tip, String errorDetails) {
        if( this.currentTipStatus == null ) {
            return;
        }

        List<String> tips = new ArrayList<>();
        List<Double> values = this.currentTipStatus.getTips();
        int idx = 0;

        int checkedId = this.binding.tipGroup.getCheckedRadioButtonId();
        RadioButton[] buttons = new RadioButton[]{ this.binding.tip1, this.binding.tip2, this.binding.tip3, this.binding.tip4, this.binding.tip5, this.binding.tip6 };
        // The loop stops at the first index past the tip list. For example, with three tips and
        // tip2 checked, it gives three labels and idx 1. If no shown button is checked, idx stays
        // 0.
        for( int i=0; i<buttons.length; i++ ){
            if( i < values.size() ) {
                tips.add(buttons[i].getText().toString());
                if( buttons[i].getId() == checkedId ) {
                    idx = i;
                }
            }
            else {
                break;
            }
        }

        PaymentTipErrorDialog.newInstance(token, amount, tip, errorDetails, tips, idx)
                .paymentSelectTipListener(new PaymentTipErrorDialog.SelectTipListener() {
                    @Override
                    public void onSelect(String token, int index) {
                        // Update tip amount. Convert it from index to id. Then update payment.
                        final RadioButton[] buttons = new RadioButton[]{ binding.tip1, binding.tip2, binding.tip3, binding.tip4, binding.tip5, binding.tip6 };
                        // Checks the button at the index the dialog chose, so getTip returns that
                        // tip on resubmit.
                        binding.tipGroup.check(buttons[index].getId());
                        updatePaymentAndResubmit(token);
                    }

                    @Override
                    public void onAdd(int index) {
                        // Update tip amount. Convert it from index to id.
                        final RadioButton[] buttons = new RadioButton[]{ binding.tip1, binding.tip2, binding.tip3, binding.tip4, binding.tip5, binding.tip6 };
                        binding.tipGroup.check(buttons[index].getId());
                        // onResume reads this flag and submits again once PaymentsActivity closes.
                        hasPendingSubmit = true;
                        PaymentsActivity.launch(getAppActivity(), true);
                    }
                })
                .showSafe(getChildFragmentManager(), "error_dialog");
    }

    /**
     * When the dialog closes, the favorites flow runs if it applies; otherwise finalizeLastService
     * clears LastService and re-runs clientStateUpdated.
     */
    private void showSuccessAndDismiss() {
        PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_alert_check.svg");
        LorladorInfoDialog dialog = new LorladorInfoDialog()
                .setTitle("Rating\nSubmitted")
                .setIcon(icon)
                .setListener(dlg -> {
                    if (this.getActivity() == null) {
                        return;
                    }

                    if (!evaluateLastService()) {
                        finalizeLastService();
                    }
                });
        dialog.showSafe(this.getChildFragmentManager(), "RateTherapistScreenSuccess");
    }

    /**
     * Returns true only when a favorites dialog or request has started. Callers treat false as
     * "nothing pending" and go on to finalize or track.
     */
    private boolean evaluateLastService() {
        LastService service = LastService.get();
        if (service != null) {
            return displayFavorites(service);
        }
        return false;
    }

    /**
     * Because LastService is cleared first, the clientStateUpdated call that follows finds nothing
     * pending and goes on with routing and tracking.
     */
    private void finalizeLastService() {
        LastService.clear();
        this.clientStateUpdated();
    }

    /**
     * A rating below 1, which is the 0 stored by the "edit favorites" detour, goes straight to
     * addFavorite. Five stars for a provider not yet a favorite prompts to add; under five stars
     * for a current favorite prompts to remove. Any other case, such as 5 for an existing favorite
     * or 3 for a non-favorite, returns false.
     */
    private boolean displayFavorites(final LastService service) {
        if (service.rating < 1.0f) {
            this.addFavorite(service.profileId, service.providerId, service.serviceTypeId, service.appointmentId);
            return true;
        }

        final ServicesManager manager = ServicesManager.getSharedInstance();
        final long favoriteId = manager.getFavoriteId(service.profileId, service.providerId, service.serviceTypeId);
        // A positive favorite id means the provider is already a favorite for this profile and
        // service type.
        final boolean isFavorite = (favoriteId > 0);

        if (service.rating >= 5.0f && !isFavorite) {
            // Add this provider as a favorite.
            PictureDrawable icon = SVGUtil.drawableFromAsset(this.getActivity(), "LorladorStyleKit/icon_favorite_star.svg");
            LorladorAlertDialog alert = new LorladorAlertDialog()
                    .setTitle("FAVORITE PROVIDER?")
                    .setMessage("Favoriting a provider allows us to match you with this provider as your first choice when booking this service in the future.")
                    .setIcon(icon)
                    .setNegativeButton("NO")
                    .setPositiveButton("FAVORITE")
                    .setListener(new LorladorAlertDialog.Listener() {
                        @Override
                        public void onCancel() {
                            // Dismissing the prompt takes the same path as "NO".
                            finalizeLastService();
                        }

                        @Override
                        public void onClick(int which, String tag) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                addFavorite(service.profileId, service.providerId, service.serviceTypeId, service.appointmentId);
                            } else {
                                finalizeLastService();
                            }
                        }
                    });
            alert.showSafe(this.getChildFragmentManager(), "RateTherapistScreenFavorite");
            return true;
        } else if (service.rating < 5.0f && isFavorite) {
            // Remove this provider from favorites.
            PictureDrawable icon = SVGUtil.drawableFromAsset(this.getActivity(), "LorladorStyleKit/icon_favorite_star.svg");
            LorladorAlertDialog alert = new LorladorAlertDialog()
                    .setMessage("This provider is one of your favorites, do you want to remove her in your favorites list?")
                    .setIcon(icon)
                    .setNegativeButton("NO")
                    .setPositiveButton("REMOVE FROM LIST")
                    .setListener(new LorladorAlertDialog.Listener() {
                        @Override
                        public void onCancel() {
                            finalizeLastService();
                        }

                        @Override
                        public void onClick(int which, String tag) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The favorite id found above is what the remove request targets.
                                removeFavorite(service.profileId, favoriteId);
                            } else {
                                finalizeLastService();
                            }
                        }
                    });
            alert.showSafe(this.getChildFragmentManager(), "RateTherapistScreenFavorite");
            return true;
        }
        return false;
    }

    /**
     * When the per-service favorite limit is reached, offers to edit the list instead of adding.
     * Otherwise it sends the add request and reports the outcome.
     */
    private void addFavorite(final long profileId, final long providerId, final long serviceTypeId, final String appointmentId) {
        // Verify if we can add more favorites.
        final ServicesManager manager = ServicesManager.getSharedInstance();
        if ( !manager.canAddMoreFavoritesOnType(profileId, serviceTypeId) ) {
            String message = String.format(Locale.US,
                    "You can only have a maximum of %d favorites per service. Remove at least one favorite to clear up.",
                    10);
            PictureDrawable icon = SVGUtil.drawableFromAsset(this.getActivity(), "LorladorStyleKit/icon_favorite_star_3.svg");
            LorladorAlertDialog dialog = new LorladorAlertDialog()
                    .setMessage(message)
                    .setIcon(icon)
                    .setNegativeButton("CANCEL")
                    .setPositiveButton("EDIT FAVORITES")
                    .setListener(new LorladorAlertDialog.Listener() {
                        @Override
                        public void onCancel() {
                            finalizeLastService();
                        }

                        @Override
                        public void onClick(int which, String tag) {
                            if( getActivity() == null ) {
                                return;
                            }

                            if( which == DialogInterface.BUTTON_POSITIVE){
                                // Create a new LastService using a 0 rating so it loops back here
                                // after the user finishes managing the favorites.
                                LastService.set(profileId, providerId, serviceTypeId, appointmentId, 0.0f);
                                // When the user returns, clientStateUpdated runs
                                // evaluateLastService, and the 0 rating sends displayFavorites
                                // straight back into addFavorite.
                                FavoritesRankActivity.launch(getActivity(), profileId, serviceTypeId);
                            }
                            else {
                                finalizeLastService();
                            }
                        }
                    });
            dialog.showSafe(this.getFragmentManager(), "RateTherapistScreenFavorite");
            return;
        }

        // The flag is set before the request so that state updates during it do not reopen the
        // favorites flow. It is cleared before the activity check, so it resets even when the
        // screen is gone.
        this.processingFavorites = true;
        showActivityIndicator();
        manager.addFavorite(profileId, providerId, serviceTypeId, appointmentId, (result, error) -> {
            this.processingFavorites = false;
            if( this.getActivity() == null ) {
                return;
            }

            hideActivityIndicator();
            if( result ) {
                // On success, the confirmation dialog finalizes when closed; a failed request
                // finalizes immediately.
                showRatedAndDismiss("Added to favorites");
            }
            else {
                finalizeLastService();
            }
        });
    }

    private void removeFavorite(final long profileId, final long favoriteId) {
        // Works like addFavorite: processingFavorites covers the request, and every outcome ends
        // in finalizeLastService.
        this.processingFavorites = true;
        showActivityIndicator();
        ServicesManager manager = ServicesManager.getSharedInstance();
        manager.removeFavorite(profileId, favoriteId, (result, error) -> {
            this.processingFavorites = false;
            if( this.getActivity() == null ) {
                return;
            }

            hideActivityIndicator();
            if( result ) {
                showRatedAndDismiss("Removed from favorites");
            }
            else {
                finalizeLastService();
            }
        });
    }

    /**
     * Closing this dialog always finalizes, which clears LastService.
     */
    private void showRatedAndDismiss(String message) {
        PictureDrawable icon = SVGUtil.drawableFromAsset(this.getActivity(), "LorladorStyleKit/icon_favorite_star.svg");
        LorladorInfoDialog dialog = new LorladorInfoDialog()
                .setTitle(message)
                .setIcon(icon)
                .setListener(dlg -> finalizeLastService());
        dialog.showSafe(this.getChildFragmentManager(), "RateTherapistScreenFavorite");
    }

    /* ADAPTER */
    private class FeedbackTagAdapter extends RecyclerView.Adapter<FeedbackTagAdapter.ViewHolder> {
        /**
         * This holds the screen's filteredFeedbackTags instance; selection state is read from the
         * outer selectedTags.
         */
        private List<FeedbackTag> mData;
        private LayoutInflater mInflater;

        FeedbackTagAdapter(Context context, List<FeedbackTag> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_feedback_tags, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Selected tags show at full size and opacity, and unselected ones at 0.8 scale and
            // half opacity.
            final FeedbackTag feedbackTag = this.mData.get(position);

            Picasso.with(getActivity()).load(feedbackTag.getIconUrl()).into(holder.imgFeedbackTag);
            holder.lblFeedbackTag.setText(feedbackTag.getLabel());

            if(selectedTags.contains(feedbackTag)) {
                holder.container.setAlpha(1);
                holder.container.setScaleX(1f);
                holder.container.setScaleY(1f);
            } else {
                holder.container.setAlpha(0.5f);
                holder.container.setScaleX(0.8f);
                holder.container.setScaleY(0.8f);
            }

            holder.container.setOnClickListener(view -> {
                // Tapping toggles membership in selectedTags, using FeedbackTag's equality for
                // contains and remove. Rebinding every item then updates the look of each tag.
                if(!selectedTags.contains(feedbackTag)) {
                    selectedTags.add(feedbackTag);
                } else {
                    selectedTags.remove(feedbackTag);
                }

                this.notifyDataSetChanged();
                binding.recyclerView.invalidate();
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Replaces the list reference and rebinds all items.
         */
        public void updateList(List<FeedbackTag> tags) {
            this.mData = tags;
            this.notifyDataSetChanged();

            binding.recyclerView.invalidate();
        }

        /**
         * Holds the container, icon and label views looked up once from the item layout, so
         * binding does not search the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ViewGroup container;
            CircleImageView imgFeedbackTag;
            TextView lblFeedbackTag;

            ViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                imgFeedbackTag = itemView.findViewById(R.id.imgFeedbackTag);
                lblFeedbackTag = itemView.findViewById(R.id.lblFeedbackTag);
            }

            @Override
            public void onClick(View view) {
            }
        }
    }
}
