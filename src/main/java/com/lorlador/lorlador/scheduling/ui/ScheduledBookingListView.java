package com.lorlador.lorlador.scheduling.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.scheduling.db.DailySchedule;
import com.lorlador.lorlador.scheduling.db.ScheduleSlotStatus;
import com.lorlador.lorlador.scheduling.db.GroupBookingEntity;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.ui.animation.ResizeAnimation;
import com.lorlador.lorlador.ui.listener.OnFlingGestureListener;
import com.lorlador.lorlador.ui.widget.CustomPopUpMessageView;
import com.lorlador.lorlador.ui.widget.PopUpMessageView;
import com.lorlador.lorlador.util.AnimationUtil;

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

/**
 * Custom RelativeLayout that inflates its own layout. Every day-indexed structure here (the three
 * containers' children, scheduledTimeViewHolders, scheduledBookingContainerViewHolders,
 * dailySchedules) uses the same day index, and the field position selects the visible day. Rows
 * are indexed per slot: row y of a day starts y * granularityMins minutes after the scheduling
 * start minute.
 */
public class ScheduledBookingListView extends RelativeLayout {

    /**
     * Formats only the calendar day, for example 20240315, so two Dates can be compared by day as
     * strings in updateScheduledBookings. It formats in the JVM default time zone.
     */
    private static final DateFormat FORMAT_DATE = new SimpleDateFormat("yyyyMMdd", Locale.US);

    /**
     * Holds one vertical column of card rows per day. The rows of a column line up one-to-one with
     * the time rows of the matching column in timeContainer.
     */
    @BindView(R.id.tabsContainer)
    LinearLayout tabsContainer;
    /**
     * Holds one vertical column of ScheduledTimeViewHolder views per day. The drag listener
     * hit-tests these rows and reads each row's Date tag as a candidate start time.
     */
    @BindView(R.id.timeContainer)
    LinearLayout timeContainer;
    /**
     * Holds one overlay FrameLayout per day, tagged with its DailySchedule. It is also the drop
     * target for the new card through ScheduledBookingDragListener.
     */
    @BindView(R.id.scheduledBookingContainer)
    LinearLayout scheduledBookingContainer;
    /**
     * Holds the new card while it floats over the dimmed background, before it is dragged or after
     * it is sent back.
     */
    @BindView(R.id.initialContainer)
    FrameLayout initialContainer;
    /**
     * Its on-screen visibility doubles as the "initial state" flag returned by isInitialState. The
     * new card's touch handling and updateScheduledBookings both branch on it.
     */
    @BindView(R.id.dimBackground)
    RelativeLayout dimBackground;
    /**
     * barLeft and barRight are edge drop zones. Holding a drag over one of them for about a second
     * starts paging to the previous or next day.
     */
    @BindView(R.id.barLeft)
    View barLeft;
    @BindView(R.id.barRight)
    View barRight;
    @BindView(R.id.popup)
    PopUpMessageView popUp;

    /**
     * Scratch calendar reused by getIndexToResize and getUnavailableTimeBlocks. It uses the
     * default time zone, and each call overwrites its time.
     */
    private Calendar mCalendar;
    /**
     * Holder of the draggable new-booking card. It stays null until updateScheduledBookings finds
     * the new schedule's start on a loaded day, and the card's touch handling and the drop paths
     * dereference it.
     */
    private NewScheduledBookingContainerViewHolder newScheduledBookingContainerViewHolder;
    /**
     * Maps a day index to the existing booking-card holders placed in that day. Only bookings with
     * services are added, and an entry is replaced whenever its day is rebuilt.
     */
    private SparseArray<List<ScheduledBookingContainerViewHolder>> scheduledBookingContainerViewHolders;
    /**
     * Maps a day index to its time-row holders in slot order. List index y matches child y of that
     * day's column in timeContainer, which both animateChangeHeight overloads rely on.
     */
    private SparseArray<List<ScheduledTimeViewHolder>> scheduledTimeViewHolders;
    /**
     * loadTimeline and loadTabs read indexes 0 to 4 of this list, so it needs at least five days.
     */
    private List<DailySchedule> dailySchedules;
    /**
     * Reassigned by the bar listeners and the card's touch and return animations. removeCallbacks
     * in the bar listeners can therefore cancel only the runnable that was stored last.
     */
    private Runnable changePageRunnable;
    private Runnable animationRunnable;
    /**
     * position is the visible day index, starting at 0. firstBookingPosition is the row of the
     * first card placed since the last load, or -1 when none has been placed yet.
     */
    private int position = 0, firstBookingPosition = -1;
    /**
     * Row index of the time row last hit by the drag. It is set to -1 after a rejected hover and
     * is used by onPreDrop and onDrop to locate the matching rows.
     */
    private int childContainerIndex = 0;
    /**
     * isExpand and isShrink come from adjustPositionForExpand and suppress the hover highlight
     * during resizes. isDoneResizing is cleared when a drag starts or the hovered row changes, and
     * is set when the last row's resize ends.
     */
    private boolean isDropped, isExpand, isShrink, isDoneResizing;
    /**
     * isFirst makes the next animated page change play the staggered slide-in instead of the
     * scale-in. reloadFromCancel is handed to card holders through showCards and cleared after one
     * day is built.
     */
    private boolean isFirst, reloadFromCancel;
    /**
     * Minute of day of the first row, for example 480 for 08:00. Row indexes are computed as
     * (minute − originalStartTime) / granularityMins.
     */
    private int originalStartTime = 0;
    /**
     * Set to endTimeMin + granularityMins, for example 1200 + 15 = 1215. A dragged card's end has
     * to fall strictly before this minute on the hovered day to be accepted.
     */
    private int originalEndTime = 0;
    /**
     * These three values are parsed once in initialize from the scheduling settings.
     * granularityMins is used as a divisor throughout, and the number of rows per day is
     * (endTimeMin − startTimeMin) / granularityMins + 1.
     */
    private int granularityMins = 0;
    private int startTimeMin = 0;
    private int endTimeMin = 0;
    private View firstBookingView;
    private ScheduledBookingListViewListener listener;
    /**
     * The new booking being placed. It is fetched again from the listener in loadTimeline,
     * loadTimelineAtPosition and updateScheduledBookings, and it is null when the listener has no
     * new schedule.
     */
    private NewScheduleInfo scheduleInfo;

    /**
     * Each constructor delegates to initialize, so the view works the same whether it is built
     * from code or inflated from XML.
     */
    public ScheduledBookingListView(Context context) {
        super(context);
        initialize();
    }

