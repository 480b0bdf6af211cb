package com.lorlador.lorlador.history.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.history.api.ConsultationListRequest;
import com.lorlador.lorlador.history.api.TransactionListRequest;
import com.lorlador.lorlador.history.api.data.AdditionalData;
import com.lorlador.lorlador.history.api.data.TransactionAddOnData;
import com.lorlador.lorlador.history.api.data.TransactionAddOnOptionData;
import com.lorlador.lorlador.history.api.data.TransactionData;
import com.lorlador.lorlador.history.api.data.TransactionPaymentData;
import com.lorlador.lorlador.history.db.HistoryAddOnModel;
import com.lorlador.lorlador.history.db.HistoryAddOnOptionModel;
import com.lorlador.lorlador.history.db.HistoryManagerMigration;
import com.lorlador.lorlador.history.db.HistoryModel;
import com.lorlador.lorlador.history.db.HistoryPaymentModel;
import com.lorlador.lorlador.history.db.PastAppointment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages past appointments for the logged in user
 */
public class HistoryManager extends BaseManager {

    /**
     * Must be raised whenever a class in PastAppointmentManagerModule changes its fields.
     */
    private static final int Realm_Version = 5;
    /**
     * Changing this name opens a different, empty database file.
     */
    private static final String Realm_Name =  "PastAppointmentManager.realm";

    /**
     * Stores Realm module for appointments manager
     */
    @RealmModule(classes = { HistoryModel.class, HistoryPaymentModel.class, HistoryAddOnModel.class, HistoryAddOnOptionModel.class, AdditionalData.class })
    private static class PastAppointmentManagerModule { }

    // Protect static instance
    private static HistoryManager smSharedInstance = new HistoryManager();

    // Properties
    private Realm mRealm;

    /**
     * Shared instance
     */
    public static HistoryManager getSharedInstance() {
        return smSharedInstance;
    }

    /**
     * Private constructor; use the shared instance instead
     */
    private HistoryManager() {
        // Empty constructor
    }

    /**
     * Must be called before any other method, because mRealm is null until this runs.
     */
    @Override
    public void initialize(Context context) {
        // Let super know
        super.initialize(context);

        // Start up realm
        mRealm = Realm.getInstance(new RealmConfiguration.Builder()
                .name(Realm_Name)
                .schemaVersion(Realm_Version)
                .modules(new PastAppointmentManagerModule())
                .migration(new HistoryManagerMigration())
                .deleteRealmIfMigrationNeeded()
                .build());

    }

    @Override
    public void reset() {
        // Reset back to initial state

        // Delete all database records
        mRealm.beginTransaction();
        // Uses the same mRealm, so it has to be called on the thread that opened it.
        mRealm.delete(HistoryModel.class);
        mRealm.commitTransaction();
    }

    /**
     * Gets cached PastAppointments,
     * if nothing is cached it will return an empty ArrayList
     */
    public List<PastAppointment> getCachedTransactions() {
        // Get current user
        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        // -1 stands for no logged-in user. handleReload never saves records for a logged-out user,
        // so this usually returns an empty list.
        long userId = currentUser != null ? currentUser.getUserId() : -1;

        // Load results
        RealmResults<HistoryModel> search = mRealm.where(HistoryModel.class)
                .equalTo("userId", userId)
                .findAll();

        // Return wrapped in a plain list
        return new ArrayList<>(search);
    }

    /**
     * Gets cached PastAppointment,
     * if nothing is cached it will return null
     */
    public PastAppointment getCachedTransaction(long appointmentId) {
        // Load result
        return mRealm.where(HistoryModel.class)
                .equalTo("appointmentId", appointmentId)
                .findFirst();
    }

