/*
 * Shows the user's scheduled bookings as a day header above a timeline, and lets the user place,
 * reschedule or cancel a pending new schedule, usually by dragging a card. The pending
 * NewScheduleInfo is kept in a field and also in the fragment arguments.
 * ScheduledBookingViewHelper draws the timeline and reports user actions back through the listener
 * built inside createView. A reschedule first cancels the existing booking, then re-verifies it
 * through ScheduleManager, and the verified result becomes the new pending schedule; confirming
 * that schedule calls createSchedule and sends each server error to its own dialog. The flags
 * firstRun, isExpanded and booking decide when the list reloads and whether another create request
 * may start, and schedule updates from ScheduleManager's event bus are handled only between
 * onResume and onPause.
 */
package com.lorlador.lorlador.scheduling.screen;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.databinding.ScreenScheduledBookingBinding;
import com.lorlador.lorlador.login.dialog.ForcedFBLoginDialog;
import com.lorlador.lorlador.main.dialog.PaymentErrorBaseDialog;
import com.lorlador.lorlador.main.dialog.PaymentOutstandingDialog;
import com.lorlador.lorlador.main.overlay.LocationNotSupportedDialogScreen;
import com.lorlador.lorlador.main.overlay.SpaClosedDialogScreen;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.medical.screen.MedicalIdRequiredDialog;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.db.DailySchedule;
import com.lorlador.lorlador.scheduling.db.GroupBookingEntity;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.dialog.ScheduleSelectProviderDialog;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.scheduling.ui.ScheduledBookingListViewListener;
import com.lorlador.lorlador.scheduling.ui.ScheduledBookingViewHelper;
import com.lorlador.lorlador.scheduling.ui.ScheduledSearchInfoView;
import com.lorlador.lorlador.scheduling.ui.attachments.MedicalDocumentPickerDialog;
import com.lorlador.lorlador.screening.ScreeningActivity;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.ui.animation.AnimationListenerAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorDisclaimerGradientDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorGradientDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.util.ViewListenerUtil;
import com.lorlador.lorlador.util.AnimationUtil;
import com.lorlador.lorlador.util.DateUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ScheduledBookingScreen extends AppScreen {
    /**
     * Set by the helper through setOriginalStartTime. scrollToSelectedView subtracts it from the
     * selected index to get a child index of the timeline container. For example, a selected index
     * of 10 with a start of 8 scrolls to child 2.
     */
    private int originalStartTime = 0;
    /**
     * Reloaded from ScheduleManager in createView, prepareViews and updateView, and indexed by the
     * header's day position, so the header and this list must describe the same days.
     */
    private List<DailySchedule> dailySchedules;

    private ScreenScheduledBookingBinding binding;
    private ScheduledBookingViewHelper helper;
    /**
     * firstRun is true from createView until the first updateView, preselection or successful
     * create; only while it is true does scrollToRelevantTimeline scroll. isExpanded blocks list
     * reloads while a card is expanded. booking is true while a create request is in flight, and
     * blocks both a repeat request and the back-press dialog.
     */
    private boolean firstRun, isExpanded, isReschedule, booking;
    private NewScheduleInfo newScheduleInfo;

    /**
     * Read once when the screen is constructed. It is used to read the hour and minute of a
     * dropped card and to convert each day's date in getNewInfoPosition.
     */
    private final TimeZone timeZone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();

    /**
     * The passed info is changed in place, because its start and end are converted before it is
     * stored. A null argument gives a screen with no pending schedule.
     */
    public static ScheduledBookingScreen newInstance(NewScheduleInfo booking) {
        applyNewScheduleInfoDateHacks(booking);

        ScheduledBookingScreen screen = new ScheduledBookingScreen();
        screen.setNewScheduleInfo(booking);
        return screen;
    }

    /**
     * Converts the start and end times of the scheduled booking info to the scheduling
     * time zone provided by the identification manager.
     */
    private static void applyNewScheduleInfoDateHacks(NewScheduleInfo booking) {
        final TimeZone timeZone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();

        if (booking != null) {
            booking.setStart(DateUtil.convertWithTimezone(booking.getStart(), timeZone));
            booking.setEnd(DateUtil.convertWithTimezone(booking.getEnd(), timeZone));
        }
    }

    /**
     * The value is written to the field and to the arguments, so getNewScheduleInfo can recover it
     * from the arguments when the field is null. Before createView runs, binding is null and the
     * search info view is not touched.
     */
    private void setNewScheduleInfo(NewScheduleInfo booking) {
        newScheduleInfo = booking;
        setArgumentsObject("newScheduleInfo", booking);
        updateSearchInfoView();
    }

    /**
     * Called after a successful create and when the user confirms leaving without scheduling. It
     * hides the search info view through setNewScheduleInfo.
     */
    private void clearNewSchedule() {
        setNewScheduleInfo(null);
    }

    public NewScheduleInfo getNewScheduleInfo() {
        // Lazily restores the pending schedule from the arguments whenever the field is empty.
        if (newScheduleInfo == null) {
            newScheduleInfo = getArgumentsObject("newScheduleInfo", NewScheduleInfo.class);
        }

        return newScheduleInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_scheduled_booking;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // Each data initialization starts in non-reschedule mode; onPreSelectedNewScheduleInfo and
        // the helper's setReschedule change it later.
        isReschedule = false;
    }

    @Override
    public void initializeToolbar(@NonNull Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        getAppActivity().setCenterTitle(getAppActivity().getString(R.string.str_scheduled_booking));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
        // The toolbar is hidden, and binding.backButton in createView takes its place for
        // navigation.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void createView(@NonNull View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        // Bind views.
        binding = ScreenScheduledBookingBinding.bind(view);

        helper = new ScheduledBookingViewHelper(view);
        binding.backButton.setOnClickListener((View v) -> backButtonClicked());

        dailySchedules = ScheduleManager.getSharedInstance().getSchedules();

        // The empty state shows only when there are no schedules and no pending schedule;
        // updateView applies the same rule on every reload.
        binding.scheduledBookingEmptyState.setVisibility(ScheduleManager.getSharedInstance()
                .getSchedulesCount() == 0 && getNewScheduleInfo() == null ? View.VISIBLE : View.GONE);

        // Listeners
        binding.headerView.setListener((position, date) -> updateSelectedDay(position));

        // Picking a search option re-verifies the pending schedule with that option. Picking a
        // provider opens a dialog whose result replaces the pending schedule.
        binding.searchInfoView.setListener(new ScheduledSearchInfoView.Listener() {
            @Override
            public void onSelectAsOption(@NonNull ScheduledSearchInfoView view, BookingSearchInfo searchInfo) {
                onNewSearchOptionConfirmation(searchInfo);
            }

            @Override
            public void onSelectAsProvider(@NonNull ScheduledSearchInfoView view) {
                // The provider dialog's result goes through the same time-zone conversion as
                // newInstance. With isProvider true, the header also moves to the day that holds
                // the result's start.
                ScheduleSelectProviderDialog.newInstance(getNewScheduleInfo()).listener((d, newScheduleInfo) -> {
                    applyNewScheduleInfoDateHacks(newScheduleInfo);
                    onPreSelectedNewScheduleInfo(newScheduleInfo, true);
                }).show(getChildFragmentManager(), "select_provider");
            }
        });

        // Besides its callbacks, this listener holds its own state: baseSchedule, and
        // selectedView, where -1 means no view is selected.
        helper.setListener(new ScheduledBookingListViewListener() {
            final DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
            ScheduledEntity baseSchedule = null;
            int selectedView = -1;

            @Override
            public NewScheduleInfo getNewSchedule() {
                return getNewScheduleInfo();
            }

            @Override
            public void setReschedule(boolean b) {
                isReschedule = b;
            }

            @Override
            public boolean isReschedule() {
                return isReschedule;
            }

            @Override
            public void onReschedule(ScheduledEntity entity) {
                // Confirming goes to onRescheduleConfirmation, which cancels the booking and
                // rebuilds it as a pending schedule. Dismissing does nothing.
                LorladorGradientDialog.newInstance(new LorladorGradientDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                onRescheduleConfirmation(entity);
                            }

                            @Override
                            public void onCancel() {

                            }
                        },
                        "LorladorStyleKit/icon_schedules_dialog_reschedule.svg",
                        getResources().getString(R.string.str_reschedule_booking),
                        getResources().getString(R.string.str_reschedule_booking_msg),
                        getResources().getString(R.string.str_proceed_update),
                        getResources().getString(R.string.str_cancel_update),
                        R.drawable.bg_gradient_purple_orange,
                        R.drawable.bg_round_rect_londonhue,
                        R.drawable.bg_round_rect_mandyspink)
                        .showSafe(getChildFragmentManager(), "Lorlador Gradient Dialog");
            }

            @Override
            public void onCancel(ScheduledEntity entity, View v) {
                // The activity indicator is shown before the request starts, and
                // cancelScheduledBooking hides it in its callback on both success and failure.
                LorladorDisclaimerGradientDialog.newInstance(new LorladorGradientDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                showActivityIndicator();
                                cancelScheduledBooking(entity, v);
                            }

                            @Override
                            public void onCancel() {

                            }
                        },
                        "LorladorStyleKit/icon_schedules_dialog_reschedule.svg",
                        getResources().getString(R.string.str_cancel_scheduled_booking),
                        getResources().getString(R.string.str_cancel_booking_msg),
                        getResources().getString(R.string.str_cancel_booking),
                        getResources().getString(R.string.str_changed_my_mind),
                        R.drawable.bg_gradient_orange,
                        R.drawable.bg_round_rect_wewak,
                        R.drawable.bg_round_rect_rosebud)
                        .showSafe(getChildFragmentManager(), "Lorlador Gradient Dialog");
            }

            @Override
            public void onSelect(ScheduledEntity entity, View v) {
                // Only acts when there is no pending schedule. With a selected view, the current
                // day's card is collapsed and isExpanded is set, which keeps updateView from
                // reloading the list; with none, the expansion state is cleared.
                if (getNewSchedule() == null) {
                    if (selectedView > -1) {
                        helper.collapseCard(binding.headerView.getPosition());
                        baseSchedule = entity;
                        isExpanded = true;
                    } else {
                        isExpanded = false;
                        baseSchedule = null;
                    }
                }
            }

            @Override
            public void onTappedAttachment(ScheduledEntity entity, View view) {
                onAttachmentScheduledBooking(entity);
            }

            @Override
            public void onExpand(ScheduledEntity scheduledEntity) {
                helper.adjustPositionForExpand(scheduledEntity, true);
            }

            @Override
            public void onShrink(ScheduledEntity scheduledEntity) {
                helper.adjustPositionForExpand(scheduledEntity, false);
            }

            @Override
            public void resetFields() {
                helper.reset();
            }

            @Override
            public void onChangeDate(int position) {
                binding.headerView.setPosition(position, true);
            }

            @Override
            public void onDropCard(NewScheduleInfo info, Date dateTime) {
                // The day comes from the header and the hour and minute come from the drop point,
                // read in the scheduling time zone. For example, a drop at 14:30 while the header
                // shows the third day gives the third day at 14:30, and the seconds are kept from
                // the header date.
                Date date = binding.headerView.getHeaderDate();

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(timeZone);

                calendar.setTime(dateTime);
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                int mins = calendar.get(Calendar.MINUTE);

                // setTime replaces the instant but keeps the time zone set above, so the hour and
                // minute are applied in the scheduling zone.
                calendar.setTime(date); // current selected date
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, mins);
                date = calendar.getTime();

                info.adjustStart(date);
            }

            @Override
            public void onConfirm() {
                createScheduledBooking();
            }

            @Override
            public void toggleScrolling(boolean b) {
                // The scroll view is always asked not to intercept touch events, and b decides
                // whether it may scroll while a card is being dragged.
                binding.scheduledBookingScrollView.requestDisallowInterceptTouchEvent(true);
                binding.scheduledBookingScrollView.setScrollingEnabled(b);
            }

            @Override
            public void setSelectedViewIndex(int index) {
                // Selecting the same index twice clears the selection. For example, 3 then 3 gives
                // -1, while 3 then 5 gives 5.
                if (index == selectedView) {
                    selectedView = -1;
                } else {
                    selectedView = index;
                }
            }

            @Override
            public int getSelectedViewIndex() {
                return selectedView;
            }

            @Override
            public void setOriginalStartTime(int time) {
                originalStartTime = time;
            }

            @Override
            public void scrollToSelectedView(LinearLayout container) {
                // Scrolls only while a view is selected. The child index is shifted by
                // originalStartTime because the container's first child is not index 0 of the
                // timeline.
                if (selectedView >= 0) {
                    binding.scheduledBookingScrollView.smoothScrollTo(0, container.getChildAt(selectedView - originalStartTime).getTop());
                }
            }

            @Override
            public int getTimelineHeightOffset() {
                // The offset is 70 percent of the screen height, rounded. For example, 2000 px
                // gives 1400.
                return Math.round(displayMetrics.heightPixels * 0.7f);
            }
        });

        // firstRun is set only after the listeners exist, so the first prepareViews call takes the
        // first-run scroll path.
        firstRun = true;
        isExpanded = false;

        // prepareViews needs binding and helper to be ready. updateSearchInfoView is called again
        // here because the call made from newInstance ran while binding was still null.
        setScrollDragListeners();

        prepareViews();
        updateSearchInfoView();

        LorladorAnalytics.getSharedInstance().trackScreen("Scheduled Booking");
    }

    private void cancelScheduledBooking(ScheduledEntity entity, View v) {
        // The callback may arrive after the view is destroyed, so it returns early when getView is
        // null.
        ScheduleManager.getSharedInstance().cancelBookingSchedule(entity, (status, msg) -> {
            if (getView() == null) {
                return;
            }

            hideActivityIndicator();

            if (status) {
                // isExpanded is cleared so that updateView is not blocked. The list reloads only
                // when the slide-out animation ends, so the removed card stays visible while it
                // animates.
                isExpanded = false;
                Animation animation = AnimationUtil.outToRightAnimation();
                animation.setAnimationListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (getView() == null) {
                            return;
                        }

                        updateView();
                    }
                });
                v.startAnimation(animation);
            } else {
                // A failure with a null message only hides the indicator and shows no dialog.
                if (msg != null) {
                    LorladorErrorDialog.createBasicErrorMessage(null, msg)
                            .showSafe(this, "cancel_scheduled_booking");
                }
            }
        });
    }


    /**
     * The existing booking is cancelled first. Only when the cancellation succeeds is the booking
     * rebuilt and verified, and the verified result becomes the pending schedule placed at the
     * entity's start time.
     */
    private void onRescheduleConfirmation(ScheduledEntity entity) {
        helper.collapseCard(binding.headerView.getPosition());
        showActivityIndicator();
        ScheduleManager.getSharedInstance().cancelBookingSchedule(entity, (status, msg) -> {
            if (getView() == null) {
                return;
            }

            // Stays null. It is passed only when the entity carries no promo of its own.
            PromoInfo promoInfo = null;

            if (status) {
                if (entity instanceof GroupBookingEntity) {
                    // Group bookings are rebuilt as BookingInfo and consultations as
                    // ConsultationInfo; each then goes through its own verify call.
                    BookingInfo booking = BookingInfo.fromSchedule((GroupBookingEntity) entity);

                    // Handle edge case where feature flag, favorites only, was enabled for this booking.
                    if (booking.getSearchInfo() != null &&
                            booking.getSearchInfo().getOption() == BookingSearchOption.FavoritesOnly &&
                            !IdentificationManager.getSharedInstance().getScheduledBookingFavoritesOnlyEnabled()) {
                        // When the favorites-only flag is off, a FavoritesOnly search is replaced
                        // with favorites-first before verification.
                        booking.searchInfo(BookingSearchInfo.asFavoritesFirst());
                    }

                    // The entity is passed to the callback so that a successful verification keeps
                    // the original booking's start time.
                    ScheduleManager.getSharedInstance().verifyBookingSchedule(booking, entity.getPromo() != null ?
                            entity.getPromo().toInfo() : promoInfo, getVerifyBookingCallback(entity));
                } else if (entity instanceof ScheduledConsult) {
                    ConsultationInfo consultInfo = ConsultationInfo.fromSchedule((ScheduledConsult) entity);
                    ScheduleManager.getSharedInstance().verifyConsultationSchedule(consultInfo, entity.getPromo() != null ?
                            entity.getPromo().toInfo() : promoInfo, getVerifyBookingCallback(entity));
                }
            } else {
                hideActivityIndicator();
                if (msg != null) {
                    LorladorErrorDialog.createBasicErrorMessage(null, msg)
                            .showSafe(this, "cancel_scheduled_booking");
                }
            }
        });
    }

    /**
     * Re-verifies the new schedule with the selected search option.
     */
    private void onNewSearchOptionConfirmation(BookingSearchInfo searchInfo) {
        // Verification runs on copy() of the pending booking or consultation, with the new search
        // info applied. The callback gets a null entity, so a success is placed at the header's
        // current date and converted to the scheduling time zone.
        NewScheduleInfo newInfo = getNewScheduleInfo();
        showActivityIndicator();

        if (getNewScheduleInfo().getType() == NewScheduleInfo.Type.BOOKING) {
            ScheduleManager.getSharedInstance().verifyBookingSchedule(newInfo.getBookingInfo().copy().searchInfo(searchInfo),
                    newInfo.getPromo(), getVerifyBookingCallback(null));
        } else if (getNewScheduleInfo().getType() == NewScheduleInfo.Type.CONSULT) {
            ScheduleManager.getSharedInstance().verifyConsultationSchedule(newInfo.getConsultInfo().copy().searchInfo(searchInfo),
                    newInfo.getPromo(), getVerifyBookingCallback(null));
        }
    }

    /**
     * The given info becomes the pending schedule with reschedule mode on. Clearing firstRun and
     * isExpanded makes updateView reload the current day, and also makes later
     * scrollToRelevantTimeline calls do nothing.
     */
    private void onPreSelectedNewScheduleInfo(NewScheduleInfo scheduleInfo, boolean isProvider) {
        setNewScheduleInfo(scheduleInfo);
        isExpanded = false;
        isReschedule = true;
        firstRun = false;

        if (isProvider) {
            // Only the provider path moves the header, to the last day that starts at or before
            // the schedule's start.
            int pos = getNewInfoPosition(scheduleInfo);
            binding.headerView.setPosition(pos, true);
        }

        // The day is reloaded first. The helper is then moved without animation to the header's
        // day, and the new card is put in its initial state.
        updateView();
        helper.setPosition(binding.headerView.getPosition(), false);
        helper.moveCardToInitialState();

        if (isProvider) {
            // Waits for one layout pass so the timeline views have their positions before
            // scrolling.
            ViewListenerUtil.oneTimeOnGlobalLayoutListener(binding.scheduledBookingScrollView, () -> {
                if (getView() == null) {
                    return;
                }

                // The position is only used as a check: the view scrolls only when the start falls
                // on a timeline slot of the current day.
                int position = helper.getTimelineAtDate(binding.headerView.getPosition(), scheduleInfo.getStart());

                if (position >= 0) {
                    binding.scheduledBookingScrollView.smoothScrollTo(binding.headerView.getPosition(), helper.getFirstActiveTimelineTop());
                }
            });
        }
    }


    /**
     * Shared by reschedule, which passes a non-null entity, and by search option changes, which
     * pass null. The entity decides which start time the verified schedule gets.
     */
    private ScheduleManager.VerifyBookingScheduleCallback getVerifyBookingCallback(final ScheduledEntity entity) {
        return new ScheduleManager.VerifyBookingScheduleCallback() {
            @Override
            public void onSuccess(NewScheduleInfo newScheduleInfo) {
                if (getView() == null) {
                    return;
                }

                if (entity != null) {
                    // For a reschedule, the start is the entity's own start instant. Otherwise it
                    // is the header date, followed by the same time-zone conversion that
                    // newInstance applies.
                    newScheduleInfo.adjustStart(entity.getStartDateTime());
                } else {
                    newScheduleInfo.adjustStart(binding.headerView.getHeaderDate());
                    applyNewScheduleInfoDateHacks(newScheduleInfo);
                }

                onPreSelectedNewScheduleInfo(newScheduleInfo, false);
                hideActivityIndicator();
            }

            @Override
            public void onError(ResponseError error) {
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();
                // An error with no message only hides the indicator.
                if (error != null && error.getMessage() != null) {
                    LorladorErrorDialog.createBasicErrorMessage(null, error.getMessage())
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        };
    }

    /**
     * Only consultations take attachments; taps on other entity types are ignored.
     */
    private void onAttachmentScheduledBooking(ScheduledEntity entity) {
        if (entity instanceof ScheduledConsult) {
            MedicalDocumentPickerDialog dialog = MedicalDocumentPickerDialog.newInstance((ScheduledConsult) entity);
            dialog.showSafe(getChildFragmentManager(), MedicalDocumentPickerDialog.class.getName());
        }
    }

    /**
     * Written by the two drag listeners and read by the runnable in startScrollTimer, which keeps
     * scrolling while either flag is true.
     */
    private boolean scrollUp = false, scrollDown = false;

    private void setScrollDragListeners() {
        // Dragging into the top bar starts scrolling up. A drop or drag end while scrolling up
        // puts the card back in its initial state, then falls through to clear both flags, and
        // leaving the bar clears them as well.
        binding.barTop.setOnDragListener((View v, DragEvent event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    scrollUp = true;
                    startScrollTimer();
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DROP:
                    if (scrollUp) {
                        helper.moveCardToInitialState();
                    }
                    // falls through
                case DragEvent.ACTION_DRAG_EXITED:
                    scrollUp = false;
                    scrollDown = false;
                    break;
            }
            return true;
        });
        // Same as the top bar, but scrolls down and checks scrollDown before resetting the card.
        binding.barBottom.setOnDragListener((View v, DragEvent event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    scrollDown = true;
                    startScrollTimer();
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DROP:
                    if (scrollDown) {
                        helper.moveCardToInitialState();
                    }
                    // falls through
                case DragEvent.ACTION_DRAG_EXITED:
                    scrollUp = false;
                    scrollDown = false;

                    break;
            }
            // Returning true accepts the drag, so the bar keeps receiving the later enter, exit
            // and drop events.
            return true;
        });
    }

    /**
     * The runnable reposts itself every 17 ms and moves 10 px each time while a flag is set, so
     * about one second of hovering scrolls roughly 580 px. It stops reposting once both flags are
     * cleared. Each drag-enter starts another loop on the current thread's looper.
     */
    private void startScrollTimer() {
        final Handler scrollHandler = new Handler();
        scrollHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollUp) {
                    binding.scheduledBookingScrollView.smoothScrollTo(0, binding.scheduledBookingScrollView.getScrollY() - 10);
                    scrollHandler.postDelayed(this, 17);
                }
                if (scrollDown) {
                    binding.scheduledBookingScrollView.smoothScrollTo(0, binding.scheduledBookingScrollView.getScrollY() + 10);
                    scrollHandler.postDelayed(this, 17);
                }
            }
        }, 17);
    }

    /**
     * Returns the last day whose converted date is at or before the schedule's start, and stops at
     * the first later day, so the list must be in ascending order. For example, with a start
     * between day 1 and day 2 the result is 1. An empty list or a start before day 0 gives 0.
     */
    private int getNewInfoPosition(NewScheduleInfo newScheduleInfo) {
        int j = 0;
        for (int i = 0; i < dailySchedules.size(); i++) {
            if (newScheduleInfo.getStart().getTime() >= DateUtil.convertWithTimezone(dailySchedules.get(i).getDate(), timeZone).getTime()) {
                j = i;
            } else {
                break;
            }
        }

        return j;
    }

    /**
     * Without a pending schedule, this picks the first day that has bookings, or day 0 if none do.
     * With a pending schedule, it picks that schedule's day.
     */
    private void scrollToBookingScheduleInfo() {
        NewScheduleInfo newInfo = getNewScheduleInfo();
        int i = 0;

        if (newInfo == null) {
            for (int j = 0; j < dailySchedules.size(); j++) {
                if (dailySchedules.get(j).getSchedules().size() > 0) {
                    i = j;
                    break;
                }
            }
        } else {
            i = getNewInfoPosition(newInfo);
        }

        // The helper and the header are both set to the same day so the timeline and the header
        // stay matched.
        helper.setPosition(i, true);
        binding.headerView.setPosition(i, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered before the refresh is requested, so a ScheduledUpdated
        // message from that refresh can reach it. onPause unregisters the same instance.
        ScheduleManager.getSharedInstance().getEventBus().register(ReloadListener);
        ScheduleManager.getSharedInstance().updateSchedules();
    }

    @Override
    public void onPause() {
        ScheduleManager.getSharedInstance().getEventBus().unregister(ReloadListener);
        super.onPause();
    }

    /**
     * Consumes the back press when a pending schedule exists and no create request is in flight.
     * Confirming clears the schedule and then passes back to the activity; cancelling keeps the
     * screen. Returning false leaves the back press to the caller.
     */
    public boolean onBackPressed() {
        if (getNewScheduleInfo() != null && !booking) {
            LorladorGradientDialog.newInstance(new LorladorGradientDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            clearNewSchedule();
                            getAppActivity().onBackPressed();
                        }

                        @Override
                        public void onCancel() {

                        }
                    },
                    "LorladorStyleKit/icon_schedules_dialog_reschedule.svg",
                    "Booking is not scheduled",
                    "Oops, looks like you didn't schedule anything. Are you sure?",
                    "Yes, cancel it",
                    "No, I still want to schedule",
                    R.drawable.bg_gradient_orange,
                    R.drawable.bg_round_rect_wewak,
                    R.drawable.bg_round_rect_rosebud)
                    .showSafe(getChildFragmentManager(), "Lorlador Gradient Dialog");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Order matters here: data is loaded, then the header and helper are filled, then the day is
     * chosen and the first-run timeline scroll is scheduled, and only then is a pending card
     * placed.
     */
    private void prepareViews() {
        dailySchedules = ScheduleManager.getSharedInstance().getSchedules();
        if (binding.headerView != null) {
            binding.headerView.setEntries(dailySchedules);
        }

        helper.loadScheduledBookings(dailySchedules);
        scrollToBookingScheduleInfo();
        scrollToRelevantTimeline();

        if (getNewScheduleInfo() != null) {
            helper.moveCardToInitialState();
        }
    }

    /**
     * The empty state is refreshed on every call. The day list is reloaded only when no card is
     * expanded and this is not the first run, and dailySchedules must contain the header's current
     * position. firstRun is cleared at the end, so only the first call skips the reload.
     */
    private void updateView() {
        dailySchedules = ScheduleManager.getSharedInstance().getSchedules();
        NewScheduleInfo newInfo = getNewScheduleInfo();
        binding.scheduledBookingEmptyState.setVisibility(ScheduleManager.getSharedInstance()
                .getSchedulesCount() == 0 && newInfo == null ? View.VISIBLE : View.GONE);

        if (!isExpanded && !firstRun) {
            binding.headerView.setEntries(dailySchedules);

            if (newInfo == null) {
                // With a pending schedule, scrolling stays as toggleScrolling last set it during
                // dragging.
                binding.scheduledBookingScrollView.setScrollingEnabled(true);
            }

            helper.reloadFromCancel(true);
            helper.loadScheduledBooking(binding.headerView.getPosition(), dailySchedules.get(binding.headerView.getPosition()));
        }

        firstRun = false;
    }


    /**
     * A selected day with a pending schedule puts its card back in the initial state. Without one,
     * the first-run timeline scroll is tried.
     */
    private void updateSelectedDay(int position) {
        helper.setPosition(position, true);

        if (getNewScheduleInfo() != null) {
            helper.moveCardToInitialState();
        } else {
            scrollToRelevantTimeline();
        }
    }

    /**
     * Acts only while firstRun is true. After the next layout pass it waits 600 ms and then
     * scrolls to the day's first booking, or to the first active slot when a schedule is pending.
     * The pending schedule is read when layout completes, not when the delayed scroll runs.
     */
    private void scrollToRelevantTimeline() {
        ViewListenerUtil.oneTimeOnGlobalLayoutListener(binding.scheduledBookingScrollView, () -> {
            if (getView() == null) {
                return;
            }

            if (firstRun) {
                NewScheduleInfo newInfo = getNewScheduleInfo();
                Runnable runnable = () -> {
                    if (getView() == null) {
                        return;
                    }

                    if (newInfo == null) {
                        // Scrolls only when the header's current day has at least one booking.
                        if (dailySchedules.get(binding.headerView.getPosition()).getSchedules().size() > 0) {
                            binding.scheduledBookingScrollView.smoothScrollTo(helper.getFirstBookingPosition(), helper.getFirstBookingViewTop());
                        }
                    } else {
                        binding.scheduledBookingScrollView.smoothScrollTo(helper.getFirstActivePosition(), helper.getFirstActiveTimelineTop());
                    }
                };
                new Handler().postDelayed(runnable, 600);
            }
        });
    }

    /**
     * Kept as a field so the same instance is registered and unregistered. It reloads only on
     * ScheduledUpdated and only when nothing is pending, so a placed card is not reset.
     */
    private final EventBusInterface ReloadListener = (Object msg) -> {
        View v = getView();
        if (v == null) {
            return;
        }

        if (msg instanceof ScheduleManager.ScheduledUpdated && getNewScheduleInfo() == null) {
            updateView();
        }
    };

    /**
     * The booking flag makes repeat calls return until a callback runs. Both callbacks reset the
     * flag before checking the view, so another attempt stays possible even if the view is gone.
     */
    private void createScheduledBooking() {
        if (booking) {
            return;
        }

        booking = true;
        showActivityIndicator();

        ScheduleManager.CreateBookingScheduleCallback callback = new ScheduleManager.CreateBookingScheduleCallback() {
            @Override
            public void onSuccess() {
                booking = false;
                firstRun = false;

                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();
                // The pending schedule is cleared before updateView, so the empty state and the
                // list reload treat the screen as having no pending schedule.
                clearNewSchedule();
                updateView();
                helper.setPosition(binding.headerView.getPosition(), false);
                helper.hideTimeAvailabilityIndicators();
            }

            @Override
            public void onError(ResponseError error) {
                booking = false;

                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                // Message substrings are checked first, in lowercase, and error codes after them;
                // the first match wins. Each retry path calls createScheduledBooking again, which
                // the booking flag already allows.
                String code = error.getCode();
                String msg = error.getMessage() != null ? error.getMessage() : "";
                String details = error.getDetails();

                if (msg.toLowerCase().contains("current location is not supported")) {
                    LocationNotSupportedDialogScreen.newInstance()
                            .showSafe(getChildFragmentManager(), "location_not_supported_view");
                } else if (msg.toLowerCase().contains("there was a problem with payment")) {
                    MainScreenUIBuilder.displayPayment2ErrorDialog(ScheduledBookingScreen.this);
                } else if ("BOOKING_FACEBOOK_LINK".equals(error.getCode())) {
                    // After Facebook login and linking succeed, the booking is retried as it was.
                    showForceFacebookError(() -> createScheduledBooking());
                } else if (msg.toLowerCase().contains("promotion code has expired") ||
                        msg.toLowerCase().contains("promotion code cannot be used at this time")) {
                    // Cancelling leaves the pending schedule and its promo unchanged.
                    new LorladorAlertDialog()
                            .setMessage(details)
                            .setNegativeButton("CANCEL")
                            .setPositiveButton("CONTINUE")
                            .setListener(new LorladorAlertDialog.Listener() {
                                @Override
                                public void onClick(int which, String input) {
                                    // The positive button continues: the promo is dropped and the
                                    // booking is retried without it.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        getNewScheduleInfo().setPromo(null);
                                        createScheduledBooking();
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showSafe(getChildFragmentManager(), "error_dialog");
                } else if (msg.toLowerCase().contains("spa closed")) {
                    SpaClosedDialogScreen.newInstance(details).showSafe(getChildFragmentManager(), "spa_closed_view");
                } else if ("DISABLED_BIN".equalsIgnoreCase(code)) {
                    // The code match ignores case, and msg is shown under a fixed bank title.
                    LorladorErrorDialog.createBasicErrorMessage("Unsupported Bank ", msg)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (code.contains("REQUEST_NEEDS_SCREENING")) {
                    // A screening request starts only for a logged-in account; otherwise nothing
                    // is shown.
                    if (AccountManager.getSharedInstance().isLoggedIn()) {
                        startScreeningRequest(getNewScheduleInfo());
                    }
                } else if (code.contains("BOOKING_PERSONAL_INFO_REQUIRED")) {
                    MedicalIdRequiredDialog.newInstance(getNewScheduleInfo().getBookingProfileIds())
                            .showSafe(getChildFragmentManager(), "id_dialog");
                } else if ("PENDING_BALANCE_FROM_OTHER_ACCOUNT".equalsIgnoreCase(code)) {
                    // Choosing an existing payment method makes it the default, sets its token on
                    // the pending schedule and retries the booking. Adding a method opens the
                    // payments screen instead.
                    PaymentOutstandingDialog.newInstance(getNewScheduleInfo().getPaymentMethodToken(), details)
                            .paymentSelectListener(new PaymentErrorBaseDialog.SelectListener() {
                                @Override
                                public void onSelect(String paymentToken) {
                                    updatePaymentAndRebook(paymentToken, () -> {
                                        getNewScheduleInfo().setPaymentMethodToken(paymentToken);
                                        createScheduledBooking();
                                    });
                                }

                                @Override
                                public void onAdd() {
                                    PaymentsActivity.launch(getAppActivity(), true);
                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else {
                    LorladorErrorDialog.createBasicErrorMessage("Booking Schedule", msg)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        };

        // Sends the pending schedule, and the callback above handles the answer.
        ScheduleManager.getSharedInstance().createSchedule(newScheduleInfo, callback);
    }

    /**
     * Uses the booking info of the pending schedule. A success opens the screening screen, and a
     * failure with a non-empty message shows that message.
     */
    private void startScreeningRequest(NewScheduleInfo newScheduleInfo) {
        showActivityIndicator();

        ScreeningManager.getSharedInstance().startScreening(newScheduleInfo.getBookingInfo(), (success, message) -> {
            if (getView() == null) {
                return;
            }

            hideActivityIndicator();

            if (success) {
                ScreeningActivity.launch(getAppActivity());
            } else if (!TextUtils.isEmpty(message)) {
                LorladorErrorDialog.createBasicErrorMessage(null, message)
                        .showSafe(getChildFragmentManager(), "error_dialog");
            }
        });
    }

    /**
     * An unknown token does nothing. A token that is already the default runs onComplete at once.
     * Any other token is made the default first, and onComplete runs only if that update succeeds;
     * a failure shows a short toast.
     */
    private void updatePaymentAndRebook(String paymentToken, Runnable onComplete) {
        PaymentManager paymentManager = PaymentManager.getSharedInstance();

        PaymentMethod paymentMethod = paymentManager.getPaymentMethod(paymentToken);
        if (paymentMethod == null) {
            return;
        } else if (paymentMethod.isDefaultMethod()) {
            onComplete.run();
            return;
        }

        showActivityIndicator();

        // Make the selected payment method the default before rebooking.
        paymentManager.updateDefaultPaymentMethod(paymentMethod, (status, msg) -> {
            if (getView() == null) {
                return;
            }

            hideActivityIndicator();

            if (!status) {
                Toast.makeText(getActivity(), "Sorry, " + msg, Toast.LENGTH_SHORT).show();
            } else {
                onComplete.run();
            }
        });
    }

    /**
     * Returns early without an activity. The host activity must be a ScheduledBookingActivity,
     * because its Facebook helper performs the login and linking.
     */
    private void showForceFacebookError(Runnable onComplete) {
        if (getActivity() == null) {
            return;
        }

        ForcedFBLoginDialog.newInstance().listener(() -> {
            ((ScheduledBookingActivity) getAppActivity()).getFacebookAppActivityHelper()
                    .loginAndConnect((status, msg) -> {
                if (getView() == null) {
                    return;
                }

                if (status) {
                    onComplete.run();
                } else {
                    LorladorErrorDialog.createBasicErrorMessage(null, msg)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            });

            return true;
        }).showSafe(getChildFragmentManager(), "error_dialog");
    }

    /**
     * binding is null before createView, so calls made earlier only store the schedule. The view
     * is shown and filled only while a schedule is pending.
     */
    private void updateSearchInfoView() {
        if (binding != null && binding.searchInfoView != null) {
            binding.searchInfoView.setVisibility(getNewScheduleInfo() != null ? View.VISIBLE : View.GONE);
            if (getNewScheduleInfo() != null) {
                binding.searchInfoView.setNewScheduleInfo(getNewScheduleInfo());
            }
        }
    }

    /**
     * Passes the custom back button to the activity's back handling.
     */
    void backButtonClicked() {
        getAppActivity().onBackPressed();
    }
}