    public ScheduledBookingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ScheduledBookingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * The order of steps matters. The layout is inflated first so ButterKnife.bind finds the
     * views, and the bars must be bound before setOnDragListeners uses them. Integer.parseInt
     * throws NumberFormatException if a setting is not a plain integer.
     */
    private void initialize() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_scheduled_booking_list, this, true);
        }

        newScheduledBookingContainerViewHolder = null;
        scheduledBookingContainerViewHolders = new SparseArray<>();
        // Example: granularity 15, start 480 and end 1200 give (1200 − 480) / 15 = 48 slots, so
        // each day column gets 49 rows, from 08:00 to 20:00.
        String granularityMin = IdentificationManager.getSharedInstance().getSchedulingGranularityMinute();
        String startTime = IdentificationManager.getSharedInstance().getSchedulingStartMinute();
        String endTime = IdentificationManager.getSharedInstance().getSchedulingEndMinute();
        granularityMins = Integer.parseInt(granularityMin);
        startTimeMin = Integer.parseInt(startTime);
        endTimeMin = Integer.parseInt(endTime);
        // reset puts isFirst back to true, so the first animated setPosition after construction
        // plays the staggered card slide-in.
        reset();

        mCalendar = Calendar.getInstance();

        ButterKnife.bind(this);

        scheduledTimeViewHolders = new SparseArray<>();
        // The drag listeners for the two bars are attached here. The drag listener for the overlay
        // container is only attached by loadScheduledBookings.
        setOnDragListeners();
        setOnTouchListener();
    }

    /**
     * A left-to-right fling shows the previous day and a right-to-left fling shows the next day,
     * each bounded by the number of day overlays. Vertical flings are ignored.
     */
    private void setOnTouchListener() {
        OnFlingGestureListener flingGestureListener = new OnFlingGestureListener() {

            @Override
            public void onLeftToRight() {
                if (position - 1 >= 0) {

                    // removeShadows and the height reset run while position still points at the
                    // day being left, so that day's highlight and preview sizes are cleared before
                    // it is hidden.
                    removeShadows();

                    // With no indexes to keep, this resets every free row of the old day to the
                    // default/6 height and leaves rows covered by existing bookings untouched. The
                    // resize is posted 100 ms later but keeps the day index captured here.
                    animateChangeHeight(null, getUnavailableTimeBlocks(), 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 100);
                    int pos = position - 1;
                    // setPosition runs before listener.onChangeDate so the listener sees the new
                    // position already applied. The listener must not be null here.
                    setPosition(pos, true);
                    listener.onChangeDate(pos);
                }
            }
            @Override
            public void onBottomToTop() {
            }

            @Override
            public void onRightToLeft() {
                if (position + 1 < scheduledBookingContainer.getChildCount()) {

                    removeShadows();

                    animateChangeHeight(null, getUnavailableTimeBlocks(), 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 100);
                    int pos = position + 1;
                    setPosition(pos, true);
                    listener.onChangeDate(pos);
                }

            }

            @Override
            public void onTopToBottom() {
            }

        };
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The view consumes the touch exactly when the fling listener's onTouch returns
                // false.
                return !flingGestureListener.onTouch(v, event);
            }
        });
    }

    /**
     * Clears the resize and cancel flags and re-arms isFirst. It is also called from the
     * 5-argument animateChangeHeight when the last row finishes resetting, and that caller clears
     * isFirst again right after.
     */
    public void reset() {
        reloadFromCancel = false;
        isFirst = true;
        isExpand = false;
        isShrink = false;
        isDoneResizing = false;
    }

    /**
     * Both bars get a minimum width of 5% of the root view's measured width at the time of this
     * call. For example, 1080 px gives 54 px. A width of 0 at that time gives a minimum of 0.
     */
    private void setOnDragListeners() {
        barLeft.setMinimumWidth((int)(0.05*getRootView().getMeasuredWidth()));
        barLeft.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {

                    case DragEvent.ACTION_DRAG_ENTERED:
                        // On the first day there is no earlier day, so entering the left bar only
                        // consumes the event. Returning true keeps this bar receiving the rest of
                        // the drag's events.
                        if (position == 0) {
                            return true;
                        }
                        // The flag is checked again when the runnable fires after 500 ms, so
                        // leaving the bar within half a second cancels the page change.
                        // startChangePageTimer then waits another 500 ms, so the first page turn
                        // comes about one second after entering.
                        moveToLeft = true;
                        v.setBackgroundResource(R.drawable.bg_scheduled_bookings_next_left);
                        // Removing the last stored runnable first keeps repeated enter events from
                        // stacking several timers.
                        getHandler().removeCallbacks(changePageRunnable);
                        changePageRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (moveToLeft) {
                                    startChangePageTimer();
                                }
                            }
                        };
                        getHandler().postDelayed(changePageRunnable, 500);
                        return true;

                    // Leaving the bar or ending the drag clears the flag. The repeating runnable
                    // in startChangePageTimer checks this flag on each tick and stops.
                    case DragEvent.ACTION_DRAG_EXITED:
                    case DragEvent.ACTION_DRAG_ENDED:
                        v.setBackgroundColor(Color.TRANSPARENT);
                        moveToLeft = false;
                        return true;

                    case DragEvent.ACTION_DROP:
                        // The local state is the card view passed to the platform drag call.
                        // Dropping onto a bar sends the card back to the dimmed starting
                        // container.
                        View view = (View) event.getLocalState();
                        moveCardToInitialState(view);
                        return true;

                    default:
                        break;
                }

                return true;
            }
        });


        barRight.setMinimumWidth((int)(0.05*getRootView().getMeasuredWidth()));
        barRight.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {

                    case DragEvent.ACTION_DRAG_ENTERED:
                        // The last day is detected through the number of days whose cards were
                        // built, which is the size of scheduledBookingContainerViewHolders.
                        if (position == scheduledBookingContainerViewHolders.size() - 1) {
                            return true;
                        }
                        moveToRight = true;
                        v.setBackgroundResource(R.drawable.bg_scheduled_bookings_next_right);
                        getHandler().removeCallbacks(changePageRunnable);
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

                    case DragEvent.ACTION_DRAG_EXITED:
                    case DragEvent.ACTION_DRAG_ENDED:
                        v.setBackgroundColor(Color.TRANSPARENT);
                        moveToRight = false;
                        return true;

                    case DragEvent.ACTION_DROP:
                        View view = (View) event.getLocalState();
                        moveCardToInitialState(view);
                        return true;

                    default:
                        break;
                }

                return true;
            }
        });

    }

    /**
     * Package-private flags shared between the bar listeners, which set and clear them, and the
     * timer runnable, which polls them.
     */
    boolean moveToLeft = false;
    boolean moveToRight = false;
    /**
     * Waits 500 ms, then turns one page in each direction whose flag is still set and whose
     * neighbouring day exists. After a turn it reposts itself every 800 ms. Example: hovering left
     * on day 3 turns to day 2, then to day 1 and day 0 at 800 ms steps, and the next tick finds no
     * earlier day, clears the left bar's background and stops.
     */
    private void startChangePageTimer() {
        // The Handler is bound to the calling thread's looper, and both runnables post to it. The
        // same runnable reposts itself through handler.postDelayed(this, …).
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both directions are checked on every tick. A direction whose check fails has its
                // bar background reset to transparent even when the other direction turns a page.
                if (position - 1 >= 0 && moveToLeft) {

                    removeShadows();

                    animateChangeHeight(null, getUnavailableTimeBlocks(), 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 100);
                    int pos = position - 1;
                    setPosition(pos, true);
                    listener.onChangeDate(pos);
                    handler.postDelayed(this, 800);

                } else {
                    barLeft.setBackgroundColor(Color.TRANSPARENT);
                }

                if (position + 1 < scheduledBookingContainer.getChildCount() && moveToRight) {

                    removeShadows();

                    animateChangeHeight(null, getUnavailableTimeBlocks(), 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 100);
                    int pos = position + 1;
                    setPosition(pos, true);
                    listener.onChangeDate(pos);
                    handler.postDelayed(this, 800);

                } else {
                    barRight.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }, 500);
    }

    /**
     * Stores the list and rebuilds everything. Time and card rows are created at once, but the day
     * overlays are built in a one-shot global layout callback, so updateScheduledBookings reads
     * laid-out row positions (getTop) when it places the new card and records firstBookingView.
     */
    public void loadScheduledBookings(final List<DailySchedule> dailySchedules) {
        this.dailySchedules = dailySchedules;
        firstBookingPosition = -1;
        scheduledBookingContainerViewHolders.clear();
        scheduledBookingContainer.removeAllViews();

        loadTimeline();
        loadTabs();

        timeContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Returns early if the bound field is null when the layout pass fires.
                if (timeContainer == null) {
                    return;
                }

                if (dailySchedules != null) {
                    for (int x = 0; x < dailySchedules.size(); x++) {
                        DailySchedule dailySchedule = dailySchedules.get(x);
                        // Each overlay is added at index x, so child order matches the day index.
                        // updateScheduledBookings returns overlays INVISIBLE, so a day only
                        // appears after setPosition.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        scheduledBookingContainer.addView(updateScheduledBookings(dailySchedule, x), layoutParams);
                    }
                }

                // Removing the callback after the first pass keeps later layouts from appending
                // duplicate overlays.
                timeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // A new listener instance per load starts the drag state (hovered row, direction, popup)
        // fresh.
        scheduledBookingContainer.setOnDragListener(new ScheduledBookingDragListener());
    }

    /**
     * Rebuilds a single day in place and expects loadScheduledBookings to have built all days
     * first. The replaced overlay is inserted at the same index, so the day indexes stay aligned
     * across the three containers.
     */
    public void loadScheduledBooking(int position, DailySchedule dailySchedule) {
        firstBookingPosition = -1;

        dailySchedules.remove(position);
        dailySchedules.add(position, dailySchedule);

        // When rescheduling, all five time columns are rebuilt from scratch. Otherwise the
        // existing column at this position is updated in place.
        if (listener.isReschedule())
            loadTimeline();
        else
            loadTimelineAtPosition(position);
        loadTabsAtPosition(position);
        scheduledBookingContainer.removeViewAt(position);
        scheduledBookingContainer.addView(updateScheduledBookings(dailySchedule, position), position);
    }

    /**
     * Builds one time column per day for days 0 to 4. For each slot it finds the first booking
     * that starts at or spans the slot. Row height is default height / multiplier, where
     * multiplier is the booking duration in slots, or 6 for a free slot. Example: default height h
     * = 240 and 15-minute slots give a 60-minute booking a multiplier of 4, so its four rows are
     * 60 each and sum to h, while a free row is 40.
     */
    private void loadTimeline() {
        scheduleInfo = listener.getNewSchedule();
        Map<Date, ScheduleSlotStatus> slotAvailabilities = new HashMap<>();
        if (scheduleInfo != null)
            slotAvailabilities = scheduleInfo.getVerifiedSlots();
        Date earliestAvailableTime = ScheduleManager.getSharedInstance().getEarliestAvailableTime();
        Calendar calendar = Calendar.getInstance();
        // Clears the columns of an earlier call so that loading again does not append a second
        // set.
        timeContainer.removeAllViews(); //reset after date change
        for (int x = 0; x < 5; x++) {
            List<ScheduledTimeViewHolder> scheduledTimeViewHolderList = new ArrayList<>();
            calendar.setTime(dailySchedules.get(x).getDate());
            // Keeps the day's date (as seen in the GMT+8 zone) and sets the time to the scheduling
            // start minute. Rows are then stepped by granularityMins.
            prepareCalendar(calendar);
            Context context = getContext();
            LinearLayout tabContainer = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabContainer.setOrientation(LinearLayout.VERTICAL);
            tabContainer.setLayoutParams(params);

            // The loop bound is inclusive, so there is one more row than slots. With 48 slots,
            // rows 0 to 48 are created, and the last one is flagged with setIsLast.
            int timeslotCount = (endTimeMin - startTimeMin) / granularityMins;
            for (int y = 0; y <= timeslotCount; y++) {

                ScheduledEntity scheduledEntity = null;
                ScheduledTimeViewHolder scheduledTimeViewHolder = new ScheduledTimeViewHolder();

                // A slot matches when it equals a booking's start or lies strictly between its
                // start and end, and the first match in list order wins. A slot that falls exactly
                // on a booking's end is treated as free.
                for (ScheduledEntity entity : dailySchedules.get(x).getSchedules()) {
                    if (calendar.getTime().equals(entity.getStartDateTime())) {
                        scheduledEntity = entity;
                        break;
                    }
                    if (calendar.getTime().after(entity.getStartDateTime()) && calendar.getTime().before(entity.getEndDateTime())) {
                        scheduledEntity = entity;
                        break;
                    }
                }
                double multiplier = 6;
                if (scheduledEntity != null) {
                    multiplier = Math.round((float) scheduledEntity.getDurationInMinutes() / (float) granularityMins);
                }

                scheduledTimeViewHolder.setHeight((int) (getDimension(R.dimen.dimension_scheduled_booking_default_height) / multiplier));
                scheduledTimeViewHolder.setIsLast(y == timeslotCount);
                scheduledTimeViewHolder.createAndHoldView(getContext());
                scheduledTimeViewHolder.updateObject(calendar.getTime());
                // The slot's start Date is stored as the row tag. The drag listener reads it as
                // the candidate drop start, and checkIfTimeSlotIsAvailable compares it with
                // bookings.
                scheduledTimeViewHolder.getView().setTag(calendar.getTime());
                // Only rows strictly inside a booking hide their time marker, so the booking's
                // first row keeps its label.
                if (scheduledEntity != null && calendar.getTime().after(scheduledEntity.getStartDateTime()) && calendar.getTime().before(scheduledEntity.getEndDateTime())) {
                    scheduledTimeViewHolder.setTimeMarkerVisibility(false);
                } else {
                    scheduledTimeViewHolder.setTimeMarkerVisibility(true);
                }

                // Availability styling applies only while a new schedule is being placed. Slots
                // earlier than the earliest available time are disabled.
                if (scheduleInfo != null) {
                    if (calendar.getTime().before(earliestAvailableTime)) {
                        scheduledTimeViewHolder.disableTimeBlock();
                    } else {
                        scheduledTimeViewHolder.enableTimeBlock();
                    }
                    // The lookup uses the exact slot Date, so a slot with no verified status gets
                    // null. A booked slot with no verified status is disabled even if the time
                    // check above enabled it.
                    scheduledTimeViewHolder.setSlotAvailability(slotAvailabilities.get(calendar.getTime()));
                    if (slotAvailabilities.get(calendar.getTime()) == null && scheduledEntity != null) {
                        scheduledTimeViewHolder.disableTimeBlock();
                    }
                }

                tabContainer.addView(scheduledTimeViewHolder.getView());
                scheduledTimeViewHolderList.add(scheduledTimeViewHolder);
                // Moves the shared calendar to the next slot. The same instance also serves as the
                // key for availability lookups and as the tag of the next row.
                calendar.add(Calendar.MINUTE, granularityMins);
            }
            scheduledTimeViewHolders.put(x, scheduledTimeViewHolderList);
            timeContainer.addView(tabContainer);
        }
    }

    /**
     * Updates one existing time column in place. It reuses the column view and its holders, and it
     * reapplies height, tag and last flag only for rows whose stored height differs from the new
     * one. Availability is reapplied to every row.
     */
    private void loadTimelineAtPosition(int index) {
        
        scheduleInfo = listener.getNewSchedule();
        Map<Date, ScheduleSlotStatus> slotAvailabilities = new HashMap<>();
        if (scheduleInfo != null)
            slotAvailabilities = scheduleInfo.getVerifiedSlots();
        Date earliestAvailableTime = ScheduleManager.getSharedInstance().getEarliestAvailableTime();
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(dailySchedules.get(index).getDate());
        prepareCalendar(calendar);
        // The column must already exist from loadTimeline. Its layout params are read back and set
        // again, not replaced.
        LinearLayout tabContainer = (LinearLayout) timeContainer.getChildAt(index);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabContainer.getLayoutParams();
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        tabContainer.setLayoutParams(params);

        List<ScheduledTimeViewHolder> scheduledTimeViewHolderList = scheduledTimeViewHolders.get(index);
        int timeslotCount = (endTimeMin - startTimeMin) / granularityMins;
        for (int y = 0; y <= timeslotCount; y++) {

            ScheduledTimeViewHolder scheduledTimeViewHolder = null;

            if (scheduledTimeViewHolderList.get(y) != null) {
                scheduledTimeViewHolder = scheduledTimeViewHolderList.get(y);
            } else {
                scheduledTimeViewHolder = new ScheduledTimeViewHolder();
            }

            ScheduledEntity scheduledEntity = null;
            for (ScheduledEntity entity : dailySchedules.get(index).getSchedules()) {
                if (calendar.getTime().equals(entity.getStartDateTime())) {
                    scheduledEntity = entity;
                    break;
                }
                if (calendar.getTime().after(entity.getStartDateTime()) && calendar.getTime().before(entity.getEndDateTime())) {
                    scheduledEntity = entity;
                    break;
                }
            }
            // For booked rows, the marker and tag are refreshed only together with the height.
            // Free rows always get their marker back below.
            if (scheduledEntity != null) {
                double mulitplier = Math.round((float) scheduledEntity.getDurationInMinutes() / (float) granularityMins);
                if (scheduledTimeViewHolder.getHeight() != (int) (getDimension(R.dimen.dimension_scheduled_booking_default_height) / mulitplier)) {
                    scheduledTimeViewHolder.setHeight((int) (getDimension(R.dimen.dimension_scheduled_booking_default_height) / mulitplier));
                    scheduledTimeViewHolder.setIsLast(y == timeslotCount);
                    scheduledTimeViewHolder.updateObject(calendar.getTime());
                    scheduledTimeViewHolder.getView().setTag(calendar.getTime());

                    if (calendar.getTime().after(scheduledEntity.getStartDateTime()) && calendar.getTime().before(scheduledEntity.getEndDateTime())) {
                        scheduledTimeViewHolder.setTimeMarkerVisibility(false);
                    } else {
                        scheduledTimeViewHolder.setTimeMarkerVisibility(true);
                    }
                }
            } else {
                if (scheduledTimeViewHolder.getHeight() != getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6) {
                    scheduledTimeViewHolder.setHeight(getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6);
                    scheduledTimeViewHolder.setIsLast(y == timeslotCount);
                    scheduledTimeViewHolder.updateObject(calendar.getTime());
                    scheduledTimeViewHolder.getView().setTag(calendar.getTime());
                }
                scheduledTimeViewHolder.setTimeMarkerVisibility(true);
            }

            // Same availability rules as loadTimeline: earlier than the earliest available time is
            // disabled, and booked without a verified status is disabled.
            if (scheduleInfo != null) {
                if (calendar.getTime().before(earliestAvailableTime)) {
                    scheduledTimeViewHolder.disableTimeBlock();
                } else {
                    scheduledTimeViewHolder.enableTimeBlock();
                }
                scheduledTimeViewHolder.setSlotAvailability(slotAvailabilities.get(calendar.getTime()));
                if (slotAvailabilities.get(calendar.getTime()) == null && scheduledEntity != null) {
                    scheduledTimeViewHolder.disableTimeBlock();
                }
            }

            // A new holder is appended to the column and the list only when the list had a null
            // entry at this row.
            if (scheduledTimeViewHolderList.get(y) == null) {
                tabContainer.addView(scheduledTimeViewHolder.getView());
                scheduledTimeViewHolderList.add(scheduledTimeViewHolder);
            }

            calendar.add(Calendar.MINUTE, granularityMins);
        }

        scheduledTimeViewHolders.put(index, scheduledTimeViewHolderList);
    }

    /**
     * Builds the card-row columns that line up with the time rows. A free slot gets a row of
     * default/6. A booking's start slot gets a row of the full default height. Slots strictly
     * inside a booking get a zero-height GONE row. Example: a 60-minute booking in 15-minute slots
     * gives card rows h, 0, 0, 0 beside time rows of h/4 each.
     */
    private void loadTabs() {
        Calendar calendar = Calendar.getInstance();
        tabsContainer.removeAllViews(); // reset after date change
        for (int x = 0; x < 5; x++) {
            calendar.setTime(dailySchedules.get(x).getDate());
            prepareCalendar(calendar);
            Context context = getContext();
            LinearLayout tabContainer = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabContainer.setOrientation(LinearLayout.VERTICAL);
            tabContainer.setLayoutParams(params);

            int timeslotCount = (endTimeMin - startTimeMin) / granularityMins;
            for (int y = 0; y <= timeslotCount; y++) {

                ScheduledEntity scheduledEntity = null;
                // isFound is true only for the slot where a booking starts. For a spanned slot,
                // scheduledEntity is set but isFound stays false.
                boolean isFound = false;

                for (ScheduledEntity entity : dailySchedules.get(x).getSchedules()) {
                    if (calendar.getTime().equals(entity.getStartDateTime())) {
                        scheduledEntity = entity;
                        isFound = true;
                        break;
                    }
                    if (calendar.getTime().after(entity.getStartDateTime()) && calendar.getTime().before(entity.getEndDateTime())) {
                        scheduledEntity = entity;
                        break;
                    }
                }

                double multiplier = 6;
                if (scheduledEntity != null) {
                    multiplier = Math.round((float) scheduledEntity.getDurationInMinutes() / (float) granularityMins);
                }

                LinearLayout linearLayout = new LinearLayout(getContext());
                int height = (int) Math.round(getDimension(R.dimen.dimension_scheduled_booking_default_height) / multiplier);
                LinearLayout.LayoutParams paramsBookingView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                if (scheduledEntity != null) {
                    if (isFound) {
                        paramsBookingView.height = Math.round(getDimension(R.dimen.dimension_scheduled_booking_default_height));
                    } else {
                        paramsBookingView.height = 0;
                    }
                }

                tabContainer.addView(linearLayout, paramsBookingView);
                // Rows hidden here are the ones whose card space is taken by the booking's start
                // row.
                linearLayout.setVisibility((scheduledEntity == null || isFound) ? VISIBLE : GONE);

                calendar.add(Calendar.MINUTE, granularityMins);

            }
            tabsContainer.addView(tabContainer);
        }
    }

    /**
     * Same construction as loadTabs, but for one existing column. It removes the column's rows
     * first, so its child indexes start again at 0.
     */
    private void loadTabsAtPosition(int index) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dailySchedules.get(index).getDate());
        prepareCalendar(calendar);
        LinearLayout tabContainer = (LinearLayout) tabsContainer.getChildAt(index);
        tabContainer.removeAllViews();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabContainer.getLayoutParams();
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        tabContainer.setLayoutParams(params);

        int timeslotCount = (endTimeMin - startTimeMin) / granularityMins;
        for (int y = 0; y <= timeslotCount; y++) {

            ScheduledEntity scheduledEntity = null;
            boolean isFound = false;
            for (ScheduledEntity entity : dailySchedules.get(index).getSchedules()) {
                if (calendar.getTime().equals(entity.getStartDateTime())) {
                    scheduledEntity = entity;
                    isFound = true;
                    break;
                }
                if (calendar.getTime().after(entity.getStartDateTime()) && calendar.getTime().before(entity.getEndDateTime())) {
                    scheduledEntity = entity;
                    break;
                }
            }

            double multiplier = 6;
            if (scheduledEntity != null) {
                multiplier = Math.round((float) scheduledEntity.getDurationInMinutes() / (float) granularityMins);
            }

            LinearLayout linearLayout = new LinearLayout(getContext());
            int height = (int) Math.round(getDimension(R.dimen.dimension_scheduled_booking_default_height) / multiplier);
            LinearLayout.LayoutParams paramsBookingView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            if (scheduledEntity != null) {
                if (isFound) {
                    paramsBookingView.height = Math.round(getDimension(R.dimen.dimension_scheduled_booking_default_height));
                } else {
                    paramsBookingView.height = 0;
                }
            }

            tabContainer.addView(linearLayout, paramsBookingView);
            linearLayout.setVisibility((scheduledEntity == null || isFound) ? VISIBLE : GONE);

            calendar.add(Calendar.MINUTE, granularityMins);
        }
    }

    /**
     * Fills one day's card rows and builds its overlay. A row whose slot start matches a booking
     * start gets that booking's card when the booking has services. Every other row gets an empty
     * FrameLayout, so each row keeps exactly one child. If the new schedule starts on this day,
     * the draggable card is created and either pinned at its start row or floated in the dimmed
     * container. The overlay is returned INVISIBLE and tagged with the day.
     */
    public FrameLayout updateScheduledBookings(DailySchedule dailySchedule, int index) {
        List<ScheduledBookingContainerViewHolder> scheduledBookingContainerViewHolders = new ArrayList<>();
        List<ScheduledEntity> scheduledEntities = dailySchedule.getSchedules();
        FrameLayout frameLayout = new FrameLayout(getContext());
        scheduleInfo = listener.getNewSchedule();

        // The start minute is taken from a fresh calendar, so it matches startTimeMin as long as
        // the setting has not changed since construction. The listener also receives it.
        Calendar calendar = prepareCalendar();
        int time = 0;

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        time = (hour * 60) + minute;
        originalStartTime = time;
        listener.setOriginalStartTime(time);
        originalEndTime = endTimeMin + granularityMins;
        LinearLayout timeContainerChild = (LinearLayout) timeContainer.getChildAt(index);
        LinearLayout bookingContainerChild = (LinearLayout) tabsContainer.getChildAt(index);
        // Walks the day in slot steps. Example: start 480, step 15, time 540 gives row (540 − 480)
        // / 15 = 4.
        for (; time <= endTimeMin; time += granularityMins) {
            int row = (time - originalStartTime) / granularityMins;
            LinearLayout container = (LinearLayout) bookingContainerChild.getChildAt(row);
            boolean hasItem = false;
            for (ScheduledEntity entity : scheduledEntities) {
                // Booking start and end are reduced to minute of day in the calendar's GMT+8 zone,
                // so only the time of day is compared and the entity's date is not checked.
                calendar.setTimeInMillis(entity.getStartDateTime().getTime());
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
                int startTime = (hour * 60) + minute;

                if (startTime == time) {
                    ScheduledBookingContainerViewHolder viewHolder = new ScheduledBookingContainerViewHolder();

                    viewHolder.setCurrentStartTime(time);
                    // The cancel flag is handed over before the view is created.
                    viewHolder.showCards(reloadFromCancel);
                    viewHolder.setListener(listener);
                    viewHolder.createAndHoldView(getContext());
                    viewHolder.updateObject(entity);
                    if (viewHolder.hasServices()) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.setMargins(getDimension(R.dimen.dimension_scheduled_booking_margin_list), 0, 0, 0);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        container.addView(viewHolder.getView(), params);

                        // Lets the card draw beyond its row and its ancestors, up to the scroll
                        // view.
                        disableClipOnParents(viewHolder.getView());
                        scheduledBookingContainerViewHolders.add(viewHolder);

                        hasItem = true;

                    }

                    // Only the first card placed since the last load is recorded. Its time row,
                    // taken from the day column at the same row index, is exposed through
                    // getFirstBookingView.
                    if (firstBookingPosition < 0 && viewHolder.hasServices()) {
                        firstBookingPosition = row;
                        firstBookingView = timeContainerChild.getChildAt(row);
                    }

                }

                calendar.setTimeInMillis(entity.getEndDateTime().getTime());
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
                int endTime = (hour * 60) + minute;

                // Hides the time marker on rows strictly inside a booking. Such a row has no
                // booking start matching it, so it also gets a placeholder.
                if (time > startTime && time < endTime) {
                    ScheduledTimeViewHolder scheduledTimeViewHolder = scheduledTimeViewHolders.get(index).get(row);
                    if (scheduledTimeViewHolder != null)
                        scheduledTimeViewHolder.setTimeMarkerVisibility(false);
                }

            }

            // The placeholder keeps row structure uniform, so showCards and the card animations
            // can call getChildAt(0) on every row.
            if (!hasItem) {
                container.addView(new FrameLayout(getContext()), new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT));
            }

        }

        // Compares by calendar day, for example 20240315 against 20240315, so the new card appears
        // only on the overlay of its start day.
        if (scheduleInfo != null && FORMAT_DATE.format(scheduleInfo.getStart()).equalsIgnoreCase(FORMAT_DATE.format(dailySchedule.getDate()))) {
            calendar.setTimeInMillis(scheduleInfo.getStart().getTime());
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            int startTime = (hour * 60) + minute;

            // This local shadows the day field and holds the row index of the new card's start.
            // For example, 10:00 with start 480 and step 15 gives (600 − 480) / 15 = 8.
            int position = (startTime - originalStartTime) / granularityMins;

            final NewScheduledBookingContainerViewHolder viewHolder;
            viewHolder = insertBaseScheduleInfo();

            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            // When the screen is not dimmed and this is not a reschedule, the card is pinned 1 px
            // below its start row's top in the overlay. Otherwise it is tilted, the background
            // fades in over 500 ms, the card is added to the starting container and fades in over
            // 500 ms, and then the drag hint pops up.
            if (dimBackground.getVisibility() == View.GONE && !listener.isReschedule()) {
                // If there is no time row at that index, a top margin of 1 is used.
                params.setMargins(getDimension(R.dimen.dimension_scheduled_booking_margin_list), timeContainerChild.getChildAt(position) != null? timeContainerChild.getChildAt(position).getTop()+1 : 1, 0, getDimension(R.dimen.dimension_scheduled_booking_margin_3));
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                frameLayout.addView(viewHolder.getView(), params);
                listener.setReschedule(false);
            } else {
                params.setMargins(getDimension(R.dimen.dimension_scheduled_booking_margin_list), getDimension(R.dimen.dimension_scheduled_booking_margin_list), getDimension(R.dimen.dimension_scheduled_booking_margin_3), 0);
                params.height = getDimension(R.dimen.dimension_scheduled_booking_cards_height);

                // The −5° tilt matches the rotation that moveCardToInitialState ends with when it
                // returns a card.
                viewHolder.getView().setRotation(-5);
                dimBackground.setAlpha(0.0f);
                dimBackground.setVisibility(VISIBLE);
                dimBackground.animate().cancel();
                dimBackground.animate().alpha(1.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {

                        initialContainer.setVisibility(VISIBLE);
                        initialContainer.addView(viewHolder.getView(), params);
                        viewHolder.getView().setAlpha(0.0f);
                        viewHolder.getView().setVisibility(VISIBLE);
                        viewHolder.getView().animate().alpha(1.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                popUp.setTitle("Drag this card to your preferred booking date and time.");
                                popUp.setArrowCentered();
                                popUp.toggleIconVisibility(true);
                                popUp.popUp();
                                super.onAnimationEnd(animation);
                            }
                        });

                    }
                });
            }

            viewHolder.getView().setHapticFeedbackEnabled(true);
            newScheduledBookingContainerViewHolder = viewHolder;
            // Touch listeners are attached before scrolling is disabled, so the card is ready to
            // drag as soon as it appears.
            setListenersForNewCard();
            listener.toggleScrolling(false);

        }

        // Replaces this day's list of existing-card holders. collapseCard and the right bar's
        // last-day check read this map.
        this.scheduledBookingContainerViewHolders.put(index, scheduledBookingContainerViewHolders);
        // The cancel flag therefore affects only the first day built after reloadFromCancel(true).
        reloadFromCancel = false;
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.setVisibility(INVISIBLE);
        frameLayout.setTag(dailySchedule);
        return frameLayout;
    }

    /**
     * Builds a fresh card holder for the current scheduleInfo. The listener is set before the view
     * is created.
     */
    private NewScheduledBookingContainerViewHolder insertBaseScheduleInfo() {
        NewScheduledBookingContainerViewHolder viewHolder;
        viewHolder = new NewScheduledBookingContainerViewHolder();
        viewHolder.setListener(listener);
        viewHolder.createAndHoldView(getContext());
        viewHolder.updateObject(scheduleInfo);

        return viewHolder;
    }

    /**
     * On press, hides the confirm button. If the card is floating in its starting state, it posts
     * five steps that straighten it from −4° to 0°. After 5 ms it starts a platform drag with the
     * card itself as local state and hides the card, so only the shadow moves. A release without a
     * drag sends the card back and re-tilts it from −1° to −5° at 25 ms steps. Every event is
     * consumed.
     */
    private void setListenersForNewCard() {

        newScheduledBookingContainerViewHolder.getView().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    newScheduledBookingContainerViewHolder.hideConfirmButton();

                    if (isInitialState()) {
                        for (int x = 1; x <= 5; x += 1) {
                            final int finalX = x;
                            changePageRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    v.setRotation(finalX - 5);
                                }
                            };
                            getHandler().postDelayed(changePageRunnable, x);
                        }
                    }

                    changePageRunnable = new Runnable() {
                        @Override
                        public void run() {
                            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                            ClipData dragData = ClipData.newPlainText("", "");
                            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The drag listener casts the local state to RelativeLayout and
                                // reads its tag as NewScheduleInfo, so the card's root view has to
                                // be of that type and carry that tag.
                                v.startDragAndDrop(dragData, shadowBuilder, v, View.DRAG_FLAG_OPAQUE);
                            } else {
                                v.startDrag(dragData, shadowBuilder, v, 0);
                            }
                            v.setVisibility(INVISIBLE);
                        }
                    };
                    getHandler().postDelayed(changePageRunnable, 5);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    moveCardToInitialState(v);
                    for(int x = 1; x <= 5; x +=1){
                        final int finalX = x;
                        changePageRunnable = new Runnable() {
                            @Override
                            public void run() {
                                v.setRotation(-finalX);
                            }
                        };
                        getHandler().postDelayed(changePageRunnable, finalX * 25);
                    }
                    v.setVisibility(VISIBLE);
                }
                return true;
            }
        });
    }

    /**
     * Walks up from the view, turning off child clipping on the view and on each ancestor that is
     * a ViewGroup. It stops before the direct child of a ScrollView, which keeps clipping, or at
     * the top of the view tree.
     */
    public void disableClipOnParents(View v) {
        if (v.getParent() == null) {
            return;
        }

        if (v.getParent() instanceof ScrollView) {
            return;
        }

        if (v instanceof ViewGroup) {
            ((ViewGroup) v).setClipChildren(false);
        }

        if (v.getParent() instanceof View) {
            disableClipOnParents((View) v.getParent());
        }
    }

    /**
     * Shows the day at the given index in all three containers and hides the others. When
     * animated, the incoming day slides in from the left when moving back and from the right when
     * moving forward, and the outgoing day slides out the opposite way. The field keeps the old
     * index until the loop ends, so the comparisons use old against new.
     */
    public void setPosition(int position, boolean showAnimation) {
        for (int x = 0; x < tabsContainer.getChildCount(); x++) {
            // The loop runs over the tab columns, so the three containers need the same number of
            // day children.
            scheduledBookingContainer.getChildAt(x).setVisibility(x == position ? VISIBLE : GONE);
            timeContainer.getChildAt(x).setVisibility(x == position ? VISIBLE : GONE);
            tabsContainer.getChildAt(x).setVisibility(x == position ? VISIBLE : GONE);
            if (x == position) {
                final LinearLayout linearLayout = (LinearLayout) tabsContainer.getChildAt(x);
                if (showAnimation) {
                    linearLayout.setVisibility(VISIBLE);
                    scheduledBookingContainer.getChildAt(x).startAnimation(this.position > position ? AnimationUtil.inFromLeftAnimation() : AnimationUtil.inFromRightAnimation());
                    timeContainer.getChildAt(x).startAnimation(this.position > position ? AnimationUtil.inFromLeftAnimation() : AnimationUtil.inFromRightAnimation());
                    linearLayout.startAnimation(this.position > position ? AnimationUtil.inFromLeftAnimation() : AnimationUtil.inFromRightAnimation());
                    // The first animated change staggers the cards in 500 ms later. Later changes
                    // scale the card rows in at once.
                    if (isFirst) {
                        animationRunnable = new Runnable() {
                            @Override
                            public void run() {
                                animateCardsIn(linearLayout);
                            }
                        };
                        Handler animationHandler = new Handler();
                        animationHandler.postDelayed(animationRunnable, 500);
                        isFirst = false;
                    } else {
                        animateCardInShrink(linearLayout);
                    }
                } else {
                    // Without animation, the rows and cards are just made visible.
                    showCards(linearLayout);
                }
            } else if (x == this.position) {
                if (showAnimation) {
                    final LinearLayout linearLayout = (LinearLayout) tabsContainer.getChildAt(this.position);
                    linearLayout.setVisibility(VISIBLE);
                    animateCardsOut(linearLayout, (LinearLayout) tabsContainer.getChildAt(position));
                    linearLayout.startAnimation(this.position > position ? AnimationUtil.outToRightAnimation() : AnimationUtil.outToLeftAnimation());
                    scheduledBookingContainer.getChildAt(x).startAnimation(this.position > position ? AnimationUtil.outToRightAnimation() : AnimationUtil.outToLeftAnimation());
                    timeContainer.getChildAt(x).startAnimation(this.position > position ? AnimationUtil.outToRightAnimation() : AnimationUtil.outToLeftAnimation());
                }
            }
        }
        this.position = position;
    }

    /**
     * Row structure: each row holds a holder view or a placeholder, and the holder's first child
     * contains the card items. Placeholders have no children and are skipped.
     */
    private void showCards(LinearLayout linearLayout) {
        ViewGroup viewGroup, mainGroup, cardViewContainer;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
            mainGroup = (ViewGroup) linearLayout.getChildAt(i);
            mainGroup.setVisibility(View.VISIBLE);
            cardViewContainer = (ViewGroup) mainGroup.getChildAt(0);
            if (cardViewContainer == null || cardViewContainer.getChildCount() <= 0) {
                continue;
            }
            viewGroup = (ViewGroup) cardViewContainer.getChildAt(0);
            viewGroup.setVisibility(View.VISIBLE);
            for (int y = 0; y < viewGroup.getChildCount(); y++) {
                viewGroup.getChildAt(y).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same walk as showCards, and each row with a card also scales from 0.5 to 1 while fading in
     * over 500 ms. setListener(null) drops the listener that animateCardsOut left on the same
     * row's property animator, which would otherwise fire again.
     */
    private void animateCardInShrink(LinearLayout linearLayout){
        ViewGroup viewGroup, mainGroup, cardViewContainer;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
            mainGroup = (ViewGroup) linearLayout.getChildAt(i);
            mainGroup.setVisibility(View.VISIBLE);
            cardViewContainer = (ViewGroup) mainGroup.getChildAt(0);
            if (cardViewContainer == null || cardViewContainer.getChildCount() <= 0) {
                continue;
            }
            viewGroup = (ViewGroup) cardViewContainer.getChildAt(0);
            viewGroup.setVisibility(View.VISIBLE);
            for (int y = 0; y < viewGroup.getChildCount(); y++) {

                viewGroup.getChildAt(y).setVisibility(View.VISIBLE);
            }

            linearLayout.getChildAt(i).setAlpha(0);
            linearLayout.getChildAt(i).setScaleX(0.5f);
            linearLayout.getChildAt(i).setScaleY(0.5f);

            linearLayout.getChildAt(i).animate().scaleX(1.0f).scaleY(1.0f).alpha(1).setListener(null).setDuration(500).start();
        }
    }

    /**
     * Schedules one slide-in per card item with delays growing by 150 ms across all rows in order.
     * Example: two rows with two items and one item start at 0, 150 and 300 ms. Each item becomes
     * visible when its animation starts.
     */
    private void animateCardsIn(final LinearLayout linearLayout) {
        linearLayout.setVisibility(VISIBLE);
        ViewGroup viewGroup, mainGroup, cardViewContainer;
        int time = 0;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            mainGroup = (ViewGroup) linearLayout.getChildAt(i);
            mainGroup.setVisibility(VISIBLE);
            cardViewContainer = (ViewGroup) mainGroup.getChildAt(0);
            if (cardViewContainer == null || cardViewContainer.getChildCount() <= 0) {
                continue;
            }
            viewGroup = (ViewGroup) cardViewContainer.getChildAt(0);
            viewGroup.setVisibility(VISIBLE);
            for (int y = 0; y < viewGroup.getChildCount(); y++) {
                final int finalY = y;
                final ViewGroup finalViewGroup = viewGroup;
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top_right);
                        slide.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                finalViewGroup.getChildAt(finalY).setVisibility(VISIBLE);
                                linearLayout.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        finalViewGroup.getChildAt(finalY).startAnimation(slide);
                    }
                };
                Handler stopAnimation = new Handler();
                stopAnimation.postDelayed(r, time);

                time = time + 150;
            }
        }
    }

    /**
     * Shrinks and fades each row of the old day over 100 ms. When the last row's animation starts,
     * the new day is hidden, and when it ends, the new day is shown and the old one hidden. Each
     * row's scale is restored to 1 after its own animation.
     */
    private void animateCardsOut(final LinearLayout linearLayoutOld, final LinearLayout linearLayoutNew) {
        for (int i = 0; i < linearLayoutOld.getChildCount(); i++) {
            linearLayoutOld.getChildAt(i).setAlpha(1);
            int finalI = i;
            linearLayoutOld.getChildAt(i).animate().scaleX(0.5f).scaleY(0.5f).alpha(0).setDuration(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (finalI == linearLayoutOld.getChildCount() - 1) {
                        linearLayoutNew.setVisibility(VISIBLE);
                        linearLayoutOld.setVisibility(GONE);
                    }

                    linearLayoutOld.getChildAt(finalI).setScaleX(1.0f);
                    linearLayoutOld.getChildAt(finalI).setScaleY(1.0f);
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    if (finalI == linearLayoutOld.getChildCount() - 1) {
                        linearLayoutNew.setVisibility(GONE);
                    }

                    super.onAnimationStart(animation);
                }
            }).start();
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Calls performCardClick on every card holder of the given day. The day must have been built,
     * because the map lookup is not null-checked.
     */
    public void collapseCard(int position) {
        List<ScheduledBookingContainerViewHolder> scheduledBookingContainerViewHolder = scheduledBookingContainerViewHolders.get(position);
        for (int i = 0; i < scheduledBookingContainerViewHolder.size(); i++) {
            scheduledBookingContainerViewHolder.get(i).performCardClick();
        }
    }

    /**
     * Sizes a booking's card row for its expanded or collapsed state. Expanded height is expanded
     * + margin + detail height, plus one expanded height for each item after the first. Each
     * covered time row gets that height divided by the booking's slot count. Example: 300 + 10 +
     * 90 = 400, three items add 600 for 1000, and a 60-minute booking in 15-minute slots gives
     * 1000 / 4 = 250 per row.
     */
    public void adjustPositionForExpand(ScheduledEntity scheduledEntity, boolean isExpand) {
        this.isExpand = isExpand;
        isShrink = !isExpand;
        int multiplier = Math.round((float) scheduledEntity.getDurationInMinutes() / granularityMins);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int expandedHeight = 0;

        if (isExpand)
            expandedHeight = (getDimension(R.dimen.dimension_scheduled_booking_expanded_height) + getDimension(R.dimen.dimension_scheduled_booking_margin_list) + getDimension(R.dimen.dimension_scheduled_booking_detailed_view_height));
        else
            expandedHeight = (getDimension(R.dimen.dimension_scheduled_booking_default_height));

        int itemCount;
        // Group bookings count their services, and other bookings count their consultations.
        if (scheduledEntity instanceof GroupBookingEntity) {
            itemCount = scheduledEntity.getServices().size();
        } else {
            itemCount = scheduledEntity.getConsultations().size();
        }

        if (isExpand && itemCount > 1)
            expandedHeight = expandedHeight + (getDimension(R.dimen.dimension_scheduled_booking_expanded_height) * (itemCount - 1));
        int containerHeight = expandedHeight / multiplier;
        int expandCage = 1;
        if (this.isShrink)
            expandCage = -1;
        // The booking's first slot index is marked true, so its card row stays visible. The other
        // covered rows end GONE.
        animateChangeHeight(getIndexToResize(scheduledEntity.getStartDateTime(), multiplier), containerHeight, expandedHeight, 600);
    }

    /**
     * Turns off the hover highlight on every time row of the visible day. It does nothing if that
     * day has not been built.
     */
    private void removeShadows() {
        List<ScheduledTimeViewHolder> scheduledTimeViewHolderList = scheduledTimeViewHolders.get(position);

        if (scheduledTimeViewHolderList != null) {
            for (int x = 0; x < scheduledTimeViewHolderList.size(); x++) {
                ScheduledTimeViewHolder scheduledTimeViewHolder = scheduledTimeViewHolderList.get(x);
                scheduledTimeViewHolder.setActive(false);
            }
        }
    }

    /**
     * Slot indexes here count from midnight, not from the first row: minute of day /
     * granularityMins. Example: 10:30 with 15-minute slots and multiplier 4 gives {42: true, 43:
     * false, 44: false, 45: false}. They are matched against each time holder's getStartMinutes()
     * / granularityMins.
     */
    private SparseBooleanArray getIndexToResize(Date date, int multiplier) {
        mCalendar.setTime(date);
        // Makes the calendar compute its fields from the new time before they are read.
        mCalendar.getTime();
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);

        int currentStartTimeHour = hour * 60;
        int currentStartTime = (currentStartTimeHour + minute);

        int startTime = currentStartTime / granularityMins;
        SparseBooleanArray intIndex = new SparseBooleanArray();
        intIndex.put(startTime, true);
        for (int x = 1; x < multiplier; x++) {
            startTime++;
            intIndex.put(startTime, false);
        }

        return intIndex;
    }

    /**
     * Lists the midnight-based slot indexes covered by the current day's bookings. Each booking
     * contributes every step from its start while strictly before its end. If the first step at or
     * past the end lands off the slot grid, that step's index is added too. Example: 10:05 to
     * 10:35 in 15-minute slots gives 40, 41 and then 42 for 10:35. Indexes can repeat across
     * bookings.
     */
    private List<Integer> getUnavailableTimeBlocks() {
        List<Integer> unavailableIndexes = new ArrayList<>();

        for (ScheduledEntity entity : dailySchedules.get(position).getSchedules()) {
            mCalendar.setTime(entity.getStartDateTime());
            while (!mCalendar.getTime().after(entity.getEndDateTime()) && !mCalendar.getTime().equals(entity.getEndDateTime())) {
                int currentStartTime = (mCalendar.get(Calendar.HOUR_OF_DAY) * 60) + mCalendar.get(Calendar.MINUTE);
                unavailableIndexes.add((currentStartTime) / granularityMins);
                mCalendar.add(Calendar.MINUTE, granularityMins);
            }
            if (mCalendar.get(Calendar.MINUTE) % granularityMins > 0) {
                int currentStartTime = (mCalendar.get(Calendar.HOUR_OF_DAY) * 60) + mCalendar.get(Calendar.MINUTE);
                unavailableIndexes.add((currentStartTime) / granularityMins);
            }
        }

        return unavailableIndexes;
    }

    /**
     * Resizes the time blocks and card rows of the current day whose start index is a key of indexCheck.
     *
     * @param indexCheck    indexes to resize; true marks the row that keeps its card visible
     * @param containerSize new height of each time block
     * @param expandedSize  new height of each card row
     * @param duration      animation duration in milliseconds
     */
    private void animateChangeHeight(SparseBooleanArray indexCheck, int containerSize, int expandedSize, int duration) {
        // The local copy fixes the day for this whole call.
        int position = this.position;
        if (scheduledTimeViewHolders.get(this.position) == null)
            return;

        if (indexCheck == null) {
            indexCheck = new SparseBooleanArray();
        }

        LinearLayout linearLayout = (LinearLayout) timeContainer.getChildAt(position);
        final LinearLayout linearLayout2 = (LinearLayout) tabsContainer.getChildAt(position);
        for (int i = 0; i < scheduledTimeViewHolders.get(position).size(); i++) {
            final ScheduledTimeViewHolder scheduledTimeViewHolder = scheduledTimeViewHolders.get(position).get(i);
            final SparseBooleanArray indexes = indexCheck;
            // Converts the row's start to the same midnight-based index used by the keys from
            // getIndexToResize.
            final int currentStartTime = scheduledTimeViewHolder.getStartMinutes() / granularityMins;
            for (int x = 0; x < indexes.size(); x++) {
                if (currentStartTime == indexes.keyAt(x)) {
                    final View layout = linearLayout.getChildAt(i);
                    final View layout2 = linearLayout2.getChildAt(i);
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    // Both animations start from the time row's current layout height. The time
                    // row goes to containerSize and the card row to expandedSize.
                    ResizeAnimation resizeAnimationExpand = new ResizeAnimation(layout, containerSize, layoutParams.height);
                    final ResizeAnimation resizeAnimationExpand2 = new ResizeAnimation(layout2, expandedSize, layoutParams.height);
                    resizeAnimationExpand2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            layout2.setVisibility(indexes.get(currentStartTime) ? View.VISIBLE : View.GONE);
                            // Reached when the last listed slot finishes resizing.
                            if (currentStartTime == indexes.keyAt(indexes.size() - 1)) {
                                if (isExpand) {
                                    listener.scrollToSelectedView(linearLayout);
                                }
                                isDoneResizing = true;
                            }

                            Log.i("isDoneResizing", isDoneResizing+"");
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The holder records the target height at once, before the animation ends, so
                    // later comparisons see the new size.
                    scheduledTimeViewHolder.setHeight(containerSize);
                    // The highlight is only touched during drag previews, not while a booking is
                    // expanding or shrinking.
                    if (!isExpand && !isShrink)
                        scheduledTimeViewHolder.setActive(indexes.indexOfKey(currentStartTime) >= 0);
                    resizeAnimationExpand2.setDuration(duration);
                    resizeAnimationExpand.setDuration(duration);

                    layout2.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    layout2.startAnimation(resizeAnimationExpand2);

                    layout.startAnimation(resizeAnimationExpand);
                }
            }
        }
    }

    /**
     * Schedules a resize of every row of the visible day 100 ms later. Rows in ineligibleIndices
     * and absent from indexCheck (existing bookings) are skipped. Rows in indexCheck get
     * containerSize for the time row, and expandedSize for the card row when their key is true, or
     * 0 and GONE when it is false. All other rows go back to default/6. Example: a 60-minute card
     * at 10:30 in 15-minute slots makes time rows 42 to 45 h/4 each and card row 42 h.
     */
    private void animateChangeHeight(SparseBooleanArray indexCheck, List<Integer> ineligibleIndices, final int containerSize, final int expandedSize, final int duration) {
        // The posted runnables capture this local, so a page change during the 100 ms delay still
        // resizes the day that was visible at call time.
        int position = this.position;
        if (scheduledTimeViewHolders.get(this.position) == null)
            return;

        if (indexCheck == null) {
            indexCheck = new SparseBooleanArray();
        }

        if (ineligibleIndices == null) {
            ineligibleIndices = new ArrayList<>();
        }

        LinearLayout linearLayout = (LinearLayout) timeContainer.getChildAt(position);
        LinearLayout linearLayout2 = (LinearLayout) tabsContainer.getChildAt(position);

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            final View layout = linearLayout.getChildAt(i);
            final View layout2 = linearLayout2.getChildAt(i);
            final ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();

            final int finalI = i;
            final List<Integer> finalIneligibleIndices = ineligibleIndices;
            final SparseBooleanArray finalIndexCheck = indexCheck;

            animationRunnable = new Runnable() {
                @Override
                public void run() {
                    ResizeAnimation resizeAnimation;
                    final ScheduledTimeViewHolder scheduledTimeViewHolder = scheduledTimeViewHolders.get(position).get(finalI);
                    final int currentStartTime = scheduledTimeViewHolder.getStartMinutes() / granularityMins;
                    ResizeAnimation resizeAnimation2;

                    if (finalIneligibleIndices.contains(currentStartTime) && finalIndexCheck.indexOfKey(currentStartTime) < 0) {
                        return;
                    } else if (finalIndexCheck.indexOfKey(currentStartTime) >= 0) {
                        resizeAnimation = new ResizeAnimation(layout, containerSize, layoutParams.height);
                        resizeAnimation2 = new ResizeAnimation(layout2, finalIndexCheck.get(currentStartTime) ? expandedSize : 0, layoutParams.height);

                        resizeAnimation2.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                layout2.setVisibility(finalIndexCheck.get(currentStartTime) ? View.VISIBLE : View.GONE);

                                // Completion is tied to the last row's card-row animation. If
                                // expanding, it scrolls to the column, and then it marks resizing
                                // done.
                                if (finalI == linearLayout.getChildCount() - 1) {
                                    if (isExpand) {
                                        listener.scrollToSelectedView(linearLayout);
                                    }
                                    isDoneResizing = true;
                                }
                                // Clearing the animations leaves the views at the sizes the resize
                                // applied.
                                layout2.clearAnimation();
                                layout.clearAnimation();

                                Log.i("isDoneResizing", isDoneResizing+"");
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        scheduledTimeViewHolder.setHeight(containerSize);

                    } else {
                        resizeAnimation = new ResizeAnimation(layout, getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6, layoutParams.height);
                        resizeAnimation2 = new ResizeAnimation(layout2, getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6, layoutParams.height);
                        resizeAnimation2.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                if (finalI == linearLayout.getChildCount() - 1) {
                                    if (isExpand) {
                                        listener.scrollToSelectedView(linearLayout);
                                    }

                                    // Resetting free rows ends the resize mode. reset clears
                                    // isExpand and isShrink, and isFirst is cleared again so the
                                    // next page change uses the scale-in.
                                    reset();
                                    isFirst = false;
                                    isDoneResizing = true;
                                }

                                Log.i("isDoneResizing", isDoneResizing+"");
                                layout2.clearAnimation();
                                layout.clearAnimation();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        scheduledTimeViewHolder.setHeight(getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6);
                    }

                    if (!isExpand && !isShrink)
                        scheduledTimeViewHolder.setActive(finalIndexCheck.indexOfKey(currentStartTime) >= 0);
                    resizeAnimation2.setDuration(duration);
                    resizeAnimation.setDuration(duration);

                    layout2.setVisibility(View.VISIBLE);
                    layout2.startAnimation(resizeAnimation2);
                    layout.startAnimation(resizeAnimation);
                }
            };

            Handler handler = new Handler();
            // A new Handler is created for each row, and all of them post to the calling thread's
            // looper.
            handler.postDelayed(animationRunnable, 100);
        }
    }

    /**
     * Returns today's date in the GMT+8 zone with the time set to the scheduling start minute and
     * zero seconds. Example: 510 gives 510 % 60 = 30 and (510 − 30) / 60 = 8, so 08:30.
     */
    private Calendar prepareCalendar() {
        int endTime = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingStartMinute());
        int endTimeInMin = (endTime) % 60;
        int endTimeInHour = (endTime - endTimeInMin) / 60;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, endTimeInHour);
        calendar.set(Calendar.MINUTE, endTimeInMin);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Forces the changed fields to be resolved into a time before the calendar is returned.
        calendar.getTime();
        return calendar;
    }
    
    /**
     * Same as the no-argument version, but for the caller's calendar. Changing the zone keeps the
     * set instant, so the result is that instant's day as seen in GMT+8, at the start minute.
     */
    private Calendar prepareCalendar(Calendar calendar) {
        int endTime = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingStartMinute());
        int endTimeInMin = (endTime) % 60;
        int endTimeInHour = (endTime - endTimeInMin) / 60;
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, endTimeInHour);
        calendar.set(Calendar.MINUTE, endTimeInMin);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.getTime();
        return calendar;
    }

    /**
     * Sends the card back to the dimmed starting container. When no view is given, it uses the
     * first child of the visible day's overlay, and it does nothing if there is none. The card is
     * detached at once, and after a 300 ms fade-in of the background it is re-added, tilted back
     * to −5° in 25 ms steps, and its time is hidden.
     */
    public void moveCardToInitialState(View draggedView) {
        // Setting isDropped keeps the drag listener's ACTION_DRAG_ENDED handler from handling a
        // drag that a bar or onDrop already returned here.
        isDropped = true;
        removeShadows();
        ViewGroup scheduledContainer = (ViewGroup) scheduledBookingContainer.getChildAt(position);
        if(draggedView == null && scheduledContainer.getChildCount() > 0){
            draggedView = scheduledContainer.getChildAt(0);
        }
        if( draggedView != null) {
            final ViewGroup owner = (ViewGroup) draggedView.getParent();
            final View draggedView1 = draggedView;
            draggedView1.setVisibility(VISIBLE);
            // The card's existing params are reused in the FrameLayout, so they have to be
            // MarginLayoutParams.
            final MarginLayoutParams marginLayoutParams2 = (MarginLayoutParams) draggedView1.getLayoutParams();
            if (owner != null)
                owner.removeView(draggedView1);
            marginLayoutParams2.setMargins(getDimension(R.dimen.dimension_scheduled_booking_margin_list), getDimension(R.dimen.dimension_scheduled_booking_margin_list), getDimension(R.dimen.dimension_scheduled_booking_margin_3), getDimension(R.dimen.dimension_scheduled_booking_margin_3));
            dimBackground.setAlpha(0.0f);
            dimBackground.setVisibility(VISIBLE);
            dimBackground.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dimBackground.setVisibility(VISIBLE);
                    draggedView1.setVisibility(VISIBLE);
                    // The starting container is emptied first so it holds only this card.
                    if (initialContainer.getChildCount() > 0)
                        initialContainer.removeAllViews();
                    initialContainer.setVisibility(VISIBLE);
                    initialContainer.addView(draggedView1, marginLayoutParams2);
                    for (int x = 1; x <= 5; x++) {
                        final int finalX = x;
                        changePageRunnable = new Runnable() {

                            @Override
                            public void run() {
                                draggedView1.setRotation(-finalX);
                            }
                        };
                        getHandler().postDelayed(changePageRunnable, x * 25);
                    }
                    newScheduledBookingContainerViewHolder.hideTime();
                }
            });
            listener.toggleScrolling(false);
        }

    }

    /**
     * When true, the dim and the starting container are hidden at once. The flag then marks card
     * holders of the next day that updateScheduledBookings builds.
     */
    public void reloadFromCancel(boolean cancel) {
        reloadFromCancel = cancel;
        if(reloadFromCancel){
            dimBackground.setVisibility(GONE);
            initialContainer.setVisibility(GONE);
        }
    }

    /**
     * View.isShown requires the dim and all its ancestors to be visible and attached. It turns
     * false once a drag start fades the dim out.
     */
    public boolean isInitialState(){
        return dimBackground.isShown();
    }

    /**
     * For the default and card heights, adds a per-slot share of any space by which the listener's
     * timeline height exceeds (default/6) × slot count. Example: default 240 gives 40, and 48
     * slots give 1920, so an offset of 2400 adds (2400 − 1920) / 48 = 10 and returns 250. Other
     * resources return their plain pixel size, truncated.
     */
    private int getDimension(int id) {
        int multiplier = (endTimeMin - startTimeMin) / granularityMins;
        int offset = 0;
        if (id == R.dimen.dimension_scheduled_booking_default_height || id == R.dimen.dimension_scheduled_booking_cards_height) {
            int containerHeight = (int) (getContext().getResources().getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6f) * multiplier;

            if (containerHeight > listener.getTimelineHeightOffset())
                offset = 0;
            else
                offset = listener.getTimelineHeightOffset() - containerHeight;

            return (int) getContext().getResources().getDimension(id) + (offset / multiplier);
        }
        return (int) getResources().getDimension(id);
    }

    /**
     * Row index of the first placed card since the last load, or -1 if no card has been placed.
     */
    public int getFirstBookingPosition() {
        return firstBookingPosition;
    }

    public View getFirstBookingView() {
        return firstBookingView;
    }

    /**
     * Must be set before loading, since loading, resizing and getDimension call the listener
     * directly.
     */
    public void setListener(ScheduledBookingListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Drop-zone logic for the new card, attached to the overlay container. It returns true for
     * every event, so it keeps receiving the whole drag. Its fields carry one drag's state: the
     * hovered time row, the direction, the last Y and the card.
     */
    class ScheduledBookingDragListener implements OnDragListener {
        private LinearLayout childContainer;
        private boolean isDraggingUp;
        private float oldY;
        private RelativeLayout draggedView;
        private CustomPopUpMessageView customPopUpMessageView;
        /**
         * Scratch calendar in the GMT+8 zone. updateCurrentDropZoneView leaves the candidate end
         * time in it before calling checkIfTimeSlotIsAvailable, which reads it back.
         */
        Calendar calendar = prepareCalendar();

        @Override
        public boolean onDrag(View v, DragEvent event) {

            // Handles each of the expected events
            draggedView = (RelativeLayout) event.getLocalState();
            // Hit-testing always uses the visible day's time column, so paging during a drag
            // switches the drop targets.
            LinearLayout linearLayout = ((LinearLayout) timeContainer.getChildAt(position));
            switch (event.getAction()) {

                // A new drag clears the hovered row and the flags, enables scrolling and hides the
                // indicator. If the screen is dimmed, the dim fades out over 500 ms and is then
                // GONE, which ends the initial state. oldY is seeded with this list view's own Y.
                case DragEvent.ACTION_DRAG_STARTED:
                    childContainer = null;
                    isDropped = false;
                    isDraggingUp = false;
                    isDoneResizing = false;
                    listener.toggleScrolling(true);
                    oldY = getY();
                    removeTimelineIndicatorMessage();
                    if (dimBackground.isShown()) {
                        dimBackground.setAlpha(1.0f);
                        dimBackground.animate().cancel();
                        dimBackground.animate().alpha(0.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                dimBackground.setVisibility(GONE);
                                super.onAnimationEnd(animation);
                            }
                        });
                    }
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DRAG_LOCATION:
                    updateCurrentDropZoneView(event, linearLayout);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    // Do nothing
                    break;

                case DragEvent.ACTION_DROP:
                    // The flag is set before onPreDrop, so the ENDED event that follows the drop
                    // skips its fallback.
                    isDropped = true;
                    onPreDrop(event);
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    // This runs when the drag ended without a drop here or on a bar, for example
                    // when released elsewhere. onDrop then either places the card on the last
                    // accepted row or sends it back.
                    if (!isDropped)
                        onDrop();
                    draggedView.requestDisallowInterceptTouchEvent(false);
                    break;

                default:
                    break;
            }
            return true;
        }

        /**
         * Moves the card into the visible day's overlay, centred on the drop point, and slides it
         * into place. On an accepted row it slides to the row position over 150 ms. Otherwise it
         * slides to the list margin over 300 ms. onDrop runs when the slide ends.
         */
        private void onPreDrop(DragEvent event) {
            isDropped = true;
            FrameLayout frameLayout = (FrameLayout) scheduledBookingContainer.getChildAt(position);

            draggedView.setVisibility(INVISIBLE);
            ViewGroup owner = (ViewGroup) draggedView.getParent();
            if (owner != null) {
                owner.removeView(draggedView);
            }

            int initMarginTop = (int) (event.getY() - (draggedView.getHeight() / 2));
            int initMarginBottom = (int) (event.getY() - (draggedView.getHeight() / 2));
            int initMarginStart = (int) event.getX() - (draggedView.getWidth() / 2);
            int finalMarginTop = getDimension(R.dimen.dimension_scheduled_booking_margin_list);
            int finalMarginBottom = 0;
            int finalMarginStart = getDimension(R.dimen.dimension_scheduled_booking_margin_list);
            int duration = 300;
            // A row is accepted when it exists, is not activated (updateCurrentDropZoneView
            // activates rejected rows) and carries a Date tag.
            if (childContainer != null && !childContainer.isActivated() && childContainer.getTag() != null) {
                LinearLayout linearLayout = (LinearLayout) timeContainer.getChildAt(position);
                childContainer = ((LinearLayout) linearLayout.getChildAt(childContainerIndex));
                // Number of slots the card covers. For example, a duration of 60 with 15-minute
                // slots gives 4.
                int timeSlotcount = Math.round((float) ((NewScheduleInfo) draggedView.getTag()).getDuration() / (float) granularityMins);

                finalMarginTop = linearLayout.getChildAt(childContainerIndex).getTop() + getDimension(R.dimen.dimension_scheduled_booking_margin_3);
                // When the preview has sized the covered rows to sum to one default height, this
                // equals the top target. Example: top 400, four rows of 60 ending at 640, and
                // default 240 give 640 − 240 + m = 400 + m.
                finalMarginBottom = (linearLayout.getChildAt(childContainerIndex + (timeSlotcount - 1))).getBottom() - getDimension(R.dimen.dimension_scheduled_booking_default_height) + getDimension(R.dimen.dimension_scheduled_booking_margin_3);
                finalMarginStart = getDimension(R.dimen.dimension_scheduled_booking_margin_list);
                duration = 150;
            }

            final MarginLayoutParams marginLayoutParams = (MarginLayoutParams) draggedView.getLayoutParams();
            // Dragging up slides toward the top target and dragging down toward the bottom target.
            // Without an accepted row, the bottom target is 0.
            if (isDraggingUp)
                marginLayoutParams.topMargin = initMarginTop;
            else
                marginLayoutParams.topMargin = initMarginBottom;

            marginLayoutParams.leftMargin = initMarginStart;

            draggedView.setVisibility(VISIBLE);
            frameLayout.addView(draggedView, marginLayoutParams);

            final int finaleFinalMarginTop = finalMarginTop;
            final int finaleFinalMarginBottom = finalMarginBottom;
            final int finaleFinalMarginStart = finalMarginStart;
            // Interpolates the margins on every frame and reassigns the params so the card is laid
            // out again at each step.
            Animation animSlide = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) draggedView.getLayoutParams();
                    if (isDraggingUp)
                        marginLayoutParams.topMargin = initMarginTop + (int) ((finaleFinalMarginTop - initMarginTop) * interpolatedTime);
                    else
                        marginLayoutParams.topMargin = initMarginBottom + (int) ((finaleFinalMarginBottom - initMarginBottom) * interpolatedTime);

                    marginLayoutParams.leftMargin = initMarginStart + (int) ((finaleFinalMarginStart - initMarginStart) * interpolatedTime);
                    draggedView.setLayoutParams(marginLayoutParams);
                }
            };

            animSlide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    draggedView.setVisibility(VISIBLE);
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

            animSlide.setDuration(duration);
            draggedView.setVisibility(VISIBLE);
            draggedView.startAnimation(animSlide);
        }

        /**
         * Places the card on the accepted row unless that row's card slot already holds a card, in
         * which case the card goes back. On success it resets tilt and height, reports the row's
         * time through onDropCard, shows the updated time and confirm button, and pops the
         * availability indicator under the card. The time is read from the listener after
         * onDropCard.
         */
        private void onDrop() {
            if (childContainer != null && !childContainer.isActivated() && childContainer.getTag() != null) {
                Date date = (Date) childContainer.getTag();
                calendar.setTime(date);
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) draggedView.getLayoutParams();
                // The card slot is the first child of the matching row in the visible day's tab
                // column. Placeholders have no children, and card holders have content.
                ViewGroup currentCard = (ViewGroup) ((LinearLayout) ((LinearLayout) tabsContainer.getChildAt(position)).getChildAt(childContainerIndex)).getChildAt(0);
                if (currentCard.getChildCount() > 0) {
                    moveCardToInitialState(draggedView);
                    childContainer = null;
                    return;
                }

                marginLayoutParams.height = getDimension(R.dimen.dimension_scheduled_booking_cards_height);
                draggedView.setRotation(0);
                draggedView.setLayoutParams(marginLayoutParams);
                childContainer.setBackgroundColor(Color.TRANSPARENT);
                updateBaseScheduleInfo(date);
                newScheduledBookingContainerViewHolder.updateTime(listener.getNewSchedule());
                newScheduledBookingContainerViewHolder.showConfirmButton();
                listener.toggleScrolling(true);
                draggedView.setVisibility(VISIBLE);
                showTimelineIndicatorMessage(date, childContainer.getMeasuredWidth() / 2, draggedView.getBottom());
            } else {
                moveCardToInitialState(draggedView);
                childContainer = null;
            }
        }

        /**
         * Creates the indicator on first use, otherwise moves it to the visible day's overlay, so
         * it follows page changes. It is hidden first and shown only if the slot has a verified
         * status. The listener must still have a new schedule here.
         */
        private void showTimelineIndicatorMessage(Date date, int width, int topMargin) {
            if (customPopUpMessageView == null) {
                customPopUpMessageView = new CustomPopUpMessageView(getContext());
                ((FrameLayout) scheduledBookingContainer.getChildAt(position)).addView(customPopUpMessageView);
            } else {
                ((ViewGroup) customPopUpMessageView.getParent()).removeView(customPopUpMessageView);
                ((FrameLayout) scheduledBookingContainer.getChildAt(position)).addView(customPopUpMessageView);
            }

            removeTimelineIndicatorMessage();

            Map<Date, ScheduleSlotStatus> slots = listener.getNewSchedule().getVerifiedSlots();
            if (slots.get(date) != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.topMargin = topMargin;
                customPopUpMessageView.setArrowCentered();
                // The two checked statuses each set a background, title and arrow. Any other
                // verified status shows the indicator without restyling it.
                if (slots.get(date) == ScheduleSlotStatus.AVAILABLE) {
                    customPopUpMessageView.setBackgroundResource(R.drawable.bg_scheduled_booking_timeline_indicator_avail);
                    customPopUpMessageView.setTitle("Average Chance to Match");
                    customPopUpMessageView.setArrowSVG("LorladorStyleKit/icon_custom_arrow_top_avail.svg");
                }
                if (slots.get(date) == ScheduleSlotStatus.HIGHLY_AVAILABLE) {
                    customPopUpMessageView.setBackgroundResource(R.drawable.bg_scheduled_booking_timeline_indicator_high);
                    customPopUpMessageView.setTitle("High Chance to Match");
                    customPopUpMessageView.setArrowSVG("LorladorStyleKit/icon_custom_arrow_top_high.svg");
                }
                customPopUpMessageView.setLayoutParams(params);
                customPopUpMessageView.setVisibility(VISIBLE);
                customPopUpMessageView.popUp();
            }
        }

        private void removeTimelineIndicatorMessage() {
            if (customPopUpMessageView == null)
                return;
            customPopUpMessageView.setVisibility(View.GONE);
        }

        /**
         * Reports the view's stored scheduleInfo together with the chosen start. The listener
         * decides what to update.
         */
        private void updateBaseScheduleInfo(Date dateTime) {
            listener.onDropCard(scheduleInfo, dateTime);
        }

        /**
         * Acts only when the hovered row changes to a non-null row. The candidate end is the row's
         * time plus the card duration, and it is accepted if it overlaps no booking and ends
         * strictly before originalEndTime on that day. Example: with end 1200 and 15-minute slots,
         * the cutoff is 20:15. A 60-minute card at 19:00 ends 20:00 and is accepted, and at 19:15
         * it ends 20:15 and is rejected.
         */
        private void updateCurrentDropZoneView(DragEvent event, LinearLayout linearLayout) {
            NewScheduleInfo scheduleInfo = (NewScheduleInfo) draggedView.getTag();
            LinearLayout oldContainer = childContainer;
            // A hit on a disabled row returns null, so a drop there sends the card back.
            childContainer = (LinearLayout) findFrontMostAvailableChildAt(linearLayout, event.getX(), event.getY());

            if (childContainer != oldContainer && childContainer != null) {
                if (oldY > event.getY())
                    isDraggingUp = true;
                else
                    isDraggingUp = false;

                oldY = event.getY();

                Date date = (Date) childContainer.getTag();
                calendar.setTime(date);
                calendar.add(Calendar.MINUTE, (int) scheduleInfo.getDuration());
                Date newEndTime = calendar.getTime();
                // This call has to come while the calendar still holds newEndTime. The lines after
                // it overwrite the calendar with the day's cutoff.
                boolean isAvailableDateTime = checkIfTimeSlotIsAvailable();

                // This local shadows the field and holds the cutoff minute, split into hours and
                // minutes below.
                int endTimeMin = ScheduledBookingListView.this.originalEndTime;
                int mins = endTimeMin % 60;
                int hours = (endTimeMin - mins) / 60;
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, mins);
                // Cleared before the new resize so that only that resize's completion sets it
                // again.
                isDoneResizing = false;
                if (isAvailableDateTime &&  newEndTime.before(calendar.getTime())) {
                    List<Integer> unavailableTimeBlocks = ScheduledBookingListView.this.getUnavailableTimeBlocks();

                    // Number of time slots the card spans.
                    int timeSlotcount = Math.round((float) scheduleInfo.getDuration() / (float) granularityMins);
                    // Indexes of the slots the card will cover.
                    SparseBooleanArray indexesToBeResize = ScheduledBookingListView.this.getIndexToResize(date, timeSlotcount);
                    // Covered slots share the default height; the card row takes the full default height.
                    ScheduledBookingListView.this.animateChangeHeight(indexesToBeResize, unavailableTimeBlocks, getDimension(R.dimen.dimension_scheduled_booking_default_height) / timeSlotcount, getDimension(R.dimen.dimension_scheduled_booking_default_height), 200);
                    childContainer.setActivated(false);
                } else {
                    List<Integer> unavailableTimeBlocks = ScheduledBookingListView.this.getUnavailableTimeBlocks();
                    ScheduledBookingListView.this.animateChangeHeight(null, unavailableTimeBlocks, 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 200);
                    // A rejected row is marked activated and the index is cleared, so onPreDrop
                    // and onDrop treat the drop as not placed.
                    childContainerIndex = -1;
                    childContainer.setActivated(true);

                }
            }

        }

        /**
         * Rejects the candidate when it shares a start or an end with a booking, when its start
         * or end falls strictly inside one, or when it encloses one. The candidate start is the
         * hovered row's tag; the end comes from the shared calendar.
         */
        private boolean checkIfTimeSlotIsAvailable() {
            ScheduledEntity entity;
            // Example with a booking from 10:00 to 11:00: 10:30–11:30 is rejected because its
            // start falls inside, 09:30–10:30 is rejected because its end falls inside, and
            // 09:00–10:00 is accepted, because touching edges match none of the tests.
            for (int x = 0; x < dailySchedules.get(position).getSchedules().size(); x++) {
                entity = dailySchedules.get(position).getSchedules().get(x);
                Date date = (Date) childContainer.getTag();
                Date newEndTime = calendar.getTime();
                if (date.equals(entity.getStartDateTime()) || newEndTime.equals(entity.getEndDateTime())) {
                    return false;
                } else if (date.after(entity.getStartDateTime()) && date.before(entity.getEndDateTime())) {
                    return false;
                } else if (newEndTime.after(entity.getStartDateTime()) && newEndTime.before(entity.getEndDateTime())) {
                    return false;
                } else if (date.before(entity.getStartDateTime()) && newEndTime.after(entity.getEndDateTime())) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns the first row that contains the point and is enabled, and records its index. A
         * hit on a disabled row resets the preview sizes and highlight and returns null. If no row
         * is hit, the index is left unchanged.
         */
        private View findFrontMostAvailableChildAt(LinearLayout layout, float x, float y) {
            View frontMostAvailableChild = null;

            final int count = layout.getChildCount();
            for (int i = 0; i < count; ++i) {
                final View child = layout.getChildAt(i);
                // The point is in the overlay container's coordinates and is compared directly
                // with each row's position in its column, so the hit test relies on the two lining
                // up.
                if (isTransformedTouchPointInView(x, y, child)) {
                    if (child.isEnabled()) {
                        frontMostAvailableChild = child;
                        childContainerIndex = i;
                        break;
                    } else {
                        animateChangeHeight(null, ScheduledBookingListView.this.getUnavailableTimeBlocks(), 0, getDimension(R.dimen.dimension_scheduled_booking_default_height), 200);
                        removeShadows();
                    }

                }
            }

            return frontMostAvailableChild;
        }

        private boolean isTransformedTouchPointInView(float x, float y, View view) {
            PointF point = new PointF(x, y);
            transformPointToViewLocal(point, view);
            return pointInView(view, point.x, point.y);
        }

        /**
         * Converts to the child's local coordinates using only its left and top. Scroll and
         * transforms are not applied.
         */
        private void transformPointToViewLocal(PointF point, View child) {
            point.x -= child.getLeft();
            point.y -= child.getTop();
        }

        private boolean pointInView(View view, float localX, float localY) {
            // Half-open bounds: for a row at top 400 with height 60, local y 59 (absolute 459) is
            // inside and 60 (absolute 460) is outside.
            return localX >= 0 && localX < (view.getRight() - view.getLeft()) && localY >= 0 && localY < (view.getBottom() - view.getTop());
        }
    }

    /**
     * Clears the availability styling on every time row of every built day. get(x) uses x as a
     * key, which matches here because days are stored under keys 0, 1, 2 and so on in order.
     */
    public void hideTimeAvailabilityIndicators() {
        for (int x = 0; x < scheduledTimeViewHolders.size(); x += 1) {
            for (ScheduledTimeViewHolder viewHolder : scheduledTimeViewHolders.get(x))
                viewHolder.hideSlotAvailability();
        }
    }
}