    /**
     * Gets cached and related PastAppointments,
     * if nothing is cached it will return an empty ArrayList
     */
    public List<PastAppointment> getRelatedTransactions(long groupId) {
        // Get current user
        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        // Same no-user rule as getCachedTransactions.
        long userId = currentUser != null ? currentUser.getUserId() : -1;

        // Load results
        RealmResults<HistoryModel> search = mRealm.where(HistoryModel.class)
                .equalTo("userId", userId)
                .equalTo("groupId", groupId)
                .findAll();

        // Return wrapped in a plain list
        return new ArrayList<>(search);
    }

    /**
     * Callback for reload appointment requests
     */
    public interface ReloadCallback {

        /**
         * Called when the reload has finished
         * @param success whether a response was received
         * @param total amount of past appointments, -1 if there was no response
         * @param error validation error, if applicable
         */
        void onFinish(boolean success, long total, String error);

    }

    /**
     * Reloads past appointments from server and saves results in database
     * @param pageSize how many appointments to get in this call
     * @param callback reference to call back to when database save is done
     */
    public void reloadTransactions(long pageSize, ReloadCallback callback) {
        // Starts at offset 0 and marks the load as fresh, so the cache is replaced when the save
        // happens.
        handleReload(0, pageSize, true, callback);
    }

    /*
     * Loads more appointments from server and saves results into db
     * @param pageOffset the offset to move deeper into results
     * @param pageSize how many appointments to get in this call
     * @param callback reference to call when db save is done
     */
    public void loadMoreTransactions(long pageOffset, long pageSize, ReloadCallback callback) {
        // Not fresh, so cached records stay and new pages are merged in.
        handleReload(pageOffset, pageSize, false, callback);
    }

