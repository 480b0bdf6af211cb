/*
 * Runs the booking panel that sits over the map. It fills the location, estimate, payment and
 * favourites labels, builds the list of booked services and add-ons with their prices, and opens
 * or closes an expandable booking details section. createAndHoldView binds every view field and
 * must run first. updateObject then stores the BookingOptions and starts an asynchronous price
 * request; its latest reply fills the subtotal, discount, additional and total rows and rebuilds
 * the detail list through updateCostAndPromoCode. Each asynchronous request keeps its callback in
 * a field, and any reply from a callback that has since been replaced is ignored. Taps, downward
 * flings, add-on edits and removals are passed to the MapViewViewHolderCallback given at
 * construction.
 */
package com.lorlador.lorlador.main.screen.sections;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rm.rmswitch.RMSwitch;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.booking.api.data.BookingAdditionalData;
import com.lorlador.lorlador.booking.db.BookingTotal;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.main.preferences.AddOnsScreen;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.BookingDetails;
import com.lorlador.lorlador.main.screen.model.BookingOptionDetail;
import com.lorlador.lorlador.main.screen.model.BookingOptionDetailList;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.main.screen.ui.AddBookingDetailsViewHolder;
import com.lorlador.lorlador.main.screen.ui.BookingDetailsViewHolder;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.Price;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.InterceptFrameLayout;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.zen_location.db.ClientLocation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The layout id comes from getResourceId, and the root view comes from the ViewHolder base through
 * getView. The field options holds whatever object updateObject received last.
 */
public class MapViewViewHolder extends ViewHolder<BookingOptions> {
    /**
     * Implemented by the host screen. The action methods receive this holder so the host can read
     * the options or getCurrentBookingTotal back from it.
     */
    public interface MapViewViewHolderCallback {
        void mapViewDidSwipeDown(MapViewViewHolder viewHolder);

        void mapViewDidUpdateOptions(MapViewViewHolder viewHolder);

        void mapViewLocationButtonClicked(MapViewViewHolder viewHolder, View sender);
        void mapViewSavedLocationButtonClicked(MapViewViewHolder viewHolder);
        void mapViewEnterNewLocationClicked(MapViewViewHolder viewHolder);
        void mapViewPromosButtonClicked(MapViewViewHolder viewHolder, View sender);
        void mapViewPaymentButtonClicked(MapViewViewHolder viewHolder, View sender);
        void mapViewBookNowClicked(MapViewViewHolder viewHolder);
        void mapViewBookLaterClicked(MapViewViewHolder viewHolder);
        /**
         * Acts as a gate. bookNowButtonClicked calls mapViewBookNowClicked only when this returns
         * true, except on the group single-use promo path, which books from the dialog's positive
         * action instead.
         */
        boolean mapViewConfirmBooking(MapViewViewHolder viewHolder);

        void mapViewToggleBookingDetails(MapViewViewHolder viewHolder, boolean display);

        /**
         * Called when a group session is booked while a non-referral, single-use promo is active.
         * onPositive closes the details section and then books now.
         */
        void mapViewShowGroupPrimaryPromoDialog(MapViewViewHolder viewHolder, Runnable onPositive);

        /**
         * The child manager hosts the session delete error dialog. The other manager displays the
         * add-on picker into R.id.mainOverlay.
         */
        FragmentManager getChildFragmentManager();
        FragmentManager getFragmentManager();

    }

    /**
     * Receives every forwarded action. It is dereferenced without a null check, so a non-null
     * callback is required.
     */
    private MapViewViewHolderCallback callback;

    /**
     * The adapter is created here rather than in createAndHoldView, so it already exists when
     * createAndHoldView attaches it to bookingDetailsList.
     */
    public MapViewViewHolder(MapViewViewHolderCallback callback) {
        this.callback = callback;
        bookingDetailsAdapter = new BookingDetailsAdapter();
    }

    /**
     * Set by updateObject. updateFavoritesBanner, the button handlers and the details adapter
     * dereference it, so updateObject must run before prepareView or any of them.
     */
    private BookingOptions options;

    TextView locationAddress1;
    TextView locationAddress2;
    TextView favoritesBanner;
    View mapContainer;
    View haloView;
    View haloView2;
    TextView noTherapistAvailableView;
    View estimateView;
    View estimateViewLoader;
    View estimateViewContainer;
    TextView estimateMins;
    View locationPinView;
    View bookingDetailsDim;
    RecyclerView additionalRecycler;
    ListView bookingDetailsList;
    View bookingDetails;
    RelativeLayout bookingDetailsLayout;
    LinearLayout bookingOption;

    RecyclerView bookingOptionRecycler;
    TextView noBookingOption;
    View iconBookNowLock;
    View emptyPromosContainer;
    View promosContainer;
    TextView promoDiscount;
    LinearLayout paymentsDetail;
    ViewGroup subtotalCostContainer;
    TextView subtotalCost;
    ViewGroup discountCostContainer;
    TextView discountCost;
    TextView totalCost;
    TextView paymentMethodLabel;
    ImageView paymentCardView;
    TextView paymentInstructions;
    View bookButton;
    LinearLayout bookingButtonsContainer;
    View bookLaterContainer;
    TextView bookLaterSubLabel;
    TextView bookNowButton;


    FrameLayout dialogContainer;
    View dialogContainerBG;
    View locationPinView2;
    View locationAlertDialog;
    TextView titleView;
    FrameLayout orderDetailsLayout;


    /**
     * Pixel height the details content needs, computed at the end of updateCostAndPromoCode.
     * updateListHeight and updateBookingOptionsHeight cap their views at this value, and it stays
     * 0 until the first rebuild.
     */
    private int targetListHeight;

    /**
     * The dim fade that is currently running. It is kept so a new open or close can cancel it
     * instead of letting two fades fight over the alpha.
     */
    private Animator lastDimAlpha;

