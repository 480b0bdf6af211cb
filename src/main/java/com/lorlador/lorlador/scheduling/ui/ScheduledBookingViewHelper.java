/*
 * Drives a five-day booking timeline: each day has a column of time rows in timeContainer, a
 * parallel column of slot rows in tabsContainer and a FrameLayout in scheduledBookingContainer,
 * all addressed by the same day index. loadScheduledBookings builds the rows and existing booking
 * cards from the DailySchedule list, and setPosition shows one day at a time with slide
 * animations. Swipes, or holding a dragged card over the side bars, step between days. A separate
 * new-booking card can be dragged onto the rows: ScheduledBookingDragListener stretches the rows
 * it would cover, then on drop snaps the card into place and reports the time, or sends it back to
 * its dimmed starting spot. setListener must be called before any loading, since building rows,
 * cards and dimensions all read the listener.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.databinding.ScreenScheduledBookingBinding;
import com.lorlador.lorlador.scheduling.db.DailySchedule;
import com.lorlador.lorlador.scheduling.db.ScheduleSlotStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.ui.animation.ResizeAnimation;
import com.lorlador.lorlador.ui.listener.OnFlingGestureListener;
import com.lorlador.lorlador.ui.widget.CustomPopUpMessageView;
import com.lorlador.lorlador.util.AnimationUtil;
import com.lorlador.lorlador.util.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ScheduledBookingViewHelper {
    /**
     * Formats a date as year, month and day digits only, so two dates give equal strings exactly
     * when they fall on the same calendar day; used to find which day column holds the new
     * booking's start.
     */
    private static final DateFormat FORMAT_DATE = new SimpleDateFormat("yyyyMMdd", Locale.US);
    /**
     * Most recently posted delayed animation step; setPosition and the five-argument
     * animateChangeHeight each reassign it on every post.
     */
    private Runnable animationRunnable;
    /**
     * Day list; entry i matches child i of all three containers. loadTimeline and loadTabs read
     * entries 0 to 4, so the list needs at least five entries.
     */
    private List<DailySchedule> dailySchedules;
    /**
     * Index of the day on screen. setPosition writes it only after its loop, so inside that loop
     * this.position is still the day being left.
     */
    private int position = 0;
    private ScheduledBookingListViewListener listener;
    /**
     * isFirst makes the first animated day change stagger the cards in, while later changes use a
     * scale-up. isExpand and isShrink are set by adjustPositionForExpand and keep the resize code
     * from changing row active state. isDoneResizing goes false when a drag starts or the hovered
     * row changes, and true when the last row of a resize finishes.
     */
    private boolean isFirst, isExpand, isShrink, isDoneResizing;
    /**
     * New booking being placed, refreshed from listener.getNewSchedule() on each timeline or card
     * build. When it is null, rows get no enable, disable or availability state.
     */
    private NewScheduleInfo scheduleInfo;
    /**
     * Row index, within its day, of the most recently found booking card with services; reset to
     * -1 at the start of a full or single-day load.
     */
    private int firstBookingPosition = -1;
    /**
     * Day index of the column in which firstActiveTimelineView was found.
     */
    private int firstActivePosition = -1;
    private View firstBookingView, firstActiveTimelineView;
    private CustomPopUpMessageView customPopUpMessageView;
    /**
     * Row index of the time row the dragged card targets; findFrontMostAvailableChildAt sets it,
     * and it becomes -1 when the hovered slot is refused.
     */
    private int childContainerIndex = 0;
    private ScreenScheduledBookingBinding binding;
    /**
     * Scheduling window in minutes from midnight and its step, read once at construction; for
     * example 480, 1200 and 30 give rows for 8:00 through 20:00.
     */
    private final int granularityMins, startTimeMin, endTimeMin;

    /**
     * Window start in minutes of day, set by updateScheduledBookings and used to turn a minute of
     * day into a row index, e.g. (570 - 480) / 30 = 3.
     */
    private int originalStartTime = 0;
    /**
     * One step past the window end, e.g. 1200 + 30 = 1230, which is 20:30; a previewed card must
     * end before this time of day.
     */
    private int originalEndTime = 0;

    /**
     * Read once; every booking and day date passes through DateUtil.convertWithTimezone with this
     * zone before it is compared with row times.
     */
    private final TimeZone timezone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();
    /**
     * Per day index, the time-row holders in row order. Holder j matches child j of that day's
     * column in both timeContainer and tabsContainer, and the resize code depends on this
     * alignment.
     */
    private final SparseArray<List<ScheduledTimeViewHolder>> scheduledTimeViewHolders;
    /**
     * The single draggable card for the new booking; replaced each time the day holding its start
     * date is built.
     */
    private NewContainerBookingViewHolder newScheduledBookingContainerViewHolder;
    /**
     * Per day index, the existing booking cards that have services; collapseCard walks these
     * lists.
     */
    private final SparseArray<List<CurrentContainerBookingViewHolder>> scheduledBookingContainerViewHolders;

    /**
     * Created with no looper argument, so it posts to the thread that built the helper; all
     * delayed rotations, page changes and card animations go through it.
     */
    private final Handler handler;
    /**
     * Scratch calendar reused by getIndexToResize and getUnavailableTimeBlocks; each sets its time
     * before reading it.
     */
    private final Calendar mCalendar;

    /**
     * Passed to each card's showCards. reloadFromCancel(true) sets it and updateScheduledBookings
     * clears it at the end, so only the next day built sees it.
     */
    private boolean reloadFromCancel;

    /**
     * Binds the layout and reads the scheduling window; the three settings must parse as integers
     * or Integer.parseInt throws NumberFormatException. No listener is set here, so setListener
     * has to follow before loadScheduledBookings.
     */
    public ScheduledBookingViewHelper(View view) {
        binding = ScreenScheduledBookingBinding.bind(view);

        handler = new Handler();
        mCalendar = Calendar.getInstance();

        granularityMins = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingGranularityMinute());
        startTimeMin = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingStartMinute());
        endTimeMin = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingEndMinute());

        scheduledTimeViewHolders = new SparseArray<>();
        newScheduledBookingContainerViewHolder = null;
        scheduledBookingContainerViewHolders = new SparseArray<>();

        // Clears the mode flags and sets isFirst, so the first animated setPosition runs the
        // staggered card entrance.
        reset();
        setOnDragListeners();
        // getRootView() returns the topmost view of the hierarchy this layout belongs to when the
        // constructor runs, and the fling handler is attached there rather than to the bound root.
        setOnTouchListener();
    }

    public View getView() {
        return binding.getRoot();
    }

    private View getRootView() {
        return getView().getRootView();
    }

    private Context getContext() {
        return getView().getContext();
    }

    private Resources getResources() {
        return getView().getResources();
    }

    private Handler getHandler() {
        return handler;
    }

    /**
     * Holds the last delayed step posted by the side bars or the new card's touch handler; every
     * post replaces the reference.
     */
    private Runnable changePageRunnable;

    /**
     * Maps horizontal flings on the root view to day changes: right-to-left goes to the next day
     * and left-to-right to the previous one, each only when that neighbour exists.
     */
    private void setOnTouchListener() {
        OnFlingGestureListener listener = new OnFlingGestureListener() {
            @Override
            public void onRightToLeft() {
                // The bound is the number of day FrameLayouts, so a fling on the last day does
                // nothing.
                if ((position + 1) < binding.scheduledBookingContainer.getChildCount()) {
                    removeShadows();
                    // Collapses any drop preview on the day being left: free rows return to one
                    // sixth of the default height and booked rows keep their size. It runs before
                    // setPosition, so it still targets the old day.
                    animateChangeHeight(null, getUnavailableTimeBlocks(), 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 100);
                    int thisPosition = position + 1;
                    // Animated switch first, then the listener receives the new day index.
                    setPosition(thisPosition, true);
                    ScheduledBookingViewHelper.this.listener.onChangeDate(thisPosition);
                }
            }

            @Override
            public void onLeftToRight() {
                if ((position - 1) >= 0) {
                    removeShadows();
                    animateChangeHeight(null, getUnavailableTimeBlocks(), 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 100);
                    int thisPosition = position - 1;
                    setPosition(thisPosition, true);
                    ScheduledBookingViewHelper.this.listener.onChangeDate(thisPosition);
                }
            }

            @Override
            public void onTopToBottom() {
            }

            @Override
            public void onBottomToTop() {
            }
        };

        // The root consumes the event exactly when the gesture listener's onTouch returns false; a
        // null view or event is passed on unconsumed.
        getRootView().setOnTouchListener((view, event) -> {
            if (view != null && event != null) {
                return !listener.onTouch(view, event);
            }
            return false;
        });
    }

    /**
     * Clears the resize mode flags and the cancel marker and re-arms isFirst. The resize animation
     * also calls it when its last free row finishes, and then sets isFirst back to false.
     */
    public void reset() {
        reloadFromCancel = false;
        isFirst = true;
        isExpand = false;
        isShrink = false;
        isDoneResizing = false;
    }

    /**
     * True while a drag hovers over the left bar; the delayed runnables check it, so leaving the
     * bar stops pending page changes.
     */
    boolean moveToLeft = false;
    /**
     * Makes the left and right bars drag targets that page through days while a card is held over
     * them. 500 ms after entering, startChangePageTimer posts a tick another 500 ms later, so the
     * first page change comes about one second after entering and further ones follow every 800 ms
     * while the card stays.
     */
    private void setOnDragListeners() {
        // getMeasuredWidth() is 0 before the first measure pass, in which case the minimum width
        // set here is 0.
        binding.barLeft.setMinimumWidth((int) (getRootView().getMeasuredWidth() * 0.05));
        binding.barLeft.setOnDragListener((view, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Already on the first day: the event is accepted but no paging starts.
                    if (position == 0) {
                        return true;
                    }
                    moveToLeft = true;
                    view.setBackgroundResource(R.drawable.bg_scheduled_bookings_next_left);
                    changePageRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (moveToLeft) {
                                startChangePageTimer();
                            }
                        }
                    };
                    // The runnable checks moveToLeft when it runs, so exiting within 500 ms stops
                    // the page change without removing the callback.
                    getHandler().postDelayed(changePageRunnable, 500);
                    return true;
                // Dropping on a bar does not place the card; it goes back to its starting spot.
                case DragEvent.ACTION_DROP:
                    moveCardToInitialState();
                    return true;
                // Exit and end share the reset; this case has no return of its own and falls
                // through to default, which returns true.
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_EXITED:
                    view.setBackgroundColor(Color.TRANSPARENT);
                    moveToLeft = false;
                default:
                    return true;
            }
        });

        binding.barRight.setMinimumWidth((int) (getRootView().getMeasuredWidth() * 0.05));
        binding.barRight.setOnDragListener((view, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    // The last day index is taken from the number of days that have card holders.
                    if (position == scheduledBookingContainerViewHolders.size() - 1) {
                        return true;
                    }
                    moveToRight = true;
                    view.setBackgroundResource(R.drawable.bg_scheduled_bookings_next_right);
                    changePageRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (moveToRight) {
                                startChangePageTimer();
                            }
                        }
                    };
                    getHandler().postDelayed(changePageRunnable, 500);
                    return true;
                case DragEvent.ACTION_DROP:
                    moveCardToInitialState();
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_EXITED:
                    view.setBackgroundColor(Color.TRANSPARENT);
                    moveToRight = false;
                    return true;
                default:
                    return true;
            }
        });
    }

    /**
     * Right-bar counterpart of moveToLeft, read by the same timer.
     */
    boolean moveToRight = false;

    /**
     * The repeating paging task; startChangePageTimer removes any pending one before posting a new
     * one, so a restart does not leave the old tick scheduled.
     */
    private Runnable changePageTimer;

    /**
     * Each tick checks both directions. A direction whose flag is set and which has a neighbour
     * day moves one day and reposts the tick 800 ms later; a direction that cannot move clears its
     * bar's background. Reposting stops once neither flag allows a move, for example when the card
     * leaves the bar or the first or last day is reached.
     */
    private void startChangePageTimer() {
        if (changePageTimer != null) {
            getHandler().removeCallbacks(changePageTimer);
        }
        changePageTimer = new Runnable() {
            @Override
            public void run() {
                if ((position - 1) >= 0 && moveToLeft) {
                    removeShadows();
                    animateChangeHeight(null, getUnavailableTimeBlocks(), 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 100);
                    int thisPosition = position - 1;
                    setPosition(thisPosition, true);
                    listener.onChangeDate(thisPosition);
                    getHandler().postDelayed(this, 800);
                } else {
                    binding.barLeft.setBackgroundColor(Color.TRANSPARENT);
                }

                if ((position + 1) < binding.scheduledBookingContainer.getChildCount()
                        && moveToRight) {
                    removeShadows();
                    animateChangeHeight(null, getUnavailableTimeBlocks(), 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 100);
                    int thisPosition = position + 1;
                    setPosition(thisPosition, true);
                    listener.onChangeDate(thisPosition);
                    getHandler().postDelayed(this, 800);
                } else {
                    binding.barRight.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        };
        getHandler().postDelayed(changePageTimer, 500);
    }


    /**
     * Full rebuild. The time and slot columns for five days are built first, because
     * updateScheduledBookings looks up each day's columns by index and adds cards into the slot
     * rows. Each day then gets its own FrameLayout in scheduledBookingContainer at its list index,
     * and a fresh drag listener for the new card is attached to that container.
     */
    public void loadScheduledBookings(List<DailySchedule> dailySchedules) {
        this.dailySchedules = dailySchedules;
        firstBookingPosition = -1;

        // Card holders from the previous build are dropped; time-row holders are not cleared here,
        // but loadTimeline overwrites the entries for days 0 to 4.
        scheduledBookingContainerViewHolders.clear();

        binding.scheduledBookingContainer.removeAllViews();

        loadTimeline();
        loadTabs();

        if (binding == null) {
            return;
        }

        if (dailySchedules != null) {
            for (int i = 0; i < dailySchedules.size(); i++) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                binding.scheduledBookingContainer.addView(updateScheduledBookings(dailySchedules.get(i), i), layoutParams);
            }
        }

        // A new ScheduledBookingDragListener per load; its calendar starts at today's window
        // start.
        binding.scheduledBookingContainer.setOnDragListener(new ScheduledBookingDragListener());
    }

    /**
     * Replaces one day in place: the list entry is swapped, and the day's slot column and
     * FrameLayout are rebuilt at the same index so the three containers stay aligned. In
     * reschedule mode all five time columns are rebuilt from scratch; otherwise
     * loadTimelineAtPosition updates only this day's existing rows. dailySchedules must be a
     * mutable list that already holds index.
     */
    public void loadScheduledBooking(int index, DailySchedule schedule) {
        firstBookingPosition = -1;
        // Remove then add at the same index keeps every later day at its index.
        dailySchedules.remove(index);
        dailySchedules.add(index, schedule);
        if (listener.isReschedule()) {
            loadTimeline();
        } else {
            loadTimelineAtPosition(index);
        }
        loadTabsAtPosition(index);
        // The old FrameLayout is removed before the new one is inserted at index, so child i still
        // matches day i.
        binding.scheduledBookingContainer.removeViewAt(index);
        binding.scheduledBookingContainer.addView(updateScheduledBookings(schedule, index), index);
    }

    /**
     * Builds one column of time rows per day for days 0 to 4, from the window start in granularity
     * steps up to and including the window end. Row heights encode bookings: a free row is one
     * sixth of the default height, and each row inside a booking gets the default height divided
     * by the booking's slot count, so a booking's rows add up to one default card height. When a
     * new booking exists, rows are also enabled or disabled and given their verified availability.
     */
    private void loadTimeline() {
        scheduleInfo = listener.getNewSchedule();
        firstActiveTimelineView = null;
        Map<Date, ScheduleSlotStatus> verifiedSlots = new HashMap<>();
        if (scheduleInfo != null) {
            verifiedSlots = scheduleInfo.getVerifiedSlots();
        }
        // Rows that start before this converted time are disabled while a new booking is being
        // placed.
        Date earliestAvailableTime = DateUtil.convertWithTimezone(ScheduleManager.getSharedInstance().getEarliestAvailableTime(), timezone);

        Calendar calendar = Calendar.getInstance();

        binding.timeContainer.removeAllViews();

        // The day count is fixed at five; setPosition and the side bars work from the children
        // created here.
        for (int i = 0; i < 5; i++) {
            List<ScheduledTimeViewHolder> scheduledTimeViewHolderList = new ArrayList<>();

            // Keeps the day's date while prepareCalendar sets the time to the window start with
            // zero seconds and milliseconds, so row times compare exactly with booking times and
            // with verifiedSlots keys.
            calendar.setTime(DateUtil.convertWithTimezone(dailySchedules.get(i).getDate(), timezone));
            prepareCalendar(calendar);

            LinearLayout childContainer = new LinearLayout(getContext());
            LinearLayout.LayoutParams childContainerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            childContainer.setOrientation(LinearLayout.VERTICAL);
            childContainer.setLayoutParams(childContainerParams);

            // Rows run from 0 to listSize inclusive: (1200 - 480) / 30 = 24 gives 25 rows, 8:00 to
            // 20:00.
            int listSize = (endTimeMin - startTimeMin) / granularityMins;

            for (int j = 0; j <= listSize; j++) {
                ScheduledTimeViewHolder scheduledTimeViewHolder = new ScheduledTimeViewHolder();

                ScheduledEntity scheduledEntity = null;
                // Takes the first booking whose half-open range from start to end contains this
                // row's time; a row at a booking's end time counts as free.
                for (ScheduledEntity scheduledTime : dailySchedules.get(i).getSchedules()) {
                    if (calendar.getTime().equals(DateUtil.convertWithTimezone(scheduledTime.getStartDateTime(), timezone))
                            || (calendar.getTime().after(DateUtil.convertWithTimezone(scheduledTime.getStartDateTime(), timezone))
                                && calendar.getTime().before(DateUtil.convertWithTimezone(scheduledTime.getEndDateTime(), timezone)))) {
                        scheduledEntity = scheduledTime;
                        break;
                    }
                }

                // Six free rows make one default height. For a booking the divisor is its slot
                // count: 90 minutes at 30-minute steps gives 3, so with a 300 px default each of
                // its three rows is 100 px while a free row is 50 px.
                double multiplier = 6;
                if (scheduledEntity != null) {
                    multiplier = Math.round((float) scheduledEntity.getDurationInMinutes()/granularityMins);
                }

                int rowHeight = (int) (getDimension(R.dimen.dimension_scheduled_booking_default_height) / multiplier);
                scheduledTimeViewHolder.setHeight(rowHeight);
                scheduledTimeViewHolder.setIsLast(j == listSize);
                scheduledTimeViewHolder.createAndHoldView(getContext());
                scheduledTimeViewHolder.updateObject(calendar.getTime());
                scheduledTimeViewHolder.getView().setTag(calendar.getTime());
                // The time marker shows on free rows and on a booking's first row; rows strictly
                // inside a booking hide it.
                boolean shouldShow = scheduledEntity == null
                        || !calendar.getTime().after(DateUtil.convertWithTimezone(scheduledEntity.getStartDateTime(), timezone))
                        || !calendar.getTime().before(DateUtil.convertWithTimezone(scheduledEntity.getEndDateTime(), timezone));
                scheduledTimeViewHolder.setTimeMarkerVisibility(shouldShow);

                // Without a new booking, no row's enabled state or availability is touched here.
                if (scheduleInfo != null) {
                    if (calendar.getTime().before(earliestAvailableTime)) {
                        scheduledTimeViewHolder.disableTimeBlock();
                    } else {
                        scheduledTimeViewHolder.enableTimeBlock();
                    }

                    ScheduleSlotStatus scheduleSlotStatus = verifiedSlots.get(calendar.getTime());
                    scheduledTimeViewHolder.setSlotAvailability(scheduleSlotStatus);
                    // A booked row with no verified status is disabled even when it is after the
                    // earliest available time.
                    if (verifiedSlots.get(calendar.getTime()) == null && scheduledEntity != null) {
                        scheduledTimeViewHolder.disableTimeBlock();
                    }
                }

                childContainer.addView(scheduledTimeViewHolder.getView());
                scheduledTimeViewHolderList.add(scheduledTimeViewHolder);

                // Advances to the next row's time; the first-active check below runs after this
                // step.
                calendar.add(Calendar.MINUTE, granularityMins);

                // Only the first match across all five days is kept, and firstActivePosition
                // records the day it came from.
                if (firstActiveTimelineView == null && (verifiedSlots.get(calendar.getTime()) == ScheduleSlotStatus.AVAILABLE
                        || verifiedSlots.get(calendar.getTime()) == ScheduleSlotStatus.HIGHLY_AVAILABLE)) {
                    firstActivePosition = i;
                    firstActiveTimelineView = scheduledTimeViewHolder.getView();
                }
            }
            // Replaces any holders stored for this day by an earlier load.
            scheduledTimeViewHolders.put(i, scheduledTimeViewHolderList);
            binding.timeContainer.addView(childContainer);
        }
    }

    /**
     * Refreshes one day's existing rows instead of recreating them. A row's height, date and tag
     * are rewritten only when its height changes, while enable state and availability are
     * reapplied to every row when a new booking exists. Holders are matched by row index, so
     * loadTimeline must already have built this column.
     */
    private void loadTimelineAtPosition(int pos) {
        scheduleInfo = listener.getNewSchedule();
        firstActiveTimelineView = null;
        // This single-day refresh resets the first-active day to -1 before searching.
        firstActivePosition = -1;
        Map<Date, ScheduleSlotStatus> verifiedSlots = new HashMap<>();
        if (scheduleInfo != null) {
            verifiedSlots = scheduleInfo.getVerifiedSlots();
        }
        Date earliestAvailableTime = DateUtil.convertWithTimezone(ScheduleManager.getSharedInstance().getEarliestAvailableTime(), timezone);

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(DateUtil.convertWithTimezone(dailySchedules.get(pos).getDate(), timezone));
        prepareCalendar(calendar);

        // Reuses the existing column and its layout params.
        LinearLayout childContainer = (LinearLayout) binding.timeContainer.getChildAt(pos);
        LinearLayout.LayoutParams childContainerParams = (LinearLayout.LayoutParams) childContainer.getLayoutParams();

        childContainer.setOrientation(LinearLayout.VERTICAL);
        childContainer.setLayoutParams(childContainerParams);

        ScheduledTimeViewHolder scheduledTimeViewHolder;
        List<ScheduledTimeViewHolder> viewHolders = scheduledTimeViewHolders.get(pos);
        int listSize = (endTimeMin - startTimeMin) / granularityMins;
        for (int i = 0; i <= listSize; i++) {
            scheduledTimeViewHolder = viewHolders.get(i);
            if (scheduledTimeViewHolder == null) {
                scheduledTimeViewHolder = new ScheduledTimeViewHolder();
            }

            ScheduledEntity scheduledEntity = null;
            for (ScheduledEntity scheduledTime : dailySchedules.get(pos).getSchedules()) {
                if (calendar.getTime().equals(DateUtil.convertWithTimezone(scheduledTime.getStartDateTime(), timezone))
                        || (calendar.getTime().after(DateUtil.convertWithTimezone(scheduledTime.getStartDateTime(), timezone))
                            && calendar.getTime().before(DateUtil.convertWithTimezone(scheduledTime.getEndDateTime(), timezone)))) {
                    scheduledEntity = scheduledTime;
                    break;
                }
            }

            // Booked rows recompute their marker only inside the height check, while free rows get
            // the marker back unconditionally below.
            if (scheduledEntity != null) {
                double multiplier = Math.round((float) scheduledEntity.getDurationInMinutes()/granularityMins);
                int rowHeight = (int) (getDimension(R.dimen.dimension_scheduled_booking_default_height) / multiplier);
                if (scheduledTimeViewHolder.getHeight() != rowHeight) {
                    scheduledTimeViewHolder.setHeight(rowHeight);
                    scheduledTimeViewHolder.setIsLast(i == listSize);
                    scheduledTimeViewHolder.updateObject(calendar.getTime());
                    scheduledTimeViewHolder.getView().setTag(calendar.getTime());
                    scheduledTimeViewHolder.setTimeMarkerVisibility(!calendar.getTime().after(DateUtil.convertWithTimezone(scheduledEntity.getStartDateTime(), timezone))
                            || !calendar.getTime().before(DateUtil.convertWithTimezone(scheduledEntity.getEndDateTime(), timezone)));
                }
            } else {
                // Free rows are compared with one sixth of the default height, the size
                // loadTimeline gives them.
                if (scheduledTimeViewHolder.getHeight() != (getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6)) {
                    scheduledTimeViewHolder.setHeight(getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6);
                    scheduledTimeViewHolder.setIsLast(i == listSize);
                    scheduledTimeViewHolder.updateObject(calendar.getTime());
                    scheduledTimeViewHolder.getView().setTag(calendar.getTime());
                }
                scheduledTimeViewHolder.setTimeMarkerVisibility(true);
            }

            if (scheduleInfo != null) {
                if (calendar.getTime().before(earliestAvailableTime)) {
                    scheduledTimeViewHolder.disableTimeBlock();
                } else {
                    scheduledTimeViewHolder.enableTimeBlock();
                }

                ScheduleSlotStatus scheduleSlotStatus = verifiedSlots.get(calendar.getTime());
                scheduledTimeViewHolder.setSlotAvailability(scheduleSlotStatus);
                if (verifiedSlots.get(calendar.getTime()) == null && scheduledEntity != null) {
                    scheduledTimeViewHolder.disableTimeBlock();
                }
            }
            // A holder is appended and its view added to the column only when the stored slot was
            // null, and only such rows can become the first active row here.
            if (viewHolders.get(i) == null) {
                childContainer.addView(scheduledTimeViewHolder.getView());
                viewHolders.add(scheduledTimeViewHolder);
                if (firstActiveTimelineView == null && (verifiedSlots.get(calendar.getTime()) == ScheduleSlotStatus.AVAILABLE
                        || verifiedSlots.get(calendar.getTime()) == ScheduleSlotStatus.HIGHLY_AVAILABLE)) {
                    firstActivePosition = pos;
                    firstActiveTimelineView = scheduledTimeViewHolder.getView();
                }
            }

            calendar.add(Calendar.MINUTE, granularityMins);
        }
        scheduledTimeViewHolders.put(pos, viewHolders);
    }

    /**
     * Builds the slot column for each of the five days, one slot row per time row; booking cards
     * are later inserted into these rows. A row where a booking starts gets the full default
     * height, rows inside a booking get height 0 and GONE, and free rows get one sixth of the
     * default height. With a 300 px default, a 90-minute booking at 30-minute steps takes one 300
     * px row and two hidden rows, matching its three 100 px time rows.
     */
    private void loadTabs() {
        Calendar calendar = Calendar.getInstance();

        binding.tabsContainer.removeAllViews();

        for (int i = 0; i < 5; i++) {
            calendar.setTime(DateUtil.convertWithTimezone(dailySchedules.get(i).getDate(), timezone));
            prepareCalendar(calendar);

            LinearLayout childContainer = new LinearLayout(getContext());
            LinearLayout.LayoutParams childContainerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            childContainer.setOrientation(LinearLayout.VERTICAL);
            childContainer.setLayoutParams(childContainerParams);

            int listSize = (endTimeMin - startTimeMin) / granularityMins;

            for (int j = 0; j <= listSize; j++) {
                ScheduledEntity scheduledEntity = null;
                // Marks the booking's first row, the only one of its rows that stays visible.
                boolean isActive = false;
                for (ScheduledEntity scheduledTime : dailySchedules.get(i).getSchedules()) {
                    if (calendar.getTime().equals(DateUtil.convertWithTimezone(scheduledTime.getStartDateTime(), timezone))) {
                        isActive = true;
                        scheduledEntity = scheduledTime;
                        break;
                    } else if (calendar.getTime().after(DateUtil.convertWithTimezone(scheduledTime.getStartDateTime(), timezone))
                                && calendar.getTime().before(DateUtil.convertWithTimezone(scheduledTime.getEndDateTime(), timezone))){
                        scheduledEntity = scheduledTime;
                        break;
                    }
                }

                double multiplier = 6;
                if (scheduledEntity != null) {
                    multiplier = Math.round((float) scheduledEntity.getDurationInMinutes()/granularityMins);
                }

                // One plain LinearLayout per slot row; updateScheduledBookings later adds the
                // cards or an empty FrameLayout to it.
                View itemView = new LinearLayout(getContext());
                LinearLayout.LayoutParams itemViewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) Math.round(getDimension(R.dimen.dimension_scheduled_booking_default_height) / multiplier));

                if (scheduledEntity != null) {
                    if (isActive) {
                        itemViewParams.height = Math.round(getDimension(R.dimen.dimension_scheduled_booking_default_height));
                    } else {
                        itemViewParams.height = 0;
                    }
                }

                childContainer.addView(itemView, itemViewParams);
                itemView.setVisibility(scheduledEntity == null || isActive ? View.VISIBLE : View.GONE);
                calendar.add(Calendar.MINUTE, granularityMins);
            }
            binding.tabsContainer.addView(childContainer);
        }
    }


    /**
     * Applies the same row rules as loadTabs to one day, but the existing column is emptied and
     * refilled, so cards previously added to its rows are gone until updateScheduledBookings runs
     * again, which loadScheduledBooking does right after.
     */
    private void loadTabsAtPosition(int pos) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(DateUtil.convertWithTimezone(dailySchedules.get(pos).getDate(), timezone));
        prepareCalendar(calendar);

        LinearLayout childContainer = (LinearLayout) binding.tabsContainer.getChildAt(pos);
        childContainer.removeAllViews();
        LinearLayout.LayoutParams childContainerParams = (LinearLayout.LayoutParams) childContainer.getLayoutParams();

        childContainer.setOrientation(LinearLayout.VERTICAL);
        childContainer.setLayoutParams(childContainerParams);

        int listSize = (endTimeMin - startTimeMin) / granularityMins;

        for (int j = 0; j <= listSize; j++) {
            ScheduledEntity scheduledEntity = null;
            boolean isActive = false;
            for (ScheduledEntity scheduledTime : dailySchedules.get(pos).getSchedules()) {
                if (calendar.getTime().equals(DateUtil.convertWithTimezone(scheduledTime.getStartDateTime(), timezone))) {
                    isActive = true;
                    scheduledEntity = scheduledTime;
                    break;
                } else if (calendar.getTime().after(DateUtil.convertWithTimezone(scheduledTime.getStartDateTime(), timezone))
                        && calendar.getTime().before(DateUtil.convertWithTimezone(scheduledTime.getEndDateTime(), timezone))){
                    scheduledEntity = scheduledTime;
                    break;
                }
            }

            double multiplier = 6;
            if (scheduledEntity != null) {
                multiplier = Math.round((float) scheduledEntity.getDurationInMinutes() /granularityMins);
            }

            View itemView = new LinearLayout(getContext());
            LinearLayout.LayoutParams itemViewParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) Math.round(getDimension(R.dimen.dimension_scheduled_booking_default_height) / multiplier));

            if (scheduledEntity != null) {
                if (isActive) {
                    itemViewParams.height = Math.round(getDimension(R.dimen.dimension_scheduled_booking_default_height));
                } else {
                    itemViewParams.height = 0;
                }
            }
            childContainer.addView(itemView, itemViewParams);
            itemView.setVisibility(scheduledEntity == null || isActive ? View.VISIBLE : View.GONE);
            calendar.add(Calendar.MINUTE, granularityMins);
        }
    }

    /**
     * Places existing booking cards into the day's slot rows, hides time markers inside bookings,
     * and returns a new hidden FrameLayout for the day. A booking matches row (start minute -
     * window start) / granularity, and only cards whose holder reports services are added. If the
     * new booking starts on this day, its draggable card is created and placed either inline or in
     * the dimmed initial container. The day's time and slot columns must already exist at
     * position.
     */
    public FrameLayout updateScheduledBookings(DailySchedule dailySchedule, int position) {
        List<CurrentContainerBookingViewHolder> viewHolders = new ArrayList<>();
        List<ScheduledEntity> scheduledEntities = dailySchedule.getSchedules();

        FrameLayout frameLayout = new FrameLayout(getContext());

        scheduleInfo = listener.getNewSchedule();
        // Today's date at the window start; only hour and minute are used below, so startTime is
        // the configured start minute, e.g. 510 for 8:30.
        Calendar calendar = prepareCalendar();

        int startTime = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
        originalStartTime = startTime;
        listener.setOriginalStartTime(originalStartTime);
        int endTimeMin = this.endTimeMin;
        // One step past the window end, e.g. 1200 + 30 = 1230.
        originalEndTime = endTimeMin + granularityMins;

        LinearLayout timeContainer = (LinearLayout) binding.timeContainer.getChildAt(position);
        LinearLayout tabsContainer = (LinearLayout) binding.tabsContainer.getChildAt(position);

        // Walks the same slots as the row builders; posInList is the row index, e.g. 9:00 with a
        // start of 480 and step 30 gives (540 - 480) / 30 = 2.
        for (int i = startTime; i <= endTimeMin; i = i + granularityMins) {
            boolean hasMarked = false;

            int posInList = (i - originalStartTime) / granularityMins;

            LinearLayout childContainer = (LinearLayout) tabsContainer.getChildAt(posInList);

            for (ScheduledEntity scheduledEntity : scheduledEntities) {
                // Only the hour and minute of the booking are compared, so each booking is matched
                // by its time of day within this day.
                calendar.setTimeInMillis(DateUtil.convertWithTimezone(scheduledEntity.getStartDateTime(), timezone).getTime());
                int entityTimeStart = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);

                if (entityTimeStart == i) {
                    CurrentContainerBookingViewHolder viewHolder = new CurrentContainerBookingViewHolder();
                    viewHolder.setCurrentStartTime(i);
                    // showCards receives the cancel marker, which is cleared once this build
                    // finishes.
                    viewHolder.showCards(reloadFromCancel);
                    viewHolder.setListener(listener);
                    viewHolder.createAndHoldView(getContext());
                    viewHolder.updateObject(scheduledEntity);
                    if (viewHolder.hasServices()) {
                        hasMarked = true;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins(getDimension(R.dimen.dimension_scheduled_booking_margin_list), 0, 0, 0);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        childContainer.addView(viewHolder.getView(), layoutParams);
                        // Lets the card draw outside its row and its ancestors up to the scroll
                        // view.
                        disableClipOnParents(viewHolder.getView());
                        viewHolders.add(viewHolder);
                    }

                    if (viewHolder.hasServices()) {
                        // Later matches overwrite earlier ones, so this ends at the last booked
                        // row with services of the last day built.
                        firstBookingPosition = posInList;
                        firstBookingView = timeContainer.getChildAt(posInList);
                    }
                }

                calendar.setTimeInMillis(DateUtil.convertWithTimezone(scheduledEntity.getEndDateTime(), timezone).getTime());
                int entityTimeEnd = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);

                // Rows strictly between a booking's start and end minutes hide their time marker.
                if (i > entityTimeStart && i < entityTimeEnd) {
                    ScheduledTimeViewHolder scheduledTimeViewHolder = scheduledTimeViewHolders.get(position).get(posInList);
                    if (scheduledTimeViewHolder != null) {
                        scheduledTimeViewHolder.setTimeMarkerVisibility(false);
                    }
                }
            }

            // Every slot row gets at least one child, either the cards or an empty FrameLayout.
            // The card show code and onDrop read getChildAt(0) of each row, and onDrop treats a
            // first child with no children as a free slot.
            if (!hasMarked) {
                childContainer.addView(new FrameLayout(getContext()), new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // The new card belongs to the day whose yyyyMMdd string equals that of its start; other
        // days get no new card.
        if (scheduleInfo != null
                && FORMAT_DATE.format(scheduleInfo.getStart()).equalsIgnoreCase(FORMAT_DATE.format(DateUtil.convertWithTimezone(dailySchedule.getDate(), timezone)))) {
            calendar.setTimeInMillis(scheduleInfo.getStart().getTime());
            // Row index of the new booking's start, e.g. 10:00 with a start of 480 and step 30
            // gives (600 - 480) / 30 = 4.
            int scheduledPosition = (((calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE)) - originalStartTime) / granularityMins;

            // Only one new card exists at a time; the old view is detached before a replacement is
            // created.
            if (newScheduledBookingContainerViewHolder != null) {
                newScheduledBookingContainerViewHolder.removeFromParent();
            }

            NewContainerBookingViewHolder newScheduledBookingContainerViewHolder = insertBaseScheduleInfo();
            this.newScheduledBookingContainerViewHolder = newScheduledBookingContainerViewHolder;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Inline placement when no dim overlay is showing and not rescheduling: the card sits
            // one pixel below the top of its start row in the day's FrameLayout, and getTop() is 0
            // if that row has not been laid out yet.
            if (binding.dimBackground.getVisibility() == View.GONE && !listener.isReschedule()) {
                layoutParams.setMargins(getDimension(R.dimen.dimension_scheduled_booking_margin_list),
                        timeContainer.getChildAt(scheduledPosition) != null ? timeContainer.getChildAt(scheduledPosition).getTop() + 1 : 1,
                        0,
                        getDimension(R.dimen.dimension_scheduled_booking_margin_3));
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                frameLayout.addView(newScheduledBookingContainerViewHolder.getView(), layoutParams);
                // Reschedule mode is cleared after an inline placement.
                listener.setReschedule(false);
            } else {
                layoutParams.setMargins(getDimension(R.dimen.dimension_scheduled_booking_margin_list),
                        getDimension(R.dimen.dimension_scheduled_booking_margin_list),
                        getDimension(R.dimen.dimension_scheduled_booking_margin_3),
                        getDimension(R.dimen.dimension_scheduled_booking_margin_3));
                layoutParams.height = getDimension(R.dimen.dimension_scheduled_booking_cards_height);

                // Introduction sequence: the card is tilted by 5 degrees, the dim background fades
                // in over 500 ms, then the card is added to initialContainer and fades in over 500
                // ms, and finally the instruction popup appears.
                newScheduledBookingContainerViewHolder.getView().setRotation(-5);
                binding.dimBackground.setAlpha(0f);
                binding.dimBackground.setVisibility(View.VISIBLE);
                // Stops any fade still running on the dim background before this one starts.
                binding.dimBackground.animate().cancel();
                binding.dimBackground.animate().alpha(1f)
                        .setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.initialContainer.setVisibility(View.VISIBLE);
                                binding.initialContainer.addView(newScheduledBookingContainerViewHolder.getView(), layoutParams);
                                newScheduledBookingContainerViewHolder.getView().setAlpha(0f);
                                newScheduledBookingContainerViewHolder.getView().setVisibility(View.VISIBLE);
                                newScheduledBookingContainerViewHolder.getView()
                                        .animate()
                                        .alpha(1f)
                                        .setDuration(500)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                binding.popup.setTitle("Drag this card to your preferred booking date and time.");
                                                binding.popup.setArrowCentered();
                                                binding.popup.toggleIconVisibility(true);
                                                binding.popup.popUp();

                                                super.onAnimationEnd(animation);
                                            }
                                        });
                            }
                        });
            }

            // Needed because the touch handler calls performHapticFeedback when a drag begins.
            newScheduledBookingContainerViewHolder.getView().setHapticFeedbackEnabled(true);

            setListenersForNewCard();
            // moveCardToInitialState also passes false here, while drag start and a successful
            // drop pass true.
            listener.toggleScrolling(false);
        }

        // Stored under the day index; the list is empty when the day has no cards with services.
        scheduledBookingContainerViewHolders.put(position, viewHolders);
        reloadFromCancel = false;

        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        // Starts invisible; setPosition makes the selected day visible.
        frameLayout.setVisibility(View.INVISIBLE);
        // The day's DailySchedule rides along as the tag.
        frameLayout.setTag(dailySchedule);

        return frameLayout;
    }

    /**
     * Builds the draggable card view from the current scheduleInfo and the listener.
     */
    private NewContainerBookingViewHolder insertBaseScheduleInfo() {
        NewContainerBookingViewHolder viewHolder = new NewContainerBookingViewHolder();
        viewHolder.setListener(listener);
        viewHolder.createAndHoldView(getContext());
        viewHolder.updateObject(scheduleInfo);
        return viewHolder;
    }

    /**
     * A press straightens the card if it sits at the starting spot and starts a system drag a few
     * milliseconds later, hiding the card so only the drag shadow shows. A release sends the card
     * back to the starting spot with its tilt. The handler returns true for every event.
     */
    private void setListenersForNewCard() {
        newScheduledBookingContainerViewHolder.getView().setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                newScheduledBookingContainerViewHolder.hideConfirmButton();
                if (isInitialState()) {
                    // Five steps at 1 to 5 ms set rotation -4, -3, -2, -1 and 0, undoing the
                    // starting tilt of -5.
                    for (int i = 1; i <= 5; i++) {
                        int tempIndex = i;
                        changePageRunnable = new Runnable() {
                            @Override
                            public void run() {
                                view.setRotation((tempIndex - 5));
                            }
                        };
                        // The steps finish at about the time the drag starts at 5 ms.
                        getHandler().postDelayed(changePageRunnable, i);
                    }
                }
                changePageRunnable = new Runnable() {
                    @Override
                    public void run() {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        // The clip data is empty; the card view itself travels as the drag's local
                        // state.
                        ClipData dragData = ClipData.newPlainText("", "");
                        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                        // startDragAndDrop exists from API 24; older versions use startDrag with
                        // no flags.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            view.startDragAndDrop(dragData,
                                    shadowBuilder,
                                    view,
                                    View.DRAG_FLAG_OPAQUE);
                        } else {
                            view.startDrag(dragData,
                                    shadowBuilder,
                                    view,
                                    0);
                        }
                        // Hidden once the drag starts; onPreDrop, onDrop or moveCardToInitialState
                        // make it visible again.
                        view.setVisibility(View.INVISIBLE);
                    }
                };
                getHandler().postDelayed(changePageRunnable, 5);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                moveCardToInitialState();
                // Five steps 25 ms apart set rotation -1 through -5, ending at the starting tilt.
                for (int i = 1; i <= 5; i++) {
                    int tempIndex = i;
                    changePageRunnable = new Runnable() {
                        @Override
                        public void run() {
                            view.setRotation(-tempIndex);
                        }
                    };
                    getHandler().postDelayed(changePageRunnable, i * 25);
                }
                view.setVisibility(View.VISIBLE);
            }
            return true;
        });
    }

    /**
     * Turns off child clipping on v, if it is a ViewGroup, and on each ancestor, stopping at the
     * view whose parent is a ScrollView or at the top of the tree; the scroll view and anything
     * above it keep clipping. A view with no parent is left unchanged.
     */
    public void disableClipOnParents(View v) {
        if (v.getParent() == null) {
            return;
        }

        if (v.getParent() instanceof ScrollView) {
            return;
        }

        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            viewGroup.setClipChildren(false);
        }

        if (v.getParent() instanceof View) {
            disableClipOnParents((View) v.getParent());
        }
    }

    /**
     * Shows day pos and hides the others in all three containers, bounded by the number of slot
     * columns. With animation the new day slides in from the left when moving back and from the
     * right otherwise, while the old day slides out the other way and its cards shrink away; the
     * first animated change staggers the cards in after 500 ms, later ones scale them up. Without
     * animation the new day's cards appear at once.
     */
    public void setPosition(int pos, boolean shouldAnimate) {
        for (int i = 0; i < binding.tabsContainer.getChildCount(); i++) {
            binding.scheduledBookingContainer.getChildAt(i).setVisibility(i == pos ? View.VISIBLE : View.GONE);
            binding.timeContainer.getChildAt(i).setVisibility(i == pos ? View.VISIBLE : View.GONE);
            binding.tabsContainer.getChildAt(i).setVisibility(i == pos ? View.VISIBLE : View.GONE);

            if (i == pos) {
                LinearLayout currentContainer = (LinearLayout) binding.tabsContainer.getChildAt(i);

                if (shouldAnimate) {
                    currentContainer.setVisibility(View.VISIBLE);
                    binding.scheduledBookingContainer.getChildAt(i).startAnimation(this.position > pos ? AnimationUtil.inFromLeftAnimation() : AnimationUtil.inFromRightAnimation());
                    binding.timeContainer.getChildAt(i).startAnimation(this.position > pos ? AnimationUtil.inFromLeftAnimation() : AnimationUtil.inFromRightAnimation());
                    currentContainer.startAnimation(this.position > pos ? AnimationUtil.inFromLeftAnimation() : AnimationUtil.inFromRightAnimation());

                    // isFirst is re-armed by reset(), so the first animated switch after a reset
                    // runs the staggered entry.
                    if (isFirst) {
                        animationRunnable = new Runnable() {
                            @Override
                            public void run() {
                                animateCardsIn(currentContainer);
                            }
                        };
                        getHandler().postDelayed(animationRunnable, 500);
                        isFirst = false;
                    } else {
                        animateCardInShrink(currentContainer);
                    }
                } else {
                    showCards(currentContainer);
                }
            } else if (i == this.position) {
                if (shouldAnimate) {
                    LinearLayout oldContainer = (LinearLayout) binding.tabsContainer.getChildAt(this.position);
                    oldContainer.setVisibility(View.VISIBLE);
                    animateCardsOut(oldContainer, (LinearLayout) binding.tabsContainer.getChildAt(pos));
                    oldContainer.startAnimation(this.position > pos ? AnimationUtil.outToRightAnimation() : AnimationUtil.outToLeftAnimation());
                    binding.scheduledBookingContainer.getChildAt(i).startAnimation(this.position > pos ? AnimationUtil.outToRightAnimation() : AnimationUtil.outToLeftAnimation());
                    binding.timeContainer.getChildAt(i).startAnimation(this.position > pos ? AnimationUtil.outToRightAnimation() : AnimationUtil.outToLeftAnimation());
                }
            }
        }
        this.position = pos;
    }

    /**
     * Makes each slot row visible and, where a row's first child has children, makes that child's
     * first child and all of its children visible. Each row and each row's first child must be a
     * ViewGroup for the casts.
     */
    private void showCards(LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
            ViewGroup itemView = (ViewGroup) linearLayout.getChildAt(i);
            itemView.setVisibility(View.VISIBLE);
            ViewGroup container = (ViewGroup) itemView.getChildAt(0);
            if (container != null && container.getChildCount() > 0) {
                ViewGroup parent = (ViewGroup) container.getChildAt(0);
                parent.setVisibility(View.VISIBLE);
                for (int j = 0; j < parent.getChildCount(); j++) {
                    parent.getChildAt(j).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Same visibility walk as showCards; in addition, rows whose first child has children start
     * half size and transparent and grow back to full over 500 ms.
     */
    private void animateCardInShrink(LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
            ViewGroup itemView = (ViewGroup) linearLayout.getChildAt(i);
            itemView.setVisibility(View.VISIBLE);
            ViewGroup container = (ViewGroup) itemView.getChildAt(0);
            if (container != null && container.getChildCount() > 0) {
                ViewGroup parent = (ViewGroup) container.getChildAt(0);
                parent.setVisibility(View.VISIBLE);
                for (int j = 0; j < parent.getChildCount(); j++) {
                    parent.getChildAt(j).setVisibility(View.VISIBLE);
                }
                linearLayout.getChildAt(i).setAlpha(0);
                linearLayout.getChildAt(i).setScaleX(.5f);
                linearLayout.getChildAt(i).setScaleY(.5f);
                // setListener(null) clears the listener that animateCardsOut left on this row's
                // animator; a ViewPropertyAnimator keeps its listener for later animations, so the
                // old end callback would otherwise fire again.
                linearLayout.getChildAt(i).animate()
                        .scaleX(1) // back to normal size
                        .scaleY(1)
                        .alpha(1)
                        .setListener(null)
                        .setDuration(500)
                        .start();
            }
        }
    }

    /**
     * Slides each card element in from the top right, one every 150 ms across all rows; two cards
     * of two elements each start at 0, 150, 300 and 450 ms. Each element becomes visible when its
     * own animation starts.
     */
    private void animateCardsIn(LinearLayout linearLayout) {
        linearLayout.setVisibility(View.VISIBLE);
        int delayMillis = 0;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            ViewGroup itemView = (ViewGroup) linearLayout.getChildAt(i);
            itemView.setVisibility(View.VISIBLE);
            ViewGroup container = (ViewGroup) itemView.getChildAt(0);
            if (container != null && container.getChildCount() > 0) {
                ViewGroup parent = (ViewGroup) container.getChildAt(0);
                parent.setVisibility(View.VISIBLE);
                for (int j = 0; j < parent.getChildCount(); j++) {
                    int index = j;
                    Runnable cardAnimationRunnable = () -> {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top_right);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                parent.getChildAt(index).setVisibility(View.VISIBLE);
                                linearLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        parent.getChildAt(index).startAnimation(animation);
                    };
                    getHandler().postDelayed(cardAnimationRunnable, delayMillis);
                    delayMillis += 150;
                }
            }
        }
    }

    /**
     * Shrinks each old row to half size and fades it out over 100 ms. When the last row starts,
     * the new column is hidden; when it ends, the new column is shown and the old one hidden, so
     * the new day's cards appear only after the old ones are gone. Each row's scale goes back to 1
     * when its animation ends.
     */
    private void animateCardsOut(LinearLayout oldLinearLayout, LinearLayout newLinearLayout) {
        for (int i = 0; i < oldLinearLayout.getChildCount(); i++) {
            oldLinearLayout.getChildAt(i).setAlpha(1);
            int finalI = i;
            oldLinearLayout.getChildAt(i).animate()
                    .scaleX(.5f)
                    .scaleY(.5f)
                    .alpha(0)
                    .setDuration(100)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (finalI == oldLinearLayout.getChildCount() - 1) {
                                newLinearLayout.setVisibility(View.GONE);
                            }
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (finalI == oldLinearLayout.getChildCount() - 1) {
                                newLinearLayout.setVisibility(View.VISIBLE);
                                oldLinearLayout.setVisibility(View.GONE);
                            }
                            oldLinearLayout.getChildAt(finalI).setScaleX(1);
                            oldLinearLayout.getChildAt(finalI).setScaleY(1);
                            super.onAnimationEnd(animation);
                        }
                    })
                    .start();
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Calls performCardClick on every card stored for that day index; the day must have been
     * built.
     */
    public void collapseCard(int containerIndex) {
        List<CurrentContainerBookingViewHolder> containerViewHolders = scheduledBookingContainerViewHolders.get(containerIndex);
        for (int i = 0; i < containerViewHolders.size(); i++) {
            containerViewHolders.get(i).performCardClick();
        }
    }

    /**
     * Resizes the rows under one booking when its card expands or collapses. The card's total
     * height is split evenly over its slot rows: a 60-minute booking at 30-minute steps covers 2
     * rows, and an expanded total of 600 px gives each time row 300 px. Setting isExpand or
     * isShrink keeps the resize from changing row active state, and isExpand makes the finished
     * resize scroll to the day column.
     */
    public void adjustPositionForExpand(ScheduledEntity scheduledEntity, boolean expanding) {
        this.isExpand = expanding;
        isShrink = !expanding;
        // The duration must round to at least one slot, since this is the divisor below.
        int timeSlotRef = Math.round((float) scheduledEntity.getDurationInMinutes()/granularityMins);
        int height = expanding
                ? getDimension(R.dimen.dimension_scheduled_booking_expanded_height)
                + getDimension(R.dimen.dimension_scheduled_booking_margin_list)
                + getDimension(R.dimen.dimension_scheduled_booking_detailed_view_height)
                : getDimension(R.dimen.dimension_scheduled_booking_default_height);
        int groupSize = scheduledEntity.getGroupSize();
        if (expanding && groupSize > 1) {
            // Each extra group member adds one more expanded height to the total.
            height += getDimension(R.dimen.dimension_scheduled_booking_expanded_height) * (groupSize - 1);
        }
        int timeSlotHeight = height / timeSlotRef;
        // The card's first slot row grows to the full height, and the covered slot rows are hidden
        // when their animation ends.
        animateChangeHeight(getIndexToResize(DateUtil.convertWithTimezone(scheduledEntity.getStartDateTime(), timezone), timeSlotRef), timeSlotHeight, height, 600);
    }

    /**
     * Clears the active state on every time row of the current day; a day without holders is
     * skipped.
     */
    private void removeShadows() {
        List<ScheduledTimeViewHolder> scheduledTimeViewHolderList = scheduledTimeViewHolders.get(position);

        if (scheduledTimeViewHolderList != null) {
            for (int i = 0; i < scheduledTimeViewHolderList.size(); i++) {
                scheduledTimeViewHolderList.get(i).setActive(false);
            }
        }
    }

    /**
     * Keys count slots from midnight, e.g. 10:30 at 30-minute granularity is 630 / 30 = 21. The
     * first key maps to true, the row that holds the card. The next multiplier - 1 keys map to
     * false, the rows the card covers. animateChangeHeight matches these keys against
     * getStartMinutes() / granularityMins.
     */
    private SparseBooleanArray getIndexToResize(Date date, int multiplier) {
        // Callers pass dates already run through DateUtil.convertWithTimezone, and hour and minute
        // are read from that converted date.
        mCalendar.setTime(date);
        mCalendar.getTime();
        int initialHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int initialMins = mCalendar.get(Calendar.MINUTE);

        int initialPos = ((initialHour * 60) + initialMins) / granularityMins;

        SparseBooleanArray indexes = new SparseBooleanArray();
        indexes.put(initialPos, true);
        for (int j = 1; j < multiplier; j++) {
            indexes.put(++initialPos, false);
        }

        return indexes;
    }

    /**
     * Lists the slot keys (minute of day / granularity) covered by each booking of the current
     * day, the same keys getIndexToResize produces. 10:00 to 11:00 at 30 minutes gives 20 and 21.
     * When the walk stops on a minute not aligned to the step, that slot is added too: 10:15 to
     * 11:00 gives 20 from 10:15, 21 from 10:45, then 22 from 11:15.
     */
    private List<Integer> getUnavailableTimeBlocks() {
        List<Integer> indexes = new ArrayList<>();
        for (int k = 0; k < dailySchedules.get(position).getSchedules().size(); k++) {
            ScheduledEntity scheduledEntity = dailySchedules.get(position).getSchedules().get(k);

            mCalendar.setTime(DateUtil.convertWithTimezone(scheduledEntity.getStartDateTime(), timezone));
            // Together the two tests mean strictly before the end.
            while (!mCalendar.getTime().after(DateUtil.convertWithTimezone(scheduledEntity.getEndDateTime(), timezone))
                    && !mCalendar.getTime().equals(DateUtil.convertWithTimezone(scheduledEntity.getEndDateTime(), timezone))) {
                int initialHour = mCalendar.get(Calendar.HOUR_OF_DAY);
                int initialMins = mCalendar.get(Calendar.MINUTE);
                int initialPos = ((initialHour * 60) + initialMins) / granularityMins;
                indexes.add(initialPos);
                mCalendar.add(Calendar.MINUTE, granularityMins);
            }

            if (mCalendar.get(Calendar.MINUTE) % granularityMins > 0) {
                int initialHour = mCalendar.get(Calendar.HOUR_OF_DAY);
                int initialMins = mCalendar.get(Calendar.MINUTE);
                int initialPos = ((initialHour * 60) + initialMins) / granularityMins;
                indexes.add(initialPos);
            }
        }
        return indexes;
    }

    /**
     * Resizes only the current day's rows whose key is in indexesToInclude: the time row to height
     * and the slot row to cardViewHeight, both over duration milliseconds. When a slot row
     * finishes, it stays visible only if its key maps to true. The row with the largest key marks
     * the resize done and, when expanding, scrolls to the day column. A null indexesToInclude
     * resizes nothing.
     */
    private void animateChangeHeight(SparseBooleanArray indexesToInclude, int height, int cardViewHeight, int duration) {
        final int finalPosition = this.position;
        if (scheduledTimeViewHolders.get(finalPosition) == null) {
            return;
        }

        if (indexesToInclude == null) {
            indexesToInclude = new SparseBooleanArray();
        }

        final LinearLayout timeChildContainer = (LinearLayout) binding.timeContainer.getChildAt(ScheduledBookingViewHelper.this.position);
        final LinearLayout scheduledBookingsChildContainer = (LinearLayout) binding.tabsContainer.getChildAt(ScheduledBookingViewHelper.this.position);

        for (int j = 0; j < scheduledTimeViewHolders.get(getPosition()).size(); j++) {
            ScheduledTimeViewHolder scheduledTimeViewHolder = scheduledTimeViewHolders.get(getPosition()).get(j);
            // A row's key is its start minute of day divided by the granularity, matching the keys
            // from getIndexToResize.
            final int thisPos = scheduledTimeViewHolder.getStartMinutes() / granularityMins;
            int pos = j;
            for (int i = 0; i < indexesToInclude.size(); i++) {
                if (thisPos == indexesToInclude.keyAt(i)) {
                    View timeChild = timeChildContainer.getChildAt(pos);
                    View child = scheduledBookingsChildContainer.getChildAt(pos);

                    ViewGroup.LayoutParams params = timeChild.getLayoutParams();
                    final ResizeAnimation scheduledBookingAnimation = new ResizeAnimation(timeChild, height, params.height);
                    final ResizeAnimation resizedScheduledAnimation = new ResizeAnimation(child, cardViewHeight, params.height);
                    final SparseBooleanArray finalIndexesToInclude = indexesToInclude;
                    resizedScheduledAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            child.setVisibility(finalIndexesToInclude.get(thisPos) ? View.VISIBLE : View.GONE);

                            // SparseBooleanArray keeps keys in ascending order, so keyAt(size - 1)
                            // is the last covered slot.
                            if (thisPos == finalIndexesToInclude.keyAt(finalIndexesToInclude.size() - 1)) {
                                if (isExpand) {
                                    listener.scrollToSelectedView(timeChildContainer);
                                }
                                isDoneResizing = true;
                            }

                            Log.i("isDoneResizing", isDoneResizing + "");
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    scheduledTimeViewHolder.setHeight(height);
                    // Row active state follows inclusion only in previews, not while a card
                    // expands or shrinks.
                    if (!isExpand && !isShrink) {
                        scheduledTimeViewHolder.setActive(finalIndexesToInclude.indexOfKey(thisPos) >= 0);
                    }
                    resizedScheduledAnimation.setDuration(duration);
                    scheduledBookingAnimation.setDuration(duration);
                    child.setVisibility(View.VISIBLE);
                    timeChild.setVisibility(View.VISIBLE);
                    child.startAnimation(resizedScheduledAnimation);
                    timeChild.startAnimation(scheduledBookingAnimation);
                }
            }
        }
    }

    /**
     * Drag preview and reset for the current day; after 100 ms every row is resized. Included rows
     * take height on the time side, and on the slot side cardViewHeight for the true key and 0 for
     * the rest. Rows not included return to one sixth of the default height, except excluded ones,
     * which keep their size. Passing null includes and the booked keys as excludes collapses a
     * preview. Rows are found by child index, so each time column, slot column and holder list
     * must share length and order.
     */
    private void animateChangeHeight(SparseBooleanArray indexesToInclude, List<Integer> indexesToExclude, int height, int cardViewHeight, int duration) {
        final int finalPosition = this.position;
        if (scheduledTimeViewHolders.get(finalPosition) == null) {
            return;
        }

        if (indexesToInclude == null) {
            indexesToInclude = new SparseBooleanArray();
        }

        if (indexesToExclude == null) {
            indexesToExclude = new ArrayList<>();
        }

        final SparseBooleanArray finalIndexesToInclude = indexesToInclude;
        final List<Integer> finalIndexesToExclude = indexesToExclude;
        final LinearLayout timeChildContainer = (LinearLayout) binding.timeContainer.getChildAt(position);
        final LinearLayout scheduledBookingsChildContainer = (LinearLayout) binding.tabsContainer.getChildAt(position);

        // Each row gets its own delayed runnable; the day and its columns are captured now, so a
        // day change within the delay still resizes this day.
        for (int j = 0; j < timeChildContainer.getChildCount(); j++) {
            View timeChild = timeChildContainer.getChildAt(j);
            View child = scheduledBookingsChildContainer.getChildAt(j);
            ViewGroup.LayoutParams timeChildParams = timeChild.getLayoutParams();
            final int pos = j;
            animationRunnable = new Runnable() {
                @Override
                public void run() {
                    final ScheduledTimeViewHolder scheduledTimeViewHolder = scheduledTimeViewHolders.get(finalPosition).get(pos);
                    final int thisPos = scheduledTimeViewHolder.getStartMinutes() / granularityMins;

                    // Blocks already taken by bookings keep their size unless they are part of the dragged card
                    if (finalIndexesToExclude.contains(thisPos)
                            && finalIndexesToInclude.indexOfKey(thisPos) < 0) {
                        return;
                    }
                    ResizeAnimation scheduledBookingAnimation;
                    ResizeAnimation resizedScheduledAnimation;
                    // A row outside the card's span returns to the free size, one sixth of the
                    // default height, on both the time and slot side.
                    if (finalIndexesToInclude.indexOfKey(thisPos) < 0) {
                        scheduledBookingAnimation = new ResizeAnimation(timeChild,
                                getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6,  timeChildParams.height);
                        resizedScheduledAnimation = new ResizeAnimation(child,
                                getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6,  timeChildParams.height);
                        resizedScheduledAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // When the column's last row finishes a free-size resize, reset()
                                // clears isExpand, isShrink and the cancel marker, and isFirst is
                                // then turned back off.
                                if (pos == timeChildContainer.getChildCount() - 1) {
                                    if (isExpand) {
                                        listener.scrollToSelectedView(timeChildContainer);
                                    }
                                    reset();
                                    isFirst = false;
                                    isDoneResizing = true;
                                }
                                Log.i("isDoneResizing", isDoneResizing + "");
                                child.clearAnimation();
                                timeChild.clearAnimation();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        scheduledTimeViewHolder.setHeight(getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6);
                    } else {
                        int viewHeight = 0;
                        // Only the card's first row, whose key maps to true, gets the card height
                        // on the slot side; covered rows shrink to 0 and are hidden when done.
                        if (finalIndexesToInclude.get(thisPos)) {
                            viewHeight = cardViewHeight;
                        }
                        scheduledBookingAnimation = new ResizeAnimation(timeChild, height, timeChildParams.height);
                        resizedScheduledAnimation = new ResizeAnimation(child, viewHeight, timeChildParams.height);
                        resizedScheduledAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                child.setVisibility(finalIndexesToInclude.get(thisPos) ? View.VISIBLE : View.GONE);

                                if (pos == timeChildContainer.getChildCount() - 1) {
                                    if (isExpand) {
                                        listener.scrollToSelectedView(timeChildContainer);
                                    }
                                    isDoneResizing = true;
                                }
                                child.clearAnimation();
                                timeChild.clearAnimation();
                                Log.i("isDoneResizing", isDoneResizing + "");
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        scheduledTimeViewHolder.setHeight(height);
                    }
                    if (!isExpand && !isShrink) {
                        scheduledTimeViewHolder.setActive(finalIndexesToInclude.indexOfKey(thisPos) >= 0);
                    }
                    resizedScheduledAnimation.setDuration(duration);
                    scheduledBookingAnimation.setDuration(duration);
                    child.setVisibility(View.VISIBLE);
                    child.startAnimation(resizedScheduledAnimation);
                    timeChild.startAnimation(scheduledBookingAnimation);
                }
            };
            getHandler().postDelayed(animationRunnable, 100);
        }
    }

    /**
     * Today's date in the default zone with the time set to the window start; a start of 510 gives
     * minutes 510 % 60 = 30 and hours (510 - 30) / 60 = 8, so 8:30:00.000.
     */
    private Calendar prepareCalendar() {
        int time = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingStartMinute());
        int minutes = time % 60;
        int hours = (time - minutes) / 60;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Calendar applies set() lazily; getTime() makes it recompute its time from the fields
        // now.
        calendar.getTime();

        return calendar;
    }

    /**
     * Same time-of-day setting for a calendar whose date the caller has already set.
     */
    private void prepareCalendar(Calendar calendar) {
        int time = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingStartMinute());
        int minutes = time % 60;
        int hours = (time - minutes) / 60;

        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * True once a drop has been handled or the card was sent back; ACTION_DRAG_ENDED runs onDrop
     * only while this is false.
     */
    private boolean isDropped;
    /**
     * Returns the new card to the starting spot: it is detached, its margins are reset, the dim
     * background fades in over 300 ms, and then the card joins initialContainer and tilts back to
     * -5 degrees in five 25 ms steps. Nothing happens when there is no card, it has no parent, or
     * it already sits in initialContainer with the dim background visible. isDropped is set so the
     * end of the drag does not run onDrop afterwards.
     */
    public void moveCardToInitialState() {
        if (newScheduledBookingContainerViewHolder == null) {
            return;
        }

        final View view = newScheduledBookingContainerViewHolder.getView();
        if (view == null || view.getParent() == null) {
            return;
        } else if (view.getParent() == binding.initialContainer) {
            if (binding.dimBackground.getVisibility() == View.VISIBLE) {
                if (binding.dimBackground.getVisibility() == View.VISIBLE) {
                    return;
                }
            }
        }

        isDropped = true;
        removeShadows();
        removeTimelineIndicatorMessage();

        ViewGroup parentView = (ViewGroup) view.getParent();

        view.setVisibility(View.VISIBLE);

        if (parentView != null) {
            parentView.removeView(view);
        }

        // The layout params kept on the detached view are reused, so they must be margin params.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        layoutParams.setMargins(getDimension(R.dimen.dimension_scheduled_booking_margin_list),
                getDimension(R.dimen.dimension_scheduled_booking_margin_list),
                getDimension(R.dimen.dimension_scheduled_booking_margin_3),
                getDimension(R.dimen.dimension_scheduled_booking_margin_3));

        binding.dimBackground.setAlpha(0f);
        binding.dimBackground.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        // Clears anything left in initialContainer before the card is added back.
        if (binding.initialContainer.getChildCount() > 0) {
            binding.initialContainer.removeAllViews();
        }
        binding.initialContainer.setVisibility(View.VISIBLE);

        newScheduledBookingContainerViewHolder.hideTime();
        newScheduledBookingContainerViewHolder.hideConfirmButton();

        binding.dimBackground.animate().alpha(1f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The card is added to initialContainer only if it is not already there
                        // when the fade ends, after removal from any other parent.
                        if (view.getParent() != binding.initialContainer) {
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            binding.initialContainer.addView(view, layoutParams);
                        }
                        for (int i = 1; i <= 5; i++) {
                            int index = i;
                            changePageRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    view.setRotation(-index);
                                }
                            };
                            getHandler().postDelayed(changePageRunnable, i * 25);
                        }
                    }
                });

        listener.toggleScrolling(false);
    }

    /**
     * Sets the cancel marker for the next card build; true also hides the dim background and
     * initial container, so unless rescheduling, the next build of the new card's day places it
     * inline.
     */
    public void reloadFromCancel(boolean reloadOnCancel) {
        this.reloadFromCancel = reloadOnCancel;
        if (reloadOnCancel) {
            binding.dimBackground.setVisibility(View.GONE);
            binding.initialContainer.setVisibility(View.GONE);
        }
    }

    /**
     * isShown() is true only when the dim background and all its ancestors are visible, which is
     * how the card counts as sitting at its starting spot.
     */
    public boolean isInitialState() {
        return binding.dimBackground.isShown();
    }

    /**
     * Reads a dimension in pixels. For the default and card heights, when the listener's timeline
     * height offset exceeds the height the free rows would take, the shortfall per row is added: a
     * 300 px default gives 50 px per free row, 24 rows take 1200 px, and an offset of 1440 adds
     * 240 / 24 = 10, returning 310. The window must hold at least one step, as rowCount is a
     * divisor.
     */
    private int getDimension(int resId) {
        int rowCount = (endTimeMin-startTimeMin)/granularityMins;
        if (resId == R.dimen.dimension_scheduled_booking_default_height
                || resId == R.dimen.dimension_scheduled_booking_cards_height) {
            // Spread any spare timeline height evenly over the time slots
            int timelineHeight = (int) (getContext().getResources().getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6.0F) * rowCount;
            int extraHeight = timelineHeight > listener.getTimelineHeightOffset() ? 0 : listener.getTimelineHeightOffset() - timelineHeight;

            extraHeight /= rowCount;

            return ((int) getContext().getResources().getDimension(resId)) + (extraHeight);

        } else {
            return (int) getResources().getDimension(resId);
        }
    }

    public int getFirstBookingPosition() {
        return firstBookingPosition;
    }

    /**
     * Top of the time row matching the last booking card found, or 0 when none was found or the
     * row has not been laid out.
     */
    public int getFirstBookingViewTop() {
        int top = 0;

        if (firstBookingView != null) {
            top = firstBookingView.getTop();
        }

        return top;
    }

    public int getFirstActivePosition() {
        return firstActivePosition;

    }

    /**
     * 0 when no active row was found or it has not been laid out.
     */
    public int getFirstActiveTimelineTop() {
        int top = 0;

        if (firstActiveTimelineView != null) {
            top = firstActiveTimelineView.getTop();
        }
        return top;
    }

    /**
     * Returns the top of the last time row of the given day that starts at or before date, relying
     * on rows being in ascending time: rows 8:00, 8:30 and 9:00 with 8:45 give the 8:30 row.
     * Returns -1 when date is before the first row. The day must already have holders.
     */
    public int getTimelineAtDate(int index, Date date) {
        int top = -1;
        ScheduledTimeViewHolder closestScheduledTimeViewHolder = null;
        for (ScheduledTimeViewHolder scheduledTimeViewHolder : scheduledTimeViewHolders.get(index)) {
            if (date.getTime() < scheduledTimeViewHolder.getDate().getTime()) {
                break;
            }
            closestScheduledTimeViewHolder = scheduledTimeViewHolder;
        }

        if (closestScheduledTimeViewHolder != null && closestScheduledTimeViewHolder.getView() != null) {
            top = closestScheduledTimeViewHolder.getView().getTop();
        }

        return top;
    }

    public void setListener(ScheduledBookingListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Walks keys 0 to size - 1, which matches the contiguous day indexes that loadTimeline stores.
     */
    public void hideTimeAvailabilityIndicators() {
        for (int i = 0; i < scheduledTimeViewHolders.size(); i++) {
            for (ScheduledTimeViewHolder scheduledTimeViewHolder : scheduledTimeViewHolders.get(i)) {
                scheduledTimeViewHolder.hideSlotAvailability();
            }
        }
    }

    /**
     * Hides the availability popup if it was ever created.
     */
    private void removeTimelineIndicatorMessage() {
        if (customPopUpMessageView == null) {
            return;
        }
        customPopUpMessageView.setVisibility(View.GONE);
    }


    /**
     * Drag listener on scheduledBookingContainer for the new card. A drag start hides the dim
     * background and resets drag state; each location event picks the enabled time row under the
     * pointer and previews or refuses the card there. A drop animates the card from the pointer to
     * its slot and then runs onDrop, while a drag ending without a drop runs onDrop directly.
     * childContainer and childContainerIndex carry the target row between events.
     */
    private class ScheduledBookingDragListener implements View.OnDragListener {

        /**
         * The new card's view, re-read on every event.
         */
        private ViewGroup draggedView;
        /**
         * The time row currently targeted, or null; its activated state marks a refused slot.
         */
        private LinearLayout childContainer;

        /**
         * Whether the last row change moved up the screen; it chooses which target margin
         * onPreDrop animates to.
         */
        private boolean isDraggingUp;
        /**
         * Y of the previous row change, compared with the next event's y.
         */
        private float oldY;

        /**
         * Every use sets its time first; checkIfTimeSlotIsAvailable reads it directly, so its
         * value at that call matters.
         */
        private final Calendar calendar = prepareCalendar();

        @Override
        public boolean onDrag(View view, DragEvent event) {
            // Cast to ViewGroup so requestDisallowInterceptTouchEvent can be called when the drag
            // ends.
            draggedView = (ViewGroup) newScheduledBookingContainerViewHolder.getView();
            final LinearLayout timeContainer = (LinearLayout) binding.timeContainer.getChildAt(position);
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    childContainer = null;
                    isDropped = false;
                    isDraggingUp = false;
                    isDoneResizing = false;
                    listener.toggleScrolling(true);
                    // The first baseline is the helper's root view y, not a pointer position.
                    oldY = getView().getY();

                    removeTimelineIndicatorMessage();

                    // A drag from the starting spot fades the dim background out over 500 ms and
                    // then sets it GONE, which also makes isInitialState() false.
                    if (binding.dimBackground.isShown()) {
                        binding.dimBackground.setAlpha(1f);

                        binding.dimBackground.animate().cancel();
                        binding.dimBackground.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                binding.dimBackground.setVisibility(View.GONE);
                                super.onAnimationEnd(animator);
                            }
                        });
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    isDropped = true;
                    onPreDrop(event);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // When no drop was handled here, onDrop decides from the last targeted row; a
                    // bar drop calls moveCardToInitialState, which sets isDropped and skips this.
                    if (!isDropped) {
                        onDrop();
                    }
                    draggedView.requestDisallowInterceptTouchEvent(false);
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    updateCurrentDropZoneView(event, timeContainer);
                    break;
            }
            return true;
        }

        /**
         * Moves the card into the current day's FrameLayout centred on the drop point and animates
         * its margins to the final spot, then clears shadows and calls onDrop. With a valid target
         * row it slides in 150 ms to that row's position; otherwise it slides in 300 ms to the
         * list margin.
         */
        private void onPreDrop(DragEvent event) {
            isDropped = true;
            FrameLayout scheduledBookingContainer = (FrameLayout) binding.scheduledBookingContainer.getChildAt(position);
            draggedView.setVisibility(View.INVISIBLE);
            ViewGroup parentView = (ViewGroup) draggedView.getParent();
            if (parentView != null) {
                parentView.removeView(draggedView);
            }

            // Both start margins centre the card vertically on the pointer: y 500 with a 300 px
            // card gives 350.
            int initMarginBottom = (int) (event.getY() - draggedView.getHeight() / 2);
            int initMarginTop = (int) (event.getY() - draggedView.getHeight() / 2);
            int initMarginStart = (int) (event.getX()) - (draggedView.getWidth() / 2);
            int finalMarginTop = getDimension(R.dimen.dimension_scheduled_booking_margin_list);
            int finalMarginBottom = 0;
            int finalMarginStart = getDimension(R.dimen.dimension_scheduled_booking_margin_list);

            int animationDuration = 300;

            if (childContainer != null && !childContainer.isActivated() && childContainer.getTag() != null) {
                LinearLayout currentTimeContainer = (LinearLayout) binding.timeContainer.getChildAt(position);
                childContainer = (LinearLayout) currentTimeContainer.getChildAt(childContainerIndex);

                int timeSlotCount = Math.round((float) ((NewScheduleInfo) draggedView.getTag()).getDuration() / granularityMins);
                finalMarginTop = currentTimeContainer.getChildAt(childContainerIndex).getTop() + getDimension(R.dimen.dimension_scheduled_booking_margin_3);
                // Bottom-based target: the last covered row's bottom minus one default height.
                // With 150 px rows 4 and 5 and row 4 at top 600, this is 900 - 300 + margin, equal
                // to the top-based target whenever the rows add up to the default height.
                finalMarginBottom = currentTimeContainer.getChildAt(childContainerIndex + timeSlotCount - 1).getBottom() - getDimension(R.dimen.dimension_scheduled_booking_default_height) + getDimension(R.dimen.dimension_scheduled_booking_margin_3);
                finalMarginStart = getDimension(R.dimen.dimension_scheduled_booking_margin_list);
                animationDuration = 150;
            }

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) draggedView.getLayoutParams();

            // Dragging up animates toward the top-based target, dragging down toward the
            // bottom-based one.
            if (isDraggingUp) {
                layoutParams.topMargin = initMarginTop;
            } else {
                layoutParams.topMargin = initMarginBottom;
            }
            layoutParams.leftMargin = initMarginStart;

            draggedView.setVisibility(View.VISIBLE);
            scheduledBookingContainer.addView(draggedView, layoutParams);

            final int finaleFinalMarginTop = finalMarginTop;
            final int finaleFinalMarginBottom = finalMarginBottom;
            final int finaleFinalMarginStart = finalMarginStart;
            // On each frame, moves the top and left margins from the drop point toward the target
            // by updating the layout params.
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                    ViewGroup.MarginLayoutParams localLayoutParams = (ViewGroup.MarginLayoutParams) draggedView.getLayoutParams();

                    if (isDraggingUp) {
                        localLayoutParams.topMargin = initMarginTop + (int) ((finaleFinalMarginTop - initMarginTop) * interpolatedTime);
                    } else {
                        localLayoutParams.topMargin = initMarginBottom + (int) ((finaleFinalMarginBottom - initMarginBottom) * interpolatedTime);
                    }

                    localLayoutParams.leftMargin = initMarginStart + (int) ((finaleFinalMarginStart - initMarginStart) * interpolatedTime);

                    draggedView.setLayoutParams(localLayoutParams);
                }
            };
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    draggedView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeShadows();
                    onDrop();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            animation.setDuration(animationDuration);
            draggedView.setVisibility(View.VISIBLE);
            draggedView.startAnimation(animation);
        }

        /**
         * A valid target is a hovered row that was not refused and carries a date tag. If the
         * matching slot row's first child has children, the slot is taken and the card goes back;
         * otherwise the card is sized to the card height and straightened, the listener gets the
         * new date, the card's time and confirm button show, and the availability popup appears
         * below it. Any other case sends the card back.
         */
        private void onDrop() {
            if (childContainer != null && !childContainer.isActivated() && childContainer.getTag() != null) {
                Date date = (Date) childContainer.getTag();

                calendar.setTime(date);

                // Slot row at the target index in the current day; its first child is the cards or
                // the empty placeholder added by updateScheduledBookings.
                int count = ((ViewGroup) ((ViewGroup) ((ViewGroup) binding.tabsContainer.getChildAt(position)).getChildAt(childContainerIndex)).getChildAt(0)).getChildCount();

                if (count > 0) {
                    moveCardToInitialState();
                    childContainer = null;
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) draggedView.getLayoutParams();
                    layoutParams.height = getDimension(R.dimen.dimension_scheduled_booking_cards_height);
                    draggedView.setRotation(0);
                    draggedView.setLayoutParams(layoutParams);

                    childContainer.setBackgroundColor(Color.TRANSPARENT);

                    // Reports the helper's stored scheduleInfo together with the row's date.
                    updateBaseScheduleInfo(date);
                    // The time shown on the card is read back from the listener after onDropCard.
                    newScheduledBookingContainerViewHolder.updateTime(listener.getNewSchedule());
                    newScheduledBookingContainerViewHolder.showConfirmButton();
                    listener.toggleScrolling(true);
                    draggedView.setVisibility(View.VISIBLE);

                    // The popup is half the row's measured width and starts at the card's bottom
                    // edge.
                    showTimelineIndicatorMessage(date, childContainer.getMeasuredWidth() / 2, draggedView.getBottom());
                }
            } else {
                moveCardToInitialState();
                childContainer = null;
            }
        }

        /**
         * Shows a popup under the dropped card describing the chance of a match for the chosen
         * slot. The popup view is created once and moved into the current day's FrameLayout on
         * each call, then hidden, and shown again only when the slot has a verified status. The
         * listener must still return a new schedule here.
         */
        private void showTimelineIndicatorMessage(Date newDate, int popupViewWidth, int topMargin) {
            if (customPopUpMessageView == null) {
                customPopUpMessageView = new CustomPopUpMessageView(getContext());
                FrameLayout scheduleBookingContainer = (FrameLayout) binding.scheduledBookingContainer.getChildAt(position);
                scheduleBookingContainer.addView(customPopUpMessageView);
            } else {
                ((ViewGroup) customPopUpMessageView.getParent()).removeView(customPopUpMessageView);
                FrameLayout scheduleBookingContainer = (FrameLayout) binding.scheduledBookingContainer.getChildAt(position);
                scheduleBookingContainer.addView(customPopUpMessageView);
            }

            removeTimelineIndicatorMessage();

            Map<Date, ScheduleSlotStatus> verifiedSlots = listener.getNewSchedule().getVerifiedSlots();
            // verifiedSlots is keyed by Date, so newDate must equal a row time to the millisecond.
            if (verifiedSlots.get(newDate) == null) {
                return;
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(popupViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = topMargin;
            customPopUpMessageView.setArrowCentered();
            if (verifiedSlots.get(newDate) == ScheduleSlotStatus.AVAILABLE) {
                customPopUpMessageView.setBackgroundResource(R.drawable.bg_scheduled_booking_chance_indicator);
                customPopUpMessageView.setTitle(Html.fromHtml("You selected a slot with <font color='#efbe6b'>Average Chance to Match</font> to a provider. Move your card to the green slots if you want to match faster"));
            }
            if (verifiedSlots.get(newDate) == ScheduleSlotStatus.HIGHLY_AVAILABLE) {
                customPopUpMessageView.setBackgroundResource(R.drawable.bg_scheduled_booking_chance_indicator);
                customPopUpMessageView.setTitle(Html.fromHtml("<font color='#9fe9e5'>High chance to match</font> to a provider"));
            }

            customPopUpMessageView.setLayoutParams(layoutParams);
            customPopUpMessageView.setVisibility(View.VISIBLE);
            customPopUpMessageView.popUp();
        }

        private void updateBaseScheduleInfo(Date newDate) {
            listener.onDropCard(scheduleInfo, newDate);
        }

        /**
         * Runs on each drag move but acts only when the enabled row under the pointer changes. For
         * a new row, it computes the card's end from the row's date and the card's duration and
         * checks it against bookings and the window end; then it either previews the card there or
         * collapses the preview and marks the row refused. When no enabled row is under the
         * pointer, the previous preview stays.
         */
        private void updateCurrentDropZoneView(DragEvent event, LinearLayout timeContainer) {
            NewScheduleInfo scheduleInfoFromView = (NewScheduleInfo) draggedView.getTag();
            LinearLayout activatedChild = childContainer;
            childContainer = (LinearLayout) findFrontMostAvailableChildAt(timeContainer, event.getX(), event.getY());
            if (childContainer != activatedChild) {
                if (childContainer != null) {
                    isDraggingUp = oldY > event.getY();
                    oldY = event.getY();
                    Date tempTime = (Date) childContainer.getTag();
                    calendar.setTime(tempTime);
                    // calendar now holds start plus duration, which checkIfTimeSlotIsAvailable
                    // reads, so the check must run before calendar is reset below.
                    calendar.add(Calendar.MINUTE, (int) scheduleInfoFromView.getDuration());
                    Date tempTime2 = calendar.getTime();

                    boolean isWithinRange = checkIfTimeSlotIsAvailable();

                    // Builds the window limit on the row's date: with originalEndTime 1230, 1230 %
                    // 60 = 30 and (1230 - 30) / 60 = 20, giving 20:30.
                    int minsToRemove = originalEndTime % 60;
                    int childIndexToRemove = (originalEndTime - minsToRemove)/60;
                    calendar.setTime(tempTime);
                    calendar.set(Calendar.HOUR_OF_DAY, childIndexToRemove);
                    calendar.set(Calendar.MINUTE, minsToRemove);
                    isDoneResizing = false;
                    // The card must end before the limit: at a 20:30 limit a 60-minute card fits
                    // at 19:00 but not at 19:30, whose end equals the limit.
                    if (isWithinRange && tempTime2.before(calendar.getTime())) {
                        List<Integer> indexes = getUnavailableTimeBlocks();
                        int timeSlotCount = Math.round((float) scheduleInfoFromView.getDuration() / granularityMins);
                        // Preview: each of the card's time rows gets the default height divided by
                        // its slot count, and its first slot row gets one default height.
                        SparseBooleanArray indexesToInclude = getIndexToResize(tempTime, timeSlotCount);
                        animateChangeHeight(indexesToInclude, indexes, getDimension(R.dimen.dimension_scheduled_booking_default_height) / timeSlotCount, getDimension(R.dimen.dimension_scheduled_booking_default_height), 200);
                        childContainer.setActivated(false);
                    } else {
                        List<Integer> indexes = getUnavailableTimeBlocks();
                        animateChangeHeight(null, indexes, 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 200);
                        // Activated marks the row as refused, and index -1 leaves no slot row
                        // selected.
                        childContainer.setActivated(true);
                        childContainerIndex = -1;
                    }
                }
            }
        }

        /**
         * A candidate slot is refused when its start equals a booking's start, or its end equals a
         * booking's end, or either end falls strictly inside a booking. Example: against a
         * 10:00–11:00 booking, 9:30–10:30 is refused because 10:30 lies inside it. 9:00–10:00 is
         * accepted because before() is strict. The end time is read from calendar, so this must
         * run while calendar still holds start plus duration. A slot enclosing a booking is
         * refused too.
         */
        private boolean checkIfTimeSlotIsAvailable() {
            boolean isWithinRange = true;
            for (int i = 0; i < dailySchedules.get(position).getSchedules().size(); i++) {
                ScheduledEntity scheduledEntity = dailySchedules.get(position).getSchedules().get(i);
                Date currentTempTime = (Date) childContainer.getTag();
                Date otherTempTime2 = calendar.getTime();
                if((currentTempTime.equals(DateUtil.convertWithTimezone(scheduledEntity.getStartDateTime(), timezone))
                        || (otherTempTime2.equals(DateUtil.convertWithTimezone(scheduledEntity.getEndDateTime(), timezone))))) {
                    isWithinRange = false;
                    break;

                } else {
                    if (currentTempTime.after(DateUtil.convertWithTimezone(scheduledEntity.getStartDateTime(), timezone))
                            && currentTempTime.before(DateUtil.convertWithTimezone(scheduledEntity.getEndDateTime(), timezone))) {
                        isWithinRange = false;
                        break;
                    }

                    if (otherTempTime2.after(DateUtil.convertWithTimezone(scheduledEntity.getStartDateTime(), timezone))
                            && otherTempTime2.before(DateUtil.convertWithTimezone(scheduledEntity.getEndDateTime(), timezone))) {
                        isWithinRange = false;
                        break;
                    }

                    if (currentTempTime.before(DateUtil.convertWithTimezone(scheduledEntity.getStartDateTime(), timezone))
                            && otherTempTime2.after(DateUtil.convertWithTimezone(scheduledEntity.getEndDateTime(), timezone))) {
                        isWithinRange = false;
                        break;
                    }
                }
            }
            return isWithinRange;
        }

        /**
         * Returns the first enabled row containing the point and records its index in
         * childContainerIndex, or returns null. A disabled row under the point collapses the
         * preview to free sizes and clears shadows, and the search goes on.
         */
        private View findFrontMostAvailableChildAt(LinearLayout linearLayout, float x, float y) {
            int count = linearLayout.getChildCount();
            View target;
            for (int idx = 0; idx < count; ++idx) {
                target = linearLayout.getChildAt(idx);
                if (isTransformedTouchPointInView(x, y, target) && target.isEnabled()) {
                    childContainerIndex = idx;
                    return target;
                } else if (isTransformedTouchPointInView(x, y, target) && !target.isEnabled()) {
                    List<Integer> indexes = getUnavailableTimeBlocks();
                    animateChangeHeight(null, indexes, 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 200);
                    removeShadows();
                }
            }
            return null;
        }

        /**
         * Subtracts the row's left and top so the point and the row's size are compared in the
         * row's own coordinates.
         */
        private boolean isTransformedTouchPointInView(float x, float y, View child) {
            PointF point = new PointF(x, y);
            transformPointToViewLocal(point, child);
            return pointInView(child, point.x, point.y);
        }

        private void transformPointToViewLocal(PointF point, View child) {
            point.x -= child.getLeft();
            point.y -= child.getTop();
        }

        /**
         * Bounds are half-open: a row with top 100 and height 50 holds y 149.9 but not 150, which
         * belongs to the next row.
         */
        private boolean pointInView(View child, float x, float y) {
            return x >= 0 && x < child.getRight() - child.getLeft() && y >= 0 && y < child.getBottom() - child.getTop();
        }
    }
}
