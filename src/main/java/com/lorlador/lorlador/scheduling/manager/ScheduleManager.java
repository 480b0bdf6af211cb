/*
 * Keeps the signed-in user's scheduled bookings and consultations in memory, refreshes them from
 * the server, and sends every other scheduling request: verify, create, cancel, promo totals,
 * eligible providers, medical documents and consultation attachments. startChecker starts two
 * handler loops that repost themselves: one calls updateSchedules every 30 seconds, the other
 * checks LOA notifications through MedicalManager every 10 seconds. updateSchedules fetches
 * bookings, then consultations, merges them day by day into dailySchedules and posts
 * ScheduledUpdated on the manager's own EventBus. The checkingStatus and updatingData flags make
 * the two fetch methods skip a call only when it comes with a null callback. Every request
 * listener hands its result to the caller's callback inside runOnMain.
 */
package com.lorlador.lorlador.scheduling.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.booking.api.AddBookingRequest;
import com.lorlador.lorlador.booking.api.data.BookingData;
import com.lorlador.lorlador.booking.api.data.GroupBookingData;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.scheduling.api.AddScheduledBookingRequest;
import com.lorlador.lorlador.scheduling.api.AddScheduledConsultRequest;
import com.lorlador.lorlador.scheduling.api.CancelBookingScheduleRequest;
import com.lorlador.lorlador.scheduling.api.ConsultCalculateRequest;
import com.lorlador.lorlador.scheduling.api.GetBookingScheduleRequest;
import com.lorlador.lorlador.scheduling.api.GetConsultAttachmentListRequest;
import com.lorlador.lorlador.scheduling.api.GetConsultationScheduleRequest;
import com.lorlador.lorlador.scheduling.api.GetMedicalDocumentListRequest;
import com.lorlador.lorlador.scheduling.api.ScheduledBookingEligibleProviderListRequest;
import com.lorlador.lorlador.scheduling.api.ScheduledConsultEligibleProviderListRequest;
import com.lorlador.lorlador.scheduling.api.UpdateConsultAttachmentListRequest;
import com.lorlador.lorlador.scheduling.api.UploadMedicalDocumentRequest;
import com.lorlador.lorlador.scheduling.api.VerifyScheduledBookingRequest;
import com.lorlador.lorlador.scheduling.api.VerifyScheduledConsultRequest;
import com.lorlador.lorlador.scheduling.api.data.DailyBookingScheduleData;
import com.lorlador.lorlador.scheduling.api.data.DailyConsultationScheduleData;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocumentList;
import com.lorlador.lorlador.scheduling.api.data.PendingDailyBookingSchedules;
import com.lorlador.lorlador.scheduling.api.data.PendingDailyConsultationSchedules;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachmentList;
import com.lorlador.lorlador.scheduling.db.ConsultTotal;
import com.lorlador.lorlador.scheduling.db.DailySchedule;
import com.lorlador.lorlador.scheduling.db.GroupBookingEntity;
import com.lorlador.lorlador.scheduling.db.ScheduleDetail;
import com.lorlador.lorlador.scheduling.db.ScheduleStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.services.api.data.EligibleProviderList;
import com.lorlador.lorlador.telemed.api.AddConsultRequest;
import com.lorlador.lorlador.telemed.model.ConsultRequest;
import com.lorlador.lorlador.util.ListUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseManager for initialize, reset, getHandler, runOnMain and DefaultFinishCallback.
 * Most state below is read and written inside runOnMain blocks and handler runnables.
 */
public class ScheduleManager extends BaseManager {

    /**
     * Created eagerly when the class loads. The constructor is private, so this is the only
     * instance.
     */
    private static final ScheduleManager smSharedInstance = new ScheduleManager();
    /**
     * A private bus, separate from EventBus.getDefault(), so listeners for ScheduledUpdated and
     * LoaNotificationReceived must register on getEventBus().
     */
    private final EventBus eventBus = new EventBus();
    /**
     * The merged per-day view returned by getSchedules. reset fills it with five empty days.
     * updateSchedules then swaps its contents through clear/addAll, so the list object itself
     * never changes after reset, though the number of days becomes whatever the booking response
     * held.
     */
    private List<DailySchedule> dailySchedules;
    /**
     * Booking days from the last successful booking fetch. updateSchedules pairs index i here with
     * index i of consultSchedules, so both server responses must list the same days in the same
     * order.
     */
    private List<DailySchedule> bookingSchedules;
    /**
     * bookingConfirmedCount and bookingCount count individual ScheduledBooking items, not groups,
     * so a group of three bookings adds three.
     */
    private int bookingConfirmedCount;
    private int bookingCount;
    /**
     * Only written when a booking fetch succeeds. reset does not touch it or
     * consultEarliestAvailableTime. getEarliestAvailableTime is the only reader.
     */
    private Date bookingEarliestAvailableTime;
    private List<DailySchedule> consultSchedules;
    private int consultConfirmedCount;
    private int consultCount;
    private Date consultEarliestAvailableTime;

