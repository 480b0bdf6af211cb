/*
 * Shows an appointment whose session is in progress: a countdown with a progress bar, the current
 * and next session with their icons, the provider's name and photo, and actions to stop, move to
 * the next session or extend. A one-second ticker started in onResume and cleared in onPause
 * redraws the countdown. clientStateUpdated either routes to another screen when the state changes
 * or refreshes the countdown and the details. Extending runs fetchAppointmentExtensions and a
 * choice dialog, then either calls extendAppointment directly or sends a confirmation request that
 * is polled every five seconds until the provider accepts or rejects it. A payment failure can
 * send the user to the payments screen, and hasPendingSubmit makes the next onResume restart the
 * extension flow with the default payment token.
 */
package com.lorlador.lorlador.main.screen;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.booking.api.data.BookingExtension;
import com.lorlador.lorlador.booking.api.data.ExtensionRequestInfo;
import com.lorlador.lorlador.booking.db.AddOnTypeOptionChoices;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.BookingExtensionStatus;
import com.lorlador.lorlador.booking.db.ServiceOngoingCategory;
import com.lorlador.lorlador.booking.db.Session;
import com.lorlador.lorlador.booking.db.SessionType;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.databinding.ScreenServiceOnGoingBinding;
import com.lorlador.lorlador.main.dialog.BookingExtensionDialog;
import com.lorlador.lorlador.main.dialog.BookingExtensionErrorDialog;
import com.lorlador.lorlador.main.dialog.BookingExtensionWaitingDialog;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.SelectedServicePackageItem;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorGenericDialog;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Methods read the appointment through getAppointment each time they run rather than keeping it in
 * a field.
 */
public class ServiceOnGoingScreen extends BaseAppointmentScreen
{
    /**
     * Created in initializeViewBinding; the asynchronous callbacks and updateProgress treat a null
     * value as having no view to update and return early.
     */
    private ScreenServiceOnGoingBinding binding;

    /**
     * Set by massageEnded so its end-of-session dialog is not shown twice; updateProgress sets it
     * back to false while time remains, and the Rating case reads it to choose between that dialog
     * and the appointment screen.
     */
    private boolean alertWasShown = false;
    /**
     * Time this screen's data was initialized; updateProgress counts from it only when the
     * appointment reports no session start date.
     */
    private Date startDate;

    /**
     * Set when the user picks the update-payment option after a failed extension; onResume clears
     * it and restarts the extension flow once.
     */
    private boolean hasPendingSubmit;
    /**
     * Passed to extendAppointment; it stays null until onResume reads the default payment method
     * after a payment update, then keeps that value for later extensions on this instance.
     */
    private String paymentToken;

    /**
     * Carries the one-second countdown ticker; onPause removes every callback and message posted
     * to it.
     */
    private Handler progressHandler;
    /**
     * The polling task for a pending extension request, or null when no polling is active; only
     * startExtensionChecker and stopExtensionChecker write it.
     */
    private Runnable extensionCheckRunnable = null;
    /**
     * Kept separate from progressHandler, so clearing the ticker in onPause does not remove the
     * extension polling posted here.
     */
    private Handler extensionCheckHandler;

    /**
     * Waiting dialog shown while the provider decides on an extension; dismissExtensionRequest
     * closes it on accept or reject.
     */
    private BookingExtensionWaitingDialog bookingExtensionWaitingDialog;

    /**
     * Avatar drawn from an SVG asset on the first updateDisplay, then reused for both the cached
     * and the fetched provider photo loads.
     */
    private Drawable therapistPlaceholder;

    /**
     * Toolbar title view, created with an empty title and filled with the booking profile's name
     * by updateDisplay.
     */
    private View titleView;

    @Override
    public int getLayoutId()
    {
        return R.layout.screen_service_on_going;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        binding = ScreenServiceOnGoingBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar)
    {
        super.initializeToolbar(toolbar);

        // The title starts empty because the appointment is not read here; updateDisplay later
        // calls updateTitleWithTop on this same view.
        titleView = ToolbarUtil.createTitleWithTop(getActivity(), "",
                getString(R.string.str_service_on_going));

        getAppActivity().getTitleView().addView(titleView);
    }