    // Handles loading of appointments
    private void handleReload(long pageOffset, long pageSize, boolean fresh, ReloadCallback callback) {
        // Prepare callback usage
        final ReloadCallback fCallback = callback == null ? new ReloadCallback() { @Override public void onFinish(boolean success, long total, String error) { } } : callback;

        // Get current user
        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        if (currentUser == null) {
            // Not logged in; nothing to do
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // Even when not logged in, the callback is delivered later on the main thread
                    // and never inside this call.
                    fCallback.onFinish(false, -1, "Not logged in");
                }
            });
            return;
        }
        final long userId = currentUser.getUserId();

        // Prepare response handling
        TransactionListRequest.Listener responseListener = new TransactionListRequest.Listener() {
            // These fields live on the listener, and the same listener is reused for every
            // follow-up request. This lets results build up across pages. A groupId of 0 means the
            // first response is still being handled.
            long groupId = 0;
            List<TransactionData> actualList = new ArrayList<>();

            @Override
            public void onResponse(TransactionListRequest.Response data, String error) {
                // Kept so the follow-up request inside the Runnable can reuse this same listener
                // and its gathered state.
                final TransactionListRequest.Listener listener = this;

                // Switch over to main thread for database stuff
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // Check whether there is data
                        long serverTotal = -1;
                        // Without a response nothing is saved, and the callback gets a total of
                        // -1.
                        if (data != null) {
                            serverTotal = data.count;

                            // Check if there are records to process
                            boolean fullyRetrieved = false;
                            if (data.list != null) {
                                // An empty list is considered fully retrieved
                                fullyRetrieved = data.list.size() == 0;

                                // Save results
                                actualList.addAll(data.list);

                                // Keep cutting off entries that are not part that group-relation until we have the at the end again
                                while (groupId > 0 && actualList.size() > 0 && actualList.get(actualList.size() - 1).group_appointment_id != groupId) {
                                    actualList.remove(actualList.size() - 1);
                                    fullyRetrieved = true;
                                }
                            }

                            // Check if we need to keep on going
                            long updatedOffset = Math.max(0L, pageOffset) + actualList.size();
                            // Fetching stops on any of four conditions: an empty page, trailing
                            // entries trimmed off, the server total reached, or a last entry that
                            // belongs to no group. Otherwise the last group may continue on the
                            // next page, so another page is requested.
                            if (fullyRetrieved || updatedOffset >= serverTotal || actualList.isEmpty() || actualList.get(actualList.size() - 1).group_appointment_id <= 0) {
                                // No need to keep fetching

                                // Save to db now
                                mRealm.beginTransaction();
                                if (fresh) {
                                    // Only a fresh reload clears the cache, and it clears every
                                    // cached record, not just this user's. Load-more keeps the
                                    // existing rows and adds or updates on top of them.
                                    mRealm.delete(HistoryModel.class);
                                    mRealm.delete(HistoryAddOnModel.class);
                                    mRealm.delete(HistoryAddOnOptionModel.class);
                                    mRealm.delete(HistoryPaymentModel.class);
                                    mRealm.delete(AdditionalData.class);
                                }
                                for (TransactionData pastAppointment : actualList) {
                                    HistoryModel model = modelFromData(pastAppointment);
                                    model.setUserId(userId);
                                    // A placeholder only. rehashSessionIndexes has to run after
                                    // all inserts and inside this same transaction to set the real
                                    // values.
                                    model.setSessionIndex(0);  // This will be fixed later on
                                    mRealm.copyToRealmOrUpdate(model);
                                }

                                // Rehash session indexes
                                rehashSessionIndexes(userId);

                                // Done with db operations
                                mRealm.commitTransaction();
                            } else {
                                // Something is available so finish is not called yet ...
                                // there is more data available so ask for it

                                // First grab the group of the last entry
                                groupId = actualList.get(actualList.size() - 1).group_appointment_id;

                                // Existing list is kept so it can be stored later

                                // Make followup request
                                TransactionListRequest request = new TransactionListRequest(listener);
                                // Follow-up pages always ask for 5 entries, whatever pageSize the
                                // caller gave. They start right after everything gathered so far.
                                request.setPage(updatedOffset, 5);
                                Networking.getInstance().enqueueRequest(request);

                                // Stop here for now
                                return;
                            }
                        }

                        // Return success and what error was reported
                        fCallback.onFinish(data != null, serverTotal, error);
                    }
                });
            }
        };

        // Ask for one with callback
        TransactionListRequest request = new TransactionListRequest(responseListener);
        request.setPage(pageOffset, pageSize);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Callback for consultation list requests
     */
    public interface ConsultationListCallback {

        /**
         * Called when consultations have been fetched from server
         * @param appointments list of appointments
         * @param error validation error, if applicable
         */
        void onFinish(List<PastAppointment> appointments, String error);

    }

    /**
     * Fetches past consultations from server and returns to passed in callback
     * @param callback reference to call back to when fetch is done
     */
    public void loadConsultationTransactions(ConsultationListCallback callback) {
        // Get current user
        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        // Unlike handleReload, the callback is never called when no user is logged in.
        if (currentUser == null) {
            // Not logged in; nothing to do
            return;
        }
        long userId = currentUser.getUserId();

        // Prepare response handling
        ConsultationListRequest.Listener listener = new ConsultationListRequest.Listener() {
            @Override
            public void onResponse(ConsultationListRequest.Response data, String error) {
                // Switch over to main thread
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            callback.onFinish(data.getList(), error);
                        } else {
                            callback.onFinish(new ArrayList<>(), error);
                        }
                    }
                });
            }
        };

        // Ask for one with callback
        Networking.getInstance().enqueueRequest(new ConsultationListRequest(userId, listener));
    }

    // Rehashes the session indexes for all PastAppointments
    private void rehashSessionIndexes(long userId) {
        // Loop over all records and make sure that the session index is set up correctly

        // Keep track of previous item
        long lastGroupId = 0;
        String lastSessionType = "";
        // Starts at -1 so the first increment gives 0. The first record always resets, because its
        // groupId is either 0 or less or differs from the starting 0.
        int sessionIndex = -1;

        // Loop over list
        RealmResults<HistoryModel> results = mRealm.where(HistoryModel.class)
                .equalTo("userId", userId)
                .findAll();
        // Works through the records in query order. Consecutive records with the same positive
        // groupId and the same session type get indexes 0, 1, 2 and so on. Any record with groupId
        // 0 or less starts again at 0. For example, (7,A), (7,A), (7,B), (0,A) get 0, 1, 0, 0.
        for (HistoryModel historyModel : results) {
            // Check if this is part of previous group
            if (historyModel.getGroupId() <= 0 || historyModel.getGroupId() != lastGroupId || !historyModel.getSessionType().equals(lastSessionType)) {
                // No longer part of the last group
                sessionIndex  = -1;
            }
            sessionIndex++;

            // Update last and save current
            lastGroupId = historyModel.getGroupId();
            lastSessionType = historyModel.getSessionType();
            // Called on a managed result inside the open transaction, so the write goes straight
            // to the database.
            historyModel.setSessionIndex(sessionIndex);

            // Save in database
            mRealm.copyToRealmOrUpdate(historyModel);
        }
    }

    // Sets data from given TransactionData into an HistoryModel;
    // the data is not saved in Realm yet
    private HistoryModel modelFromData(TransactionData data) {
        // Create an instance to store data
        HistoryModel model = new HistoryModel();

        // Unique
        model.setAppointmentId(data.appointment_id);
        model.setProviderId(data.provider_id);
        if (data.provider_first_name != null) model.setProviderFirstName(data.provider_first_name);
        if (data.provider_last_name != null) model.setProviderLastName(data.provider_last_name);

        // Amounts
        model.setAmount(data.amount);
        model.setBookingFeeAmount(data.booking_fee_amount);
        model.setTotalAmount(data.total_amount);
        model.setTotalChargedAmount(data.total_charged_amount);
        model.setTip(data.tip);

        // Time
        if (data.start_date != null) model.setStartDate(data.start_date);
        else model.setStartDate(data.end_date);
        if (data.end_date != null) model.setEndDate(data.end_date);
        model.setDuration(data.duration);
        model.setExtension(data.extension);

        // Other
        model.setRating(data.rating);
        if (data.status != null) model.setStatus(data.status);

        // Massage and Location
        if (data.massage_type != null) model.setMassageType(data.massage_type);
        if (data.massage_label != null) model.setMassageLabel(data.massage_label);
        if (data.location_address != null) model.setLocationAddress(data.location_address);
        if (data.location_label != null) model.setLocationLabel(data.location_label);
        model.setLocationLatitude(data.location_latitude);
        model.setLocationLongitude(data.location_longitude);

        // Take payment information
        RealmList<HistoryPaymentModel> payments = new RealmList<>();
        if (data.payment_methods != null) {
            // Payment information sent as array
            for (TransactionPaymentData paymentData : data.payment_methods) {
                HistoryPaymentModel paymentModel = modelFromPaymentData(paymentData);
                payments.add(paymentModel);
            }
        } else {
            // Payment information sent as flat data
            HistoryPaymentModel paymentModel = modelFromPaymentData(data);
            payments.add(paymentModel);
        }
        model.setPayments(payments);

        // Take add-ons
        if (data.service_icon_url != null) model.setServiceIconUrl(data.service_icon_url);
        model.setServiceAmount(data.service_amount);
        model.setExtensionAmount(data.extension_amount);
        if (data.service_addons != null) {
            RealmList<HistoryAddOnModel> addOns = new RealmList<>();
            for (TransactionAddOnData addOnData : data.service_addons) {
                HistoryAddOnModel addOnModel = modelFromAddOnData(addOnData);
                addOns.add(addOnModel);
            }
            model.setServiceAddOns(addOns);
       }

        // Take session information
        model.setSessionType(data.session_type);
        model.setGroupId(data.group_appointment_id);
        // Recomputed by rehashSessionIndexes once the model has been saved.
        model.setSessionIndex(0);  // This is fixed later

        // Promo code
        model.setPromoCode(data.promo_code);

        // Profile
        model.setProfileName(TextUtils.isEmpty(data.profile_name) ? "Myself" : data.profile_name);

        // Pricing
        model.setPricingRaw(data.pricing_type);
        model.setPackagesData(data.packages);

        // When additionalData is null, the model's list is left untouched instead of being set to
        // an empty list.
        if(data.additionalData != null)
        {
            RealmList<AdditionalData> additonalDataList = new RealmList<>();
            for(AdditionalData additionalData : data.additionalData)
            {
                // Each entry is copied into a new AdditionalData instead of storing the incoming
                // object itself.
                AdditionalData additionalDataModel = modelFromAdditionalData(additionalData);
                additonalDataList.add(additionalDataModel);
            }
            model.setAdditionalData(additonalDataList);
        }


        // Return resulting model
        return model;
    }

    // The method will set the values into Realm Model Object(AdditionalData)
    private AdditionalData modelFromAdditionalData(AdditionalData additionalData) {
        AdditionalData model = new AdditionalData();

        if (additionalData.getLabel() != null) model.setLabel(additionalData.getLabel());
        model.setAmount(additionalData.getAmount());

        return model;
    }

    // Gets model out of given data transfer object;
    // does not save the data in Realm
    private HistoryAddOnModel modelFromAddOnData(TransactionAddOnData data) {
        // Create an instance to store data
        HistoryAddOnModel model = new HistoryAddOnModel();

        // State
        if (data.start_date != null) model.setStartDate(data.start_date);
        else model.setStartDate(data.end_date);
        if (data.end_date != null) model.setEndDate(data.end_date);
        if (data.status != null) model.setStatus(data.status);

        // Data
        if (data.addon_label != null) model.setAddOnLabel(data.addon_label);
        if (data.addon_icon_url != null) model.setAddOnIconUrl(data.addon_icon_url);
        model.setAddOnAmount(data.addon_amount);
        if (data.addon_options != null) {
            // Apply the options
            RealmList<HistoryAddOnOptionModel> options = new RealmList<>();
            for (TransactionAddOnOptionData optionData : data.addon_options) {
                HistoryAddOnOptionModel optionModel = modelFromAddOnOptionData(optionData);
                options.add(optionModel);
            }
            model.setAddOnOptions(options);
        }

        // Return
        return model;
    }

    // Gets model out of given data transfer object;
    // does not save the data in Realm
    private HistoryAddOnOptionModel modelFromAddOnOptionData(TransactionAddOnOptionData data) {
        // Create an instance to store data
        HistoryAddOnOptionModel model = new HistoryAddOnOptionModel();

        // Save label and value
        if (data.option_label != null) model.setOptionLabel(data.option_label);
        if (data.option_value != null) model.setOptionValue(data.option_value);

        // Return
        return model;
    }

    // Gets model out of given data transfer object;
    // does not save the data in Realm
    private HistoryPaymentModel modelFromPaymentData(TransactionPaymentData data) {
        // Create an instance to store data
        HistoryPaymentModel model = new HistoryPaymentModel();

        // Apply properties
        if (data.token != null) model.setToken((data.token));
        if (data.type != null) model.setType(data.type);
        if (data.getCardType() != null) model.setCardType(data.getCardType());
        if (data.last4 != null) model.setLast4(data.last4);
        if (data.email != null) model.setEmail(data.email);

        // Return resulting model
        return model;
    }

    // Get model out of the flat payment fields of given data transfer object;
    // does not save the data in Realm
    private HistoryPaymentModel modelFromPaymentData(TransactionData data) {
        // Create an instance to store data
        HistoryPaymentModel model = new HistoryPaymentModel();

        // Flat data carries no token
        model.setToken("");

        // Apply properties
        if (data.payment_type != null) model.setType((data.payment_type));
        if (data.payment_cc_type != null) model.setCardType(data.payment_cc_type);
        if (data.payment_last4 != null) model.setLast4(data.payment_last4);
        if (data.payment_email != null) model.setEmail(data.payment_email);

        // Return resulting model
        return model;
    }

}
