/*
 * Shows the waiting screen while a booking searches for a provider, and moves the user on when the
 * booking or appointment state changes. A search icon circles the map centre, and the user's
 * favourite providers are listed when the search covers favourites. The title, message and
 * favourites panel follow the booking's search option, and a requested provider forces the
 * favourites-only wording. clientStateUpdated reads the shared booking, appointment and
 * live-consult state and chooses the next screen or dialog. The cancel, notify-me and book-anyone
 * actions call the booking and services managers and update the screen from their callbacks.
 */
package com.lorlador.lorlador.main.screen;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.db.ServiceAddOnOrder;
import com.lorlador.lorlador.booking.db.ServiceAddOnOrderOption;
import com.lorlador.lorlador.booking.db.SessionType;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.booking.info.ServiceInfo;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.databinding.ScreenLocatingTherapistsBinding;
import com.lorlador.lorlador.favorites.ui.FavoriteRank;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.ui.ContactedProviderViewHolder;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ProviderFavorite;
import com.lorlador.lorlador.services.db.ServicePackage;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorGenericDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class LocatingTherapistScreen extends BaseBookingScreen {

    /**
     * View binding; it is set in createView, and updateTitle checks it for null before touching
     * any views.
     */
    private ScreenLocatingTherapistsBinding binding;

    /**
     * Animator for the infinitely repeating orbit of the search icon, kept so onDestroyView can
     * cancel it.
     */
    private ValueAnimator searchAnimator;

    /**
     * Toolbar title view with a top line for the profile name, created in initializeToolbar and
     * refreshed by updateTitle.
     */
    private View navTitle;

    /**
     * The current single booking from BookingManager, re-read in onResume, clientStateUpdated and
     * after a cancel or rebook, because the manager's copy changes while this screen waits.
     */
    Booking booking;
    /**
     * Cached favourites for the booking's profile and service type; never null, because
     * initializeData falls back to an empty list when there is no booking.
     */
    List<ProviderFavorite> favorites;
    /**
     * Holders for the favourite rows now on screen, in the same order as the favourites that have
     * a cached provider; updateFavorites compares them with favorites to decide whether to
     * rebuild.
     */
    List<ContactedProviderViewHolder> viewHolders;

    @Override
    public int getLayoutId() {
        return R.layout.screen_locating_therapists;
    }

    @Override
    public void initializeData(Bundle args) {
        // Reads the booking before any view exists, so the first updateFavorites and updateTexts
        // calls in createView see this screen's booking.
        booking = BookingManager.getSharedInstance().getSingleBooking();
        viewHolders = new ArrayList<>();

        if (booking != null) {
            // Favourites are keyed by both booking profile id and service type id, so a booking
            // for another profile or service type gets a different list.
            favorites = ServicesManager.getSharedInstance().getCachedFavorites(booking.getBookingProfile().getId(),
                    booking.getType().getId());
        } else {
            favorites = new ArrayList<>();
        }
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenLocatingTherapistsBinding.bind(view);

        // Pads only the bottom of the root by the system-bar inset; the other three paddings are
        // kept as they were.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
            final Insets inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), inset.bottom);
            return windowInsets;
        });
        // Asks for insets now so the bottom padding is applied on the first layout.
        ViewCompat.requestApplyInsets(binding.getRoot());

        // Draws the favourites from the cached list at once; onResume later reloads them from the
        // server.
        updateFavorites();

        showBookingView();
        binding.searchView.setVisibility(View.VISIBLE);
        // The icon is visible but fully transparent until the layout listener has positioned it
        // and the fade-in animation runs.
        binding.searchView.setAlpha(0);

        binding.mapView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                // The map size and position are needed to centre the icon, so all placement waits
                // for the map's first layout; the method returns early if the fragment view is
                // already gone.
                if (binding.mapView == null || LocatingTherapistScreen.this.getView() == null) {
                    return;
                }

                // The listener removes itself on first use, so later layouts do not start a second
                // orbit animator or fade-in.
                v.removeOnLayoutChangeListener(this);

                final int[] mapLoc = new int[2];
                binding.mapView.getLocationOnScreen(mapLoc);

                final int[] myLoc = new int[2];
                LocatingTherapistScreen.this.getView().getLocationOnScreen(myLoc);

                // Map centre in the fragment's coordinates; for a map at screen x 0 and width 1000
                // inside a view at x 0, startX is 500.
                float startX = mapLoc[0] + binding.mapView.getMeasuredWidth() / 2.0f - myLoc[0];
                float startY = mapLoc[1] + binding.mapView.getMeasuredHeight() / 2.0f - myLoc[1];

                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)binding.searchView.getLayoutParams();
                // Offsets by half the icon size so the icon's centre sits on the map centre; with
                // a 100 px icon and startX 500, leftMargin is 450.
                lp.leftMargin = (int)(startX - getResources().getDimensionPixelSize(R.dimen.dimension_search_icon) / 2);
                lp.topMargin = (int)(startY - getResources().getDimensionPixelSize(R.dimen.dimension_search_icon) / 2);

                // One pass of 0 to 1 is one full circle in setSearchViewPosition, so the icon
                // makes one orbit every 5000 ms, at constant speed because of the linear
                // interpolator.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(5000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener( animation -> {
                    Float value = (Float) animation.getAnimatedValue();
                    setSearchViewPosition(value);
                });
                animator.start();
                searchAnimator = animator;

                // The one-second fade-in runs at the same time as the orbit, so the icon appears
                // while it is already moving.
                ObjectAnimator fadein = ObjectAnimator.ofFloat(binding.searchView, "alpha", 0.0f, 1.0f);
                fadein.setDuration(1000);
                fadein.start();
            }
        });

        binding.cancelBookingButton.setOnClickListener(v -> cancelBookingButtonClicked());
        binding.notifyMeButton.setOnClickListener(v -> notifyMeButtonClicked());
        binding.bookAnyoneButton.setOnClickListener(v -> bookAnyoneButtonClicked());
        binding.homeButton.setOnClickListener(v -> homeButtonClicked());

        LorladorAnalytics.getSharedInstance().trackScreen("Locating Therapist");
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        // Inflate title view
        navTitle = ToolbarUtil.createTitleWithTop(getActivity(), "", getString(R.string.str_locating_therapist));
        getAppActivity().getTitleView().addView(navTitle);

        // Runs at once so the toolbar shows the search option's wording; updateTitle returns early
        // if the view binding is not yet set.
        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();

        booking = BookingManager.getSharedInstance().getSingleBooking();
        if (booking != null) {
            final long userId = booking.getBookingProfile().getId();
            final long serviceTypeId = booking.getType().getId();
            // Refreshes favourites from the server each time the screen resumes; the callback
            // ignores the result and error and reads the cache again, so the list falls back to
            // whatever is cached.
            ServicesManager.getSharedInstance().reloadFavorites(userId, serviceTypeId,
                                (bResult, responseError) -> {
                                    favorites = ServicesManager.getSharedInstance().getCachedFavorites(userId, serviceTypeId);
                                    updateFavorites();
                                });
        }
    }

    @Override
    public void onDestroyView() {
        // The animator repeats forever and its listener moves searchView, so it is cancelled
        // before the views are released.
        if (searchAnimator != null) {
            searchAnimator.cancel();
            searchAnimator = null;
        }
        super.onDestroyView();
    }

    private void updateFavorites() {
        // The reload callback from onResume can arrive after the view is destroyed; without a view
        // there is nothing to rebuild.
        if (getView() == null) {
            return;
        }

        // Quick calculation to see if we should update the UI
        boolean shouldRefreshUI = viewHolders.size() != favorites.size();
        if (!shouldRefreshUI) {
            for (int i=0;i<viewHolders.size();i++) {
                long id1 = viewHolders.get(i).getObject().providerId;
                long id2 = favorites.get(i).getProviderId();
                if (id1 != id2) {
                    shouldRefreshUI = true;
                }
            }
        }
        if (!shouldRefreshUI) {
            return;
        }

        // Clean up and try to rebuild the list
        binding.favoritesListView.removeAllViews();
        viewHolders.clear();

        for (ProviderFavorite favorite : favorites) {
            // Favourites whose provider is not in the cache get no row; the holder list is then
            // shorter than favorites, so the size check asks for a rebuild again on the next call.
            Provider provider = ServicesManager.getSharedInstance().getCachedProvider(favorite.getProviderId());
            if (provider == null) {
                continue;
            }
            ContactedProviderViewHolder holder = new ContactedProviderViewHolder();
            // The tag is the favourite's index in favorites, which can differ from the row's
            // position when earlier favourites were skipped.
            holder.setTag(favorites.indexOf(favorite));
            holder.createAndHoldView(getActivity());
            holder.updateObject(new FavoriteRank(favorite, provider));
            viewHolders.add(holder);

            binding.favoritesListView.addView(holder.getView());
        }
    }

    private void setSearchViewPosition(float value) {
        if (binding.mapView == null || binding.searchView == null) {
            return;
        }

        // The orbit radius is half the map's height. At value 0 the icon sits radius below the
        // centre (cos 1, sin 0), at 0.25 to its right, at 0.5 above and at 0.75 to its left,
        // because screen y grows downward.
        double radius = binding.mapView.getHeight() / 2.0f;
        float y = (float)(radius * Math.cos(2 * Math.PI * value));
        float x = (float)(radius * Math.sin(2 * Math.PI * value));

        // Translation moves the icon without changing the margins set in the layout listener, so
        // those margins stay the centre of the orbit.
        binding.searchView.setTranslationX(x);
        binding.searchView.setTranslationY(y);
    }

    private void showBookingView() {
        binding.searchView.setVisibility(View.VISIBLE);
        binding.bookingView.setVisibility(View.VISIBLE);
        // Hides the inline no-favourite view; the no-favourite case is shown as a dialog in
        // showNoFavoriteTherapist.
        binding.noFaveTherapistAvailableView.setVisibility(View.GONE);

        updateTexts();
    }

    private void showNoFavoriteTherapist() {

        // Offers two ways out once a favourites-only search has timed out: confirm rebooks through
        // bookAnyoneButtonClicked, and close calls notifyMeButtonClicked.
        LorladorGenericDialog.newInstance().headerIconSvg("LorladorStyleKit/icon_favorite_providers.svg")
                           .title("Looking for favorite providers only")
                           .content("Sorry, but your favorite providers are not available at the moment.")
                           .gradientResId(R.drawable.bg_gradient_no_favorites_available)
                           .confirmButton("Book Anyone", R.drawable.bg_round_rect_locating_therapists_25dp )
                           .closeButton("Cancel This Booking", R.color.halfBaked8)
                           .listener(new LorladorGenericDialog.Listener() {
                               @Override
                               public void onConfirm() {
                                   bookAnyoneButtonClicked();
                               }

                               @Override
                               public void onClose() {
                                   notifyMeButtonClicked();
                               }
                           })
                           .showSafe(getChildFragmentManager(), "Lorlador Gradient Dialog");

        LorladorAnalytics.getSharedInstance().trackScreen("Favorite Provider Unavailable");
    }

    private void updateTexts() {
        // Anyone is the fallback with no booking. A booking with a requested provider is treated
        // as FavoritesOnly whatever its stored option, the same rule updateTitle and
        // showTimedOutViews use.
        BookingSearchOption searchOption = BookingSearchOption.Anyone;
        if (booking != null) {
            searchOption = booking.getBookingSearchOption();
            if (booking.getRequestedProvider() != null) {
                searchOption = BookingSearchOption.FavoritesOnly;
            }
        }

        switch (searchOption) {
            // Default shares the Anyone branch, so any other search option value gets the generic
            // wording and a hidden favourites panel.
            default:
            case Anyone:
                binding.title.setText(R.string.str_locating_your_therapist);
                binding.favoritesView.setVisibility(View.GONE);
                binding.message.setText(R.string.str_looking_for_booking);
                break;

            case FavoritesFirst:
                binding.title.setText(R.string.str_thanks_for_booking);
                binding.favoritesView.setVisibility(View.VISIBLE);
                binding.message.setText(R.string.str_looking_for_favorites_first);
                break;

            case FavoritesOnly:
                binding.title.setText(R.string.str_thanks_for_booking);
                binding.favoritesView.setVisibility(View.VISIBLE);
                binding.message.setText(R.string.str_looking_for_favorites_only);
                break;
        }

        // Keeps the toolbar and header in step with the body text whenever the search option is
        // shown again, for example after a rebook.
        updateTitle();
    }

    private void updateTitle() {
        // Returns before any views exist; initializeToolbar calls this method and it does not
        // depend on createView having run first.
        if (binding == null) {
            return;
        }

        BookingSearchOption searchOption = BookingSearchOption.Anyone;
        // An empty profile name leaves the toolbar's top line blank when there is no booking.
        String bookingProfile = "";
        if (booking != null) {
            searchOption = booking.getBookingSearchOption();
            if (booking.getRequestedProvider() != null) {
                searchOption = BookingSearchOption.FavoritesOnly;
            }

            // Only the profile's display name is used here; the search option alone picks the
            // header wording.
            bookingProfile = booking.getBookingProfile().getDisplayName();
        }

        // Update the title
        switch (searchOption) {
            default:
            case Anyone:
                ToolbarUtil.updateTitleWithTop(navTitle, bookingProfile, getString(R.string.str_locating_therapist));
                binding.bookingProfileName.setText(bookingProfile);
                binding.headerTitle.setText(getString(R.string.str_locating_therapist));
                break;

            case FavoritesFirst:
                ToolbarUtil.updateTitleWithTop(navTitle, bookingProfile, getString(R.string.str_locating_therapist_fave_first));
                binding.bookingProfileName.setText(bookingProfile);
                binding.headerTitle.setText(getString(R.string.str_locating_therapist_fave_first));
                break;

            case FavoritesOnly:
                ToolbarUtil.updateTitleWithTop(navTitle, bookingProfile, getString(R.string.str_locating_therapist_fave_only));
                binding.bookingProfileName.setText(bookingProfile);
                binding.headerTitle.setText(getString(R.string.str_locating_therapist_fave_only));
                break;
        }
    }

    private void cancelBooking() {

        showActivityIndicator();
        // The indicator is hidden in the callback on both outcomes. On success the booking manager
        // is reset before going to the main screen, so that screen does not see the cancelled
        // booking.
        BookingManager.getSharedInstance().cancelCurrentBooking((result, message) -> {
            hideActivityIndicator();
            if (result) {
                BookingManager.getSharedInstance().restart();
                StateHelper.showMainScreen(LocatingTherapistScreen.this);
            } else {
                // On failure the booking is re-read, and the error is shown only if the booking is
                // still Active; if it has meanwhile moved to another state, no error is shown here
                // and clientStateUpdated handles that state.
                booking = BookingManager.getSharedInstance().getSingleBooking();
                if (booking != null && booking.getStatus() == Booking.State.Active) {
                    LorladorErrorDialog.createBasicErrorMessage("Cancel booking", message)
                                     .showSafe(LocatingTherapistScreen.this, "cancel_error");
                }
            }
        });
    }

    private void cancelBookingButtonClicked() {
        LorladorAnalytics.getSharedInstance().trackScreen("Cancel Booking Request");
        // The cancel request is sent only after the user confirms this dialog.
        PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_cancel.svg");

        final LorladorAlertDialog dialog = new LorladorAlertDialog()
            .setTitle("ARE YOU SURE YOU WANT TO CANCEL YOUR BOOKING?")
            .setMessage("You are just a few minutes away from relaxation.")
            .setIcon(icon)
            .setPositiveButton("YES")
            .setNegativeButton("NO")
            .setListener(new LorladorAlertDialog.Listener() {

                @Override
                public void onClick(int which, String id) {
                    // Only the positive button cancels; the negative button and a dismiss leave
                    // the booking running.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        cancelBooking();
                    }
                }

                @Override
                public void onCancel() {

                }
            });

        dialog.showSafe(getChildFragmentManager(), "cancel_dialog");
    }

    private void notifyMeButtonClicked() {
        // Without a booking there is no service type id to subscribe to, so nothing is sent.
        if (booking == null) {
            return;
        }

        showActivityIndicator();
        // Subscribes only by the booking's service type id, so the notification covers favourites
        // for that type.
        ServicesManager.getSharedInstance().notifyWhenFavoriteIsAvailable(booking.getType().getId(),
                                                                          (result, message) -> {
                                                                              hideActivityIndicator();

                                                                              if (!result) {
                                                                                  LorladorErrorDialog.createBasicErrorMessage("Locating Provider", message)
                                                                                                   .showSafe(LocatingTherapistScreen.this, "error_message");
                                                                              } else {
                                                                                  LorladorAnalytics.getSharedInstance().trackEnabledNotifyMe("favorite provider is available");

                                                                                  // On success, show a confirmation and then return to the main screen.
                                                                                  PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_alert_check.svg");
                                                                                  // The success dialog closes itself after 2000 ms,
                                                                                  // and its listener then resets the booking manager
                                                                                  // and returns to the main screen; the booking screen
                                                                                  // stays up until then.
                                                                                  new LorladorInfoDialog().setIcon(icon)
                                                                                                        .setTitle("Successful")
                                                                                                        .setDelay(2000L)
                                                                                                        .setListener(dialog -> {
                                                                                                            BookingManager.getSharedInstance().restart();
                                                                                                            StateHelper.showMainScreen(LocatingTherapistScreen.this);
                                                                                                        })
                                                                                                        .showSafe(this, "notify_me_success");
                                                                              }
                                                                          });
    }

    private void bookAnyoneButtonClicked() {

        // Expects booking to be non-null, as nothing here checks it; it is reached from the
        // book-anyone button and the no-favourite dialog.
        LorladorAnalytics.getSharedInstance().trackBookedAnyone();

        // Build the request to set to Booking Anyone
        BookingInfo info = new BookingInfo();
        // Copies the current booking's id, location, coordinates, address, notes and options into
        // a new request, so the new search uses the same place and choices.
        info.setLorladorBookingId(booking.getLorladorBookingId());
        info.setMassageLocationId(booking.getLocation().getLocationId());
        info.setLatitude(booking.getLatitude());
        info.setLongitude(booking.getLongitude());
        info.setAddress(booking.getAddress());
        info.setNotes(booking.getNotes());
        info.setOptionsByType(booking.getBookingOptions());

        // Use the default payment method
        PaymentMethod method = PaymentManager.getSharedInstance().getDefaultPaymentMethod();
        // The request carries a null token when there is no default payment method.
        info.setPaymentMethodToken(method != null ? method.getToken() : null);

        // Create booking request
        ServiceInfo serviceInfo = info.getServiceInfo();

        // Set the old request id
        serviceInfo.setOldRequestId(booking.getId());

        if (booking.getCorporateAffiliation() != null) {
            serviceInfo.setCorporatePartnerId(booking.getCorporateAffiliation().getId());
        }
        if (booking.getClinicAffiliation() != null) {
            serviceInfo.setClinicPartnerId(booking.getClinicAffiliation().getId());
        }
        serviceInfo.setTypeId(booking.getType().getId());
        serviceInfo.setGender(booking.getGender());

        // Package-priced service types send the package ids; all others send the duration, cast to
        // int, so only one of the two is set.
        if (booking.getType().getPricing() == ServiceType.Pricing.Package) {
            List<Long> packageIds = new ArrayList<>();
            for (ServicePackage servicePackage : booking.getPackages()) {
                packageIds.add(servicePackage.getId());
            }
            serviceInfo.setPackageIds(packageIds);
        } else {
            serviceInfo.setDuration((int)booking.getDuration());
        }
        // The profile id is null when the booking has no profile; the earlier getBookingProfile
        // calls in this class have no such check.
        serviceInfo.setBookingProfileId(booking.getBookingProfile() != null ? booking.getBookingProfile().getId() : null);

        //
        // Attach any add-ons
        //
        List<AddOnTypeOptions> addOnTypeOptions = new ArrayList<>();
        if (booking.getServiceAddOnOrder() != null) {
            for (ServiceAddOnOrder addOn : booking.getServiceAddOnOrder()) {
                // Only orders of session type AddOn are copied; any other orders in the list are
                // skipped.
                if (addOn.getType() != SessionType.AddOn) {
                    continue;
                }

                AddOnTypeOptions typeOptions = new AddOnTypeOptions();
                typeOptions.setTypeId(addOn.getId());
                typeOptions.setPriority(addOn.getPriority());
                // Each option maps its option id to the chosen choice id, so the rebooked add-on
                // keeps the same choices.
                for (ServiceAddOnOrderOption option : addOn.getOptions()) {
                    typeOptions.putChoiceId(option.getOptionId(), option.getChoiceId());
                }

                addOnTypeOptions.add(typeOptions);
            }
        }
        serviceInfo.setAddOns(addOnTypeOptions);

        showActivityIndicator();
        // Sends the request with favourites-first search info and the account's active promo; the
        // third argument is false.
        BookingManager.getSharedInstance().createBooking(info.searchInfo(BookingSearchInfo.asFavoritesFirst()),
                                                            AccountManager.getSharedInstance().getActivePromoInfo(),
                                                            false,
                                                            new BookingManager.CreateBookingCallback() {
                                                                @Override
                                                                public void onSuccess() {
                                                                    hideActivityIndicator();
                                                                    // On success the screen stays open and shows the new
                                                                    // booking's texts, as the manager now holds the
                                                                    // replacement booking.
                                                                    booking = BookingManager.getSharedInstance().getSingleBooking();
                                                                    showBookingView();
                                                                }
                                                                @Override
                                                                public void onError(ResponseError error) {
                                                                    hideActivityIndicator();
                                                                    String errorMsg = error.getMessage();
                                                                    // BOOKING_ONGOING resets the booking manager and
                                                                    // returns to the main screen instead of showing the
                                                                    // error; every other code shows its message in a
                                                                    // dialog.
                                                                    if ("BOOKING_ONGOING".equals(error.getCode())) {
                                                                        BookingManager.getSharedInstance().restart();
                                                                        StateHelper.showMainScreen(LocatingTherapistScreen.this);
                                                                    } else {
                                                                        LorladorErrorDialog.createBasicErrorMessage("Create booking", errorMsg)
                                                                                         .showSafe(LocatingTherapistScreen.this, "error_dialog");
                                                                    }
                                                                }
                                                            });
    }

    private void showPaymentErrorScreen() {
        LorladorAnalytics.getSharedInstance().trackCreditCardVerifyError("Error after booking");

        PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_delete_cc.svg");
        final LorladorAlertDialog dialog = new LorladorAlertDialog()
                .setCanCancel(true)
                .setTitle("PAYMENT ERROR")
                .setMessage(booking != null ? booking.getCancelReason() :
                        "There was a problem processing your payment option. Please double check your payment information and try again.")
                .setIcon(icon)
                .setPositiveButton("UPDATE PAYMENT METHOD")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int which, String id) {
                        // Any button resets the booking manager and returns to the main screen
                        // first; the positive button then also opens the payments screen on top.
                        BookingManager.getSharedInstance().restart();
                        StateHelper.showMainScreen(LocatingTherapistScreen.this);
                        // Update Payment method if user selects Positive Button "UPDATE PAYMENT METHOD"
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            PaymentsActivity.launch(getAppActivity());
                        }
                    }
                    @Override
                    public void onCancel() {
                        BookingManager.getSharedInstance().restart();
                        StateHelper.showMainScreen(LocatingTherapistScreen.this);
                    }
                });

        dialog.showSafe(getChildFragmentManager(), "error_dialog");
    }

    private void showCancelledErrorScreen() {
        PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_warning.svg");
        // Both a button press and a dismiss reset the booking manager and return to the main
        // screen, so the user cannot stay on this screen once the request is cancelled.
        LorladorErrorDialog.createBasicErrorMessage("REQUEST CANCELLED", "Your booking was cancelled")
                         .setIcon(icon)
                         .setListener(new LorladorAlertDialog.Listener() {
                             @Override
                             public void onClick(int which, String id) {
                                 BookingManager.getSharedInstance().restart();
                                 StateHelper.showMainScreen(LocatingTherapistScreen.this);
                             }
                             @Override
                             public void onCancel() {
                                 BookingManager.getSharedInstance().restart();
                                 StateHelper.showMainScreen(LocatingTherapistScreen.this);
                             }
                         })
                         .showSafe(getChildFragmentManager(), "error_dialog");
    }
    private void showTimedOutViews() {
        // A requested provider or a favourites-only search gets the dialog that offers rebooking
        // with anyone or a notification; all other timeouts get a plain notice.
        if (booking != null && (booking.getRequestedProvider() != null || booking.getBookingSearchOption() == BookingSearchOption.FavoritesOnly)) {
            showNoFavoriteTherapist();
        } else {
            PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_warning.svg");

            final LorladorAlertDialog dialog = new LorladorAlertDialog()
                    .setCanCancel(false)
                    .setTitle("NO PROVIDER AVAILABLE")
                    .setMessage("Providers are currently unavailable. Please check back in a few minutes.")
                    .setIcon(icon)
                    .setPositiveButton("OK")
                    .setListener(new LorladorAlertDialog.Listener() {
                        @Override
                        public void onClick(int which, String id) {
                            BookingManager.getSharedInstance().restart();
                            StateHelper.showMainScreen(LocatingTherapistScreen.this);
                        }
                        @Override
                        public void onCancel() {
                            BookingManager.getSharedInstance().restart();
                            StateHelper.showMainScreen(LocatingTherapistScreen.this);
                        }
                    });
            dialog.showSafe(getChildFragmentManager(), "error_dialog");
        }

    }
    @Override
    protected void clientStateUpdated() {
        if (getView() == null) {
            return;
        }

        // Any live-consult state other than STATE_FREE goes straight to the consultation screen
        // and skips the appointment and booking checks below.
        if (LiveConsultsManager.getSharedInstance().getState() != ConsultState.STATE_FREE) {
            StateHelper.showConsultationScreen(this);
            return;
        }

        // An appointment, once it exists, takes priority over the booking: the method returns
        // after the switch whatever the status.
        Appointment appointment = BookingManager.getSharedInstance().getSingleAppointment();
        if (appointment != null) {
            switch (appointment.getStatus()) {
                // Waiting, Arrived, Started and Rating all open the appointment screen; Finished
                // resets and goes home; both aborted states show the cancelled dialog; any other
                // status leaves this screen as it is.
                case Waiting:
                case Arrived:
                case Started:
                case Rating:
                    StateHelper.showAppointmentScreen(this, appointment);
                    break;
                case Finished:
                    BookingManager.getSharedInstance().restart();
                    StateHelper.showMainScreen(LocatingTherapistScreen.this);
                    break;
                case ProviderAborted:
                case ClientAborted:
                    showCancelledErrorScreen();
                    break;
                default:
                    break;
            }
            return;
        }

        // Re-reads the booking so later actions and dialogs, such as the payment error's cancel
        // reason, use the latest copy.
        booking = BookingManager.getSharedInstance().getSingleBooking();
        if (booking == null) {
            // A missing booking with no appointment is shown as a cancelled request.
            showCancelledErrorScreen();
            return;
        }

        // Only ClientCancelled, Aborted and TimedOut act; any other status, such as one still
        // searching, keeps this screen with its orbit running.
        switch (booking.getStatus()) {
            case ClientCancelled:
                showCancelledErrorScreen();
                break;
            case Aborted:
                showPaymentErrorScreen();
                break;
            case TimedOut:
                showTimedOutViews();
                break;
            default:
                break;
        }
    }

    private void homeButtonClicked() {
        // The home button opens the side menu and leaves the booking and this screen in place.
        openSideMenu();
    }
}
