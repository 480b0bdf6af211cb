/*
 * Fetches medical records for the app through one shared instance. Each load, email or upload
 * method wraps the caller's callback in a request listener, queues the request on Networking, and
 * when the response arrives, passes the result on through runOnMain. Two results are also kept in
 * memory: the last fetched claim notification list, and vaccination details by id. reset clears
 * both, and initialize must run first so that getDownloadHelper returns a helper. The last few
 * methods read and write local settings in the default SharedPreferences.
 */
package com.lorlador.lorlador.menu.medical.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.LongSparseArray;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.DownloadHelper;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.assessment.api.GetCovidAssessmentListRequest;
import com.lorlador.lorlador.assessment.api.data.CovidAssessmentList;
import com.lorlador.lorlador.assessment.model.CovidAssessment;
import com.lorlador.lorlador.menu.medical.api.CancelUploadPrescriptionRequest;
import com.lorlador.lorlador.menu.medical.api.GetCOVIDResultDetailRequest;
import com.lorlador.lorlador.menu.medical.api.GetConsultationListRequest;
import com.lorlador.lorlador.menu.medical.api.GetConsultationResultDetailRequest;
import com.lorlador.lorlador.menu.medical.api.GetMedicalClaimsListRequest;
import com.lorlador.lorlador.menu.medical.api.GetMedicalClaimsNotificationsRequest;
import com.lorlador.lorlador.menu.medical.api.GetPrescriptionDetailRequest;
import com.lorlador.lorlador.menu.medical.api.GetPrescriptionListRequest;
import com.lorlador.lorlador.menu.medical.api.LabResultDetailGetRequest;
import com.lorlador.lorlador.menu.medical.api.LabResultEmailRequest;
import com.lorlador.lorlador.menu.medical.api.LabResultListGetRequest;
import com.lorlador.lorlador.menu.medical.api.MedicalCertificateEmailRequest;
import com.lorlador.lorlador.menu.medical.api.MedicalDocumentEmailRequest;
import com.lorlador.lorlador.menu.medical.api.PrescriptionEmailRequest;
import com.lorlador.lorlador.menu.medical.api.PrescriptionResultDetailGetRequest;
import com.lorlador.lorlador.menu.medical.api.PrescriptionResultListGetRequest;
import com.lorlador.lorlador.menu.medical.api.PrescriptionUploadRequest;
import com.lorlador.lorlador.menu.medical.api.VaccinationResultDetailsRequest;
import com.lorlador.lorlador.menu.medical.api.VaccinationResultListRequest;
import com.lorlador.lorlador.menu.medical.api.data.COVIDResultResponse;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationPrescriptionListData;
import com.lorlador.lorlador.menu.medical.api.data.MaxicareNotificationResponse;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaim;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaimFilterType;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaimsResponse;
import com.lorlador.lorlador.menu.medical.api.data.MedicalDocumentEmail;
import com.lorlador.lorlador.menu.medical.api.data.PrescriptionData;
import com.lorlador.lorlador.menu.medical.api.data.PrescriptionListResponse;
import com.lorlador.lorlador.menu.medical.db.ConsultationResult;
import com.lorlador.lorlador.menu.medical.db.ConsultationResultDetail;
import com.lorlador.lorlador.menu.medical.db.LabResult;
import com.lorlador.lorlador.menu.medical.db.LabResultDetail;
import com.lorlador.lorlador.menu.medical.db.LabResultList;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResult;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResultDetail;
import com.lorlador.lorlador.menu.medical.db.VaccinationResult;
import com.lorlador.lorlador.menu.medical.db.VaccinationResultDetail;
import com.lorlador.lorlador.menu.medical.db.maxicare.MaxicareNotification;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MedicalManager extends BaseManager {

    /**
     * Keys in the default SharedPreferences. The settings methods at the end use them, and
     * flushLocalSettings removes all three.
     */
    public static final String KEY_SETTING_TOUCH_ID_ENABLED = "key_setting_touch_id_enabled";
    /**
     * Apart from removal in flushLocalSettings, nothing in this class reads or writes this key.
     */
    public static final String KEY_MEDICAL_CHAT_PIN_CODE = "key_medical_chat_pin_code";
    public static final String KEY_SETTING_PROMPTED = "key_setting_prompted";

    /**
     * Callbacks that take ResponseErrorData get the structured error from the request, and those
     * that take a String get a message. Each is called once per response, with a null result when
     * the request gave none.
     */
    public interface LabResultListCallback {
        void onFinish(List<LabResult> list, ResponseErrorData responseErrorData);
    }

    public interface LabResultDetailCallback {
        void onFinish(LabResultDetail detail, String message);
    }

    public interface ConsultationResultCallback {
        void onFinish(ConsultationResultDetail result, String message);
    }

    public interface ConsultationListCallback {
        void onFinish(List<ConsultationResult> list, ResponseErrorData responseErrorData);
    }

    public interface PrescriptionListCallback {
        void onFinish(List<PrescriptionResult> list, ResponseErrorData responseErrorData);
    }

    public interface PrescriptionDetailCallback {
        void onFinish(PrescriptionResultDetail result, String message);
    }

    public interface UploadPrescriptionCallback {
        void onFinish(PrescriptionResultDetail result, String message);
    }

    public interface MedicalDocumentEmailCallback {
        void onFinish(MedicalDocumentEmail result, ResponseErrorData error);
    }

    public interface MaxicareLoaCallback {
        void onFinish(List<MedicalClaim> claims, String message);
    }

    public interface MaxicareLoaNotificationCallback {
        void onFinish(List<MaxicareNotification> notifications, String message);
    }

    public interface VaccinationResultCallback {
        void onFinish(List<VaccinationResult> results, ResponseErrorData error);
    }

    // The old screens' callbacks (MedicalPrescriptionListScreen, COVIDTestResultScreen)
    public interface PrescriptionDataListCallback {
        void onFinish(List<PrescriptionData> list, ResponseErrorData error);
    }

    public interface ConsultationPrescriptionCallback {
        void onFinish(ConsultationPrescriptionListData result, String message);
    }

    public interface COVIDDetailsCallback {
        void onFinish(COVIDResultResponse result, String message);
    }

    public interface SelfAssessmentCallback {
        void onFinish(List<CovidAssessment> results, ResponseErrorData error);
    }

    /**
     * Created eagerly when the class loads. The constructor is private, so this is the only
     * instance.
     */
    private static final MedicalManager smSharedInstance = new MedicalManager();

    public static MedicalManager getSharedInstance() {
        return smSharedInstance;
    }

    /**
     * Holds the list from the last successful notification fetch. The same list object is handed
     * to callers, so clear and addAll here change what they see.
     */
    private final List<MaxicareNotification> unreadNotifications = new ArrayList<>();
    /**
     * Vaccination details stored by reloadVaccinationResultDetails, keyed by the id on each
     * returned detail. reset empties it.
     */
    private final LongSparseArray<VaccinationResultDetail> vaxResultMap = new LongSparseArray<>();
    /**
     * A private EventBus for this manager, separate from EventBus.getDefault(). Subscribers and
     * posters must both use getEventBus() to reach each other.
     */
    private final EventBus mEventBus;
    /**
     * Null until initialize runs. After that, each initialize call creates a new helper.
     */
    private DownloadHelper downloadHelper;

    private MedicalManager() {
        mEventBus = new EventBus();
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public DownloadHelper getDownloadHelper() {
        return downloadHelper;
    }

    @Override
    public void initialize(Context context) {
        // The base initialization runs first. After that, a new DownloadHelper is made, and reset
        // clears any data kept from an earlier session.
        super.initialize(context);
        downloadHelper = new DownloadHelper();
        reset();
    }

    @Override
    public void reset() {
        // Clears the contents, not the objects. Any list a caller got from
        // getUnreadLoaNotifications becomes empty as well.
        super.reset();
        unreadNotifications.clear();
        vaxResultMap.clear();
    }

    /**
     * Returns the field itself, not a copy. It is empty until getMaxicareLoaNotifications
     * succeeds, and after each reset.
     */
    public List<MaxicareNotification> getUnreadLoaNotifications() {
        return unreadNotifications;
    }

    public void loadLabResultList(long medicalId, LabResultListCallback listCallback) {
        // A null LabResultList is passed on as a null list with the error. Otherwise the inner
        // list is unwrapped before the callback.
        LabResultListGetRequest request = new LabResultListGetRequest(medicalId, new LabResultListGetRequest.Listener() {
            @Override
            public void onResponse(LabResultList result, ResponseErrorData responseErrorData) {
                runOnMain(() -> {
                    if (result != null) {
                        listCallback.onFinish(result.getList(), responseErrorData);
                    } else {
                        listCallback.onFinish(null, responseErrorData);
                    }
                });
            }
        });

        // Asks for the first page of 30 items; medicalId goes to the request constructor separately.
        request.setPage(0, 30);
        // The request is set up fully, including its page, before it is queued. Setting it after
        // queuing could race with sending.
        Networking.getInstance().enqueueRequest(request);
    }

    public void loadLabResultDetail(long id, LabResultDetailCallback callback) {
        // The detail and message are passed through unchanged, so the caller must check for a null
        // detail itself.
        LabResultDetailGetRequest.Listener listener = new LabResultDetailGetRequest.Listener() {
            @Override
            public void onResponse(LabResultDetail result, String message) {
                runOnMain(() -> {
                    callback.onFinish(result, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new LabResultDetailGetRequest(id, listener));
    }

    /**
     * LabResultEmailRequest takes the shared MedicalDocumentEmailRequest.Listener. As a result,
     * lab, certificate and prescription emails all report through MedicalDocumentEmailCallback
     * with the same result type.
     */
    public void labResultEmail(long id, String email, String notes, MedicalDocumentEmailCallback labResultEmailListener) {
        MedicalDocumentEmailRequest.Listener listener = new MedicalDocumentEmailRequest.Listener() {
            @Override
            public void onResponse(MedicalDocumentEmail result, ResponseErrorData response) {
                runOnMain(() -> {
                    labResultEmailListener.onFinish(result, response);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new LabResultEmailRequest(id, email, notes, listener));
    }

    /**
     * The list and error from the request go to the caller unchanged. An empty list and a null
     * list are both possible.
     */
    public void getConsultationList(long medicalId, ConsultationListCallback listListener) {
        GetConsultationListRequest request = new GetConsultationListRequest(medicalId, new GetConsultationListRequest.Listener() {
            @Override
            public void onResponse(List<ConsultationResult> result, ResponseErrorData responseErrorData) {
                runOnMain(() -> listListener.onFinish(result, responseErrorData));
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Fetches one consultation by its own id, not the medical id used for the list.
     */
    public void getConsultationDetail(long id, ConsultationResultCallback listener) {
        GetConsultationResultDetailRequest request = new GetConsultationResultDetailRequest(id, new GetConsultationResultDetailRequest.Listener() {
            public void onResponse(ConsultationResultDetail result, String message) {
                runOnMain(() -> listener.onFinish(result, message));
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Same flow as labResultEmail, but this request carries no notes.
     */
    public void certificateEmail(long id, String email, MedicalDocumentEmailCallback listener) {
        MedicalDocumentEmailRequest.Listener requestListener = new MedicalDocumentEmailRequest.Listener() {
            @Override
            public void onResponse(MedicalDocumentEmail result, ResponseErrorData response) {
                runOnMain(() -> listener.onFinish(result, response));
            }
        };

        Networking.getInstance().enqueueRequest(new MedicalCertificateEmailRequest(id, email, requestListener));
    }

    /**
     * This overload takes only the medical id and returns PrescriptionResult items. The
     * three-argument overload below uses a different request and item type.
     */
    public void getPrescriptionList(long medicalId, PrescriptionListCallback listListener) {
        PrescriptionResultListGetRequest request = new PrescriptionResultListGetRequest(medicalId, new PrescriptionResultListGetRequest.Listener() {
            @Override
            public void onResponse(List<PrescriptionResult> result, ResponseErrorData responseErrorData) {
                runOnMain(() -> listListener.onFinish(result, responseErrorData));
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }

    public void getPrescriptionDetail(long id, PrescriptionDetailCallback listener) {
        PrescriptionResultDetailGetRequest request = new PrescriptionResultDetailGetRequest(id, new PrescriptionResultDetailGetRequest.Listener() {
            public void onResponse(PrescriptionResultDetail result, String message) {
                runOnMain(() -> listener.onFinish(result, message));
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }

    /** The old prescription list of a medical id, for MedicalPrescriptionListScreen. */
    public void getPrescriptionList(long medicalId, long profileId, PrescriptionDataListCallback listener) {
        // The response wrapper is unwrapped to its list field. A null response gives the listener
        // a null list along with the error.
        Networking.getInstance().enqueueRequest(new GetPrescriptionListRequest(medicalId, profileId, new GetPrescriptionListRequest.Listener() {
            @Override
            public void onResponse(PrescriptionListResponse response, ResponseErrorData error) {
                runOnMain(() -> listener.onFinish(response != null ? response.list : null, error));
            }
        }));
    }

    /** The old prescription detail, for MedicalPrescriptionListScreen. */
    public void getConsultationPrescription(long id, ConsultationPrescriptionCallback listener) {
        // Despite its name, this method sends GetPrescriptionDetailRequest and returns
        // ConsultationPrescriptionListData with a message string.
        Networking.getInstance().enqueueRequest(new GetPrescriptionDetailRequest(id, new GetPrescriptionDetailRequest.Listener() {
            @Override
            public void onResponse(ConsultationPrescriptionListData response, String error) {
                runOnMain(() -> listener.onFinish(response, error));
            }
        }));
    }

    /** A lab result's COVID details, for COVIDTestResultScreen. */
    public void getCOVIDDetails(long labResultId, COVIDDetailsCallback listener) {
        // The id passed in is a lab result id. The COVID detail response and its message go back
        // unchanged.
        Networking.getInstance().enqueueRequest(new GetCOVIDResultDetailRequest(labResultId, new GetCOVIDResultDetailRequest.Listener() {
            @Override
            public void onResponse(COVIDResultResponse response, String error) {
                runOnMain(() -> listener.onFinish(response, error));
            }
        }));
    }

    /**
     * The file described by fileInfo goes into the upload request along with the medical id. The
     * callback gets the created prescription detail, or a null result with an error message.
     */
    public void uploadPrescription(long medicalId, UploadFileInfo fileInfo, UploadPrescriptionCallback listener) {
        PrescriptionUploadRequest.Listener requestListener = new PrescriptionUploadRequest.Listener() {
            @Override
            public void onResponse(PrescriptionResultDetail result, String errorMessage) {
                runOnMain(() -> listener.onFinish(result, errorMessage));
            }
        };

        Networking.getInstance().enqueueRequest(new PrescriptionUploadRequest(medicalId, fileInfo, requestListener));
    }

    /**
     * Reports through the base FinishCallback as a success flag with a message.
     */
    public void cancelUploadedPrescription(long id, FinishCallback cancelListener) {
        CancelUploadPrescriptionRequest.Listener listener = new CancelUploadPrescriptionRequest.Listener() {
            @Override
            public void onResponse(boolean success, String message) {
                // Unlike the other methods, this calls the caller's listener directly, not through
                // runOnMain. It therefore runs on whatever thread the request delivers its
                // response on.
                cancelListener.onFinish(success, message);
            }
        };
        CancelUploadPrescriptionRequest request = new CancelUploadPrescriptionRequest(id, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Emails one prescription by its id. The shared email listener type is used, as in the other
     * email methods.
     */
    public void prescriptionEmail(long id, String email, MedicalDocumentEmailCallback listener) {
        MedicalDocumentEmailRequest.Listener requestListener = new MedicalDocumentEmailRequest.Listener() {
            @Override
            public void onResponse(MedicalDocumentEmail result, ResponseErrorData response) {
                runOnMain(() -> listener.onFinish(result, response));
            }
        };

        Networking.getInstance().enqueueRequest(new PrescriptionEmailRequest(id, email, requestListener));
    }

    /**
     * Loads only the list. Details for each entry are fetched and stored separately by
     * reloadVaccinationResultDetails.
     */
    public void getVaccinationResults(long appCustomerOwnerId, VaccinationResultCallback listener) {
        Networking.getInstance().enqueueRequest(new VaccinationResultListRequest(appCustomerOwnerId, new VaccinationResultListRequest.Listener() {
            @Override
            public void onResponse(List<VaccinationResult> result, ResponseErrorData responseErrorData) {
                runOnMain(() -> listener.onFinish(result, responseErrorData));
            }
        }));
    }

    /**
     * A plain cache read. It returns null until a reload has stored a detail for this id, and
     * again after reset.
     */
    public VaccinationResultDetail getVaccinationResultDetails(long id) {
        return vaxResultMap.get(id);
    }

    public void reloadVaccinationResultDetails(long id, FinishDetailCallback listener) {
        // The caller's listener is first passed through safeFinishDetailCallback, and the wrapped
        // callback is the one used below.
        FinishDetailCallback fCallback = safeFinishDetailCallback(listener);
        VaccinationResultDetailsRequest request = new VaccinationResultDetailsRequest(id, new VaccinationResultDetailsRequest.Listener() {
            public void onResponse(VaccinationResultDetail result, ResponseErrorData responseErrorData) {
                runOnMain(() -> {
                    // Only a non-null detail is stored, so a failed reload keeps any earlier
                    // cached detail for this id.
                    if (result != null) {
                        // Stored under the id from the returned detail.
                        // getVaccinationResultDetails(id) finds it only if that matches the id
                        // that was requested.
                        vaxResultMap.put(result.getId(), result);
                    }
                    // Success means a detail came back. The error data is passed on in both cases,
                    // so a caller may get true along with a non-null error.
                    fCallback.onFinish(result != null, responseErrorData);
                });
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }

    public void getMaxicareLoas(MedicalClaimFilterType activeFilter, MaxicareLoaCallback listener) {
        // The current user id is read when the call is made. A later change of account does not
        // affect a request already queued.
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        GetMedicalClaimsListRequest request = new GetMedicalClaimsListRequest(userId, activeFilter, new GetMedicalClaimsListRequest.Listener() {
            @Override
            public void onResponse(MedicalClaimsResponse response, String message) {
                runOnMain(() -> {
                    if (response != null) {
                        // The claims are copied into a new ArrayList, so the caller can change its
                        // list without touching the response object.
                        listener.onFinish(new ArrayList<>(response.getClaims()), message);
                    } else {
                        listener.onFinish(null, message);
                    }
                });
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }

    public void getMaxicareLoaNotifications(MaxicareLoaNotificationCallback listener) {
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        GetMedicalClaimsNotificationsRequest request = new GetMedicalClaimsNotificationsRequest(userId, new GetMedicalClaimsNotificationsRequest.Listener() {
            @Override
            public void onResponse(MaxicareNotificationResponse response, String message) {
                runOnMain(() -> {
                    if (response != null) {
                        // Clearing first and then adding replaces the contents: a response with 3
                        // items leaves exactly 3, whatever was there before.
                        unreadNotifications.clear();
                        unreadNotifications.addAll(response.list);
                        // The listener receives the shared field, not a copy. It will change when
                        // a later fetch succeeds or reset runs.
                        listener.onFinish(unreadNotifications, message);
                    } else {
                        // On a null response the stored list is left as it was, so
                        // getUnreadLoaNotifications still returns the previous contents.
                        listener.onFinish(null, message);
                    }
                });
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }

    public void getSelfAssessmentRecords(SelfAssessmentCallback listener) {
        GetCovidAssessmentListRequest.Listener addListener = new GetCovidAssessmentListRequest.Listener() {
            @Override
            public void onResponse(CovidAssessmentList result, ResponseErrorData error) {
                runOnMain(() -> {
                    // A null listener is allowed here, and the response is then dropped. The other
                    // load methods call their listener without a null check.
                    if (listener != null) {
                        listener.onFinish(result != null ? result.getList() : null, error);
                    }
                });
            }
        };
        // The request is built with the current user id, read when this method is called.
        Networking.getInstance().enqueueRequest(new GetCovidAssessmentListRequest(AccountManager.getSharedInstance().getCurrentUserId(), 0, addListener));

    }

    /**
     * Returns false when the key has never been set, or after flushLocalSettings removed it.
     */
    public boolean isTouchIdEnabled(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(KEY_SETTING_TOUCH_ID_ENABLED, false);
    }

    /**
     * Only read and removed in this class; no method here writes KEY_SETTING_PROMPTED, so it stays
     * false unless set elsewhere.
     */
    public boolean isSettingsScreenPrompted(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(KEY_SETTING_PROMPTED, false);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * isTouchIdEnabled sees the new value right away.
     */
    public void setTouchIdEnabled(Context context, boolean enabled) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences
                .edit()
                .putBoolean(KEY_SETTING_TOUCH_ID_ENABLED, enabled)
                .apply();
    }

    /**
     * Removes all three keys, each in its own edit and apply. Afterwards, both boolean getters
     * return their default of false.
     */
    public void flushLocalSettings(Context context) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences
                .edit()
                .remove(KEY_SETTING_TOUCH_ID_ENABLED)
                .apply();
        sharedPreferences
                .edit()
                .remove(KEY_MEDICAL_CHAT_PIN_CODE)
                .apply();
        sharedPreferences
                .edit()
                .remove(KEY_SETTING_PROMPTED)
                .apply();
    }
}
