/*
 * Keeps an in-memory cache of personal info records for the current user and runs the network
 * calls that load, create, delete and extend them. Each operation builds a request with the
 * current user id, enqueues it through Networking, and in the listener moves to the main thread
 * with runOnMain, updates the two lookup maps where relevant, then calls the caller's callback.
 * The maps are written only inside those main-thread blocks or replaced by reset. Card operations
 * and the photo upload report success only and leave the cache untouched.
 */
package com.lorlador.lorlador.personal_info.manager;

import android.content.Context;
import android.util.LongSparseArray;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.personal_info.api.CorporateAffiliationsGetRequest;
import com.lorlador.lorlador.personal_info.api.CorporateCardCreateRequest;
import com.lorlador.lorlador.personal_info.api.MaxicareCardCreateRequest;
import com.lorlador.lorlador.personal_info.api.MaxicareCardRemoveRequest;
import com.lorlador.lorlador.personal_info.api.PersonalInfoOwnerCreateRequest;
import com.lorlador.lorlador.personal_info.api.PersonalInfoOwnerDeleteRequest;
import com.lorlador.lorlador.personal_info.api.PersonalInfoOwnerGetRequest;
import com.lorlador.lorlador.personal_info.api.PersonalInfoOwnerListRequest;
import com.lorlador.lorlador.personal_info.api.PersonalInfoOwnerPhotoUpdateRequest;
import com.lorlador.lorlador.personal_info.api.data.CorporateAffiliationResponse;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoOwnerData;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.personal_info.model.CorporateAffiliation;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MedicalProfilesManager extends BaseManager {

    /**
     * Receives the affiliation list, or null together with the error message when the request
     * fails.
     */
    public interface AffiliationsFinishCallback {
        void onFinish(List<CorporateAffiliation> affiliations, String errorMessage);
    }

    /**
     * Receives the created personal info, or null when the response carried none, along with any
     * error message.
     */
    public interface PersonalInfoCallback {
        void onFinish(PersonalInfo personalInfo, String errorMessage);
    }

    /**
     * Single eagerly created instance; initialize passes a Context to the base manager and then
     * clears both maps.
     */
    private static final MedicalProfilesManager smSharedInstance = new MedicalProfilesManager();

    public static MedicalProfilesManager getSharedInstance() {
        return smSharedInstance;
    }

    /**
     * A private EventBus instance rather than a shared one, so subscribers must register on the
     * bus returned by getEventBus.
     */
    private final EventBus eventBus;
    // Map with medical profiles id as key
    private LongSparseArray<PersonalInfo> infoMap;
    // Map with booking profile id as key and PersonalInfo as value
    private LongSparseArray<PersonalInfo> profileToInfoMap;

    /**
     * Private so that getSharedInstance is the only way to obtain a manager.
     */
    private MedicalProfilesManager() {
        eventBus = new EventBus();
        infoMap = new LongSparseArray<>();
        profileToInfoMap = new LongSparseArray<>();
    }

    /**
     * Calls reset after the base initialization so the caches start empty.
     */
    @Override
    public void initialize(Context context) {
        super.initialize(context);
        reset();
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Drops all cached records by replacing both maps, so every lookup returns null until the next
     * load.
     */
    @Override
    public void reset() {
        super.reset();
        infoMap = new LongSparseArray<>();
        profileToInfoMap = new LongSparseArray<>();
    }

    /**
     * Looks up by the personal info's own id; returns null when not cached.
     */
    public PersonalInfo getCachedMedicalInfoById(long id) {
        return infoMap.get(id);
    }

    /**
     * Looks up by booking profile id; returns null when not loaded or after a deletion.
     */
    public PersonalInfo getCachedMedicalInfoByProfileId(long id) {
        return profileToInfoMap.get(id);
    }

    /**
     * Uses 0 to mean no cached record: profile 7 cached with info id 42 gives 42, while an
     * uncached profile gives 0.
     */
    public long getMedicalInfoIdByProfileId(long id) {
        PersonalInfo info = getCachedMedicalInfoByProfileId(id);
        return info != null ? info.getId() : 0;
    }

    /**
     * Fetches every owner for the current user and merges them into the cache; entries already
     * cached but missing from the response stay, since the maps are not cleared first.
     */
    public void loadMedicalProfiles(FinishCallback cb) {
        final FinishCallback fCb = safeFinishCallback(cb);
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        PersonalInfoOwnerListRequest.Listener listener = new PersonalInfoOwnerListRequest.Listener() {
            @Override
            public void onResponse(List<PersonalInfoOwnerData> owners, String errorMessage) {
                runOnMain(() -> {
                    // A null list means the request failed; an empty list still counts as success.
                    boolean success = owners != null;
                    if (success) {
                        for (PersonalInfoOwnerData owner : owners) {
                            infoMap.put(owner.info.getId(), owner.info);
                            // An owner without a profile is stored under key 0, so several such
                            // owners overwrite each other and the last one wins.
                            profileToInfoMap.put(owner.profile != null ? owner.profile.getId() : 0, owner.info);
                        }
                    }
                    // Runs after the maps are updated, so the callback can read the cache right
                    // away.
                    fCb.onFinish(success, errorMessage);
                });
            }
        };
        PersonalInfoOwnerListRequest request = new PersonalInfoOwnerListRequest(userId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Fetches one record for a booking profile and caches it under both its own id and the given
     * profileId.
     */
    public void loadMedicalProfile(long profileId, FinishCallback cb) {
        final FinishCallback fCb = safeFinishCallback(cb);
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        PersonalInfoOwnerGetRequest.Listener listener = new PersonalInfoOwnerGetRequest.Listener() {
            @Override
            public void onResponse(PersonalInfoData info, String errorMessage) {
                runOnMain(() -> {
                    boolean success = info != null;
                    if (success) {
                        infoMap.put(info.id, info);
                        // Keyed by the argument, because this response is the bare info without a
                        // profile to read the id from.
                        profileToInfoMap.put(profileId, info);
                    }
                    fCb.onFinish(success, errorMessage);
                });
            }
        };
        PersonalInfoOwnerGetRequest request = new PersonalInfoOwnerGetRequest(userId, profileId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Takes a PersonalInfoCallback rather than a FinishCallback, so a no-op placeholder stands in
     * for a null cb instead of safeFinishCallback.
     */
    public void addMedicalProfile(long profileId, NewProfileInfo newInfo, PersonalInfoCallback cb) {
        PersonalInfoCallback placeholder = (medicalInfo, errorMessage) -> {};
        final PersonalInfoCallback fCb = cb != null ? cb : placeholder;
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        PersonalInfoOwnerCreateRequest.Listener listener = new PersonalInfoOwnerCreateRequest.Listener() {
            @Override
            public void onResponse(PersonalInfoOwnerData owner, String errorMessage) {
                runOnMain(() -> {
                    // Success needs both the owner and its info; an owner with null info passes
                    // null to the callback without touching the cache.
                    boolean success = owner != null && owner.info != null;
                    if (success) {
                        infoMap.put(owner.info.getId(), owner.info);
                        profileToInfoMap.put(profileId, owner.info);
                    }
                    fCb.onFinish(owner != null ? owner.info : null, errorMessage);
                });
            }
        };
        PersonalInfoOwnerCreateRequest request = new PersonalInfoOwnerCreateRequest(userId, profileId, newInfo, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Uploads a photo for the profile's record; the returned owner only decides success, so a
     * cached record keeps its old photo URL until a load runs again.
     */
    public void addMedicalProfilePhoto(long profileId, UploadFileInfo uploadFileInfo, FinishCallback cb) {
        final FinishCallback fCb = safeFinishCallback(cb);
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        PersonalInfoOwnerPhotoUpdateRequest.Listener listener = new PersonalInfoOwnerPhotoUpdateRequest.Listener() {
            @Override
            public void onResponse(PersonalInfoOwnerData owner, String errorMessage) {
                runOnMain(() -> {
                    final boolean success = owner != null;
                    fCb.onFinish(success, errorMessage);
                });
            }
        };
        PersonalInfoOwnerPhotoUpdateRequest request = new PersonalInfoOwnerPhotoUpdateRequest(userId, profileId, uploadFileInfo, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Deletes the record for a booking profile and, on success, removes it from both maps.
     */
    public void deleteMedicalProfile(long profileId, FinishCallback cb) {
        final FinishCallback fCb = safeFinishCallback(cb);
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        PersonalInfoOwnerDeleteRequest.Listener listener = new PersonalInfoOwnerDeleteRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                runOnMain(() -> {
                    if (success) {
                        // Reads the cached info before removing the profile entry, since its id is
                        // the only way to find the infoMap key; swapping the two removals would
                        // leave the infoMap entry behind.
                        PersonalInfo info = getCachedMedicalInfoByProfileId(profileId);
                        if (info != null) {
                            infoMap.remove(info.getId());
                        }
                        profileToInfoMap.remove(profileId);
                    }
                    fCb.onFinish(success, errorMessage);
                });
            }
        };
        PersonalInfoOwnerDeleteRequest request = new PersonalInfoOwnerDeleteRequest(userId, profileId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Adds a Maxicare card with the given number; the owner name and photo bytes are set on the
     * request after construction, and the cached record does not gain the new card.
     */
    public void addMaxicareCard(long profileId, String number, String name, byte[] photoBytes, FinishCallback cb) {
        FinishCallback fCb = safeFinishCallback(cb);
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        MaxicareCardCreateRequest.Listener listener = new MaxicareCardCreateRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                runOnMain(() -> fCb.onFinish(success, errorMessage));
            }
        };
        MaxicareCardCreateRequest request = new MaxicareCardCreateRequest(userId, profileId, number, listener);
        request.setCardName(name);
        request.setByteArray(photoBytes);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Removes a card by id from the profile; the cache still holds the old card until the record
     * is reloaded.
     */
    public void removeMaxicareCard(long profileId, long cardId, FinishCallback cb) {
        FinishCallback fCb = safeFinishCallback(cb);
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        MaxicareCardRemoveRequest.Listener listener = new MaxicareCardRemoveRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                runOnMain(() -> fCb.onFinish(success, errorMessage));
            }
        };
        MaxicareCardRemoveRequest request = new MaxicareCardRemoveRequest(userId, profileId, cardId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Unlike the other calls, cb is used as given without a placeholder, so it must not be null;
     * filter goes straight to the request.
     */
    public void getCorporateAffiliations(String filter, AffiliationsFinishCallback cb) {
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        CorporateAffiliationsGetRequest.Listener listener = new CorporateAffiliationsGetRequest.Listener() {
            @Override
            public void onResponse(List<CorporateAffiliationResponse> list, String errorMessage) {
                // A null list is a failure and is reported as a null result; an empty list yields
                // an empty affiliation list.
                if (list == null) {
                    runOnMain(() -> cb.onFinish(null, errorMessage));
                    return;
                }
                runOnMain(() -> {
                    List<CorporateAffiliation> affiliationList = new ArrayList<>();
                    for (CorporateAffiliationResponse response : list) {
                        // Each CorporateAffiliationData is added as a CorporateAffiliation; an
                        // entry with a null affiliation adds a null element.
                        affiliationList.add(response.getAffiliation());
                    }
                    cb.onFinish(affiliationList, errorMessage);
                });
            }
        };
        CorporateAffiliationsGetRequest request = new CorporateAffiliationsGetRequest(userId, filter, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Links a corporate card for the profile to the chosen affiliation id with the given photo
     * bytes; it reports only success and leaves the cache unchanged.
     */
    public void addCorporateCard(long profileId, String cardNumber, long affiliationId, byte[] photoBytes, FinishCallback cb) {
        FinishCallback fCb = safeFinishCallback(cb);
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        CorporateCardCreateRequest.Listener listener = new CorporateCardCreateRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                runOnMain(() -> fCb.onFinish(success, errorMessage));
            }
        };
        CorporateCardCreateRequest request = new CorporateCardCreateRequest(userId, profileId, cardNumber, affiliationId, listener);
        request.setByteArray(photoBytes);
        Networking.getInstance().enqueueRequest(request);
    }

}