    /**
     * Callback of the newest verifyOptions request. onSuccess compares itself with this field, so
     * replies to older requests are dropped.
     */
    private BookingManager.VerifyOptionsCallback optionsCallback;
    /**
     * Callback shared by every calculateBooking request sent from a booking option row. It is
     * replaced on each onToggleBookingOption call and is null until the first such call.
     */
    private BookingManager.CalculateBookingCallback bookingOptionsCallback;
    /**
     * The last total delivered to calculateTotal's current callback, including null.
     * updateCostAndPromoCode reads per-service prices from its items.
     */
    private BookingTotal currentBookingTotal;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_map_view;
    }

    @Override
    public void createAndHoldView(Context context) {
        // The base call must come first, because getView is null until it has run. If there is
        // still no view, every field stays null and the method stops.
        super.createAndHoldView(context);

        final View view = getView();
        if (view == null) {
            return;
        }
        // All view fields are bound here. The update methods below assume these lookups found
        // their views in viewholder_map_view.
        locationAddress1 = view.findViewById(R.id.locationAddress1);
        locationAddress2 = view.findViewById(R.id.locationAddress2);
        favoritesBanner = view.findViewById(R.id.favoritesBanner);
        mapContainer = view.findViewById(R.id.mapContainer);
        haloView = view.findViewById(R.id.haloView);
        haloView2 = view.findViewById(R.id.haloView2);
        noTherapistAvailableView = view.findViewById(R.id.noTherapistAvailableView);
        estimateView = view.findViewById(R.id.estimateView);
        estimateViewLoader = view.findViewById(R.id.estimateViewLoader);
        estimateViewContainer = view.findViewById(R.id.estimateViewContainer);
        estimateMins = view.findViewById(R.id.estimateMins);
        locationPinView = view.findViewById(R.id.locationPinView);
        bookingDetailsDim = view.findViewById(R.id.bookingDetailsDim);
        bookingDetails = view.findViewById(R.id.bookingDetails);
        bookingDetailsList = view.findViewById(R.id.bookingDetailsList);
        bookingDetailsLayout = view.findViewById(R.id.bookingDetailsLayout);

        orderDetailsLayout = view.findViewById(R.id.orderDetailsLayout);
        bookingOption = view.findViewById(R.id.bookingOption);
        noBookingOption = view.findViewById(R.id.noBookingOption);

        bookingOptionRecycler = view.findViewById(R.id.bookingOptionRecycler);
        iconBookNowLock = view.findViewById(R.id.iconBookNowLock);
        emptyPromosContainer = view.findViewById(R.id.emptyPromosContainer);
        promosContainer = view.findViewById(R.id.promosContainer);
        promoDiscount = view.findViewById(R.id.promoDiscount);
        paymentsDetail = view.findViewById(R.id.paymentsDetail);
        subtotalCostContainer = view.findViewById(R.id.subtotalCostContainer);
        subtotalCost = view.findViewById(R.id.subtotalCost);
        additionalRecycler = view.findViewById(R.id.additionalRecycler);
        discountCostContainer = view.findViewById(R.id.discountCostContainer);
        discountCost = view.findViewById(R.id.discountCost);
        totalCost = view.findViewById(R.id.totalCost);
        paymentMethodLabel = view.findViewById(R.id.paymentMethodLabel);
        paymentCardView = view.findViewById(R.id.paymentCardView);
        paymentInstructions = view.findViewById(R.id.paymentInstructions);
        bookingButtonsContainer = view.findViewById(R.id.bookingButtonsContainer);
        bookLaterContainer = view.findViewById(R.id.bookLaterButton);
        bookLaterSubLabel = view.findViewById(R.id.bookLaterSubLabel);
        bookButton = view.findViewById(R.id.bookButton);
        bookNowButton = view.findViewById(R.id.bookNowButton);

        dialogContainer = view.findViewById(R.id.dialogContainer);
        dialogContainerBG = view.findViewById(R.id.dialogContainerBG);
        locationPinView2 = view.findViewById(R.id.locationPinView2);
        locationAlertDialog = view.findViewById(R.id.locationAlertDialog);
        titleView = view.findViewById(R.id.titleView);

        // Each button forwards to a package-private handler at the end of the class. Most handlers
        // simply pass the tap on to the callback.
        view.findViewById(R.id.bookingDetailsClose)
                .setOnClickListener(v -> MapViewViewHolder.this
                        .bookingDetailsCloseClicked());
        view.findViewById(R.id.bookNowButton)
                .setOnClickListener(v -> bookNowButtonClicked());
        view.findViewById(R.id.bookLaterButton)
                .setOnClickListener(MapViewViewHolder.this::bookLaterButtonClicked);
        view.findViewById(R.id.bookButton)
                .setOnClickListener(MapViewViewHolder.this::bookButtonClicked);
        view.findViewById(R.id.locationButton)
                .setOnClickListener(v -> locationButtonClicked(v));

        view.findViewById(R.id.savedLocation)
                .setOnClickListener(MapViewViewHolder.this::savedLocationClicked);

        view.findViewById(R.id.enterNewLocation)
                .setOnClickListener(MapViewViewHolder.this::enterNewLocationClicked);

        view.findViewById(R.id.promosButton)
                .setOnClickListener(MapViewViewHolder.this::promosButtonClicked);
        view.findViewById(R.id.paymentButton)
                .setOnClickListener(MapViewViewHolder.this::paymentButtonClicked);

        // Detect swipe down.
        final int minVelocity = ViewConfiguration.get(context)
                .getScaledMinimumFlingVelocity();
        // The detector recognises only downward flings. It is fed both by the root's touch
        // listener and by the intercept listener, so flings that start over child views are seen
        // too.
        final GestureDetector gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Returning true for the down event makes the touch listener report the
                        // gesture as consumed, so the root keeps receiving its later events and
                        // onFling can fire.
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // A fling counts as downward when it is more vertical than horizontal and
                        // its positive Y velocity exceeds the system minimum. For example,
                        // velocityX 200 and velocityY 1500 with a minimum of 100 passes, while
                        // velocityY -1500 (upward) does not.
                        if (Math.abs(velocityX) < Math.abs(velocityY)
                                && velocityY > minVelocity) {
                            // swipe "down".
                            if (!isBookingDetailsVisible()) {
                                callback.mapViewDidSwipeDown(MapViewViewHolder.this);
                            }
                            // The fling is consumed even while the details section is open; it
                            // just does not report a swipe down in that case.
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        // Scrolls are never claimed, so child lists keep scrolling normally.
                        return false;
                    }
                });
        // The root view is cast to InterceptFrameLayout further down, so the layout's root element
        // must be that type or the cast throws.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A down event inside the top padding returns false, so the detector never sees it
                // and a fling from that strip is ignored.
                if ((event.getAction() & MotionEvent.ACTION_MASK) ==
                        MotionEvent.ACTION_DOWN && event.getY() < v.getPaddingTop()) {
                    return false;   // ignore swipe at top.
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
        ((InterceptFrameLayout) getView()).setOnInterceptTouchListener(new InterceptFrameLayout.OnInterceptTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                //  Dismiss any delete buttons on touch.
                if ((event.getAction() & MotionEvent.ACTION_MASK) !=
                        MotionEvent.ACTION_DOWN) {
                    // Any move, up or cancel event hides the delete buttons of every row that has
                    // shown one. A tap elsewhere therefore dismisses an open delete button.
                    for (BookingDetailsViewHolder bdvh : activeEntries) {
                        bdvh.setDeleteVisible(false);
                    }
                }
                // Down events are never intercepted, so children always get the start of a
                // gesture. Later events are taken from the children only when the detector reports
                // a downward fling.
                return ((event.getAction() & MotionEvent.ACTION_MASK) !=
                        MotionEvent.ACTION_DOWN) && gestureDetector.onTouchEvent(event);
            }
        });
        bookingDetails.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                                     @Override
                                                     public void onLayoutChange(View view,
                                                                                int left,
                                                                                int top,
                                                                                int right,
                                                                                int bottom,
                                                                                int oldLeft,
                                                                                int oldTop,
                                                                                int oldRight,
                                                                                int oldBottom) {
                                                         // The old height (oldBottom - oldTop) is compared with the new
                                                         // height (bottom - top). The list is resized only when
                                                         // the container's height really changed, not on
                                                         // every layout pass.
                                                         if (oldBottom - oldTop != bottom - top) {
                                                             updateListHeight();
                                                         }
                                                     }
                                                 });

        // Same rule as the details container: the booking option area is re-capped only when its
        // height actually changes.
        bookingOption.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (oldBottom - oldTop != bottom - top) {
                updateBookingOptionsHeight();
            }
        });

        // The details section starts collapsed. isBookingDetailsVisible reads
        // bookingDetailsLayout, so hiding it here is what lets the first
        // setBookingDetailsVisible(true, ...) go ahead.
        this.bookingDetailsDim.setVisibility(View.GONE);
        this.bookingDetailsLayout.setVisibility(View.GONE);
        this.orderDetailsLayout.setVisibility(View.GONE);
        this.bookingDetailsList.setAdapter(bookingDetailsAdapter);
        this.bookingOption.setVisibility(View.GONE);
        this.paymentsDetail.setVisibility(View.GONE);
        this.subtotalCostContainer.setVisibility(View.GONE);
        this.discountCostContainer.setVisibility(View.GONE);
        this.additionalRecycler.setVisibility(View.GONE);
        // Book later is shown only when scheduling is enabled. updateBookingButtonsContainer and
        // _setBookingDetailsVisible re-apply the same rule later.
        this.bookLaterContainer.setVisibility(
                IdentificationManager.getSharedInstance().getSchedulingEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateObject(BookingOptions options) {
        // Update object reference and values.
        this.options = options;
        // calculateTotal only starts the request; the cost rows update later in its callback. The
        // banner depends only on the new options, so it is refreshed right away.
        calculateTotal();
        updateFavoritesBanner();
    }

    /**
     * Re-applies payment, book-later, detail rows and banner from the current state without
     * sending a new price request. It needs options already set by updateObject.
     */
    public void prepareView() {
        updatePaymentMethod();
        updateBookingButtonsContainer();
        updateCostAndPromoCode();
        updateFavoritesBanner();
    }

    /**
     * Rows whose delete button has been shown, recorded by onShowDelete and hidden by the
     * intercept listener on the next non-down event.
     */
    private Set<BookingDetailsViewHolder> activeEntries = new HashSet<>();

    /**
     * -1 hides the whole estimate area; any other value also hides the no-therapist label. The
     * value is divided by 60 with integer division before display.
     */
    public void setEstimateView(long minTime) {

        if (minTime == -1) { // Hide UI components
            estimateViewContainer.setVisibility(View.GONE);
            return;
        }

        estimateViewContainer.setVisibility(View.VISIBLE);
        noTherapistAvailableView.setVisibility(View.GONE);
        estimateView.setVisibility(View.VISIBLE);
        // 0 shows "--", 1 to 59 shows "<1", and larger values show whole units after dividing by
        // 60, so 150 shows "2" and 3599 shows "59".
        if (minTime == 0) {
            estimateMins.setText("--");
        } else if (minTime < 60) {
            estimateMins.setText("<1");
        } else {
            estimateMins.setText(String.valueOf(minTime / 60));
        }
    }

    /**
     * Shows a saved location centred under the generic location title. The location must be
     * non-null.
     */
    public void updateLocationFields(ClientLocation location) {
        locationAddress1.setGravity(Gravity.CENTER);
        locationAddress2.setGravity(Gravity.CENTER);
        locationAddress1.setText(R.string.str_location);

        // A non-empty label wins. Otherwise the location type is shown upper-cased, so getType
        // must not be null on that path.
        if (location.getLabel() != null && location.getLabel().length() > 0) {
            locationAddress2.setText(location.getLabel());
        } else {
            locationAddress2.setText(location.getType().toUpperCase());
        }
    }

    /**
     * Shows a free-form address left-aligned under the add-location title.
     */
    public void updateLocationFieldsUsingAddress(String address) {
        locationAddress1.setGravity(Gravity.START);
        locationAddress2.setGravity(Gravity.START);
        locationAddress1.setText(R.string.str_add_location);

        // Both null and empty addresses show "--".
        if (address == null) {
            locationAddress2.setText("--");
            return;
        }

        locationAddress2.setText(TextUtils.isEmpty(address) ? "--" : address);

    }

    /**
     * With a default payment method, its icon and identifier appear in normal grey. Without one, a
     * placeholder icon and the upper-cased add-payment prompt appear in the lighter grey.
     */
    public void updatePaymentMethod() {
        final PaymentManager paymentManager = PaymentManager.getSharedInstance();
        final PaymentMethod pm = paymentManager.getDefaultPaymentMethod();
        if (pm != null) {
            paymentCardView.setImageBitmap(
                    PaymentMethodUtil.imageIcon(paymentCardView.getContext(), pm));
            paymentInstructions.setText(
                    PaymentMethodUtil.identifier(pm));
            paymentInstructions.setTextColor(ContextCompat.getColor(getContext(), R.color.grayText));
        } else {
            paymentCardView.setImageBitmap(
                    PaymentMethodUtil.imageIcon(paymentCardView.getContext()));
            paymentInstructions.setText(
                    getContext().getString(R.string.str_add_payment_method).toUpperCase());
            paymentInstructions.setTextColor(ContextCompat.getColor(getContext(), R.color.grayText_20));
        }
    }

    /**
     * The banner is shown only for the two favourites search modes; Anyone hides it.
     */
    public void updateFavoritesBanner() {
        BookingSearchOption searchOption = BookingSearchOption.Anyone;
        // Group sessions always count as Anyone, so their banner stays hidden. Single sessions
        // read the mode from the booking profile, which must be non-null.
        if (options.getSessionType() == SessionType.Single) {
            searchOption = options.getServiceOptions().getBookingProfile().getBookingSearchOption();
        }

        switch (searchOption) {
            case Anyone:
                // The text is set even while hidden, so the label is ready if a later mode shows
                // the banner.
                favoritesBanner.setVisibility(View.GONE);
                favoritesBanner.setText(R.string.str_book_anyone);
                break;
            case FavoritesOnly:
                favoritesBanner.setVisibility(View.VISIBLE);
                favoritesBanner.setText(R.string.str_booking_only_favorites);
                break;
            case FavoritesFirst:
                favoritesBanner.setVisibility(View.VISIBLE);
                favoritesBanner.setText(R.string.str_booking_favorites_first);
                break;
        }
    }

    /**
     * Callback of the newest calculateTotal request. Each call replaces it, and earlier callbacks
     * then ignore their replies.
     */
    private BookingManager.CalculateBookingCallback lastCallback;

    /**
     * Returns the account's active promo, or null when there is none or when it is a referral
     * promo. A referral promo is never sent with a booking or shown on the rows.
     */
    private Promo evaluatePromo() {
        final Promo promo = AccountManager.getSharedInstance()
                .getActivePromo();
        if (promo != null &&
                Promo.Type.Referral == promo.getPromoType()) {
            // Cannot apply referral to booking.
            return null;
        }
        return promo;
    }

    /**
     * Shows the calculating text in all three cost rows, then asks BookingManager for a total.
     * bookButtonClicked reads the same calculating text from totalCost to refuse opening details
     * until a total has arrived.
     */
    public void calculateTotal() {
        subtotalCost.setText(R.string.str_calculating);
        discountCost.setText(R.string.str_calculating);
        totalCost.setText(R.string.str_calculating);
        final Promo promo = evaluatePromo();

        // A new callback object is built on every call. The identity check below is what lets a
        // late reply to an earlier request be ignored.
        lastCallback = new BookingManager.CalculateBookingCallback() {
            @Override
            public void onSuccess(BookingTotal total, String bookingOptionsResults) {
                if (this != lastCallback) {
                    return;  // Not the most recent call.
                }
                // The total is stored before the view checks, so getCurrentBookingTotal reflects
                // the newest reply even when the views are not bound. A null reply clears it.
                currentBookingTotal = total;

                // subtotalCost is null when createAndHoldView never bound the views; in that case
                // only the stored total is updated.
                if (subtotalCost == null) {
                    return;
                }

                if (total != null) {
                    subtotalCost.setText(CurrencyUtils.formatExactAmount(total.getSubTotal()));
                    // The discount is formatted like the other amounts and prefixed with a minus
                    // sign.
                    discountCost.setText(String.format("-%s", CurrencyUtils.formatExactAmount(total.getDiscount())));
                    additionalRecycler.setVisibility(View.VISIBLE);
                    additionalRecycler.setAdapter(new AdditionalDataAdapter(getContext(), total.getAdditional()));
                    totalCost.setText(CurrencyUtils.formatExactAmount(currentBookingTotal.getTotal()));

                    // The lock icon appears when the server disables on-demand booking or when
                    // options reports one or more services unavailable on demand. getOnDemand must
                    // be non-null whenever a total is returned.
                    updateLockIconVisibility(total.getOnDemand().getDisabled() ||
                            options.getUnavailableForOnDemand() > 0);

                    // The rows are rebuilt now that currentBookingTotal exists, so services can
                    // show their per-item price from the server.
                    updateCostAndPromoCode();
                } else {
                    // A null total keeps the calculating text, which also keeps bookButtonClicked
                    // from opening the details section.
                    subtotalCost.setText(R.string.str_calculating);
                    discountCost.setText(R.string.str_calculating);
                    totalCost.setText(R.string.str_calculating);

                    updateLockIconVisibility(options.getUnavailableForOnDemand() > 0);
                }
            }
        };

        // The request carries booking info built from the current options, plus the promo info
        // when evaluatePromo returned one.
        BookingManager.getSharedInstance().calculateBooking(
                options.createBookingInfo(),
                promo != null ? promo.toInfo() : null,
                lastCallback);
    }

    /**
     * Builds one row per service, one per add-on, and an add row where more add-ons fit. It also
     * sets the promo section and targetListHeight. The services come from options, with prices
     * from currentBookingTotal when available.
     */
    public void updateCostAndPromoCode() {
        final ServicesManager servicesManager = ServicesManager.getSharedInstance();
        List<BookingDetails> list = new ArrayList<>();
        List<ServiceOptions> orderedList = new ArrayList<>();
        if (options != null) {
            // Group sessions list every other service option in order; single sessions list only
            // their one service. With null options the list is empty, and only the promo section
            // and the 40 dp header height are applied.
            if (options.getSessionType() == SessionType.Group) {
                orderedList = options.getOtherServiceOptions();
            } else {
                orderedList.add(options.getServiceOptions());
            }
        }


        //  Get index of myself booking profile.
        int myselfIndex = 0;

        // Finds the first entry booked for the Myself profile. Entries without a service type are
        // skipped, and if none matches, index 0 is used, so the first entry is labelled with a
        // single-use promo.
        for (int i = 0; i < orderedList.size(); i++) {
            ServiceOptions opt = orderedList.get(i);
            if (opt.getType() == null) {
                continue;
            }
            if (opt.getBookingProfile().getId()
                    == BookingProfilesManager.MyselfBookingProfile.getId()) {
                myselfIndex = i;
                break;
            }
        }

        final Promo activePromo = evaluatePromo();

        // Starts at a 40 dp header. Each service adds its own row heights below, and the sum in dp
        // becomes targetListHeight in pixels.
        float heightDp = 40;    // extra header height in dp.
        for (int i = 0; i < orderedList.size(); i++) {
            ServiceOptions opt = orderedList.get(i);
            BookingService service = opt.getType();
            if (service == null) {
                continue;
            }
            // The cost starts at the base fee, and the pricing type then decides how it changes.
            float cost = (float) service.getBaseFee();

            // For ExtPackage pricing the cost is replaced by the server item's serviceOnly plus
            // base once a total exists; before that it stays at the base fee.
            if (service.getPricing() == ServiceType.Pricing.ExtPackage) {
                if(currentBookingTotal != null) {
                    // Items are read by the same index as orderedList, so the server's items must
                    // be in the same order and count as the listed services.
                    cost = (float)(currentBookingTotal.getItems().get(i).getServiceOnly() + currentBookingTotal.getItems().get(i).getBase());
                }
            } else {
                // For Package pricing the selected package fee is added to the base fee, for
                // example 50 plus 30 gives 80. No package means the base fee alone.
                if (service.getPricing() == ServiceType.Pricing.Package) {
                    final Price pckg = opt.getServicePackage();
                    if (pckg != null) {
                        cost += pckg.getFee();
                    }
                } else {
                    if(currentBookingTotal != null) {
                        cost = (float)(currentBookingTotal.getItems().get(i).getServiceOnly() + currentBookingTotal.getItems().get(i).getBase());
                    } else {
                        // Before any total arrives, the duration price comes from the
                        // ServicesManager cache. A cache miss leaves the base fee unchanged.
                        Price durationPrice = servicesManager
                                .getCachedServiceDurationPrice(service,
                                        opt.getDurationType().value);
                        if (durationPrice != null) {
                            cost += durationPrice.getFee();
                        }
                    }
                }
            }
            // A verifyOptions request is sent once for every entry that has a service. Each one
            // replaces optionsCallback, so only the reply to the last request updates the option
            // list.
            getBookingOption(activePromo != null ? activePromo.toInfo() : null);
            // This only replaces bookingOptionsCallback; no request is sent here.
            onToggleBookingOption();

            String promo = null;
            // A group promo labels every service row. A single-use promo labels only the Myself
            // entry found above.
            if (activePromo != null) {
                if (activePromo.getUsageType() == Promo.UsageType.Group ||
                        (activePromo.getUsageType() == Promo.UsageType.Single && myselfIndex == i)) {
                    promo = String.format("PROMO CODE (%s)",
                            activePromo.getCode());
                }
            }

            String duration;
            // ExtPackage rows list package labels followed by package item labels, joined with ",
            // ". For example, two packages and one item read "A, B, C".
            if (service.getPricing() == ServiceType.Pricing.ExtPackage) {
                List<String> temp = new ArrayList<String>();
                for (ExtPackage ep : opt.getExtPackages()) {
                    temp.add(ep.getLabel());
                }
                for (ExtPackageItem epi : opt.getExtPackageItems()) {
                    temp.add(epi.getLabel());
                }
                duration = TextUtils.join(", ", temp);
            } else {
                // Package rows show the package title, or "?" when none is selected. All other
                // pricing types show the duration's display string.
                duration = service.getPricing() == ServiceType.Pricing.Package ?
                        opt.getServicePackage() != null ? opt.getServicePackage().getTitle() : "?" :
                        opt.getDurationType().toDisplayString();
            }
            BookingProfile profile = opt.getBookingProfile();
            String prof = profile.getDisplayName();
            String gender = profile.getGender().raw;

            // The description reads service name, gender preference and duration in that order,
            // each separated by ", ".
            String desc = String.format("%s, %s, %s",
                    service.getDisplayName(),
                    opt.getGenderType().displayStr,
                    duration
            );
            // The row receives the options object itself, so delete and add handlers can edit that
            // same ServiceOptions later.
            list.add(new BookingDetails(
                    opt,
                    service,
                    prof,
                    promo,
                    gender,
                    desc,
                    cost,
                    this.options.getLoaId() <= 0
            ));

            // The number of add-on slots is the smaller of the configured maximum and the number
            // of extras this service offers. For example, a maximum of 3 with 2 extras gives 2.
            int maxAddOns = Math.min(servicesManager.getCachedServiceInfo().getMaxAddons(),
                    service.getExtras().size());
            // Each service adds 70.5 dp, plus 14.5 dp when it has a promo label, plus 50 dp per
            // add-on slot. One service with a promo and 2 slots adds 185 dp, giving 225 dp in
            // total, which is 450 px at density 2.
            heightDp += (70.5f + (promo == null ? 0 : 14.5f) + (maxAddOns * 50));

            int addOnCount = 0;
            // Null entries and add-ons whose type is not in the ServicesManager cache are skipped.
            // They produce no row and do not count toward addOnCount.
            for (AddOnTypeOptions addOn : opt.getAddOns()) {
                final BookingAddOn addOnType = addOn == null ? null :
                        servicesManager.getCachedAddOnType(addOn.getTypeId());
                if (addOnType == null) {
                    continue;
                }

                // The label starts with ", " when a choice exists, so addOnDesc reads as "<type
                // label>, <choice label>". With no choice it is the type label alone.
                StringBuilder s = new StringBuilder();
                float cst = 0;
                int counter = 0;

                // Only the first option of the add-on type is read; the loop breaks on the second
                // one. Its price and label come from the saved choice.
                for (AddOnOption addOnOption : addOnType.getOptions()) {
                    if (counter < 1) {
                        counter++;
                        List<AddOnChoice> choices = addOnOption.getChoices();
                        AddOnChoice sel = addOnOption.getChoice(addOn.getChoiceId(addOnOption.getId()));
                        // With no saved choice, the option's first choice is used for both cost
                        // and label. With no choices at all, the cost stays 0 and no label is
                        // appended.
                        if (sel == null && choices.size() > 0) {
                            sel = choices.get(0);
                        }
                        if (sel != null) {
                            cst += sel.getCost();
                            s.append(", ").append(sel.getLabel());
                        }
                    } else {
                        break;
                    }

                }
                // Resetting counter here lets the next add-on's option loop start again from its
                // first option.
                counter = 0;

                String addOnDesc = String.format("%s%s", addOnType.getLabel(), s);
                list.add(new BookingDetails(opt,
                        addOnType,
                        addOnDesc,
                        cst,
                        this.options.getLoaId() <= 0));
                addOnCount++;
            }
            //  Add button
            if (maxAddOns > addOnCount) {
                // The add row appears only while fewer add-ons are listed than there are slots.
                // For example, 2 slots and 1 add-on shows it; 2 and 2 does not.
                list.add(new BookingDetails(opt));
            }
        }

        // The adapter swaps in the new list and notifies, so all rows are rebuilt.
        bookingDetailsAdapter.updateList(list);


        // With an active non-referral promo, its code is shown and the empty promo prompt is
        // hidden; without one, the reverse.
        boolean showPromo = activePromo != null;

        if (showPromo) {
            promoDiscount.setText(activePromo.getCode());
        }

        emptyPromosContainer.setVisibility(showPromo ? View.GONE : View.VISIBLE);
        promosContainer.setVisibility(showPromo ? View.VISIBLE : View.GONE);

        // Target height of the booking details list.
        targetListHeight = Math.round(getContext().getResources()
                .getDisplayMetrics().density * heightDp);
    }


    /**
     * Asks the server which booking options apply to the current booking. It fills
     * bookingOptionRecycler and stores the default-on option ids in options.
     */
    private void getBookingOption(PromoInfo promoInfo) {

        optionsCallback = new BookingManager.VerifyOptionsCallback() {
            @Override
            public void onSuccess(BookingOptionDetailList detail, String orderToken) {
                // The identity check drops replies from requests that a newer call has replaced.
                if (this != optionsCallback) {
                    return;  // Not the most recent call.
                }

                if (detail != null) {
                    // A non-empty list shows the recycler with a fresh adapter. An empty list or a
                    // null reply shows the no-option label instead.
                    if (detail.getList().size() > 0) {
                        noBookingOption.setVisibility(View.GONE);
                        bookingOptionRecycler.setVisibility(View.VISIBLE);
                        bookingOptionRecycler.setAdapter(new BookingOptionsAdapter(
                                getContext(), detail, promoInfo));

                        List<Long> temp = new ArrayList<Long>();

                        // Every option the server marks as default is collected by id.
                        for (int i = 0; i < detail.getList().size(); i++) {
                            if (detail.getList().get(i).isDefaultValue()) {
                                temp.add(detail.getList().get(i).getOptionType().getId());
                            }
                        }
                        // The selection in options is replaced by the defaults, so earlier toggles
                        // are lost on each reply. A new totals callback is then prepared.
                        options.setOptions(temp);
                        onToggleBookingOption();

                    } else {
                        noBookingOption.setVisibility(View.VISIBLE);
                        bookingOptionRecycler.setVisibility(View.GONE);
                    }
                } else {
                    noBookingOption.setVisibility(View.VISIBLE);
                    bookingOptionRecycler.setVisibility(View.GONE);
                }
            }
        };

        // The request uses booking info built from the current options, before this reply changes
        // them.
        BookingManager.getSharedInstance().verifyOptions(options.createBookingInfo(),
                promoInfo, optionsCallback);
    }

    /**
     * Lists the server's booking options with icon, text, price and an on or off toggle. Toggling
     * edits the selected ids in options and asks for a new total.
     */
    class BookingOptionsAdapter extends RecyclerView.Adapter<BookingOptionsAdapter.BookingOptionsViewHolder> {
        private final LayoutInflater mInflater;
        private BookingOptionDetailList data;
        private final PromoInfo promoInfo;

        public BookingOptionsAdapter(Context context, BookingOptionDetailList data, PromoInfo promoInfo) {
            mInflater = LayoutInflater.from(context);
            this.data = data;
            this.promoInfo = promoInfo;
        }

        @Override
        public BookingOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_booking_options, parent, false);
            return new BookingOptionsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BookingOptionsViewHolder holder, int position) {
            // Update UI widgets.
            holder.bind(data.getList().get(position), promoInfo);
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the reply's list, so data must keep a non-null list.
            return data.getList().size();
        }

        /**
         * Holds one option row. bind must run before its toggle listener exists.
         */
        class BookingOptionsViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView title;
            TextView desc;
            TextView price;
            RMSwitch toggle;

            public BookingOptionsViewHolder(View view) {
                super(view);
                icon = itemView.findViewById(R.id.icon);
                title = itemView.findViewById(R.id.title);
                desc = itemView.findViewById(R.id.desc);
                price = itemView.findViewById(R.id.price);
                toggle = itemView.findViewById(R.id.toggle);

            }

            /**
             * Binds the row and, for enabled options, sends a calculateBooking request with
             * bookingOptionsCallback. A request is therefore sent every time an enabled row is
             * bound, including when it is rebound after scrolling.
             */
            void bind(BookingOptionDetail data, PromoInfo promoInfo) {

                // NetworkPolicy.OFFLINE tells Picasso to use only its cache, so an icon that was
                // never cached stays empty. An empty or null URL skips loading entirely.
                if (!TextUtils.isEmpty(data.getOptionType().getIconUrl())) {
                    Picasso.with(icon.getContext())
                            .load(data.getOptionType().getIconUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .noFade()
                            .into(icon);
                }
                title.setText(data.getOptionType().getLabel());
                desc.setText(data.getOptionType().getDescription());
                price.setText(CurrencyUtils.formatPrice(data.getFee()));
                toggle.setChecked(data.isDefaultValue());
                // Disabled options show no toggle, and only a toggle can change the selection.
                toggle.setVisibility(data.isEnabled() ? View.VISIBLE : View.GONE);

                if (data.isEnabled()) {
                    BookingManager.getSharedInstance()
                            .calculateBooking(options.createBookingInfo(),
                                    promoInfo, bookingOptionsCallback);
                }

                // The listener first inverts the toggle's checked state, then reads the result to
                // decide whether to remove or add this option id.
                toggle.setOnClickListener(v -> {
                    toggle.setChecked(!toggle.isChecked());
                    // optionId stays 0 unless this option's id is found in the selected list.
                    long optionId = 0l;

                    if (!toggle.isChecked()) {
                        price.setTextColor(itemView.getResources().getColor(R.color.gray_18));
                        for (int i = 0; i < options.getOptions().size(); i++) {
                            if (options.getOptions().get(i) == data.getOptionType().getId()) {
                                optionId = data.getOptionType().getId();
                            }
                        }
                        // optionId is a primitive long, so it is boxed to Long and
                        // List.remove(Object) removes by value, not by index.
                        options.getOptions().remove(optionId);
                    } else {
                        price.setTextColor(itemView.getResources().getColor(R.color.gray_72));
                        // Turning an option on appends its id, and the price text switches to the
                        // darker grey.
                        options.getOptions().add(data.getOptionType().getId());
                    }

                    // Every toggle sends a new total request. Its reply goes to whatever
                    // bookingOptionsCallback holds at that moment.
                    BookingManager.getSharedInstance().calculateBooking(options.createBookingInfo(),
                            promoInfo, bookingOptionsCallback);
                });
            }
        }
    }


    /**
     * Replaces bookingOptionsCallback with a fresh callback. Unlike calculateTotal's callback, it
     * neither stores currentBookingTotal nor rebuilds the rows; it only updates the cost text and
     * the lock icon.
     */
    private void onToggleBookingOption() {
        bookingOptionsCallback = new BookingManager.CalculateBookingCallback() {
            @Override
            public void onSuccess(BookingTotal total, String bookingOptionsResults) {
                // Any request still in flight that was sent with the previous callback is ignored
                // once this one replaces it.
                if (this != bookingOptionsCallback) {
                    return;  // Not the most recent call.
                }
                if (subtotalCost == null) {
                    return;
                }

                if (total != null) {
                    subtotalCost.setText(CurrencyUtils.formatExactAmount(total.getSubTotal()));
                    discountCost.setText(String.format("-%s", CurrencyUtils.formatExactAmount(total.getDiscount())));
                    additionalRecycler.setVisibility(View.VISIBLE);
                    additionalRecycler.setAdapter(new AdditionalDataAdapter(getContext(), total.getAdditional()));
                    totalCost.setText(CurrencyUtils.formatExactAmount(total.getTotal()));

                    updateLockIconVisibility(total.getOnDemand().getDisabled() ||
                            options.getUnavailableForOnDemand() > 0);
                } else {
                    subtotalCost.setText(R.string.str_calculating);
                    discountCost.setText(R.string.str_calculating);
                    totalCost.setText(R.string.str_calculating);

                    updateLockIconVisibility(options.getUnavailableForOnDemand() > 0);
                }
            }
        };
    }

    /**
     * Lists the extra labelled amounts in a total. A new instance is made for each reply that has
     * a total.
     */
    class AdditionalDataAdapter extends RecyclerView.Adapter<AdditionalDataAdapter.AdditionalDataViewHolder> {
        private final LayoutInflater mInflater;
        private final List<BookingAdditionalData> mData;

        public AdditionalDataAdapter(Context context, List<BookingAdditionalData> data) {
            mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        @Override
        public AdditionalDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.view_corp_additional_data, parent, false);
            return new AdditionalDataViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AdditionalDataViewHolder holder, int position) {
            // Update UI widgets.
            holder.bind(position, mData);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class AdditionalDataViewHolder extends RecyclerView.ViewHolder {
            AppTextView additionalLabel;
            AppTextView additionalAmount;

            public AdditionalDataViewHolder(View view) {
                super(view);
                additionalLabel = itemView.findViewById(R.id.additionalLabel);
                additionalAmount = itemView.findViewById(R.id.additionalAmount);
            }

            /**
             * The label and negative-formatted amount are read from the entry at this position.
             */
            void bind(int position, List<BookingAdditionalData> data) {
                additionalLabel.setText(data.get(position).getLabel());
                additionalAmount.setText(CurrencyUtils.formatExactAmountNegative(data.get(position).getAmount()));
            }
        }
    }

    /**
     * Returns null before the first reply and after any null reply to calculateTotal.
     */
    public BookingTotal getCurrentBookingTotal() {
        return currentBookingTotal;
    }

    /**
     * Feeds bookingDetailsList. Created in the constructor and refilled by updateCostAndPromoCode.
     */
    private BookingDetailsAdapter bookingDetailsAdapter;

    /**
     * Two row kinds: add rows that open the add-on picker, and detail rows for services and
     * add-ons that can show a delete button.
     */
    private  class BookingDetailsAdapter extends ViewHolderArrayAdapter<BookingDetails> {
        BookingDetailsAdapter() {
            super(new ArrayList<BookingDetails>());
        }

        @Override
        public ViewHolder<BookingDetails> getNewViewHolder(int position) {
            // View type 0 is the add row; every other row gets a detail holder with delete
            // support.
            if (getItemViewType(position) == 0) {
                return new AddBookingDetailsViewHolder() {
                    @Override
                    protected void onAdd(AddBookingDetailsViewHolder holder,
                                         BookingDetails details,
                                         View anchor) {
                        // Opens the add-on picker for the row's service, anchored on the tapped
                        // view.
                        addAddOns(details.options, anchor);
                    }
                };
            } else {
                return new BookingDetailsViewHolder() {
                    @Override
                    protected boolean shouldEnableDelete(BookingDetailsViewHolder holder,
                                                         BookingDetails details) {
                        // Only addon can be remove for single service.
                        return details.addOnType != null ||
                                (options.getSessionType() != SessionType.Single
                                        && options.getOtherServiceOptions().size() > 2);
                    }

                    @Override
                    protected void onShowDelete(BookingDetailsViewHolder holder) {
                        // Records the row so the root's intercept listener can hide its delete
                        // button on the next touch.
                        activeEntries.add(holder);
                    }

                    @Override
                    protected void onDelete(BookingDetailsViewHolder holder,
                                            BookingDetails details) {
                        // An add-on row removes that add-on and logs the removal through
                        // analytics. A service row removes the whole service.
                        final BookingAddOn addOnType = details.addOnType;
                        if (addOnType != null) {
                            removeAddOn(details.options, addOnType.getId());
                            LorladorAnalytics
                                    .getSharedInstance()
                                    .trackRemovedAnAddOn(
                                            addOnType.getLabel(),
                                            "Delete Button");
                        } else {
                            removeService(details.options);
                        }
                    }
                };
            }
        }

        @Override
        public int getItemViewType(int position) {
            final BookingDetails details = getItem(position);
            // Rows built with the single-argument BookingDetails constructor are add rows, type 0;
            // all others are type 1.
            return !details.addOnAdd ? 1 : 0;
        }

        @Override
        public void updateList(List<BookingDetails> newList) {
            // The list is replaced first, then ListView is told to redraw every row.
            super.updateList(newList);
            notifyDataSetChanged();
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two values returned by getItemViewType, or ListView's view recycling
            // fails.
            return 2;
        }
    }

    /**
     * Caps the list at the smaller of the container height and targetListHeight. For example, a
     * 600 px container with a 450 px target gives 450.
     */
    private void updateListHeight() {
        if (bookingDetailsList == null) {
            return;
        }
        int amount = Math.min(this.bookingDetails.getHeight(),
                targetListHeight);
        // Only a real change is written. Skipping equal values avoids requesting a layout pass
        // that would trigger the layout listener again for nothing.
        if (this.bookingDetailsList.getLayoutParams().height != amount) {
            this.bookingDetailsList.getLayoutParams().height = amount;
            this.bookingDetailsList.requestLayout();

        }
    }

    /**
     * Same cap as updateListHeight, applied to the booking option area against the same
     * targetListHeight.
     */
    private void updateBookingOptionsHeight() {
        if (bookingOption == null) {
            return;
        }
        int amount = Math.min(this.bookingOption.getHeight(),
                targetListHeight);
        if (this.bookingOption.getLayoutParams().height != amount) {
            this.bookingOption.getLayoutParams().height = amount;
            this.bookingOption.requestLayout();

        }
    }


    /**
     * Opens the add-on picker with the service's type, gender preference, duration and current
     * add-ons. The tapped anchor is hidden while the picker is on screen.
     */
    private void addAddOns(ServiceOptions options, View anchor) {
        AddOnsScreen asp = AddOnsScreen.newInstance(options.getTypeId(),
                options.getGenderType(),
                options.getDurationType(),
                options.getAddOns(options.getTypeId()),
                anchor,
                true,
                0);
        asp.setListener(new AddOnsScreen.Listener() {
            @Override
            public void onStart(AddOnsScreen screen) {
                // The anchor is hidden while the picker runs and shown again when it ends.
                anchor.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onEnd(final AddOnsScreen screen) {
                anchor.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish(final AddOnsScreen screen, List<AddOnTypeOptions> list) {
                // The chosen add-ons replace the old ones. A fresh total is requested, which also
                // rebuilds the rows when it arrives, and the host is told the options changed.
                options.setAddOns(options.getTypeId(), list);
                calculateTotal();
                callback.mapViewDidUpdateOptions(MapViewViewHolder.this);
            }
        }).display(
                callback.getFragmentManager(),
                R.id.mainOverlay,
                "service_options_view"
        );
    }

    /**
     * Re-reads the scheduling flag, since it can change after the view is created.
     */
    public void updateBookingButtonsContainer() {
        bookLaterContainer.setVisibility(
                IdentificationManager.getSharedInstance().getSchedulingEnabled()
                        ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes a service from a group session and rebuilds the rows at once from the remaining
     * services. The host is then notified so it can re-price or persist.
     */
    private void removeService(ServiceOptions opt) {
        if (options.getOtherServiceOptions().size() <= 2) {
            MainScreenUIBuilder.displaySessionDeleteErrorDialog(
                    getContext(),
                    callback.getChildFragmentManager());
        }
        options.getOtherServiceOptions().remove(opt);
        updateCostAndPromoCode();
        callback.mapViewDidUpdateOptions(this);
    }

    /**
     * Edits a copy of the add-on list, removes only the first entry with this type id, and writes
     * the list back through setAddOns.
     */
    private void removeAddOn(ServiceOptions opt, long typeId) {
        final List<AddOnTypeOptions> list = new ArrayList<>(opt.getAddOns());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTypeId() == typeId) {
                list.remove(i);
                break;
            }
        }
        opt.setAddOns(opt.getTypeId(), list);
        updateCostAndPromoCode();
        callback.mapViewDidUpdateOptions(this);
    }

    /**
     * Shows or hides the location alert that rises from the map pin. The copy pin and dialog are
     * placed from the real pin's current layout, so this must run after the view has been laid
     * out.
     */
    public void showAlertDialog(boolean show, boolean animate) {
        if (show) {

            AccountManager accountManager = AccountManager.getSharedInstance();
            String firstName = accountManager.getCurrentUser().getFirstName();
            // The greeting uses the current user's first name, so a signed-in user is required
            // when showing.
            titleView.setText(String.format("Hi %s,", firstName));
        }

        final FrameLayout.LayoutParams locationPinView2LayoutParams
                = (FrameLayout.LayoutParams) locationPinView2.getLayoutParams();
        // The copy pin is placed exactly over the real pin, which is then hidden, so the copy
        // seems to be the pin that moves.
        locationPinView2LayoutParams.topMargin = locationPinView.getTop();
        locationPinView2LayoutParams.leftMargin = locationPinView.getLeft();
        final FrameLayout.LayoutParams locationAlertDialogLayoutParams
                = (FrameLayout.LayoutParams) locationAlertDialog.getLayoutParams();
        // Integer arithmetic places the dialog just under the lifted pin. For example, pin bottom
        // 380, top margin 300 and pin height 120 give 380 - 150 - 30 = 200.
        locationAlertDialogLayoutParams.topMargin = locationPinView.getBottom()
                - locationPinView2LayoutParams.topMargin / 2
                - locationPinView2LayoutParams.height / 4;

        // The dialog scales from its horizontal middle and its top edge. For example, a 1080 px
        // wide view with 40 px side margins gives a pivot of 500.
        final float hCenter = (getView().getWidth()
                - locationAlertDialogLayoutParams.leftMargin
                - locationAlertDialogLayoutParams.rightMargin) / 2f;
        locationAlertDialog.setPivotX(hCenter);
        locationAlertDialog.setPivotY(0f);

        // Without animation, visibility flips at once, and the scale and alpha values from any
        // earlier animation are left as they were.
        if (!animate) {
            locationPinView.setVisibility(show ? View.GONE : View.VISIBLE);
            locationPinView2.setVisibility(show ? View.GONE : View.VISIBLE);
            estimateView.setVisibility(show ? View.GONE : View.VISIBLE);
            dialogContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            haloView.setVisibility(show ? View.GONE : View.VISIBLE);
            haloView2.setVisibility(show ? View.GONE : View.VISIBLE);
            return;
        }

        // Timeline: the background fades in while the copy pin rises over 0 to 400 ms, then the
        // dialog grows with an overshoot over 400 to 800 ms.
        if (show) {
            dialogContainer.setVisibility(View.VISIBLE);
            dialogContainerBG.setAlpha(0f);
            locationPinView2.setAlpha(1f);
            locationAlertDialog.setScaleX(0f);
            locationAlertDialog.setScaleY(0f);

            locationPinView.setVisibility(View.GONE); // Hide real pin
            haloView.setVisibility(View.GONE);
            haloView2.setVisibility(View.GONE);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(
                    dialogContainerBG,
                    "alpha",
                    dialogContainerBG.getAlpha(),
                    1f
            );
            alpha.setDuration(400);
            alpha.setInterpolator(new LinearInterpolator());
            alpha.start();

            // Moves the copy pin's y from its top margin to half of it, so a margin of 300 ends at
            // 150.
            ObjectAnimator locationPinAnimY = ObjectAnimator.ofFloat(
                    locationPinView2,
                    "y",
                    locationPinView2LayoutParams.topMargin,
                    locationPinView2LayoutParams.topMargin / 2f
            );
            locationPinAnimY.setDuration(400 /* Same as above */);
            locationPinAnimY.setInterpolator(new LinearInterpolator());
            locationPinAnimY.start();

            ObjectAnimator locationAlertDialogAnimX =
                    ObjectAnimator.ofFloat(locationAlertDialog, "scaleX", 0f, 1f);
            ObjectAnimator locationAlertDialogAnimY =
                    ObjectAnimator.ofFloat(locationAlertDialog, "scaleY", 0f, 1f);
            locationAlertDialogAnimX.setDuration(400);
            locationAlertDialogAnimY.setDuration(400);
            locationAlertDialogAnimX.setInterpolator(new OvershootInterpolator(1.2f));
            locationAlertDialogAnimY.setInterpolator(new OvershootInterpolator(1.2f));
            AnimatorSet locationAlertDialogSet = new AnimatorSet();
            // The 400 ms start delay waits for the pin rise to finish before the dialog grows.
            locationAlertDialogSet.setStartDelay(400 /* location pin animation */);
            locationAlertDialogSet.playTogether(locationAlertDialogAnimX, locationAlertDialogAnimY);
            locationAlertDialogSet.start();


        } else {
            // Timeline: the dialog shrinks with an anticipate curve over 400 to 800 ms, then the
            // background fades out while the pin falls over 800 to 1200 ms.
            locationPinView2.setAlpha(1f);
            locationAlertDialog.setScaleX(1f);
            locationAlertDialog.setScaleY(1f);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(
                    dialogContainerBG,
                    "alpha",
                    dialogContainerBG.getAlpha(),
                    0f
            );
            alpha.setDuration(400);
            // The 800 ms delay starts the fade only after the dialog has collapsed.
            alpha.setStartDelay(400 + 400);
            alpha.setInterpolator(new LinearInterpolator());
            alpha.start();

            ObjectAnimator locationPinAnimY = ObjectAnimator.ofFloat(
                    locationPinView2,
                    "y",
                    locationPinView2LayoutParams.topMargin / 2f,
                    locationPinView2LayoutParams.topMargin
            );
            locationPinAnimY.setDuration(400 /* Same as above */);
            locationPinAnimY.setStartDelay(400 + 400);
            locationPinAnimY.setInterpolator(new LinearInterpolator());
            // The real pin, the halos and a hidden dialog container are restored only when the
            // fall ends, so the copy pin covers the change.
            locationPinAnimY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Finished fall back down.
                    locationPinView.setVisibility(View.VISIBLE);
                    dialogContainer.setVisibility(View.GONE); // Hide dialog container
                    haloView.setVisibility(View.VISIBLE);
                    haloView2.setVisibility(View.VISIBLE);
                }
            });
            locationPinAnimY.start();


            // Collapse the dialog
            ObjectAnimator locationAlertDialogAnimX =
                    ObjectAnimator.ofFloat(locationAlertDialog, "scaleX", 1f, 0f);
            ObjectAnimator locationAlertDialogAnimY =
                    ObjectAnimator.ofFloat(locationAlertDialog, "scaleY", 1f, 0f);
            locationAlertDialogAnimX.setDuration(400);
            locationAlertDialogAnimY.setDuration(400);
            locationAlertDialogAnimX.setInterpolator(new AnticipateInterpolator(1.2f));
            locationAlertDialogAnimY.setInterpolator(new AnticipateInterpolator(1.2f));
            AnimatorSet locationAlertDialogSet = new AnimatorSet();
            // The collapse waits 400 ms before starting, and the pin's fall waits until it is
            // done.
            locationAlertDialogSet.setStartDelay(400 /* location pin animation */);
            locationAlertDialogSet.playTogether(locationAlertDialogAnimX, locationAlertDialogAnimY);
            locationAlertDialogSet.start();
        }
    }

    /**
     * Returns the layout id of the map's container, without needing the view to exist.
     */
    public int getMapContainerId() {
        return R.id.mapContainer;
    }

    /**
     * Opens or closes the details section. It returns early if it is already in the requested
     * state, so repeated calls do nothing.
     */
    public void setBookingDetailsVisible(final boolean open, final boolean animate) {
        if (isBookingDetailsVisible() == open) {
            return;
        }

        // Payment and cost rows switch right away, before the layout transition starts.
        this.paymentsDetail.setVisibility(open ? View.VISIBLE : View.GONE);
        this.subtotalCostContainer.setVisibility(open ? View.VISIBLE : View.GONE);
        this.discountCostContainer.setVisibility(open ? View.VISIBLE : View.GONE);
        this.additionalRecycler.setVisibility(open ? View.VISIBLE : View.GONE);

        // When animating, run the rest on the next message loop pass.
        if (animate) {
            // With animation, the rest runs on a later message loop pass, after the row visibility
            // changes above have been handled.
            discountCostContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _setBookingDetailsVisible(open, true);
                }
            }, 0);
        } else {
            _setBookingDetailsVisible(open, false);
        }
    }

    private void _setBookingDetailsVisible(final boolean open, boolean animate) {
        // The state is checked again, because a posted run can arrive after another call already
        // changed it.
        if (isBookingDetailsVisible() == open) {
            return;
        }
        if (open) {
            // The list is sized before it becomes visible, so it opens at its capped height.
            updateListHeight();
        }

        this.haloView.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
        this.haloView2.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
        this.estimateViewLoader.setVisibility(open ? View.INVISIBLE : View.VISIBLE);

        // Cancelling the previous fade stops its end listener from hiding the dim after a reopen.
        if (this.lastDimAlpha != null) {
            this.lastDimAlpha.cancel();
        }

        // Animate dim background.
        this.lastDimAlpha = ObjectAnimator.ofFloat(
                this.bookingDetailsDim,
                "alpha",
                this.bookingDetailsDim.getAlpha(),
                open ? 1f : 0f
        );
        // Without animation, a 1 ms fade still runs, so the start and end listeners below still
        // set visibility and clipping.
        this.lastDimAlpha.setDuration(!animate ? 1 : 250);
        this.lastDimAlpha.addListener(new AnimatorListenerAdapter() {
            View view = MapViewViewHolder.this.bookingDetailsDim;

            @Override
            public void onAnimationStart(Animator animation) {
                // While open, clipping is turned off up the parent chain and the dim is made
                // visible before it fades in.
                if (open) {
                    updateHierarchyClip(false);
                    this.view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once closed, the dim is hidden only after it has faded out, and then clipping is
                // turned back on.
                if (!open) {
                    this.view.setVisibility(View.GONE);
                    updateHierarchyClip(true);
                }
            }

            // Sets clipChildren on each parent up to and including rootLayout, touching only
            // parents whose value differs. If rootLayout is not an ancestor, the walk goes on to
            // the topmost ViewGroup.
            private void updateHierarchyClip(boolean clip) {
                View walk = this.view;
                while (walk.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) walk.getParent();
                    walk = parent;
                    if (parent.getClipChildren() != clip) {
                        parent.setClipChildren(clip);
                    }
                    if (walk.getId() == R.id.rootLayout) {
                        break;
                    }
                }
            }
        });
        this.lastDimAlpha.start();

        // A small hack: if not animating, disable the change transitions.
        ViewGroup vg = (ViewGroup) this.bookingDetailsList.getParent();
        // The list's parent must have a LayoutTransition. Disabling its change types makes a
        // non-animated toggle move sibling views instantly.
        LayoutTransition lt = vg.getLayoutTransition();
        if (!animate) {
            lt.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
            lt.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        } else {
            lt.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
            lt.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        }
        // end hack.

        this.bookingDetailsLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        this.orderDetailsLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        this.bookingOption.setVisibility(open ? View.VISIBLE : View.GONE);
        boolean schedulingEnabled = IdentificationManager
                .getSharedInstance()
                .getSchedulingEnabled();
        // The single book button gives way to the button row while the details are open.
        this.bookButton.setVisibility(open ? View.GONE : View.VISIBLE);
        this.bookingButtonsContainer.setVisibility(open ? View.VISIBLE : View.GONE);
        // Book later follows only the scheduling flag, not whether the details are open.
        this.bookLaterContainer.setVisibility(schedulingEnabled ? View.VISIBLE : View.GONE);
        this.paymentMethodLabel.setVisibility(open ? View.VISIBLE : View.GONE);

        // The host is told the new state last, after all views have changed.
        this.callback.mapViewToggleBookingDetails(this, open);
    }

    /**
     * The details section's open state is read from bookingDetailsLayout's visibility; no separate
     * flag exists.
     */
    public boolean isBookingDetailsVisible() {
        return this.bookingDetailsLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Called from both total callbacks to show or hide the lock next to book now.
     */
    public void updateLockIconVisibility(boolean show) {
        iconBookNowLock.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**************
     * Single & Group Events
     ***************/

    void bookingDetailsCloseClicked() {
        setBookingDetailsVisible(false, true);
    }

    /**
     * Group bookings with a non-referral, single-use promo go through the host's promo dialog,
     * whose positive action books without calling mapViewConfirmBooking.
     */
    void bookNowButtonClicked() {
        if (options.getSessionType() == SessionType.Group) {
            final Promo activePromo = AccountManager.getSharedInstance().getActivePromo();
            // Reads the active promo directly, not through evaluatePromo, and excludes referral
            // promos in the condition itself.
            if (activePromo != null
                    && Promo.Type.Referral != activePromo.getPromoType()
                    && activePromo.getUsageType() == Promo.UsageType.Single) {
                callback.mapViewShowGroupPrimaryPromoDialog(
                        MapViewViewHolder.this,
                        new Runnable() {
                            @Override
                            public void run() {
                                setBookingDetailsVisible(false, true);
                                callback.mapViewBookNowClicked(MapViewViewHolder.this);
                            }
                        });
                return;
            }
        }

        // Every other booking needs the host's confirmation before book now is reported.
        if (callback.mapViewConfirmBooking(this)) {
            callback.mapViewBookNowClicked(MapViewViewHolder.this);
        }
    }

    void bookLaterButtonClicked(View sender) {
        callback.mapViewBookLaterClicked(this);
    }

    /**
     * The details open only once totalCost no longer shows the calculating text, that is after a
     * non-null total has arrived.
     */
    void bookButtonClicked(View sender) {
        if (!totalCost.getText().toString().equals(getContext().getResources()
        .getString(R.string.str_calculating))) setBookingDetailsVisible(true, true);

    }

    /**
     * The location, saved location, new location, promo and payment taps are forwarded to the host
     * unchanged; the tapped view is passed along where the callback takes one.
     */
    void locationButtonClicked(View sender) {
        callback.mapViewLocationButtonClicked(this, sender);
    }

    void savedLocationClicked(View sender) {
        callback.mapViewSavedLocationButtonClicked(this);
    }

    void enterNewLocationClicked(View sender) {
        callback.mapViewEnterNewLocationClicked(this);
    }

    void promosButtonClicked(View sender) {
        callback.mapViewPromosButtonClicked(this, sender);
    }

    void paymentButtonClicked(View sender) {
        callback.mapViewPaymentButtonClicked(this, sender);
    }

}
