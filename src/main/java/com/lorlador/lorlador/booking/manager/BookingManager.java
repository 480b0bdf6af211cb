/*
 * Keeps the client's current booking state in memory and drives every booking-related server call
 * for it. The state is at most one single booking, one single appointment, one group booking and
 * one group appointment. Public methods build a request, enqueue it with Networking, and handle
 * the reply inside runOnMain, where they patch the cached objects, send analytics events and call
 * the caller's callback. A self-rescheduling runnable calls updateStatus every ten seconds;
 * updateStatus asks for the status of the most specific cached object, or does a full client-state
 * sync when nothing is cached. The checkingStatus flag allows one status poll in flight at a time,
 * and isConnectingToServer withholds ClientInfoUpdated events while a user action's request is
 * outstanding.
 */
package com.lorlador.lorlador.booking.manager;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.booking.api.AddBookingRequest;
import com.lorlador.lorlador.booking.api.AppointmentTipStatusRequest;
import com.lorlador.lorlador.booking.api.CancelAppointmentFootScrubRequest;
import com.lorlador.lorlador.booking.api.CancelAppointmentRequest;
import com.lorlador.lorlador.booking.api.CancelBookingRequest;
import com.lorlador.lorlador.booking.api.CancelGroupBookingRequest;
import com.lorlador.lorlador.booking.api.EndAppointmentRequest;
import com.lorlador.lorlador.booking.api.ExtendAppointmentConfirmRequest;
import com.lorlador.lorlador.booking.api.ExtendAppointmentConfirmStateRequest;
import com.lorlador.lorlador.booking.api.ExtendAppointmentRequest;
import com.lorlador.lorlador.booking.api.GetAppointmentBookingExtensionsRequest;
import com.lorlador.lorlador.booking.api.GetAppointmentStatusRequest;
import com.lorlador.lorlador.booking.api.GetBookingOptionsRequest;
import com.lorlador.lorlador.booking.api.GetBookingStatusRequest;
import com.lorlador.lorlador.booking.api.GetBookingTotalRequest;
import com.lorlador.lorlador.booking.api.GetClientStateRequest;
import com.lorlador.lorlador.booking.api.GetFeedbackTagsRequest;
import com.lorlador.lorlador.booking.api.GetGroupAppointmentStatusRequest;
import com.lorlador.lorlador.booking.api.GetGroupBookingStatusRequest;
import com.lorlador.lorlador.booking.api.ProceedAppointmentRequest;
import com.lorlador.lorlador.booking.api.RateAppointmentRequest;
import com.lorlador.lorlador.booking.api.ReBookSubBookingRequest;
import com.lorlador.lorlador.booking.api.ReorderSessionsRequest;
import com.lorlador.lorlador.booking.api.data.AppointmentData;
import com.lorlador.lorlador.booking.api.data.AppointmentStatusData;
import com.lorlador.lorlador.booking.api.data.AppointmentTipStatus;
import com.lorlador.lorlador.booking.api.data.BookingData;
import com.lorlador.lorlador.booking.api.data.BookingExtension;
import com.lorlador.lorlador.booking.api.data.BookingStatusData;
import com.lorlador.lorlador.booking.api.data.BookingTotalData;
import com.lorlador.lorlador.booking.api.data.ClientStateData;
import com.lorlador.lorlador.booking.api.data.ExtensionRequestInfo;
import com.lorlador.lorlador.booking.api.data.FeedbackTagResponse;
import com.lorlador.lorlador.booking.api.data.FeedbackTagTypeEnum;
import com.lorlador.lorlador.booking.api.data.GroupAppointmentData;
import com.lorlador.lorlador.booking.api.data.GroupAppointmentStatusData;
import com.lorlador.lorlador.booking.api.data.GroupBookingData;
import com.lorlador.lorlador.booking.api.data.GroupBookingStatusData;
import com.lorlador.lorlador.booking.api.data.ServiceAddOnOrderData;
import com.lorlador.lorlador.booking.api.data.ServiceAddOnOrderOptionData;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.db.BookingTotal;
import com.lorlador.lorlador.booking.db.FeedbackTag;
import com.lorlador.lorlador.booking.db.GroupAppointment;
import com.lorlador.lorlador.booking.db.GroupBooking;
import com.lorlador.lorlador.booking.db.ServiceAddOnOrder;
import com.lorlador.lorlador.booking.db.ServiceAddOnOrderOption;
import com.lorlador.lorlador.booking.db.SessionType;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.main.screen.model.BookingOptionDetailList;
import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.AddOnType;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.zen_location.api.data.ClientLocationData;
import com.lorlador.lorlador.zen_location.db.GeoLocation;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton: the constructor is private and the single instance is created eagerly, so every
 * caller reads and writes the same cached fields and the same event bus.
 */
public class BookingManager extends BaseManager {
    private static final BookingManager smSharedInstance = new BookingManager();

    /**
     * Set to true just before each user-initiated mutating request is enqueued, and back to false
     * in that request's listener. While it is true, status replies still overwrite the cached
     * objects, but no ClientInfoUpdated event is posted for them.
     */
    private boolean isConnectingToServer;

    /**
     * Non-null while a poll is scheduled. startChecker only builds a new runnable when this is
     * null, so calling it again while polling is already running does not add a second chain of
     * posts.
     */
    private Runnable checkStatusRunnable = null;
    /**
     * True while a status or client-state request is outstanding. The four per-object status
     * methods return at once while it is set. updateRemoteBookingInfo also returns at once unless
     * it is called with alwaysNotify.
     */
    private boolean checkingStatus = false;
    /**
     * Set only when a client-state reply carries AUTH_ERROR. It is cleared by every other
     * client-state reply and by clearData.
     */
    private boolean authenticationFailure;
    /**
     * Local clock minus server clock, in milliseconds; positive means the device is ahead. For
     * example, if the local time is 12:00:05.000 and the server_time is 12:00:00.000, the value is
     * 5000. Client-state, appointment-status and group-appointment-status replies refresh it.
     */
    private long serverTimeDiscrepancy;
    /**
     * A private bus rather than a shared one, so subscribers must register on getEventBus() to
     * receive ClientInfoUpdated.
     */
    private final EventBus eventBus = new EventBus();

    /**
     * These four fields are replaced as whole objects by syncs and by create or status replies,
     * and patched in place by the update helpers and the action listeners. The status pollers fill
     * the appointment fields only once the matching booking reports the Accepted state.
     */
    private BookingData singleBooking;
    private AppointmentData singleAppointment;
    private GroupBookingData groupBooking;
    private GroupAppointmentData groupAppointment;

    // ===================================================================================
    // Public static

    public static BookingManager getSharedInstance() {
        return smSharedInstance;
    }

    // ===================================================================================
    // Constructor

    private BookingManager() {
    }

    // ===================================================================================
    // Public overrides for BaseManager

    @Override
    public void initialize(Context context) {
        // BaseManager's setup runs first so that it is in place before restart may start the
        // poller, which schedules through getHandler().
        super.initialize(context);
        restart();
    }

    // ===================================================================================
    // Public methods

    public EventBus getEventBus() {
        return eventBus;
    }

    /*
     * Current single booking, or null if there is none.
     */
    public Booking getSingleBooking() {
        return singleBooking;
    }

    /*
     * Current single appointment, or null if there is none.
     */
    public Appointment getSingleAppointment() {
        return singleAppointment;
    }

    /*
     * Current group booking, or null if there is none.
     */
    public GroupBooking getGroupBooking() {
        return groupBooking;
    }