    @Override
    public void initializeData(Bundle extras)
    {
        super.initializeData(extras);

        // Fallback origin for the countdown. Example: with no session start date and a 30-minute
        // session, opening the screen shows 30 mins left.
        startDate = new Date();

        // Both handlers use the looper of the thread that runs initializeData, and their posted
        // runnables run on that thread.
        progressHandler = new Handler();
        extensionCheckHandler = new Handler();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState)
    {
        super.createView(view, savedInstanceState);

        // Setup parent layout to acknowledge navBar height by setting a bottom padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            // The system bars' bottom inset replaces only the bottom padding, so the content sits
            // above the navigation bar while the other paddings are kept; the insets are returned
            // as received.
            int bottomPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomPadding);
            return insets;
        });
        // Requests an insets pass now so the listener runs even if the window has already
        // dispatched its insets.
        ViewCompat.requestApplyInsets(binding.getRoot());

        // A new view starts with no pending payment retry; only the payment error dialog sets this
        // flag.
        hasPendingSubmit = false;

        setupClickListeners();

        Appointment appointment = getAppointment();
        if (appointment != null && appointment.getType() != null) {
            LorladorAnalytics.getSharedInstance().trackScreen("Massage Ongoing",
                    Prop.start()
                            .set("Pathway", appointment.getType().getDisplayName())
                            .end());
        }

        updateDisplay();
    }

    private void setupClickListeners()
    {
        binding.homeButton.setOnClickListener(view -> homeButtonClicked());
        binding.stopBtn.setOnClickListener(view -> stopButtonClicked());
        binding.extendBtn.setOnClickListener(view -> extendButtonClicked());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs once right away so the countdown is current on resume, then reposts itself every
        // 1000 ms on progressHandler until onPause removes it.
        new Runnable() {
            public void run() {
                updateProgress();

                progressHandler.postDelayed(this, 1000);
            }
        }.run();

        // Cleared before the retry so a second resume does not repeat the request.
        if (hasPendingSubmit) {
            hasPendingSubmit = false;

            // Use the token of the current default payment method
            PaymentMethod paymentMethod = PaymentManager.getSharedInstance().getDefaultPaymentMethod();
            paymentToken = paymentMethod != null ? paymentMethod.getToken() : null;

            // Starts again from fetching the offered extensions instead of resending the earlier
            // choice, so the user picks again and extendActual sends the new paymentToken.
            extendButtonClicked();
        }
    }

    @Override
    public void onPause()
    {
        // Passing null removes all pending ticker callbacks and messages, so the countdown stops
        // while the screen is not visible.
        progressHandler.removeCallbacksAndMessages(null);

        super.onPause();
    }

    private void updateDisplay()
    {
        Appointment appointment = getAppointment();
        if (appointment == null) {
            return;
        }

        // The background follows the service category; a category not listed here leaves the
        // current background in place.
        switch (appointment.getType().getCategory()) {
            case Medical:
                binding.screen.setBackgroundResource(R.drawable.bg_service_category_medical);
                break;
            case Wellness:
                binding.screen.setBackgroundResource(R.drawable.bg_service_category_wellness);
                break;
            case Health:
                binding.screen.setBackgroundResource(R.drawable.bg_service_category_health);
                break;
        }
        if (appointment.getCurrentSession() != null
                && appointment.getCurrentSession().getServiceOngoingCategories() != null) {
            // Walks the categories in order. Completed ones are skipped, and the first one that is
            // not completed loads its client steps image, if it has a URL, and ends the walk.
            // isCompleted ends true only when every category is completed. Example: [done,
            // pending, done] shows the pending one's image and hides the timer.
            boolean isCompleted = false;
            for (ServiceOngoingCategory category : appointment.getCurrentSession().getServiceOngoingCategories()) {
                if (category.isCompleted()) {
                    isCompleted = true;
                } else {
                    if (!TextUtils.isEmpty(category.getClientStepsUrl())) {
                        Picasso.with(binding.imgPreparations.getContext())
                                .load(category.getClientStepsUrl())
                                .networkPolicy(NetworkPolicy.OFFLINE)
                                .into(binding.imgPreparations);
                    }
                    isCompleted = false;
                    break;
                }
            }

            // An empty list counts as completed, so the timer is shown.
            if (appointment.getCurrentSession().getServiceOngoingCategories().size() == 0) {
                isCompleted = true;
            }
            // The timer and the preparation image are exclusive; with no current session or no
            // category list, neither visibility is changed here.
            if (isCompleted) {
                binding.timeView.setVisibility(View.VISIBLE);
                binding.imgPreparations.setVisibility(View.GONE);
            } else {
                binding.timeView.setVisibility(View.GONE);
                binding.imgPreparations.setVisibility(View.VISIBLE);
            }
        }
        ToolbarUtil.updateTitleWithTop(titleView, appointment.getBookingProfile().getDisplayName(), getString(R.string.str_service_on_going));

        binding.bookingProfileName.setText(appointment.getBookingProfile().getDisplayName());

        // services on-going
        Session session = appointment.getCurrentSession();
        if (session != null) {
            // Add-on sessions show the label and chosen options of the matching add-on; if no
            // add-on has that id, serviceText keeps its previous text.
            if (session.getType() == SessionType.AddOn) {
                AddOnTypeOptionChoices addOn = getAddOn(appointment, session.getId());
                if (addOn != null) {
                    binding.serviceText.setText(String.format("%s, %s", addOn.getLabel(), getOptionsText(addOn)));
                }
                binding.packageText.setText(null);
            } else {
                String serviceName = appointment.getType().getDisplayName();
                // Package example: a service named Massage with package titles "Back, Feet" reads
                // "MASSAGE, Back, Feet", and packageText becomes "on-going: back, next: feet" from
                // the current and next package items, with either part left out when that item is
                // null.
                if (appointment.getType().getPricing() == ServiceType.Pricing.Package) {
                    binding.serviceText.setText(String.format(Locale.US, "%s, %s", serviceName.toUpperCase(), appointment.getPackageTitles(", ")));

                    // build package next steps
                    List<String> steps = new ArrayList<>();

                    SelectedServicePackageItem current = appointment.getCurrentPackageItem();
                    if (current != null) {
                        steps.add(String.format(Locale.US, "on-going: %s", current.getItem().getName().toLowerCase()));
                    }
                    SelectedServicePackageItem next = appointment.getNextPackageItem();
                    if (next != null) {
                        steps.add(String.format(Locale.US, "next: %s", next.getItem().getName().toLowerCase()));
                    }

                    binding.packageText.setText(TextUtils.join(", ", steps));
                } else {
                    // Non-package example: a 60-minute session of Massage reads "60 mins,
                    // MASSAGE".
                    binding.serviceText.setText(String.format(Locale.US, "%d mins, %s", session.getDuration(), serviceName.toUpperCase()));
                    binding.packageText.setText(null);
                }
            }

            updateIcon(binding.serviceIcon, appointment, session);
        } else {
            binding.serviceText.setText(null);
            binding.serviceIcon.setImageBitmap(null);
            binding.packageText.setText(null);
        }

        // upcoming session
        Session next = appointment.getNextSession();
        // The next session uses the same add-on lookup. Otherwise it shows the service name
        // followed by the package titles for package pricing, or by its own duration, e.g.
        // "Massage, 30 mins". The section is hidden when there is no next session.
        if (next != null) {
            if (next.getType() == SessionType.AddOn) {
                AddOnTypeOptionChoices addOn = getAddOn(appointment, next.getId());
                if (addOn != null) {
                    binding.nextText.setText(String.format("%s, %s", addOn.getLabel(), getOptionsText(addOn)));
                }
            } else {
                String serviceName = appointment.getType().getDisplayName();
                String duration = appointment.getType().getPricing() == ServiceType.Pricing.Package ?
                        appointment.getPackageTitles(", ") :
                        String.format(Locale.US, "%d mins", next.getDuration());

                binding.nextText.setText(String.format(Locale.US, "%s, %s", serviceName, duration));
            }

            updateIcon(binding.nextIcon, appointment, next);

            binding.nextSection.setVisibility(View.VISIBLE);
        } else {
            binding.nextSection.setVisibility(View.GONE);
        }

        ServicesManager cache = ServicesManager.getSharedInstance();

        long therapistId = appointment.getProvider().getId();

        // show cached url image, if possible
        ImageView therapistIcon = binding.therapistIcon;

        // Setup placeholder as needed
        if (therapistPlaceholder == null) {
            // Converts 41 density-independent pixels to pixels; at density 2.0 this gives 82, and
            // the SVG is rendered as an 82 by 82 bitmap.
            int size = Math.round(41 * getResources().getDisplayMetrics().density);
            therapistPlaceholder = new BitmapDrawable(
                    getResources(),
                    SVGUtil.bitmapFromAsset(therapistIcon.getContext(), "LorladorStyleKit/icon_favorite_avatar.svg", size, size, 0));
        }

        // Shows the cached photo URL at once, or the placeholder when none is cached, before the
        // remote fetch below answers.
        updateIcon(therapistIcon, cache.getCachedProviderPhotoUrl(therapistId), therapistPlaceholder);

        // fetch remote photo from therapist's profile
        cache.fetchProviderPhotoUrl(therapistId, (photoUrl, e) -> {
            // A null URL, including on error, leaves whatever the cached load already shows.
            if (photoUrl != null) {
                updateIcon(therapistIcon, photoUrl, therapistPlaceholder);
            }
        });

        binding.therapistName.setText(appointment.getProvider().getFullName());
    }

    private AddOnTypeOptionChoices getAddOn(Appointment appointment, long id)
    {
        // Linear search by id over the appointment's add-ons; returns null when no add-on has that
        // id.
        for (AddOnTypeOptionChoices addOn : appointment.getAddOns()) {
            if (addOn.getId() == id) {
                return addOn;
            }
        }

        return null;
    }

    private static String getOptionsText(AddOnTypeOptionChoices addOn)
    {
        // Each choice label is appended after a space, so the result starts with a space. Choices
        // Warm and Long yield " Warm Long", and the caller's "%s, %s" then reads "Label,  Warm
        // Long". An add-on with no choices gives an empty string.
        StringBuilder str = new StringBuilder();

        for (Pair pair : addOn.getOptionChoices()) {
            // The second element of each pair is cast to AddOnChoice; the first element is not
            // read.
            str.append(" ").append(((AddOnChoice) pair.second).getLabel());
        }

        return str.toString();
    }

    private void updateIcon(ImageView imageView, Appointment appointment, Session session)
    {
        // Add-on sessions use the add-on's icon, and other sessions use the service type's icon
        // for the booking profile's gender. An empty or missing URL clears the image so that no
        // earlier icon stays visible.
        String iconUrl = null;
        if (session.getType() == SessionType.AddOn) {
            AddOnTypeOptionChoices addOn = getAddOn(appointment, session.getId());
            if (addOn != null) {
                iconUrl = addOn.getIconUrl();
            }
        } else {
            iconUrl = appointment.getType().getIconUrlGender(appointment.getBookingProfile().getGender().raw);
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            // NetworkPolicy.OFFLINE makes Picasso skip the network and serve the image from its
            // disk cache only.
            Picasso.with(imageView.getContext())
                    .load(iconUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(imageView);
        } else {
            imageView.setImageBitmap(null);
        }
    }

    private static void updateIcon(ImageView imageView, String iconUrl, Drawable placeholder)
    {
        // Variant with a placeholder: the placeholder shows while Picasso loads the URL and stands
        // in alone when the URL is empty. A null placeholder with an empty URL clears the image.
        if (!TextUtils.isEmpty(iconUrl)) {
            RequestCreator creator = Picasso.with(imageView.getContext())
                    .load(iconUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE);

            if (placeholder != null) {
                creator.placeholder(placeholder);
            }

            creator.into(imageView);
        } else {
            //
            // Use provided placeholder
            //
            imageView.setImageDrawable(placeholder);
        }
    }

    private void updateProgress()
    {
        // Called by the ticker every second and after state updates; with no view or no
        // appointment a tick does nothing.
        if (binding == null) {
            return;
        }

        Appointment appointment = getAppointment();
        if (appointment == null) {
            return;
        }

        // The session start date reported by the appointment wins, and the screen's own startDate
        // is used only when it is missing.
        Date sessionStartDate = appointment.getSessionStartDate();
        if (sessionStartDate == null) {
            sessionStartDate = startDate;
        }

        //
        // Relative time discrepancy between server and device
        //
        long serverTimeShift = BookingManager.getSharedInstance().getServerTimeDiscrepancy();

        int SECS_PER_MIN = 60;
        // The cast applies before the multiplication, so the duration is taken as whole minutes:
        // 45 becomes 2700 seconds.
        int totalDuration = (int) appointment.getCurrentTotalDuration() * SECS_PER_MIN;
        // Elapsed seconds, rounded, counted from the session start shifted by the server
        // discrepancy. Example: start 10:00:00, shift 2000 ms, now 10:01:02 gives (62000 - 2000) /
        // 1000 = 60 seconds.
        int passed = Math.round((new Date().getTime()  - (sessionStartDate.getTime() + serverTimeShift)) / 1000f);
        // Clamped to 0..totalDuration, so a start in the future shows the full time and an overrun
        // shows zero remaining.
        passed = Math.max(0, Math.min(passed, totalDuration));

        // Example with totalDuration 3600: passed 600 leaves 3000, shown as 50 mins. At exactly 60
        // remaining the seconds branch shows 60 secs, and 61 remaining shows 1 min because of
        // integer division.
        int remaining = totalDuration - passed;
        // show time left in mins
        if (remaining > SECS_PER_MIN) {
            binding.durationText.setText(String.valueOf(remaining / SECS_PER_MIN));
            binding.durationLabel.setText(R.string.str_mins);
        } else {
            // show time left in secs
            binding.durationText.setText(String.valueOf(remaining));
            binding.durationLabel.setText(R.string.str_secs);
        }

        // The maximum and the progress both count seconds, so the bar fills as passed approaches
        // totalDuration.
        binding.durationProgress.setMax(totalDuration);
        binding.durationProgress.setProgress(passed);

        // extend button display, depending on whether extension is allowed
        binding.extendBtn.setVisibility(appointment.isExtensionAllowed() ? View.GONE : View.VISIBLE);

        // At zero remaining the flag keeps its value; any tick with time left sets it back to
        // false, which lets massageEnded show its dialog again.
        if (remaining <= 0) {
            return;
        }
        alertWasShown = false;
    }

    private void massageEnded(Runnable navAction)
    {
        // Both the cancel and the click callback run navAction when it is non-null, so leaving the
        // dialog by any route leads to the same next screen. The flag below is set even when the
        // dialog was skipped.
        if (!alertWasShown) {
            LorladorAlertDialog alert = LorladorErrorDialog.createBasicErrorMessage("Thank you",
                    "The session has ended!");
            alert.setCanCancel(false);
            alert.setListener(new LorladorAlertDialog.Listener()
            {
                @Override
                public void onCancel()
                {
                    if (navAction != null) {
                        navAction.run();
                    }
                }

                @Override
                public void onClick(int which, String action)
                {
                    if (navAction != null) {
                        navAction.run();
                    }
                }
            });
            alert.showSafe(getChildFragmentManager(), "end_dialog");
        }

        alertWasShown = true;
    }

    @Override
    protected boolean shouldPlayMessageSound() { return false; }

    @Override
    protected void clientStateUpdated()
    {
        if (binding == null) {
            // not yet ready
            return;
        }

        LiveConsultsManager consults = LiveConsultsManager.getSharedInstance();
        // Checks run in priority order: an active consultation, appointments about to be
        // finalized, a missing appointment, then the appointment status. Each of the first three
        // navigates away and returns.
        if (consults.getState() != ConsultState.STATE_FREE) {
            // allow consultation to present full screen UI
            StateHelper.showConsultationScreen(this);
            return;
        }

        // The booking manager is restarted before leaving for the main screen.
        if (shouldAboutToFinalizeAppointments()) {
            BookingManager.getSharedInstance().restart();
            StateHelper.showMainScreen(this);
            return;
        }

        Appointment appointment = getAppointment();
        if (appointment == null) {
            StateHelper.showAppointmentScreen(this);
            return;
        }

        // ClientAborted, ProviderAborted, Rating and any unlisted status fall through to the
        // refresh below; Waiting, Arrived and Finished leave for the appointment screen and skip
        // it.
        switch (appointment.getStatus()) {
            case ClientAborted:
                MainScreenUIBuilder.displayClientCancelledAppointment(this);
                break;

            case ProviderAborted:
                MainScreenUIBuilder.displayTherapistCancelledAppointment(this);
                break;

            case Waiting:
            case Arrived:
                StateHelper.showAppointmentScreen(this);
                return;

            case Finished:
                StateHelper.showAppointmentScreen(this);
                return;

            case Rating:
                // On a Rating update while the flag is false, the end-of-session dialog leads to
                // the rating screen; once the flag is set, a Rating update goes to the appointment
                // screen instead.
                if (!alertWasShown) {
                    massageEnded(() -> {
                        StateHelper.showRatingTherapistScreen(ServiceOnGoingScreen.this);
                    });
                } else {
                    StateHelper.showAppointmentScreen(this);
                }
                break;

            default:
                break;
        }

        updateProgress();
        updateDisplay();
    }

    private void homeButtonClicked()
    {
        openSideMenu();
    }

    private void stopButtonClicked()
    {
        Appointment appointment = getAppointment();
        if (appointment == null) {
            return;
        }

        // When a later session exists, the stop dialog also offers moving on to it; otherwise it
        // only offers ending.
        Session next = appointment.getNextSession();
        if (next == null) {
            showStopDialog();
        } else {
            showStopWithNextDialog();
        }

        if (appointment.getType() != null) {
            LorladorAnalytics.getSharedInstance().trackScreen("Massage Stopped",
                    Prop.start().set("Pathway", appointment.getType().getDisplayName()).end());
        }
    }

    private void showStopDialog()
    {
        PictureDrawable iconSvg = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_massage_stop.svg");

        new LorladorAlertDialog()
                .setTitle("HAD ENOUGH?")
                .setMessage("We can stop at any time but you will still be charged for the full session.")
                .setIcon(iconSvg)
                .setNegativeButton("KEEP GOING")
                .setPositiveButton("I'M DONE")
                .setCanCancel(false)
                .setListener(new LorladorAlertDialog.Listener()
                {
                    @Override
                    public void onClick(int which, String action)
                    {
                        // Only the positive button ends the appointment; the negative button and
                        // cancel do nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE ) {
                            stopServices();
                        }
                    }

                    @Override
                    public void onCancel()
                    {

                    }
                }).showSafe(getChildFragmentManager(), "stop_massage_dialog");
    }

    private void showStopWithNextDialog()
    {
        PictureDrawable iconSvg = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_massage_stop.svg");

        // 60 dp converted to pixels for the icon of the taller three-button dialog.
        int iconHeight = Math.round(60 * getResources().getDisplayMetrics().density);

        new LorladorAlertDialog()
                .setTitle("HAD ENOUGH?")
                .setMessage("We can stop at any time but you will still be charged for the full session.")
                .setIcon(iconSvg)
                .setIconHeight(iconHeight)
                .setCanCancel(true)
                .setNegativeButton("KEEP GOING")
                .setNeutralButton("END ALL SESSIONS", "*Pending sessions are subject to cancellation fees")
                .setPositiveButton("END THIS SESSION AND PROCEED TO NEXT")
                .setButtonOrientation(LinearLayout.VERTICAL)
                .setListener(new LorladorAlertDialog.Listener()
                {
                    @Override
                    public void onClick(int which, String action)
                    {
                        // Positive moves to the next session, neutral ends all sessions, and the
                        // negative button does nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE ) {
                            proceedService();
                        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                            stopServices();
                        }
                    }

                    @Override public void onCancel() { }
                }).showSafe(getChildFragmentManager(), "stop_massage_dialog");
    }

    private void stopServices()
    {
        Appointment appointment = getAppointment();
        if (appointment == null) {
            return;
        }

        showActivityIndicator();

        // The indicator is hidden only inside the callback, after the activity check. On success
        // the rating screen follows; otherwise the server's message is shown.
        BookingManager.getSharedInstance().endAppointment(appointment, (success, errorMessage) -> {
            // The callback can arrive after the screen has left its activity; it then returns
            // without touching views or the fragment manager.
            if (getActivity() == null) {
                return;
            }

            hideActivityIndicator();
            if (success) {
                StateHelper.showRatingTherapistScreen(this);
            } else {
                LorladorErrorDialog.createBasicErrorMessage("Stop Service",
                        errorMessage)
                        .showSafe(getChildFragmentManager(), "ServiceOnGoingScreenError");
            }
        });
    }

    private void proceedService()
    {
        Appointment appointment = getAppointment();
        if (appointment == null) {
            return;
        }

        showActivityIndicator();

        // Asks the server to start the next session; on success this screen is shown again for the
        // new current session.
        BookingManager.getSharedInstance().nextSessionAppointment(appointment, (success, errorMessage) -> {
            if (getActivity() == null) {
                return;
            }

            hideActivityIndicator();
            if (success) {
                StateHelper.showServiceOnGoingScreen(this);
            } else {
                LorladorErrorDialog.createBasicErrorMessage("End Session",
                        errorMessage)
                        .showSafe(getChildFragmentManager(), "ServiceOnGoingScreenError");
            }
        });
    }

    private void extendButtonClicked()
    {
        Appointment appointment = getAppointment();
        if (appointment == null) {
            return;
        }

        showActivityIndicator();

        // Runs when the offered extensions arrive. A non-empty list opens the choice dialog, an
        // empty list with an error shows that error, and an empty list without an error only hides
        // the indicator.
        BookingManager.BookingExtensionsCallback completion = (extensions, confirmRequired, error) -> {
            if (binding == null) {
                // no longer in this screen
                return;
            }

            hideActivityIndicator();

            if (extensions != null && extensions.size() > 0) {
                LorladorAnalytics.getSharedInstance().trackScreen("Massage Extended",
                        Prop.start().set("Pathway", appointment.getType().getDisplayName()).end());
                BookingExtensionDialog dialog = BookingExtensionDialog.newInstance(extensions);
                // The chosen extension is applied with the confirmRequired flag from this same
                // response, which decides between a direct extension and a provider confirmation.
                dialog.listener(extension -> {
                    // perform extension
                    extend(appointment.getId(), extension, confirmRequired);
                });
                dialog.showSafe(getChildFragmentManager(), "extensions_dialog");
            } else if (error != null) {
                showExtensionErrorDialog(error.getMessage());
            }
        };

        BookingManager.getSharedInstance().fetchAppointmentExtensions(appointment, completion);
    }

    // error message for extension
    private void showExtensionErrorDialog(String errorMsg){
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(errorMsg)){
            LorladorGenericDialog.newInstance()
                    .headerIconSvg("LorladorStyleKit/icon_sevice_extension_info.svg")
                    .content(errorMsg)
                    .gradientResId(R.drawable.bg_gradient_service_extension)
                    .closeButton("Ok", R.drawable.bg_round_rect_screening_blue_25dp)
                    .listener(new LorladorGenericDialog.Listener(){
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onClose() {
                        }
                    }).showSafe(getChildFragmentManager(), "Lorlador Gradient Dialog");
        }

    }

    private void extend(String appointmentId, BookingExtension extension, boolean isActualExtendRequired)
    {
        // When confirmation is required, the extension is only requested here and applied later by
        // the polling; otherwise it is applied at once with needsConfirmation false.
        if (isActualExtendRequired) {
            // function to confirm extension on scheduler (server)
            performExtensionRequest(appointmentId, extension);
        } else {
            // normal extension without confirmation
            extendActual(appointmentId, extension, false);
        }
    }

    private void performExtensionRequest(String appointmentId, BookingExtension extension)
    {
        showActivityIndicator();

        // Sends the requested duration for provider confirmation. Only a Pending answer starts
        // polling and shows the waiting dialog, an error shows its message, and any other answer
        // does nothing more.
        BookingManager.getSharedInstance().extendAppointmentConfirm(
                appointmentId, extension.getDuration(), (requestInfo, e) -> {
            if (binding == null) {
                return;
            }
            hideActivityIndicator();

            // Polling starts before the dialog is shown; the dialog reference is kept so
            // dismissExtensionRequest can close it later.
            if (requestInfo != null && requestInfo.getRequest().getStatus() == BookingExtensionStatus.Pending) {
                // tell user of pending request
                startExtensionChecker(appointmentId, extension);

                // show waiting dialog
                bookingExtensionWaitingDialog = BookingExtensionWaitingDialog.newInstance(extension);
                bookingExtensionWaitingDialog.showSafe(getChildFragmentManager(), "waiting_dialog");
            } else if (e != null) {
                showExtensionErrorDialog(e.getMessage());
            }
        });
    }

    private void startExtensionChecker(final String appointmentId, final BookingExtension extension)
    {
        // Stopping first clears any earlier poller, so the null check below always passes and one
        // polling chain runs, for the latest request.
        stopExtensionChecker();

        if (extensionCheckRunnable == null) {
            extensionCheckRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    checkExtensionConfirmState(appointmentId, extension);

                    extensionCheckHandler.postDelayed(this, 5000);
                }
            };
            // The first check runs synchronously; each run then reposts itself after 5000 ms on
            // extensionCheckHandler.
            extensionCheckRunnable.run();
        }
    }

    private void stopExtensionChecker()
    {
        // removeCallbacks drops the queued next run, and nulling the field lets
        // startExtensionChecker create a fresh task.
        if (extensionCheckRunnable != null) {
            extensionCheckHandler.removeCallbacks(extensionCheckRunnable);
            extensionCheckRunnable = null;
        }
    }

    private void checkExtensionConfirmState(String appointmentId, BookingExtension extension)
    {
        // A null requestInfo, including on error, is ignored and polling continues on the next
        // tick. An answer that arrives after the screen is detached is ignored too.
        BookingManager.getSharedInstance().extendAppointmentConfirmState(appointmentId, (requestInfo, e) -> {
            if (getActivity() == null) {
                return;
            }

            if (requestInfo != null) {
                evalExtensionConfirmState(appointmentId, extension, requestInfo);
            }
        });
    }

    private void evalExtensionConfirmState(String appointmentId,
                                           BookingExtension extension,
                                           ExtensionRequestInfo requestInfo)
    {
        // evaluate confirmation state of pending extension
        if (requestInfo != null) {
            // Only None, Accepted and Rejected stop polling; Pending and any other status keep the
            // five-second checks going. None stops polling without closing the waiting dialog.
            switch (requestInfo.getRequest().getStatus()) {
                case None:
                    stopExtensionChecker();
                    break;

                // The waiting dialog is closed before the extension is applied with
                // needsConfirmation true.
                case Accepted:
                    stopExtensionChecker();
                    dismissExtensionRequest();
                    // request accepted, perform actual extension
                    extendActual(appointmentId, extension, true);
                    break;

                case Rejected:
                    stopExtensionChecker();
                    // On rejection the provider's reason is passed to showRejectionDialog.
                    dismissExtensionRequest();
                    showRejectionDialog(requestInfo.getRequest().getRejectionReason());
                    break;

                default:
                    break;
            }
        }
    }

    private void dismissExtensionRequest()
    {
        // hide progress if showing
        if (bookingExtensionWaitingDialog != null) {
            // Allowing state loss lets the dismissal happen from a network callback even after the
            // fragment's state has been saved.
            bookingExtensionWaitingDialog.dismissAllowingStateLoss();
        }
    }

    private void showRejectionDialog(String reason)
    {
        // Example: reason "Next booking" gives the denial sentence, a blank line, then "Provider
        // reason: Next booking".
        showExtensionErrorDialog("Oops! Sorry, but the extension was denied \n\nProvider reason: "+
                reason);
    }

    private void extendActual(String appointmentId,
                              BookingExtension extension,
                              boolean needsConfirmation)
    {
        showActivityIndicator();

        // Success redraws the screen and asks BookingManager to refresh the remote booking. A
        // failure whose message contains the lowercase word "payment" shows the payment dialog
        // with the error details; any other failure shows the extension error dialog with the
        // requested duration. A failure without error detail only hides the indicator.
        BaseManager.FinishDetailCallback completion = (success, errorDetail) -> {
            if (binding == null) {
                return;
            }
            hideActivityIndicator();

            if (success) {
                updateDisplay();

                // initiate updates to booking
                BookingManager.getSharedInstance().updateRemoteBookingInfo(true);
            } else if (errorDetail != null) {
                if (errorDetail.getMessage() != null &&
                        errorDetail.getMessage().contains("payment")) {
                    showExtendPaymentError(errorDetail.getDetails());
                } else {
                    BookingExtensionErrorDialog.newInstance(errorDetail.getMessage(),
                            extension.getDuration()).showSafe(getChildFragmentManager(),
                            "extension_error");
                }
            }
        };

        // paymentToken is null unless onResume set it after a payment update made from this
        // screen.
        BookingManager.getSharedInstance().extendAppointment(appointmentId,
                extension.getDuration(), needsConfirmation, paymentToken, completion);
    }

    private void showExtendPaymentError(String errorMessage)
    {
        String generalMessage = "We are unable to process your extension. Please change your default payment option and try again.";
        // The server's detail, when present, goes on its own line above the general advice.
        String displayMessage = !TextUtils.isEmpty(errorMessage) ?
                String.format("%s\n%s", errorMessage, generalMessage) : generalMessage;

        PictureDrawable iconSvg = SVGUtil
                .drawableFromAsset(getActivity(), "LorladorStyleKit/icon_therapist_warning.svg");
        new LorladorAlertDialog()
                .setTitle("EXTENSION")
                .setMessage(displayMessage)
                .setIcon(iconSvg)
                .setButtonOrientation(LinearLayout.VERTICAL)
                .setPositiveButton("UPDATE PAYMENT OPTION")
                .setNegativeButton("CANCEL REQUEST")
                .setListener(new LorladorAlertDialog.Listener()
                {
                    @Override
                    public void onClick(int which, String action)
                    {
                        if (which == DialogInterface.BUTTON_POSITIVE ) {
                            // The flag makes the next onResume retry the extension with the new
                            // default payment method; the cancel button does nothing.
                            hasPendingSubmit = true;

                            PaymentsActivity.launch(getAppActivity(), true);
                        }
                    }

                    @Override
                    public void onCancel()
                    {

                    }
                }).showSafe(getChildFragmentManager(), "extension_error");
    }
}