    /*
        States
     */
    private boolean checkingStatus;
    /**
     * checkingStatus is set when a schedule fetch starts and cleared when its response arrives.
     * updatingData is true from the moment a create or cancel request is sent until its listener
     * runs. Both only matter to fetch calls made with a null callback.
     */
    private boolean updatingData;
    /**
     * Non-null exactly while its polling loop is active. startChecker checks it to avoid starting
     * a second loop, and removeCheckStatusRunnable nulls it so the loop can start again later.
     */
    private Runnable checkStatusRunnable;
    /**
     * Same lifecycle as checkStatusRunnable, but for the 10-second LOA notification loop.
     */
    private Runnable checkLoaStatusRunnable;

    /**
     * Callers must call initialize before polling can work, because the runnables need the handler
     * from BaseManager.
     */
    public static ScheduleManager getSharedInstance() {
        return smSharedInstance;
    }

    private ScheduleManager() {
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);

        restart();
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Clears the cached data, then starts polling only for a logged-in user. Loops that are
     * already running keep going, because startChecker skips any runnable that is still non-null.
     */
    public void restart() {
        reset();

        if (AccountManager.getSharedInstance().isLoggedIn()) {
            startChecker();
        }
    }

    @Override
    public void reset() {
        // Wipes the cached schedules and counts. The polling runnables and the two in-flight flags
        // are left as they are.
        super.reset();

        // Initialize schedules for today and the next 4 days
        Calendar calendar = Calendar.getInstance();
        // Truncates the current time to local midnight. For example, 14:35:10.250 on some day
        // becomes 00:00:00.000 of that same day, so every seeded DailySchedule starts exactly at a
        // day boundary.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dailySchedules = new ArrayList<>();
        // Five iterations give today plus the next four days. Calendar.add(DATE, 1) handles the
        // move across month and year ends.
        for (int i = 0; i < 5; i++) {
            DailySchedule schedule = new DailySchedule(calendar.getTime());
            dailySchedules.add(schedule);
            calendar.add(Calendar.DATE, 1);
        }

        // These are emptied, but dailySchedules is rebuilt from them only after both fetches have
        // succeeded again. Until then it shows the five empty seeded days.
        bookingSchedules = new ArrayList<>();
        bookingConfirmedCount = 0;
        bookingCount = 0;

        consultSchedules = new ArrayList<>();
        consultConfirmedCount = 0;
        consultCount = 0;
    }

    /**
     * Calls startChecker without the login check that restart makes. After sendToBackground has
     * nulled both runnables, this starts both loops again with an immediate first run.
     */
    public void sendToForeground() {
        startChecker();
    }

    /**
     * Stops both polling loops. A fetch already sent still completes and updates the cached state.
     */
    public void sendToBackground() {
        removeCheckStatusRunnable();
    }