    /*
     * Current group appointment, or null if there is none.
     */
    public GroupAppointment getGroupAppointment() {
        return groupAppointment;
    }

    /*
     * Locate an appointment with a particular id, only if active appointments exist.
     */
    public Appointment findActiveAppointment(String appointmentId) {
        // A group appointment with a list takes precedence. When one exists, the single
        // appointment is never searched, even if the id is not in the group list. Cached
        // appointments must have non-null ids, because equals is called on them.
        if (groupAppointment != null && groupAppointment.list != null) {
            for (Appointment a : groupAppointment.list) {
                if (a.getId().equals(appointmentId)) {
                    return a;
                }
            }
        }
        else if (singleAppointment != null) {
            if (singleAppointment.getId().equals(appointmentId)) {
                return singleAppointment;
            }
        }
        // Returned when nothing is cached, or when no cached appointment in the chosen branch has
        // this id.
        return null;
    }

    public long getServerTimeDiscrepancy() {
        return serverTimeDiscrepancy;
    }

    public boolean isAuthenticationFailure() {
        return authenticationFailure;
    }

    /*
     * Clears all data and starts the status checker if the user is logged in.
     */
    public void restart() {
        // The cache is emptied before polling starts. With all four objects null, the first
        // updateStatus call falls through to updateRemoteBookingInfo(false), which loads the
        // current state from the server.
        reset();
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            startChecker();
        }
    }

    @Override
    public void reset() {
        // BaseManager's own reset runs before the booking fields and flags are cleared.
        super.reset();
        clearData();
    }

    // ===================================================================================
    // Private methods

    private void clearData() {
        // The in-flight flags are reset too, so the next poll or sync is not blocked by a request
        // that was sent before the reset. Note that clearData also zeroes the clock discrepancy.
        checkingStatus = false;
        isConnectingToServer = false;
        authenticationFailure = false;
        serverTimeDiscrepancy = 0;
        singleAppointment = null;
        singleBooking = null;
        groupAppointment = null;
        groupBooking = null;
    }

    /*
     * Fetch basic information from the server
     */
    public void updateRemoteBookingInfo(boolean alwaysNotify) {
        // alwaysNotify also bypasses the in-flight guard. A forced sync, such as one after a
        // rebook or a doSync, is sent even while another check is outstanding, while a background
        // call with false is dropped.
        if (checkingStatus && !alwaysNotify) {
            // prevent additional calls
            return;
        }

        checkingStatus = true;
        GetClientStateRequest.Listener listener = new GetClientStateRequest.Listener() {
            @Override
            public void onResponse(ClientStateData object, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        checkingStatus = false;
                        authenticationFailure = false;
                        if (msg != null) {
                            // On AUTH_ERROR, polling is stopped by removing the runnable, and
                            // subscribers are told so they can read isAuthenticationFailure. Any
                            // other non-null msg is treated as an error that leaves the cached
                            // objects untouched.
                            if (msg.equals(GetClientStateRequest.Listener.AUTH_ERROR)) {
                                authenticationFailure = true;
                                sendToBackground();
                                if (!isConnectingToServer) {
                                    getEventBus().post(new ClientInfoUpdated());
                                }
                            }
                            return;
                        }
                        else if (object == null) {
                            // A null object with a null msg also leaves the cache as it was, and
                            // no event is posted.
                            return; // unknown error
                        }

                        // These flags record which objects existed before the overwrite. Only a
                        // change between present and absent for one of the four objects triggers
                        // the event, unless alwaysNotify is set; changes inside an object that
                        // stays present do not.
                        boolean hadSingleBooking = singleBooking != null;
                        boolean hadSingleAppointment = singleAppointment != null;
                        boolean hadGroupBooking = groupBooking != null;
                        boolean hadGroupAppointment = groupAppointment != null;

                        // Get the server time discrepancy from the server time in the object and the local time
                        serverTimeDiscrepancy = new Date().getTime() - object.server_time.getTime();

                        // If single booking is null, the booking may have been accepted
                        singleBooking = object.booking;
                        // Once a booking is accepted, the reply carries the appointment and not
                        // the booking. The appointment's request field holds the originating
                        // booking, so singleBooking stays set for the accepted case;
                        // endAppointment's analytics read its type. The server_time in the object
                        // must be non-null, because the discrepancy above dereferences it.
                        if (singleBooking == null && object.appointment != null) {
                            singleBooking = object.appointment.request;
                        }
                        singleAppointment = object.appointment;

                        // If group booking is null, the booking may have been accepted
                        groupBooking = object.group_booking;
                        if (groupBooking == null && object.group_appointment != null) {
                            // This is the same fallback for groups: an accepted group booking is
                            // recovered from the group appointment when the group_booking field is
                            // absent.
                            groupBooking = object.group_appointment.getGroupBooking();
                        }
                        groupAppointment = object.group_appointment;

                        // By this point the cached state has already been replaced; only the event
                        // is withheld while a user action is pending.
                        if (isConnectingToServer) {
                            // ignore if trying to connect to server
                            return;
                        }

                        // Example: before the sync only singleBooking was set. The reply now has
                        // an appointment, and its request still fills singleBooking.
                        // hadSingleAppointment changes from false to true, so the event is posted
                        // even though the booking presence did not change.
                        if (alwaysNotify || hadSingleBooking != (singleBooking != null) || hadSingleAppointment != (singleAppointment != null) || hadGroupBooking != (groupBooking != null) || hadGroupAppointment != (groupAppointment != null)) {
                            getEventBus().post(new ClientInfoUpdated());
                        }
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetClientStateRequest(listener));
    }

    /*
     * Verifies the booking options with the server
     */
    public interface VerifyOptionsCallback {
        /**
         * The interface has no error method. The listener forwards whatever data and token it
         * receives without change.
         */
        void onSuccess(BookingOptionDetailList detail, final String orderToken);
    }

    /**
     * A null callback is replaced by a no-op, so the listener never needs a null check. No
     * connecting flag is set, so status events keep flowing while this runs.
     */
    public void verifyOptions(BookingInfo info, PromoInfo promo, VerifyOptionsCallback callback) {
        final VerifyOptionsCallback fCallback = (callback == null) ? new VerifyOptionsCallback() {
            @Override
            public void onSuccess(BookingOptionDetailList detail, String orderToken) {
            }
        } : callback;

        GetBookingOptionsRequest.Listener listener = new GetBookingOptionsRequest.Listener() {
            @Override
            public void onResponse(final BookingOptionDetailList data, final String token) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onSuccess(data, token);
                    }
                });
            }
        };

        // The request is tied to the logged-in user's id. The promo is attached after construction
        // and may be null.
        long clientId = AccountManager.getSharedInstance().getCurrentUserId();
        GetBookingOptionsRequest request = new GetBookingOptionsRequest(clientId, info, listener);
        request.setPromo(promo);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * Calculates the booking amount
     */
    public interface CalculateBookingCallback {
        /**
         * The token passed here is the one the request listener receives. BookingTotalData is
         * handed over as a BookingTotal.
         */
        void onSuccess(BookingTotal details, final String token);
    }

    /**
     * This method works like verifyOptions: it uses a no-op default callback, sets no connecting
     * flag, and attaches the promo after construction.
     */
    public void calculateBooking(BookingInfo info, PromoInfo promo, CalculateBookingCallback callback) {
        final CalculateBookingCallback fCallback = (callback == null) ? new CalculateBookingCallback() {
            @Override
            public void onSuccess(BookingTotal details, String token) {
            }
        } : callback;

        GetBookingTotalRequest.Listener listener = new GetBookingTotalRequest.Listener() {
            @Override
            public void onResponse(final BookingTotalData data, final String token) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onSuccess(data, token);
                    }
                });
            }
        };

        long clientId = AccountManager.getSharedInstance().getCurrentUserId();
        GetBookingTotalRequest request = new GetBookingTotalRequest(clientId, info, listener);
        request.setPromo(promo);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * Creates a single or group booking.
     */
    public interface CreateBookingCallback {
        void onSuccess();

        /**
         * This receives the listener's ResponseErrorData, which is passed on as a ResponseError.
         * It may be null, because onError forwards whatever it is given.
         */
        void onError(ResponseError data);
    }

    /**
     * checkForScreening is passed straight to the request. The reply arrives on one of two
     * onResponse overloads, depending on whether the server created a single booking or a group
     * booking.
     */
    public void createBooking(BookingInfo info, PromoInfo promo, final boolean checkForScreening, CreateBookingCallback callback) {
        final CreateBookingCallback fCallback = (callback == null) ? new CreateBookingCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(ResponseError data) {
            }
        } : callback;

        // The flag is set before enqueueing, so any status reply that arrives meanwhile updates
        // the cache without posting an event.
        isConnectingToServer = true;
        // The discount text is captured now for the analytics calls inside the callbacks; it is an
        // empty string when there is no promo.
        String promoDiscountStr = (promo != null) ? promo.getDiscountString() : "";
        AddBookingRequest.Listener listener = new AddBookingRequest.Listener() {

            @Override
            public void onResponse(final BookingData data) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        // clearData wipes all four objects and the flags, so the new booking
                        // replaces any earlier state. onSuccess then runs with singleBooking
                        // already set, and analytics run last.
                        clearData();

                        singleBooking = data;
                        fCallback.onSuccess();

                        trackBooking(data);
                    }
                });
            }

            @Override
            public void onResponse(final GroupBookingData data) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        // The group reply follows the same order: wipe, store the group booking,
                        // notify the caller, then track.
                        clearData();

                        groupBooking = data;
                        fCallback.onSuccess();

                        // Tracking runs only when there is at least one sub booking.
                        if (data != null && data.list != null && data.list.size() > 0) {
                            // track the group booking
                            StringBuilder serviceTypes = new StringBuilder();
                            StringBuilder addOnTypes = new StringBuilder();
                            // Each sub booking is tracked on its own. serviceTypes gets a trailing
                            // comma per name, while each addOnTypes piece already ends in a comma.
                            // For example, two massage subs with no add-ons give
                            // "Massage,Massage," and "".
                            for (BookingData sub : data.list) {
                                Pair<String, String> serviceInfo = trackBooking(sub);
                                serviceTypes.append(serviceInfo.first).append(",");
                                addOnTypes.append(serviceInfo.second);
                            }

                            // find a nearby geolocation to name the event
                            ClientLocationData loc = data.list.get(0).user_location;
                            // The first sub booking's location names the city for the whole group
                            // event; the city is null when the lookup returns no geolocation.
                            ZenLocationManager.getSharedInstance().loadGeoLocation(loc.getLatitude(), loc.getLongitude(), new ZenLocationManager.LoadGeoLocationCallback() {
                                @Override
                                public void onFinish(GeoLocation geoLocation, String error) {
                                    String city = (geoLocation != null) ? geoLocation.getCity() : null;
                                    LorladorAnalytics.getSharedInstance().trackBookedAGroupSession(data.list.size(), serviceTypes.toString(), addOnTypes.toString(), promoDiscountStr, city);
                                }
                            });
                        }
                    }
                });
            }

            // Returns the service display name and a comma-terminated list of add-on labels at
            // once. The per-service and per-add-on analytics events are sent later, from the
            // geolocation callback.
            private Pair<String, String> trackBooking(final BookingData data) {
                if (data == null) {
                    return null;
                }

                // The service type's extras are indexed by id, so each add-on entry in the order
                // can find its AddOnType.
                LongSparseArray<AddOnType> addOnArray = new LongSparseArray<>();
                if (data.getType().getExtras() != null) {
                    for (AddOnType ao : data.getType().getExtras()) {
                        addOnArray.put(ao.getId(), ao);
                    }
                }

                // add-on options for each service add-on order
                final List<Pair<ServiceAddOnOrder, AddOnType>> addOnList = new ArrayList<>();

                // priority for service
                int priority = 1;
                StringBuilder addOnTypes = new StringBuilder();
                if (data.getServiceAddOnOrder() != null) {
                    for (ServiceAddOnOrder sao : data.getServiceAddOnOrder()) {
                        // Service entries only update the recorded priority, so the last Service
                        // entry in the order wins; it stays 1 if there is none. AddOn entries are
                        // paired with their type, and their labels are collected.
                        if (sao.getType() == SessionType.Service) {
                            priority = sao.getPriority(); // keep track of the priority
                        }
                        else if (sao.getType() == SessionType.AddOn) {
                            // The add-on id must be among the service type's extras, because its
                            // label is read right away.
                            AddOnType ao = addOnArray.get(sao.getId());
                            addOnList.add(new Pair<>(sao, ao));
                            addOnTypes.append(ao.getLabel()).append(",");
                        }
                    }
                }

                // The priority is copied into a final local so the anonymous callback below can
                // capture it.
                final int fPriority = priority;

                // find a nearby geolocation to name the event
                ClientLocationData loc = data.getLocation();
                ZenLocationManager.getSharedInstance().loadGeoLocation(loc.getLatitude(), loc.getLongitude(), new ZenLocationManager.LoadGeoLocationCallback() {
                    @Override
                    public void onFinish(GeoLocation geoLocation, String error) {
                        String city = (geoLocation != null) ? geoLocation.getCity() : null;
                        String duration = null;
                        String pkg = null;
                        // Exactly one of pkg and duration is set. Package pricing uses the joined
                        // package titles, ExtPackage uses the type label, and any other pricing
                        // uses the booked duration as text.
                        if (data.getType().getPricing() == ServiceType.Pricing.Package) {
                            pkg = data.getPackageTitles(",");
                        }
                        else if (data.getType().getPricing() == ServiceType.Pricing.ExtPackage) {
                            pkg = data.getType().getLabel();
                        }
                        else {
                            duration = String.valueOf(data.duration);
                        }
                        String bookingType = data.getBookingProfile().getDisplayName();
                        LorladorAnalytics.getSharedInstance().trackBookedAService(data.type.getDisplayName(), data.gender, duration, pkg, bookingType, promoDiscountStr, fPriority, addOnTypes.toString(), city);

                        // One event is sent per add-on. choiceMap maps option id to the chosen
                        // choice id for this order. For example, if option 7 was answered with
                        // choice 42, the type's option 7 contributes getChoice(42).getLabel() and
                        // a comma.
                        for (Pair<ServiceAddOnOrder, AddOnType> pair : addOnList) {
                            LongSparseArray<Long> choiceMap = new LongSparseArray<>();
                            for (ServiceAddOnOrderOption op : pair.first.getOptions()) {
                                choiceMap.put(op.getOptionId(), op.getChoiceId());
                            }

                            StringBuilder addOnOptions = new StringBuilder();
                            for (AddOnOption op : pair.second.getOptions()) {
                                addOnOptions.append(op.getChoice(choiceMap.get(op.getId())).getLabel()).append(",");
                            }

                            LorladorAnalytics.getSharedInstance().trackBookedAnAddOn(pair.second.getLabel(), addOnOptions.toString(), pair.first.getPriority(), city);
                        }


                    }
                });

                // This value is built synchronously, so it is available to the group tracking loop
                // before any geolocation callback fires.
                return new Pair<>(data.type.getDisplayName(), addOnTypes.toString());
            }

            @Override
            public void onError(final ResponseErrorData msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        fCallback.onError(msg);
                        if (msg != null && msg.getMessage() != null) {
                            LorladorAnalytics.getSharedInstance().trackBookingError(msg.getMessage(), msg.getDetails(), msg.getCode());
                        }
                    }
                });
            }
        };


        long clientId = AccountManager.getSharedInstance().getCurrentUserId();

        AddBookingRequest request = new AddBookingRequest(clientId, info, listener);
        request.setShouldCheckForScreening(checkForScreening);
        request.setPromo(promo);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * Cancels a booking or group booking (whatever is "current")
     */
    public void cancelCurrentBooking(FinishCallback callback) {
        // The group booking takes precedence. When neither booking is cached, cancelBooking
        // receives null and sends an empty id.
        if (groupBooking != null) {
            cancelGroupBooking(groupBooking, callback);
        }
        else {
            cancelBooking(singleBooking, callback);
        }
    }

    /*
     * Cancels a group booking.
     */
    public void cancelGroupBooking(final GroupBooking group, FinishCallback callback) {
        // A null callback falls back to DefaultFinishCallback, so fCallback is never null.
        final FinishCallback fCallback = (callback == null) ? DefaultFinishCallback : callback;

        isConnectingToServer = true;
        // A null group is sent as id 0.
        long groupId = (group != null) ? group.getId() : 0L;
        CancelGroupBookingRequest.Listener listener = new CancelGroupBookingRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        // The status is set locally without waiting for a sync, which requires the
                        // passed group to be a GroupBookingData. A successful reply for a null
                        // group changes nothing locally.
                        if (success && group != null) {
                            // set locally
                            ((GroupBookingData) group).setStatus(GroupBooking.State.ClientCancelled);

                            // track
                            LorladorAnalytics.getSharedInstance().trackCancelledGroupBooking();
                        }

                        fCallback.onFinish(success, msg);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new CancelGroupBookingRequest(groupId, listener));
    }

    /*
     * Rebooks a sub booking of a group booking
     */
    public void rebookSubBooking(final GroupBooking group, final Booking subBooking, BookingSearchOption option, FinishCallback callback) {
        final FinishCallback fCallback = (callback == null) ? DefaultFinishCallback : callback;

        isConnectingToServer = true;
        ReBookSubBookingRequest.Listener listener = new ReBookSubBookingRequest.Listener() {
            @Override
            public void onResponse(final GroupBookingData data, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        if (data != null) {
                            // The cached group booking is replaced only when it has the same id as
                            // the returned group.
                            if (groupBooking != null && groupBooking.id == data.id) {
                                groupBooking = data;
                            }

                            // When the cached group appointment belongs to this group, it takes
                            // the new group request. Its pending list is rebuilt from sub bookings
                            // that are not yet accepted; for example, three subs with two accepted
                            // leave one pending.
                            if (groupAppointment != null && groupAppointment.group_request_id == data.id) {
                                groupAppointment.group_request = data;

                                List<BookingData> waitList = new ArrayList<>();
                                if (data.list != null) {
                                    for (BookingData subBooking : data.list) {
                                        if (subBooking.getStatus() != Booking.State.Accepted) {
                                            waitList.add(subBooking);
                                        }
                                    }
                                }
                                groupAppointment.pending_requests = waitList;

                                // The item list is rebuilt after both fields are set. A forced
                                // sync then fetches the full state, bypassing any poll in flight.
                                groupAppointment.reloadGroupItemList();
                            }

                            // Do a sync to get the latest data
                            updateRemoteBookingInfo(true);

                            // track
                            LorladorAnalytics.getSharedInstance().trackReBookedSubGroupBooking();
                        }

                        // Success here means the server returned a group. msg is passed through
                        // either way.
                        fCallback.onFinish(data != null, msg);
                    }
                });
            }
        };

        // Missing arguments are sent as id 0 and an empty booking id. The search option is set
        // after construction.
        long groupId = (group != null) ? group.getId() : 0L;
        String bookingId = (subBooking != null) ? subBooking.getId() : "";
        ReBookSubBookingRequest request = new ReBookSubBookingRequest(groupId, bookingId, listener);
        request.setSearchOption(option);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * Cancels a booking.
     */
    public void cancelBooking(final Booking booking, FinishCallback callback) {
        final FinishCallback fCallback = (callback == null) ? DefaultFinishCallback : callback;

        isConnectingToServer = true;
        String bookingId = (booking != null) ? booking.getId() : "";
        CancelBookingRequest.Listener listener = new CancelBookingRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        // The booking is cast to BookingData so its status can be set locally; the
                        // caller must pass that concrete type.
                        if (success && booking != null) {
                            // set locally
                            ((BookingData) booking).setStatus(Booking.State.ClientCancelled);

                            // The booking may be one of the group appointment's sub bookings, so
                            // its item list is rebuilt to reflect the new status.
                            if (groupAppointment != null) {
                                // update group appointment view
                                groupAppointment.reloadGroupItemList();
                            }

                            // While a group booking is cached, a forced sync follows so the
                            // server's view of the whole group replaces the local patch.
                            if (groupBooking != null) {
                                // Do a sync to get the latest data to properly reflect status
                                updateRemoteBookingInfo(true);
                            }

                            // Each analytics field falls back to an empty string or null when the
                            // booking lacks a type or gender. pkg and duration follow the same
                            // pricing rule as createBooking's tracking.
                            String type = (booking.getType() != null) ? booking.getType().getDisplayName() : "";
                            String bookingType = (booking.getGender() != null) ? booking.getGender() : "";
                            String duration = null;
                            String pkg = null;
                            ServiceType.Pricing pricing = (booking.getType() != null) ? booking.getType().getPricing() : null;
                            if (pricing == ServiceType.Pricing.Package) {
                                pkg = booking.getPackageTitles(",");
                            }
                            else if (pricing == ServiceType.Pricing.ExtPackage) {
                                pkg = booking.getType().getLabel();
                            }
                            else {
                                duration = String.valueOf(booking.getDuration());
                            }

                            // track
                            LorladorAnalytics.getSharedInstance().trackCancelledAService(type, "", bookingType, duration, pkg);
                            // This extra event is sent only while a group booking is cached.
                            if (groupBooking != null) {
                                LorladorAnalytics.getSharedInstance().trackCancelledSubGroupBooking();
                            }
                        }

                        fCallback.onFinish(success, msg);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new CancelBookingRequest(bookingId, listener));
    }

    /*
     * Cancels an appointment.
     */
    public void cancelAppointment(final Appointment appointment, FinishCallback callback) {
        final FinishCallback fCallback = (callback == null) ? DefaultFinishCallback : callback;

        isConnectingToServer = true;
        String appointmentId = (appointment != null) ? appointment.getId() : "";
        CancelAppointmentRequest.Listener listener = new CancelAppointmentRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        if (success) {
                            // take the provided appointment and check if it exists in the current session
                            AppointmentData match = null;
                            // The lookup is done on the concrete AppointmentData so the status can
                            // be set, and it uses the same group-first rule as
                            // findActiveAppointment.
                            if (groupAppointment != null && groupAppointment.list != null) {
                                for (AppointmentData a : groupAppointment.list) {
                                    if (a.id.equals(appointmentId)) {
                                        match = a;
                                        break;
                                    }
                                }
                            }
                            else if (singleAppointment != null) {
                                if (singleAppointment.getId().equals(appointmentId)) {
                                    match = singleAppointment;
                                }
                            }

                            // After the status is set to ClientAborted, updateStatus starts a
                            // status request for the most specific cached object, unless one is
                            // already in flight.
                            if (match != null) {
                                // set exactly the same state as an appointment that was cancelled by the client
                                match.setStatus(Appointment.State.ClientAborted);

                                updateStatus();

                                // track
                                LorladorAnalytics.getSharedInstance().trackCancelledAServiceRequest(match.getType().getLabel());
                            }
                        }
                        // The callback runs whether or not a cached match was found.
                        fCallback.onFinish(success, msg);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new CancelAppointmentRequest(appointmentId, listener));
    }

    /*
     * Cancels a foot scrub for an appointment
     */
    public void cancelAppointmentFootScrub(final Appointment appointment, FinishCallback callback) {
        final FinishCallback fCallback = (callback == null) ? DefaultFinishCallback : callback;

        isConnectingToServer = true;
        String appointmentId = (appointment != null) ? appointment.getId() : "";

        CancelAppointmentFootScrubRequest.Listener listener = new CancelAppointmentFootScrubRequest.Listener() {
            @Override
            public void onResponse(final AppointmentData data, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        // The server returns the updated appointment, which replaces the cached
                        // entry with the same id. If no cached entry matches, the cache is
                        // unchanged, but the call still counts as success.
                        if (data != null) {
                            String id = data.id;
                            if (groupAppointment != null && groupAppointment.list != null) {
                                for (int i = 0; i < groupAppointment.list.size(); i++) {
                                    if (groupAppointment.list.get(i).id.equals(id)) {
                                        groupAppointment.list.set(i, data);
                                        break;
                                    }
                                }
                            }
                            else if (singleAppointment != null) {
                                if (singleAppointment.getId().equals(id)) {
                                    singleAppointment = data;
                                }
                            }
                            LorladorAnalytics.getSharedInstance().trackCancelledFootScrub();
                        }
                        // Success is judged only by whether an appointment came back.
                        fCallback.onFinish(data != null, msg);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new CancelAppointmentFootScrubRequest(appointmentId, listener));
    }

    /*
     * Reorders services based on the order passed in.
     */
    public void reorderAppointment(final Appointment appointment, List<ServiceAddOnOrder> orderList, FinishCallback callback) {
        final FinishCallback fCallback = (callback == null) ? DefaultFinishCallback : callback;

        isConnectingToServer = true;
        ReorderSessionsRequest.Listener listener = new ReorderSessionsRequest.Listener() {
            @Override
            public void onResponse(final AppointmentData data, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        // The returned appointment replaces the cached entry with the same id, in
                        // the group list or as the single appointment.
                        if (data != null) {
                            String id = data.id;
                            if (groupAppointment != null && groupAppointment.list != null) {
                                for (int i = 0; i < groupAppointment.list.size(); i++) {
                                    if (groupAppointment.list.get(i).id.equals(id)) {
                                        groupAppointment.list.set(i, data);
                                        break;
                                    }
                                }
                            }
                            else if (singleAppointment != null) {
                                if (singleAppointment.getId().equals(id)) {
                                    singleAppointment = data;
                                }
                            }
                            LorladorAnalytics.getSharedInstance().trackReorderedServices();
                        }

                        fCallback.onFinish(data != null, msg);
                    }
                });
            }
        };

        // The list is converted to the request form. orderList must be non-null. Priorities are
        // renumbered from 1 by list position, ignoring each entry's own priority; for example, the
        // order [B, A] sends B with 1 and A with 2.
        List<ServiceAddOnOrderData> finalOrder = new ArrayList<>(orderList.size());
        int priority = 1;
        for (ServiceAddOnOrder sao : orderList) {
            ServiceAddOnOrderData order = new ServiceAddOnOrderData();
            order.service_addon_id = sao.getId();
            order.type = sao.getType().raw;
            order.priority = priority++;

            // add options
            if (sao.getOptions() != null && sao.getOptions().size() > 0) {
                // An options list is created only when the entry has at least one option;
                // otherwise order.options keeps its default.
                order.options = new ArrayList<>();
                for (ServiceAddOnOrderOption op : sao.getOptions()) {
                    ServiceAddOnOrderOptionData data = new ServiceAddOnOrderOptionData();
                    data.option_id = op.getOptionId();
                    data.choice_id = op.getChoiceId();
                    order.options.add(data);
                }
            }

            finalOrder.add(order);
        }

        // A null appointment is sent with an empty id. This happens after the order list has been
        // built.
        String appointmentId = (appointment != null) ? appointment.getId() : "";
        ReorderSessionsRequest request = new ReorderSessionsRequest(appointmentId, finalOrder, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * Fetches booking extensions for the extend appointment feature.
     */
    public interface BookingExtensionsCallback {
        void onFinish(List<BookingExtension> list, boolean needsConfirm, ResponseError error);
    }

    /**
     * This is a read-only fetch. It sets no connecting flag and does not touch the cache; the
     * list, needsConfirm and error are all passed through to the callback.
     */
    public void fetchAppointmentExtensions(Appointment appointment, BookingExtensionsCallback callback) {
        final BookingExtensionsCallback fCallback = (callback == null) ? new BookingExtensionsCallback() {
            @Override
            public void onFinish(List<BookingExtension> list, boolean needsConfirm, ResponseError error) {
            }
        } : callback;

        GetAppointmentBookingExtensionsRequest.Listener listener = new GetAppointmentBookingExtensionsRequest.Listener() {
            @Override
            public void onResponse(final List<BookingExtension> data, final boolean needsConfirm, final ResponseErrorData error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onFinish(data, needsConfirm, error);
                    }
                });
            }
        };

        String appointmentId = (appointment != null) ? appointment.getId() : "";
        GetAppointmentBookingExtensionsRequest request = new GetAppointmentBookingExtensionsRequest(appointmentId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Sends confirmation of an extended booking request to the server
     */
    public void extendAppointmentConfirm(String appointmentId, long duration, final ExtendConfirmStateCallback callback) {
        // The callback may be null, in which case the reply is dropped after the flag is cleared.
        isConnectingToServer = true;
        ExtendAppointmentConfirmRequest.Listener listener = new ExtendAppointmentConfirmRequest.Listener() {
            @Override public void onResponse(final ExtensionRequestInfo data, final ResponseErrorData error) {
                runOnMain(() -> {
                    isConnectingToServer = false;
                    if (callback != null) {
                        callback.onFinish(data, error);
                    }
                });
            }
        };
        ExtendAppointmentConfirmRequest request = new ExtendAppointmentConfirmRequest(appointmentId, duration, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * fetches information regarding the state of the confirmation process.
     */
    public interface ExtendConfirmStateCallback {
        void onFinish(ExtensionRequestInfo data, ResponseError error);
    }

    /**
     * This is a read-only state check with no connecting flag, so it does not hold back status
     * events while it runs.
     */
    public void extendAppointmentConfirmState(String appointmentId, final ExtendConfirmStateCallback callback) {
        ExtendAppointmentConfirmStateRequest.Listener listener = new ExtendAppointmentConfirmStateRequest.Listener() {
            @Override public void onResponse(final ExtensionRequestInfo data, final ResponseErrorData error) {
                runOnMain(() -> {
                    if (callback != null) {
                        callback.onFinish(data, error);
                    }
                });
            }
        };
        ExtendAppointmentConfirmStateRequest request = new ExtendAppointmentConfirmStateRequest(appointmentId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * Extends an appointment
     */
    public void extendAppointment(String appointmentId, long duration, boolean createWaitlistRequest, String paymentMethodToken, FinishDetailCallback callback) {
        // The payment token is attached after construction. createWaitlistRequest is passed
        // straight to the request.
        final FinishDetailCallback fCallback = (callback == null) ? DefaultFinishDetailCallback : callback;

        isConnectingToServer = true;
        ExtendAppointmentRequest.Listener listener = new ExtendAppointmentRequest.Listener() {
            @Override public void onResponse(final AppointmentData data, final ResponseErrorData error) {
                runOnMain(new Runnable() {
                    @Override public void run() {
                        isConnectingToServer = false;
                        // The returned appointment replaces the cached entry with the same id, and
                        // then the extension is tracked.
                        if (data != null) {
                            String id = data.id;
                            if (groupAppointment != null && groupAppointment.list != null) {
                                for (int i = 0; i < groupAppointment.list.size(); i++) {
                                    if (groupAppointment.list.get(i).id.equals(id)) {
                                        groupAppointment.list.set(i, data);
                                        break;
                                    }
                                }
                            }
                            else if (singleAppointment != null) {
                                if (singleAppointment.getId().equals(id)) {
                                    singleAppointment = data;
                                }
                            }
                            String type = null;
                            long duration = 0;
                            // The duration is read from the appointment's request only when the
                            // type is present; otherwise the event gets a null type and "0".
                            if (data.type != null) {
                                type = data.type.getDisplayName();
                                duration = data.request.duration;
                            }
                            LorladorAnalytics.getSharedInstance().trackExtendedAService(type, String.valueOf(duration));
                        }
                        fCallback.onFinish(data != null, error);
                    }
                });
            }
        };

        ExtendAppointmentRequest request = new ExtendAppointmentRequest(appointmentId, duration, createWaitlistRequest, listener);
        request.setPaymentMethodToken(paymentMethodToken);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * Queue up the next session
     */
    public void nextSessionAppointment(final Appointment appointment, FinishCallback callback) {
        // The returned appointment replaces the cached entry with the same id. No analytics event
        // is sent for this action.
        final FinishCallback fCallback = (callback == null) ? DefaultFinishCallback : callback;

        isConnectingToServer = true;
        ProceedAppointmentRequest.Listener listener = new ProceedAppointmentRequest.Listener() {
            @Override
            public void onResponse(final AppointmentData data, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        if (data != null) {
                            String id = data.id;
                            if (groupAppointment != null && groupAppointment.list != null) {
                                for (int i = 0; i < groupAppointment.list.size(); i++) {
                                    if (groupAppointment.list.get(i).id.equals(id)) {
                                        groupAppointment.list.set(i, data);
                                        break;
                                    }
                                }
                            }
                            else if (singleAppointment != null) {
                                if (singleAppointment.getId().equals(id)) {
                                    singleAppointment = data;
                                }
                            }
                        }
                        fCallback.onFinish(data != null, msg);
                    }
                });
            }
        };

        String appointmentId = (appointment != null) ? appointment.getId() : "";
        Networking.getInstance().enqueueRequest(new ProceedAppointmentRequest(appointmentId, listener));
    }

    /*
     * Ends an appointment.
     */
    public void endAppointment(final Appointment appointment, FinishCallback callback) {
        final FinishCallback fCallback = (callback == null) ? DefaultFinishCallback : callback;

        isConnectingToServer = true;
        String appointmentId = (appointment != null) ? appointment.getId() : "";
        EndAppointmentRequest.Listener listener = new EndAppointmentRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        if (success) {
                            // take the provided appointment and check if it exists in the current session
                            AppointmentData match = null;
                            if (groupAppointment != null && groupAppointment.list != null) {
                                for (AppointmentData a : groupAppointment.list) {
                                    if (a.id.equals(appointmentId)) {
                                        match = a;
                                        break;
                                    }
                                }
                            }
                            else if (singleAppointment != null) {
                                if (singleAppointment.getId().equals(appointmentId)) {
                                    match = singleAppointment;
                                }
                            }

                            // Only a cached match is moved into Rating; a successful reply for an
                            // appointment that is not cached changes nothing locally.
                            if (match != null) {
                                // move the appointment to the rating state
                                match.setStatus(Appointment.State.Rating);

                                // Only groups trigger an immediate status request here, because
                                // other appointments in the group may have changed too.
                                if (groupAppointment != null) {
                                    // call to make sure we get any other updated appointments information
                                    updateStatus();
                                }

                                String type = null;
                                // The analytics type comes from the cached single booking, so it
                                // is null when no single booking is cached.
                                if (singleBooking != null && singleBooking.type != null) {
                                    type = singleBooking.type.getDisplayName();
                                }
                                LorladorAnalytics.getSharedInstance().trackStoppedAService(type);
                            }
                        }

                        // The callback is called on every reply, whether or not a cached match was
                        // found, with the server's success flag and message.
                        fCallback.onFinish(success, msg);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new EndAppointmentRequest(appointmentId, listener));
    }

    /**
     * Get feedback tags to rate an appointment.
     */
    public interface FinishFeedbackCallback {
        void onFinish(FeedbackTagResponse data, final ResponseError error);
    }

    /**
     * callback is required here, because it is called without a null check. The listener's error
     * string is not forwarded; the callback always receives a null error.
     */
    public void getFeedbackTags(FeedbackTagTypeEnum type, final FinishFeedbackCallback callback) {
        GetFeedbackTagsRequest.Listener listener = new GetFeedbackTagsRequest.Listener() {
            @Override
            public void onResponse(final FeedbackTagResponse data, String error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(data, null);
                    }
                });
            }
        };

        GetFeedbackTagsRequest request = new GetFeedbackTagsRequest(type, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    public interface AppointmentTipStatusCallback {
        void onFinish(AppointmentTipStatus data, final String error);
    }

    /**
     * The request's retry count is set to 10 before it is enqueued. The callback may be null.
     */
    public void fetchAppointmentTipStatus(String appointmentId, final AppointmentTipStatusCallback callback) {
        AppointmentTipStatusRequest.Listener listener = new AppointmentTipStatusRequest.Listener() {
            @Override
            public void onResponse(final AppointmentTipStatus data, final String error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFinish(data, error);
                        }
                    }
                });
            }
        };

        AppointmentTipStatusRequest request = new AppointmentTipStatusRequest(appointmentId, listener);
        request.setRetryCount(10);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * Let the server know the rating of the appointment
     */
    public void rateAppointment(Appointment appointment, float rating, String description, double tipAmount, String paymentMethodToken, List<FeedbackTag> tags, FinishDetailCallback callback) {
        // rating, comment, tags, tip and payment token are all set on the request after
        // construction.
        final FinishDetailCallback fCallback = (callback == null) ? DefaultFinishDetailCallback : callback;

        isConnectingToServer = true;
        // The therapist name is taken before the request is sent, for the analytics in the reply;
        // it is empty when there is no appointment or provider.
        String therapist = (appointment != null && appointment.getProvider() != null) ? appointment.getProvider().getFullName() : "";
        String appointmentId = (appointment != null) ? appointment.getId() : "";

        RateAppointmentRequest.Listener listener = new RateAppointmentRequest.Listener() {
            @Override
            public void onResponse(final boolean success, ResponseErrorData error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        isConnectingToServer = false;
                        if (success) {
                            // take the provided appointment and check if it exists in the current session
                            AppointmentData match = null;
                            if (groupAppointment != null && groupAppointment.list != null) {
                                for (AppointmentData a : groupAppointment.list) {
                                    if (a.id.equals(appointmentId)) {
                                        match = a;
                                        break;
                                    }
                                }
                            }
                            else if (singleAppointment != null) {
                                if (singleAppointment.getId().equals(appointmentId)) {
                                    match = singleAppointment;
                                }
                            }

                            // A cached match is marked Finished; for groups, a status request
                            // follows as in endAppointment.
                            if (match != null) {
                                // mark the appointment as finished
                                match.setStatus(Appointment.State.Finished);

                                if (groupAppointment != null) {
                                    // call to make sure we get any other updated appointments information
                                    updateStatus();
                                }

                                LorladorAnalytics.getSharedInstance().trackRatedAProvider(therapist, String.valueOf(rating));
                                // The tip event is sent only for a positive amount.
                                if (tipAmount > 0) {
                                    LorladorAnalytics.getSharedInstance().trackTippedAProvider(therapist, String.valueOf(tipAmount));
                                }
                            }
                        }
                        else if (tipAmount > 0) {
                            // A failed rating with a positive tip is tracked using the error's
                            // message, so error is expected to be non-null on failure.
                            LorladorAnalytics.getSharedInstance().trackTippedAProviderError(therapist, String.valueOf(tipAmount), error.getMessage());
                        }

                        fCallback.onFinish(success, error);
                    }
                });
            }
        };

        RateAppointmentRequest request = new RateAppointmentRequest(appointmentId, listener);
        request.setRating(rating);
        request.setComment(description);
        request.setTags(tags);
        request.setTipAmount(tipAmount);
        request.setPaymentMethodToken(paymentMethodToken);
        Networking.getInstance().enqueueRequest(request);
    }

    /*
     * Used when the app goes to the foreground
     */
    public void sendToForeground() {
        // This restarts polling when no runnable is scheduled; it does nothing if one is already
        // scheduled.
        startChecker();
    }

    /*
     * Used when the app goes to the background
     */
    public void sendToBackground() {
        removeCheckStatusRunnable();
    }

    /**
     * The first poll runs at once on the calling thread. After that, each run calls updateStatus
     * and then reposts itself on the handler ten seconds later, so the interval is measured from
     * the end of one run to the start of the next.
     */
    private void startChecker() {
        if (checkStatusRunnable == null) {
            checkStatusRunnable = new Runnable() {
                @Override
                public void run() {
                    updateStatus();
                    getHandler().postDelayed(this, 10 * DateUtils.SECOND_IN_MILLIS);
                }
            };
            checkStatusRunnable.run();
        }
    }

    /**
     * removeCallbacks drops the pending post, and clearing the field lets startChecker build a
     * fresh runnable later.
     */
    private void removeCheckStatusRunnable() {
        if (checkStatusRunnable != null) {
            getHandler().removeCallbacks(checkStatusRunnable);
            checkStatusRunnable = null;
        }
    }

    /**
     * The priority order is group appointment, single appointment, group booking, single booking,
     * then a full sync. For example, right after a single booking is created, the booking status
     * is polled; once it is accepted, that poll fills singleAppointment, and the next tick polls
     * the appointment.
     */
    private void updateStatus() {
        if (groupAppointment != null) {
            updateGroupAppointmentStatus(groupAppointment.id);
        }
        else if (singleAppointment != null) {
            updateAppointmentStatus(singleAppointment.id);
        }
        else if (groupBooking != null) {
            updateGroupBookingStatus(groupBooking.id);
        }
        else if (singleBooking != null) {
            updateSingleBookingStatus(singleBooking.id);
        }
        else {
            updateRemoteBookingInfo(false);
        }
    }

    /**
     * Only the three status fields are copied from the reply; the other booking fields keep their
     * cached values.
     */
    private void updateBookingData(final BookingData booking, final BookingStatusData status) {
        booking.status = status.status;
        booking.status_v2 = status.status_v2;
        booking.cancel_reason = status.cancel_reason;
    }

    /**
     * Updates booking status information from the server.
     */
    private void updateSingleBookingStatus(String bookingId) {
        // The same in-flight guard as the other pollers applies here; a skipped call is picked up
        // on the next tick.
        if (checkingStatus) {
            return;
        }

        checkingStatus = true;
        log("Checking booking status");
        GetBookingStatusRequest.Listener listener = new GetBookingStatusRequest.Listener() {
            @Override
            public void onResponse(final BookingStatusData data, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        checkingStatus = false;
                        if (data == null) {
                            log("Booking Status Error: " + msg);
                        }
                        else {
                            if (singleBooking != null) {
                                updateBookingData(singleBooking, data);
                                // An accepted booking takes its appointment from the status reply.
                                // Any other state clears the single appointment.
                                if (singleBooking.getStatus() == Booking.State.Accepted) {
                                    singleAppointment = data.appointment;
                                }
                                else {
                                    singleAppointment = null;
                                }
                            }

                            if (isConnectingToServer) {
                                // ignore if trying to connect to server
                                return;
                            }

                            // Every successful poll posts the event, unlike
                            // updateRemoteBookingInfo, which posts only when an object appears or
                            // disappears.
                            getEventBus().post(new ClientInfoUpdated());
                        }
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetBookingStatusRequest(bookingId, listener));
    }

    /**
     * Updates group booking status information from the server.
     */
    private void updateGroupBookingStatus(long groupId) {
        if (checkingStatus) {
            return;
        }

        checkingStatus = true;
        log("Checking group booking status");
        GetGroupBookingStatusRequest.Listener listener = new GetGroupBookingStatusRequest.Listener() {
            @Override
            public void onResponse(final GroupBookingStatusData data, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        checkingStatus = false;
                        if (data == null) {
                            log("Group Booking Status Error: " + msg);
                        }
                        else {
                            boolean doSync = false;
                            if (groupBooking != null) {
                                // The group-level fields are copied straight from the reply.
                                groupBooking.status = data.status;
                                groupBooking.prompt = data.prompt;
                                groupBooking.cancel_reason = data.cancel_reason;

                                // map status data we got back from server to a quick hash
                                Map<String, BookingStatusData> map = new HashMap<>();
                                // Status entries are indexed by booking id so each cached sub
                                // booking can be matched in one lookup.
                                if (data.list != null) {
                                    for (BookingStatusData bd : data.list) {
                                        map.put(bd.id, bd);
                                    }
                                }

                                // look through the group bookings and update, if not found do a sync
                                for (BookingData bd : groupBooking.list) {
                                    // groupBooking.list must be non-null here. Any cached sub
                                    // booking missing from the reply sets doSync, and the matching
                                    // ones are still updated.
                                    BookingStatusData match = map.get(bd.id);
                                    if (match == null) {
                                        doSync = true; // error
                                    }
                                    else {
                                        updateBookingData(bd, match);
                                    }
                                }

                                // Show the group appointment
                                if (groupBooking.getStatus() == GroupBooking.State.Accepted) {
                                    // An accepted group booking takes its group appointment from
                                    // the reply; any other state clears it.
                                    groupAppointment = data.group_appointment;
                                }
                                else {
                                    groupAppointment = null;
                                }
                            }

                            // A sync replaces the event. The forced call gets past the in-flight
                            // guard, and it posts its own event unless a user action is pending.
                            if (doSync) {
                                updateRemoteBookingInfo(true);
                                return;
                            }
                            else if (isConnectingToServer) {
                                // ignore if trying to connect to server
                                return;
                            }

                            getEventBus().post(new ClientInfoUpdated());
                        }
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetGroupBookingStatusRequest(groupId, listener));
    }

    /**
     * Most fields are overwritten. current_job and packages are kept when the reply has null for
     * them, and cancel_charge is kept when the reply value is negative; for example, -1 leaves the
     * previous charge in place.
     */
    private void updateAppointmentData(AppointmentData appointment, AppointmentStatusData status) {
        appointment.status = status.status;
        appointment.preparing = status.preparing;
        appointment.standby = status.standby;
        appointment.provider_lat = status.provider_lat;
        appointment.provider_lng = status.provider_lng;
        appointment.provider_eta = status.provider_eta;
        appointment.sessions = status.sessions;
        if (status.current_job != null) {
            appointment.current_job = status.current_job;
        }
        appointment.next_job = status.next_job;
        appointment.should_cancel_foot_scrub = status.should_cancel_foot_scrub;
        if (status.cancel_charge >= 0) {
            appointment.cancel_charge = status.cancel_charge;
        }
        appointment.last_payment_method_used_token = status.last_payment_method_used_token;
        appointment.tip_disabled = status.tip_disabled;
        if (status.packages != null) {
            appointment.packages = status.packages;
        }
    }

    /**
     * Updates appointment status information from the server.
     */
    private void updateAppointmentStatus(String appointmentId) {
        // This is the same in-flight guard as the other status pollers.
        if (checkingStatus) {
            return;
        }

        checkingStatus = true;
        log("Checking appointment status");
        GetAppointmentStatusRequest.Listener listener = new GetAppointmentStatusRequest.Listener() {
            @Override
            public void onResponse(final AppointmentStatusData data, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        checkingStatus = false;
                        if (data == null) {
                            log("Appointment Status Error: " + msg);
                        }
                        else {
                            // Get the server time discrepancy
                            serverTimeDiscrepancy = new Date().getTime() - data.server_time.getTime();

                            // The server_time in the reply must be non-null, because the
                            // discrepancy is refreshed from it just above.
                            boolean doSync = false;
                            if (singleAppointment != null) {
                                // A provider change is checked only when the reply has a positive
                                // provider id, and the cached appointment must have a provider.
                                // For example, provider 12 cached and 15 reported triggers a sync.
                                if (data.provider_id > 0 && data.provider_id != singleAppointment.provider.id) {
                                    // provider ID changed - do a sync
                                    doSync = true;
                                }
                                // The reply is applied even when a sync will follow, so the cache
                                // is up to date until the sync returns.
                                updateAppointmentData(singleAppointment, data);
                            }

                            if (doSync) {
                                updateRemoteBookingInfo(true);
                                return;
                            }
                            else if (isConnectingToServer) {
                                // ignore if trying to connect to server
                                return;
                            }

                            getEventBus().post(new ClientInfoUpdated());
                        }
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetAppointmentStatusRequest(appointmentId, listener));
    }

    /**
     * Updates group appointment status information from the server.
     */
    private void updateGroupAppointmentStatus(long groupId) {
        if (checkingStatus) {
            return;
        }

        checkingStatus = true;
        log("Checking group appointment status");
        GetGroupAppointmentStatusRequest.Listener listener = new GetGroupAppointmentStatusRequest.Listener() {
            @Override
            public void onResponse(final GroupAppointmentStatusData data, final String msg) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        checkingStatus = false;
                        if (data == null) {
                            log("Group Appointment Status Error: " + msg);
                        }
                        else {
                            // Get the server time discrepancy
                            serverTimeDiscrepancy = new Date().getTime() - data.server_time.getTime();

                            boolean doSync = false;
                            if (groupAppointment != null) {
                                // The group-level status and rebooking flag are copied first.
                                groupAppointment.status = data.status;
                                groupAppointment.is_rebooking_allowed = data.is_rebooking_allowed;

                                // map status data we got back from server to a quick hash
                                Map<String, AppointmentStatusData> map = new HashMap<>();
                                // Appointment statuses are indexed by id. Then, if the reply has
                                // any entries and the cached list is missing, empty, or a
                                // different size, a sync is scheduled; for example, two cached
                                // appointments against three reported.
                                if (data.list != null) {
                                    for (AppointmentStatusData ad : data.list) {
                                        map.put(ad.id, ad);
                                    }
                                }

                                // look through the appointments and update, if not found do a sync
                                if (map.size() > 0 && (groupAppointment.list == null || groupAppointment.list.size() == 0 || groupAppointment.list.size() != map.size())) {
                                    // new appointment found - do a sync
                                    doSync = true;
                                }
                                if (groupAppointment.list != null) {
                                    for (AppointmentData ad : groupAppointment.list) {
                                        // Each cached appointment is matched by id. A missing
                                        // match or a changed positive provider id sets doSync;
                                        // matches are still applied.
                                        AppointmentStatusData match = map.get(ad.id);
                                        if (match == null) {
                                            doSync = true; // error
                                        }
                                        else {
                                            if (match.provider_id > 0 && match.provider_id != ad.provider.id) {
                                                // provider ID changed - do a sync
                                                doSync = true;
                                            }
                                            updateAppointmentData(ad, match);
                                        }
                                    }
                                }

                                // map pending request status data we got back from server to a quick hash
                                Map<String, BookingStatusData> map2 = new HashMap<>();
                                // Pending request statuses are indexed the same way.
                                if (data.pending_requests != null) {
                                    for (BookingStatusData bd : data.pending_requests) {
                                        map2.put(bd.id, bd);
                                    }
                                }

                                // look through the pending requests and update, if not found do a sync
                                if (map2.size() > 0 && (groupAppointment.pending_requests == null || groupAppointment.pending_requests.size() == 0)) {
                                    // new pending request found - do a sync
                                    doSync = true;
                                }
                                // For pending requests, only an empty cache is compared against a
                                // non-empty reply, not the counts. Each cached pending request
                                // missing from the reply sets doSync.
                                if (groupAppointment.pending_requests != null) {
                                    for (BookingData bd : groupAppointment.pending_requests) {
                                        BookingStatusData match2 = map2.get(bd.id);
                                        if (match2 == null) {
                                            doSync = true; // error
                                        }
                                        else {
                                            updateBookingData(bd, match2);
                                        }
                                    }
                                }

                                // The item list is rebuilt after all in-place updates, whether or
                                // not a sync follows.
                                groupAppointment.reloadGroupItemList();
                            }

                            // A sync replaces the event, as in the other group poller.
                            if (doSync) {
                                updateRemoteBookingInfo(true);
                                return;
                            }
                            else if (isConnectingToServer) {
                                // ignore if trying to connect to server
                                return;
                            }

                            getEventBus().post(new ClientInfoUpdated());
                        }
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetGroupAppointmentStatusRequest(groupId, listener));
    }

    private void log(String data) {
        // The log tag is the runtime class's simple name.
        Log.d(getClass().getSimpleName(), data);
    }

    /**
     * An empty marker event. Subscribers re-read the getters on this manager to see what changed.
     */
    public static final class ClientInfoUpdated {
    }
}