    private void startChecker() {
        // Each block checks its own runnable, so a call made while the loops are running is a
        // no-op for that loop.
        if (checkStatusRunnable == null) {
            checkStatusRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reposts `this` after each run. Because the same instance is always posted,
                    // removeCallbacks(checkStatusRunnable) can cancel whatever post is pending.
                    updateStatus();

                    getHandler().postDelayed(this, 30000);
                }
            };
            // Running the runnable directly does the first refresh at once, instead of waiting 30
            // seconds for the first delayed post.
            checkStatusRunnable.run();
        }

        // Check for LOA
        if (checkLoaStatusRunnable == null) {
            checkLoaStatusRunnable = new Runnable() {
                @Override
                public void run() {
                    // Runs every 10000 ms, three times as often as the schedule refresh, and
                    // likewise fires once right away at the run() call below.
                    updateNotificationStatus();

                    getHandler().postDelayed(this, 10000);
                }
            };
            checkLoaStatusRunnable.run();
        }
    }

    private void removeCheckStatusRunnable() {
        if (checkStatusRunnable != null) {
            // Removing the pending post ends the loop. Nulling the field is what later lets
            // startChecker build a new runnable.
            getHandler().removeCallbacks(checkStatusRunnable);
            checkStatusRunnable = null;
        }

        if (checkLoaStatusRunnable != null) {
            getHandler().removeCallbacks(checkLoaStatusRunnable);
            checkLoaStatusRunnable = null;
        }
    }

    /**
     * The 30-second polling loop goes through here. Because it ends in updateSchedules(null), it
     * never passes a null callback to the fetch methods.
     */
    private void updateStatus() {
        updateSchedules();
    }

    public void updateSchedules() {
        // Uses DefaultFinishCallback, so a caller who needs no result can still trigger a full
        // refresh and rely on the ScheduledUpdated event.
        updateSchedules(null);
    }

    public void updateSchedules(final FinishCallback callback) {
        final FinishCallback finishCallback = (callback == null) ? DefaultFinishCallback : callback;
        // The lambdas passed here are non-null, so the guard in updateBookingSchedules and
        // updateConsultationSchedule always lets these fetches run. The consult fetch starts only
        // after the booking fetch succeeds. Any failure reports false and leaves dailySchedules
        // untouched.
        updateBookingSchedules((success, errorMessage) -> {
            if (!success) {
                finishCallback.onFinish(false, errorMessage);
                return;
            }

            updateConsultationSchedule((consultSuccess, consultErrorMessage) -> {
                if (!consultSuccess) {
                    finishCallback.onFinish(false, consultErrorMessage);
                    return;
                }

                // Dates come from the booking side only. consultSchedules.get(i) requires at least
                // as many consult days as booking days. For example, three booking days and three
                // consult days give three merged days, each holding both lists for that date.
                List<DailySchedule> tempSchedules = new ArrayList<>(bookingSchedules.size());
                for (int i = 0; i < bookingSchedules.size(); i++) {
                    DailySchedule groupBookingDailySchedule = bookingSchedules.get(i);
                    DailySchedule dailySchedule = new DailySchedule(groupBookingDailySchedule.getDate());
                    // The lists are assigned by reference, not copied, so the merged day shares
                    // its group and consult lists with bookingSchedules and consultSchedules.
                    dailySchedule.groupBookingSchedules = groupBookingDailySchedule.groupBookingSchedules;
                    dailySchedule.consultationSchedules = consultSchedules.get(i).consultationSchedules;
                    tempSchedules.add(dailySchedule);
                }
                // Replacing the contents in place keeps the same list object for any code that
                // still holds it, unlike bookingSchedules and consultSchedules, which get new
                // lists.
                dailySchedules.clear();
                dailySchedules.addAll(tempSchedules);

                // The event is posted before the callback, so bus subscribers see the new data no
                // later than the caller who asked for it.
                getEventBus().post(new ScheduledUpdated());

                finishCallback.onFinish(true, null);
            });
        });
    }

    public void updateBookingSchedules(final FinishCallback callback) {
        // The call goes ahead when nothing is in flight, or whenever a callback is supplied.
        // Otherwise it returns at once. The skip branch is reached only when callback is null, so
        // nobody is waiting on a result.
        if ((!checkingStatus && !updatingData) || callback != null) {
            checkingStatus = true;
        } else {
            return;
        }

        GetBookingScheduleRequest.Listener l = new GetBookingScheduleRequest.Listener() {
            @Override
            public void onResponse(final PendingDailyBookingSchedules schedules, final String errorMessage) {
                runOnMain(() -> {
                    // Cleared on success and on failure alike, so a failed fetch never blocks
                    // later null-callback fetches.
                    checkingStatus = false;

                    // A null body means failure. The booking list, counts and earliest time from
                    // the previous success stay in place.
                    if (schedules != null) {
                        List<DailySchedule> dailySchedules = new ArrayList<>();

                        int confirmedCount = 0;
                        int totalCount = 0;
                        // Counting is done per booking. For example, a day with bookings whose
                        // statuses are MATCHED, MATCHED and UNMATCHED adds 2 to confirmedCount and
                        // 3 to totalCount.
                        for (DailyBookingScheduleData data : schedules.list) {
                            for (ScheduledBooking schedule : data.schedules) {
                                if (schedule.getScheduleStatus() == ScheduleStatus.MATCHED) {
                                    confirmedCount++;
                                }
                                totalCount++;
                            }
                            DailySchedule dailySchedule = new DailySchedule(data.date);
                            // Passes the server's clock so the start countdowns do not depend on
                            // the device clock.
                            dailySchedule.groupBookingSchedules = generateGroupBooking(data, schedules.server_time);
                            dailySchedules.add(dailySchedule);
                        }

                        // A new list is assigned, not mutated, so anyone holding the old
                        // bookingSchedules still sees the earlier data.
                        ScheduleManager.this.bookingSchedules = dailySchedules;
                        ScheduleManager.this.bookingCount = totalCount;
                        ScheduleManager.this.bookingConfirmedCount = confirmedCount;
                        ScheduleManager.this.bookingEarliestAvailableTime = schedules.earliest_available_time;
                    }

                    if (callback != null) {
                        // Success is judged only by whether a body arrived. errorMessage is passed
                        // on as the listener received it.
                        callback.onFinish(schedules != null, errorMessage);
                    }
                });
            }
        };

        // The user id is read when the request is built, so a user switch after this point does
        // not affect the request.
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        GetBookingScheduleRequest request = new GetBookingScheduleRequest(userId, l);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Groups one day's bookings by group id and keeps the order in which each group first appears.
     * Bookings without a group id become groups of one. For example, A(g1), B(none), C(g1), D(g2)
     * gives [[A, C], [B], [D]]. Each group then becomes a GroupBookingEntity.
     */
    private List<GroupBookingEntity> generateGroupBooking(final DailyBookingScheduleData data,
                                                          final Date serverTime) {
        // Falls back to the device time when the response has no server_time.
        Date now = (serverTime == null) ? new Date() : serverTime;
        List<List<ScheduledBooking>> groupSchedules = new ArrayList<>();
        Map<String, List<ScheduledBooking>> groupMap = new HashMap<>();

        for (ScheduledBooking schedule : data.schedules) {
            // Mutates each booking in place. Dividing milliseconds by 1000 truncates toward zero:
            // a start 330500 ms away gives 330, and a start already past gives a negative value.
            schedule.time_before_start_in_seconds = (schedule.date_scheduled.getTime() - now.getTime()) / 1000;
            String groupId = schedule.getGroupId();
            List<ScheduledBooking> subList;
            // TextUtils.isEmpty treats null and "" the same, so both kinds of booking fall into
            // the single-booking branch.
            if (!TextUtils.isEmpty(groupId)) {
                subList = groupMap.get(groupId);
                if (subList == null) {
                    subList = new ArrayList<>();
                    groupMap.put(groupId, subList);
                    // A group's list is added to groupSchedules only when first created, which
                    // fixes the group's position. Later members are appended through groupMap.
                    groupSchedules.add(subList);
                }
            } else {
                subList = new ArrayList<>();
                groupSchedules.add(subList);
            }
            subList.add(schedule);
        }

        // ListUtil.collect is handed each sub-list with the GroupBookingEntity constructor.
        return ListUtil.collect(groupSchedules, GroupBookingEntity::new);
    }

    /**
     * Mirrors updateBookingSchedules, with the same guard and flag handling. The differences are
     * that countdowns are computed inline and the consults are stored per day without any
     * grouping.
     */
    public void updateConsultationSchedule(final FinishCallback callback) {
        if ((!checkingStatus && !updatingData) || callback != null) {
            checkingStatus = true;
        } else {
            return;
        }

        GetConsultationScheduleRequest.Listener l = new GetConsultationScheduleRequest.Listener() {
            @Override
            public void onResponse(final PendingDailyConsultationSchedules schedules, final String errorMessage) {
                runOnMain(() -> {
                    checkingStatus = false;

                    if (schedules != null) {
                        // Uses the server clock when present, otherwise the device clock, as
                        // generateGroupBooking does for bookings.
                        final Date now = (schedules.server_time == null) ? new Date() : schedules.server_time;
                        List<DailySchedule> dailySchedules = new ArrayList<>();

                        int confirmedCount = 0;
                        int totalCount = 0;
                        for (DailyConsultationScheduleData data : schedules.list) {
                            for (ScheduledConsult schedule : data.schedules) {
                                // Same truncating seconds countdown as for bookings. It is
                                // negative for consults whose start time has passed.
                                schedule.time_before_start_in_seconds = (schedule.date_scheduled.getTime() - now.getTime()) / 1000;

                                if (schedule.getScheduleStatus() == ScheduleStatus.MATCHED) {
                                    confirmedCount++;
                                }
                                totalCount++;
                            }
                            DailySchedule dailySchedule = new DailySchedule(data.date);
                            // The response's list object is stored directly. updateSchedules later
                            // shares this same reference with the merged daily view.
                            dailySchedule.consultationSchedules = data.schedules;
                            dailySchedules.add(dailySchedule);
                        }

                        ScheduleManager.this.consultSchedules = dailySchedules;
                        ScheduleManager.this.consultCount = totalCount;
                        ScheduleManager.this.consultConfirmedCount = confirmedCount;
                        ScheduleManager.this.consultEarliestAvailableTime = schedules.earliest_available_time;
                    }

                    if (callback != null) {
                        callback.onFinish(schedules != null, errorMessage);
                    }
                });
            }
        };

        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        GetConsultationScheduleRequest request = new GetConsultationScheduleRequest(userId, l);
        Networking.getInstance().enqueueRequest(request);
    }

    public void updateNotificationStatus() {
        // Posts only for a non-null, non-empty list, and does so on every 10-second tick while the
        // list stays non-empty. Errors and empty results post nothing.
        MedicalManager.getSharedInstance().getMaxicareLoaNotifications((data, errorMessage) -> {
            if (data != null && data.size() > 0) {
                getEventBus().post(new LoaNotificationReceived());
            }
        });
    }


    /*
        Create Schedule
     */

    public void createSchedule(final NewScheduleInfo scheduleInfo,
                               final CreateBookingScheduleCallback callback) {
        // A no-op fallback, so the listeners below can call fCallback without null checks.
        final CreateBookingScheduleCallback fCallback = (callback != null) ? callback : new CreateBookingScheduleCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(ResponseError error) {

            }
        };

        long userId = AccountManager.getSharedInstance().getCurrentUserId();

        // Set before either request is sent and cleared at the start of every listener path, so
        // null-callback fetches are skipped while the create is in flight.
        updatingData = true;
        if (scheduleInfo.getType() == NewScheduleInfo.Type.BOOKING) {
            // The server may answer with a single booking or a group booking. Both overloads lead
            // to the same success path.
            AddBookingRequest.Listener l = new AddBookingRequest.Listener() {
                @Override
                public void onResponse(final BookingData data) {
                    onSuccess();
                }

                @Override
                public void onResponse(GroupBookingData data) {
                    onSuccess();
                }

                void onSuccess() {
                    runOnMain(() -> {
                        updatingData = false;

                        // fCallback.onSuccess runs once the refresh finishes, whatever the refresh
                        // returned. Success here reflects only the create request.
                        updateSchedules((success, errorMessage) -> fCallback.onSuccess());


                    });
                }

                @Override
                public void onError(ResponseErrorData errorData) {
                    runOnMain(() -> {
                        updatingData = false;

                        // The caller is told about the error first. The error is recorded in
                        // analytics only when it carries a message.
                        fCallback.onError(errorData);
                        if (errorData != null && errorData.getMessage() != null) {
                            LorladorAnalytics.getSharedInstance().trackScheduledBookingError(errorData.getMessage(),
                                    errorData.getDetails(),
                                    errorData.getCode());
                        }
                    });
                }
            };

            AddScheduledBookingRequest request = new AddScheduledBookingRequest(userId,
                    scheduleInfo.getBookingInfo(),
                    scheduleInfo.getStart(),
                    l);
            // Booking creation asks for the screening check and skips the medical-ID check.
            // verifyBookingSchedule skips both.
            request.setShouldCheckForScreening(true);
            request.setShouldCheckForMedicalId(false);
            // The promo is attached only when one was chosen.
            if (scheduleInfo.getPromo() != null) {
                request.setPromo(scheduleInfo.getPromo());
            }
            Networking.getInstance().enqueueRequest(request);
        } else if (scheduleInfo.getType() == NewScheduleInfo.Type.CONSULT) {
            // A single callback carries both outcomes. A non-null consultRequest counts as
            // success, and errorData is used otherwise.
            AddConsultRequest.Listener l = new AddConsultRequest.Listener() {
                @Override
                public void onResponse(final ConsultRequest consultRequest, final ResponseErrorData errorData) {
                    runOnMain(() -> {
                        updatingData = false;

                        if (consultRequest != null) {
                            // As with bookings, the caller hears success after the refresh,
                            // whatever the refresh's own result.
                            updateSchedules((success, errorMessage) -> fCallback.onSuccess());
                        } else {
                            fCallback.onError(errorData);

                            if (errorData != null && errorData.getMessage() != null) {
                                LorladorAnalytics.getSharedInstance().trackScheduledBookingError(errorData.getMessage(),
                                        errorData.getDetails(),
                                        errorData.getCode());
                            }
                        }
                    });
                }
            };
            AddScheduledConsultRequest request = new AddScheduledConsultRequest(userId,
                    scheduleInfo.getConsultInfo(),
                    scheduleInfo.getStart(),
                    l);
            if (scheduleInfo.getPromo() != null) {
                request.setPromo(scheduleInfo.getPromo());
            }
            Networking.getInstance().enqueueRequest(request);
        }
    }

    /**
     * Builds the NewScheduleInfo that createSchedule later takes, from the server's ScheduleDetail
     * plus the caller's bookingInfo and promo. callback is called without a null check, so it must
     * be non-null.
     */
    public void verifyBookingSchedule(final BookingInfo bookingInfo,
                                      final PromoInfo promoInfo,
                                      final VerifyBookingScheduleCallback callback) {
        long userId = AccountManager.getSharedInstance().getCurrentUserId();

        VerifyScheduledBookingRequest.Listener l = new VerifyScheduledBookingRequest.Listener() {
            @Override
            public void onResponse(final ScheduleDetail schedule,
                                   final ResponseErrorData errorData) {
                runOnMain(() -> {
                    if (schedule != null) {
                        NewScheduleInfo scheduleInfo = new NewScheduleInfo(bookingInfo, schedule);
                        scheduleInfo.setPromo(promoInfo);
                        callback.onSuccess(scheduleInfo);
                    } else {
                        callback.onError(errorData);
                    }
                });
            }
        };

        VerifyScheduledBookingRequest request = new VerifyScheduledBookingRequest(userId, bookingInfo, l);
        request.setPromo(promoInfo);
        request.setShouldCheckForScreening(false);
        request.setShouldCheckForMedicalId(false);
        // Asks for the high-availability check during verification. This flag is set only on the
        // two verify requests.
        request.setShouldCheckHighAvailability(true);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Passes the provider list and error straight to the callback. Which of the two is set depends
     * entirely on the request's listener.
     */
    public void fetchBookingEligibleProviders(final BookingInfo bookingInfo,
                                              final EligibleProviderListCallback callback) {
        long userId = AccountManager.getSharedInstance().getCurrentUserId();

        ScheduledBookingEligibleProviderListRequest.Listener l = new ScheduledBookingEligibleProviderListRequest.Listener() {
            @Override
            public void onResponse(final EligibleProviderList providerList,
                                   final ResponseErrorData errorData) {
                runOnMain(() -> {
                    callback.onFinish(providerList, errorData);
                });
            }
        };

        ScheduledBookingEligibleProviderListRequest request = new ScheduledBookingEligibleProviderListRequest(userId, bookingInfo, l);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Reports an error built locally with code "LOCALLY_DISABLED", without any network call.
     */
    private static void notifyConsultationDisabled(final VerifyBookingScheduleCallback callback) {
        callback.onError(ResponseErrorData.create("LOCALLY_DISABLED",
                "Sorry, but online consultations are temporarily disabled in Android devices. We are working on putting it back. Please forward your concerns to support chat.",
                ""));
    }

    /**
     * Same flow as verifyBookingSchedule, except that no screening or medical-ID flags are set on
     * the request.
     */
    public void verifyConsultationSchedule(final ConsultationInfo consultationInfo,
                                           final PromoInfo promoInfo,
                                           final VerifyBookingScheduleCallback callback) {
        long userId = AccountManager.getSharedInstance().getCurrentUserId();

        VerifyScheduledConsultRequest.Listener l = new VerifyScheduledConsultRequest.Listener() {
            @Override
            public void onResponse(final ScheduleDetail schedule,
                                   final ResponseErrorData errorData) {
                runOnMain(() -> {
                    if (schedule != null) {
                        NewScheduleInfo scheduleInfo = new NewScheduleInfo(consultationInfo, schedule);
                        scheduleInfo.setPromo(promoInfo);
                        callback.onSuccess(scheduleInfo);
                    } else {
                        callback.onError(errorData);
                    }
                });
            }
        };

        VerifyScheduledConsultRequest request = new VerifyScheduledConsultRequest(userId, consultationInfo, l);
        request.setPromo(promoInfo);
        request.setShouldCheckHighAvailability(true);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Consult version of fetchBookingEligibleProviders, with the same direct pass-through to the
     * callback.
     */
    public void fetchConsultEligibleProviders(final ConsultationInfo consultationInfo,
                                              final EligibleProviderListCallback callback) {
        long userId = AccountManager.getSharedInstance().getCurrentUserId();

        ScheduledConsultEligibleProviderListRequest.Listener l = new ScheduledConsultEligibleProviderListRequest.Listener() {
            @Override
            public void onResponse(final EligibleProviderList providerList,
                                   final ResponseErrorData errorData) {
                runOnMain(() -> {
                    callback.onFinish(providerList, errorData);
                });
            }
        };

        ScheduledConsultEligibleProviderListRequest request = new ScheduledConsultEligibleProviderListRequest(userId, consultationInfo, l);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
        Cancel Schedule
     */

    public void cancelBookingSchedule(final ScheduledEntity schedule, final FinishCallback callback) {
        // Same fallback and updatingData handling as createSchedule, applied to a cancel.
        final FinishCallback fCallback = (callback == null) ? DefaultFinishCallback : callback;
        updatingData = true;
        CancelBookingScheduleRequest.Listener l = new CancelBookingScheduleRequest.Listener() {
            @Override
            public void onResponse(final boolean isSuccessful, final String errorMessage) {
                runOnMain(() -> {
                    updatingData = false;

                    if (isSuccessful) {
                        // The caller is told true once the refresh ends, even if the refresh
                        // failed. The analytics below run right after the refresh starts, using
                        // the status the entity had before cancellation.
                        updateSchedules((success, errorMessage1) -> {
                            fCallback.onFinish(true, null);
                        });

                        // Only ScheduledConsult and GroupBookingEntity are tracked. Any other
                        // ScheduledEntity is cancelled and refreshed with no analytics event.
                        if (schedule instanceof ScheduledConsult) {
                            ScheduledConsult consult = (ScheduledConsult) schedule;
                            if (consult.getScheduleStatus() == ScheduleStatus.UNMATCHED) {
                                LorladorAnalytics.getSharedInstance().trackCancelledAConsultationRequest();
                            } else if (consult.getScheduleStatus() == ScheduleStatus.MATCHED) {
                                final String provider = consult.getProvider().getFullName();
                                final long duration = consult.getDurationInMinutes();
                                LorladorAnalytics.getSharedInstance().trackCancelledAConsultation(provider, duration + " mins");
                            }
                        } else if (schedule instanceof GroupBookingEntity) {
                            GroupBookingEntity groupBookingEntity = (GroupBookingEntity) schedule;
                            // Joins the service labels with ", " and no trailing separator. For
                            // example, labels A and B give "A, B".
                            StringBuilder services = new StringBuilder();
                            for (int i = 0; i < groupBookingEntity.getServices().size(); i++) {
                                services.append(groupBookingEntity.getServices().get(i).getType().getLabel());
                                if (i < groupBookingEntity.getServices().size() - 1) {
                                    services.append(", ");
                                }
                            }
                            if (groupBookingEntity.getScheduleStatus() == ScheduleStatus.UNMATCHED) {
                                LorladorAnalytics.getSharedInstance().trackCancelledAServiceRequest(services.toString());
                            } else if (groupBookingEntity.getScheduleStatus() == ScheduleStatus.MATCHED) {
                                final String provider = groupBookingEntity.getProvider().getFullName();
                                final long duration = groupBookingEntity.getDurationInMinutes();
                                // mudFee is always the empty string here.
                                final String mudFee = "";

                                // Duration becomes text only when positive. For example, 60 gives
                                // "60", while 0 gives "".
                                LorladorAnalytics.getSharedInstance().trackCancelledAService(services.toString(),
                                        provider,
                                        groupBookingEntity.getGender().displayStr,
                                        duration > 0 ? (duration + "") : "",
                                        mudFee);
                            }
                        }
                    } else {
                        // On failure no refresh runs and the cached schedules stay as they were.
                        fCallback.onFinish(false, errorMessage);
                    }
                });
            }
        };

        // The request is built from the entity itself, so the same call serves both consults and
        // group bookings.
        CancelBookingScheduleRequest request = new CancelBookingScheduleRequest(schedule, l);
        Networking.getInstance().enqueueRequest(request);
    }


    /*
        Calculate promo
     */

    public void calculatePromo(final ConsultationInfo consultationInfo,
                               final PromoInfo promoInfo,
                               final CalculatePromoCode callback) {
        // Sends the consultation and the optional promo to the server and returns its
        // ConsultTotal. A null total means an error, which is passed to onError.
        long userId = AccountManager.getSharedInstance().getCurrentUserId();

        ConsultCalculateRequest.Listener l = new ConsultCalculateRequest.Listener() {
            @Override
            public void onResponse(final ConsultTotal consultTotal,
                                   final ResponseErrorData errorData) {
                runOnMain(() -> {
                    if (consultTotal != null) {
                        callback.onSuccess(consultTotal);
                    } else {
                        callback.onError(errorData);
                    }
                });
            }
        };

        ConsultCalculateRequest request = new ConsultCalculateRequest(userId, consultationInfo, l);
        request.setPromo(promoInfo);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Adds the confirmed counts from the latest successful booking fetch and consult fetch.
     */
    public int getConfirmedCount() {
        return bookingConfirmedCount + consultConfirmedCount;
    }

    /**
     * The sum of all individual bookings and consults last fetched, confirmed or not.
     */
    public int getSchedulesCount() {
        return bookingCount + consultCount;
    }

    public List<DailySchedule> getSchedules() {
        // A shallow copy: callers may change the returned list, but the DailySchedule objects are
        // shared with the manager.
        return new ArrayList<>(dailySchedules);
    }

    public List<ScheduledEntity> getNotifiableBookingSchedules() {
        List<ScheduledEntity> schedules = new ArrayList<>();
        if (dailySchedules != null) {
            for (DailySchedule dailySchedule : dailySchedules) {
                for (ScheduledEntity scheduledEntity : dailySchedule.getSchedules()) {
                    // An entity counts as notifiable when at least one of its members is MATCHED,
                    // so a group with one matched booking out of three is included.
                    if (scheduledEntity.groupStatusCount(ScheduleStatus.MATCHED) > 0) {
                        schedules.add(scheduledEntity);
                    }
                }
            }
        }
        return schedules;
    }

    /*
        Attachments
     */

    public void fetchConsultationAttachments(final long consultationId, final ConsultAttachmentListRequestCallback callback) {
        // Each of the four attachment and document methods below calls onSuccess when the body is
        // non-null and onError otherwise, inside runOnMain. None of them touch the manager's
        // cached state.
        GetConsultAttachmentListRequest.Listener l = new GetConsultAttachmentListRequest.Listener() {
            @Override
            public void onResponse(final ConsultAttachmentList list, final ResponseErrorData errorData) {
                runOnMain(() -> {
                    if (list != null) {
                        callback.onSuccess(list);
                    } else {
                        callback.onError(errorData);
                    }
                });
            }
        };

        GetConsultAttachmentListRequest request = new GetConsultAttachmentListRequest(consultationId, l);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Keyed by personalInfoId, not by the current user id that the scheduling requests use.
     */
    public void fetchMedicalDocuments(final long personalInfoId, final GetMedicalDocumentListRequestCallback callback) {
        GetMedicalDocumentListRequest.Listener l = new GetMedicalDocumentListRequest.Listener() {
            @Override
            public void onResponse(final MedicalDocumentList list, final ResponseErrorData errorData) {
                runOnMain(() -> {
                    if (list != null) {
                        callback.onSuccess(list);
                    } else {
                        callback.onError(errorData);
                    }
                });
            }
        };

        GetMedicalDocumentListRequest request = new GetMedicalDocumentListRequest(personalInfoId, l);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Sends the file described by uploadInfo for that personalInfoId and returns the stored
     * MedicalDocument.
     */
    public void uploadMedicalDocument(final long personalInfoId,
                                      final UploadFileInfo uploadInfo,
                                      final UploadMedicalDocumentRequestCallback callback) {
        UploadMedicalDocumentRequest.Listener l = new UploadMedicalDocumentRequest.Listener() {
            @Override
            public void onResponse(MedicalDocument document, ResponseErrorData errorData) {
                runOnMain(() -> {
                    if (document != null) {
                        callback.onSuccess(document);
                    } else {
                        callback.onError(errorData);
                    }
                });
            }
        };

        UploadMedicalDocumentRequest request = new UploadMedicalDocumentRequest(personalInfoId, uploadInfo, l);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Sends the full medicalDocumentList for the consultation and returns the resulting attachment
     * list.
     */
    public void updateConsultationAttachments(final long consultationId,
                                              final List<MedicalDocument> medicalDocumentList,
                                              final ConsultAttachmentListRequestCallback callback) {
        UpdateConsultAttachmentListRequest.Listener l = new UpdateConsultAttachmentListRequest.Listener() {
            @Override
            public void onResponse(final ConsultAttachmentList list, final ResponseErrorData errorData) {
                runOnMain(() -> {
                    if (list != null) {
                        callback.onSuccess(list);
                    } else {
                        callback.onError(errorData);
                    }
                });
            }
        };

        UpdateConsultAttachmentListRequest request = new UpdateConsultAttachmentListRequest(consultationId, medicalDocumentList, l);
        Networking.getInstance().enqueueRequest(request);
    }

    public Date getEarliestAvailableTime() {
        Date fallback = null;
        // The minimum is taken only when both times are known. For example, booking 09:00 and
        // consult 08:30 give 08:30. Equal times pick the consult time, because the test is strict.
        if (bookingEarliestAvailableTime != null
                && consultEarliestAvailableTime != null) {
            fallback = bookingEarliestAvailableTime.getTime() < consultEarliestAvailableTime.getTime()
                    ? bookingEarliestAvailableTime : consultEarliestAvailableTime;
        }

        // If either time is missing, the result is the current time, even when the other one is
        // set. For example, booking 09:00 with a null consult time gives now.
        if (fallback == null) {
            fallback = new Date();
        }

        return fallback;
    }

    /**
     * Used for both booking and consult creation. onError receives the ResponseErrorData from the
     * listener, or null if the listener supplied none.
     */
    public interface CreateBookingScheduleCallback {
        void onSuccess();

        void onError(final ResponseError errorData);
    }

    /**
     * Shared by booking and consult verification and by notifyConsultationDisabled. onSuccess
     * carries the NewScheduleInfo ready to pass to createSchedule.
     */
    public interface VerifyBookingScheduleCallback {
        void onSuccess(final NewScheduleInfo scheduleInfo);

        void onError(final ResponseError errorData);
    }

    /**
     * Receives the result of calculatePromo: a ConsultTotal on success, the error otherwise.
     */
    public interface CalculatePromoCode {
        void onSuccess(final ConsultTotal consultTotal);

        void onError(final ResponseError errorData);
    }

    public interface ConsultAttachmentListRequestCallback {
        void onSuccess(final ConsultAttachmentList list);

        void onError(final ResponseError errorData);
    }

    public interface GetMedicalDocumentListRequestCallback {
        void onSuccess(final MedicalDocumentList list);

        void onError(final ResponseError errorData);
    }

    public interface UploadMedicalDocumentRequestCallback {
        void onSuccess(final MedicalDocument document);

        void onError(final ResponseError errorData);
    }

    /**
     * A single method for both outcomes, so implementations must check which argument is non-null.
     */
    public interface EligibleProviderListCallback {
        void onFinish(final EligibleProviderList providerList, final ResponseError errorData);
    }

    /*
        Event Bus
     */

    public static final class ScheduledUpdated {
    }

    /**
     * An empty marker event, like ScheduledUpdated. Subscribers get no data and must query the
     * manager or MedicalManager themselves.
     */
    public static final class LoaNotificationReceived {
    }
    
}
