/*
 * Keeps the signed-in user's booking profiles and personal-info link requests as a singleton over
 * a Realm store, an in-memory id map and the networking queue. Each mutating call enqueues an API
 * request. Its listener, through runOnMain, writes any returned profile into Realm and the map,
 * then calls the caller's FinishCallback; a null callback is replaced by DefaultFinishCallback.
 * Reads come from Realm or the map, and a synthetic id-0 profile stands for the user themselves.
 * initialize must run before any read, and sendToForeground/sendToBackground start and stop a
 * 30-second poll for pending link requests that reports on this manager's own EventBus.
 */
package com.lorlador.lorlador.profiles.manager;

import android.content.Context;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.personal_info.api.PersonalInfoLinkCancelRequest;
import com.lorlador.lorlador.personal_info.api.PersonalInfoLinkProcessRequest;
import com.lorlador.lorlador.personal_info.api.PersonalInfoLinkRequestCreateRequest;
import com.lorlador.lorlador.personal_info.api.PersonalInfoLinkRequestListRequest;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoLinkRequestData;
import com.lorlador.lorlador.personal_info.model.PersonalInfoLinkRequest;
import com.lorlador.lorlador.profiles.api.AddBookingProfileRequest;
import com.lorlador.lorlador.profiles.api.GetBookingProfileListRequest;
import com.lorlador.lorlador.profiles.api.RemoveBookingProfileRequest;
import com.lorlador.lorlador.profiles.api.UpdateBookingProfileRequest;
import com.lorlador.lorlador.profiles.api.UpdateBookingProfileTypeRequest;
import com.lorlador.lorlador.profiles.api.UploadBookingProfilePhotoRequest;
import com.lorlador.lorlador.profiles.api.data.ProfileData;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.db.BookingProfileModel;
import com.lorlador.lorlador.profiles.db.BookingProfileSubType;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;

import de.greenrobot.event.EventBus;

import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmSchema;
import io.realm.Sort;
import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.List;

public class BookingProfilesManager extends BaseManager {
    /**
     * File name and schema version of the Realm store opened in initialize; the version must rise
     * together with a new step in the migration below.
     */
    private static final String Realm_Name = "BookingProfilesManager.realm";
    private static final int Realm_Version = 2;

    /**
     * Created eagerly when the class loads; the private constructor makes this the only instance.
     */
    private static final BookingProfilesManager smSharedInstance = new BookingProfilesManager();

    public static BookingProfilesManager getSharedInstance() {
        return smSharedInstance;
    }

    /**
     * Synthetic profile for the account holder, with id 0, which is never read from Realm. Each
     * getter reads the current user at call time, so it follows login changes; with nobody logged
     * in it falls back to fixed values such as "Myself" and Gender.Male.
     */
    public static final BookingProfile MyselfBookingProfile = new BookingProfile() {
        @Override
        public long getId() {
            return 0;
        }

        @Override
        public String getName() {
            final User user = AccountManager.getSharedInstance().getCurrentUser();
            // Joins first and last name and trims, so a missing last name leaves no trailing
            // space.
            return user != null ? String.format("%s %s", user.getFirstName(), user.getLastName()).trim() : "Myself";
        }

        @Override public String getDisplayName() { return "Myself"; }
        // With no user, code -1 is passed to optionForCode as the fallback search option.
        @Override public BookingSearchOption getBookingSearchOption() { final User user = AccountManager.getSharedInstance().getCurrentUser(); return user != null ? user.getBookingSearchOption() : BookingSearchOption.optionForCode(-1); }
        @Override public Gender getGender() { final User user = AccountManager.getSharedInstance().getCurrentUser(); return user != null ? user.getGender() : Gender.Male; }
        @Override public String getPhotoUrl() { final User user = AccountManager.getSharedInstance().getCurrentUser(); return user != null ? user.getPhotoUrl() : null; }

        @Override public BookingProfileType getBookingProfileType() { return BookingProfileType.Myself; }
        @Override public BookingProfileSubType getBookingProfileSubType() { return null; }

        @Override public BookingProfileLinkStatus getLinkStatus() { return BookingProfileLinkStatus.None; }
        @Override public String getObfuscatedId() { return null; }
        @Override public int getPendingLinkCount() { return 0; }
        @Override public boolean isAllowedToOwn() { return false; }
        @Override public boolean isAllowedToLink() { return false; }
        @Override public boolean isMyself() { return true; }
    };

    /**
     * Profiles keyed by id, filled lazily by getCachedProfile and refreshed by reloadProfiles and
     * the update calls. Entries are the same ProfileData objects handed to callers, so uploadImage
     * changes their photo URL in place.
     */
    private final LongSparseArray<ProfileData> cachedProfileMap = new LongSparseArray<>();
    /**
     * Link requests from the last loadLinkedAccounts reply; set to null when that reply failed, so
     * readers must allow for null.
     */
    private List<PersonalInfoLinkRequest> cachedRequests = new ArrayList<>();

    /**
     * A private bus rather than the library default, so subscribers must register on getEventBus()
     * to receive LinkRequestUpdated.
     */
    private final EventBus eventBus = new EventBus();

    private Realm mRealm;

    private BookingProfilesManager() {}

    /**
     * Starts polling; calling it again while already polling does nothing, because startChecker
     * checks for an existing runnable.
     */
    public void sendToForeground() {
        startChecker();
    }

    /**
     * Stops polling and clears the runnable, so a later sendToForeground starts a fresh one.
     */
    public void sendToBackground() {
        removeCheckStatusRunnable();
    }

    private Runnable checkStatusRunnable;
    /**
     * The first load runs at once on the calling thread. Each run then reposts itself on the
     * handler 30 seconds later, until removeCheckStatusRunnable removes it.
     */
    private void startChecker() {
        if (checkStatusRunnable == null) {
            checkStatusRunnable = new Runnable() {
                @Override
                public void run() {
                    // Profile id 0 with pendingOnly true, so every successful poll also posts
                    // LinkRequestUpdated.
                    loadLinkedAccounts(0, true, false, null);
                    getHandler().postDelayed(this, 30_000 /* 30 secs */);
                }
            };

            checkStatusRunnable.run();
        }

    }

    private void removeCheckStatusRunnable() {
        if (checkStatusRunnable != null) {
            getHandler().removeCallbacks(checkStatusRunnable);
            checkStatusRunnable = null;
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);

        RealmConfiguration config = new RealmConfiguration
                .Builder()
                .name(Realm_Name)
                .schemaVersion(Realm_Version)
                .modules(new BookingProfilesManagerModule())
                .migration((realm, oldVersion, newVersion) -> {
                    final RealmSchema schema = realm.getSchema();

                    if ( oldVersion == 1 ) {
                        schema
                            .get("BookingProfileModel")
                            .addField("photoUrl", String.class)
                            .addField("type", String.class)
                            .addField("subType", String.class)
                            .addField("personalInfoLinkStatus", String.class);
                        ++oldVersion;
                    }

                    if ( oldVersion == 2 ) {
                        schema
                                .get("BookingProfileModel")
                                .addField("personalInfoObfuscatedId", String.class)
                                .addField("personalInfoPendingRequestsCount", Integer.class, FieldAttribute.REQUIRED)
                                .addField("personalInfoCanOwn", String.class)
                                .addField("personalInfoCanLink", String.class)
                        ;
                        ++oldVersion;
                    }

                    Log.d("BookingProfilesManager", "Migrate to: " + oldVersion);
                })
                .build();

        mRealm = Realm.getInstance(config);

        // Dropped so that no map entry outlives the Realm it was read from before the reload
        // replaces both.
        cachedProfileMap.clear();

        reloadProfiles(null);
    }

    /**
     * Same list as getCachedProfiles, with MyselfBookingProfile inserted at position 0 unless a
     * stored row already has id 0. The list is a fresh ArrayList, so inserting into it does not
     * touch Realm.
     */
    public List<BookingProfile> getMyselfCachedProfiles() {
        final List<BookingProfile> cached = getCachedProfiles();
        for ( final BookingProfile bookingProfile : cached ) {
            if ( bookingProfile.getId() == MyselfBookingProfile.getId() ) {
                return cached;
            }
        }

        cached.add(0, MyselfBookingProfile);

        return cached;
    }

    /**
     * Converts every Realm row tagged with the current user's id into a detached ProfileData, in
     * ascending id order. With no user the query looks for userId -1. The result is a new list
     * each call, so callers may modify it.
     */
    public List<BookingProfile> getCachedProfiles() {
        User user = AccountManager.getSharedInstance().getCurrentUser();
        long userId = (user != null) ? user.getUserId() : -1;

        final List<BookingProfileModel> models = mRealm
                .where(BookingProfileModel.class)
                .equalTo("userId", userId)
                .findAll()
                .sort("id")
                ;

        final List<BookingProfile> profileDatas = new ArrayList<>();
        for ( final BookingProfileModel model : models ) {
            profileDatas.add(dataForModel(model));
        }

        return profileDatas;
    }

    /**
     * Like getCachedProfiles, but keeps only the user's rows whose type is the Myself code or
     * whose link status is OWNED or LINKED. The group makes the three alternatives one OR clause
     * that is ANDed with the userId match.
     */
    public List<BookingProfile> getCachedProfilesWithMedicalID() {
        User user = AccountManager.getSharedInstance().getCurrentUser();
        long userId = (user != null) ? user.getUserId() : -1;

        final List<BookingProfileModel> models = mRealm
                .where(BookingProfileModel.class)
                .equalTo("userId", userId)
                .beginGroup()
                .equalTo("type", BookingProfileType.Myself.getCode())
                .or()
                .equalTo("personalInfoLinkStatus", "OWNED")
                .or()
                .equalTo("personalInfoLinkStatus", "LINKED")
                .endGroup()
                .findAll()
                .sort("id", Sort.ASCENDING)
                ;

        final List<BookingProfile> profileDatas = new ArrayList<>();
        for ( final BookingProfileModel model : models ) {
            profileDatas.add(dataForModel(model));
        }

        return profileDatas;
    }

    /**
     * Looks in the map first and, on a miss, loads the row from Realm and caches it. When nothing
     * is found, the result depends on the id: 5 gives null, -999 gives null, and 0 or any other
     * negative id gives MyselfBookingProfile. An id-0 row that exists in Realm is returned in
     * place of the synthetic profile.
     */
    public BookingProfile getCachedProfile(final long id) {
        BookingProfile profileData = cachedProfileMap.get(id);
        if ( profileData == null ) {
            final BookingProfileModel model = getCachedProfileModel(id);
            if ( model != null ) {
                profileData = dataForModel(model);
                // dataForModel always builds a ProfileData, so the cast cannot fail for a value
                // built here.
                cachedProfileMap.put(id, (ProfileData) profileData);
            }
        }

        if ( profileData == null ) {
            if ( id > 0 ) {
                return profileData;
            } else if ( id == -999 ) {
                return null;
            } else {
                return MyselfBookingProfile;
            }
        }

        return profileData;
    }

    /**
     * Matches on id only, not on userId, so a row stored under another user is found too.
     */
    private BookingProfileModel getCachedProfileModel(long id) {
        return mRealm
                .where(BookingProfileModel.class)
                .equalTo("id", id)
                .findFirst();
    }

    /**
     * Never returns null: ids that getCachedProfile maps to null, such as unknown positive ids or
     * -999, fall back to MyselfBookingProfile.
     */
    public BookingProfile getCachedProfileSafe(long profileId) {
        final BookingProfile bookingProfileData = getCachedProfile(profileId);
        if ( bookingProfileData == null ) {
            return MyselfBookingProfile;
        }

        return bookingProfileData;
    }

    /**
     * Fetches the full profile list and, when a list arrives, replaces the whole local copy with
     * it. A null reply leaves Realm and the map as they were and reports failure with the server's
     * message.
     */
    public void reloadProfiles(FinishCallback finishCallback) {
        if ( finishCallback == null ) {
            finishCallback = DefaultFinishCallback;
        }

        User user = AccountManager.getSharedInstance().getCurrentUser();
        // Read once when the request is sent, so rows are tagged with the user who was current
        // then, even if the account changes before the reply.
        long userId = (user != null) ? user.getUserId() : 0;

        final FinishCallback capturedCallback = finishCallback;
        GetBookingProfileListRequest.Listener listener = new GetBookingProfileListRequest.Listener() {
            @Override
            public void onResponse(List<ProfileData> profiles, String errorMessage) {
                runOnMain(() -> {
                    if ( profiles != null ) {
                        cachedProfileMap.clear();

                        mRealm.beginTransaction();
                        // Clears every BookingProfileModel row, whichever user it belongs to,
                        // before writing the new list. An empty list therefore leaves the table
                        // empty.
                        mRealm.delete(BookingProfileModel.class);

                        for ( ProfileData profileData : profiles ) {
                            BookingProfileModel model = modelForData(profileData);
                            model.setUserId(userId);
                            // Inserts or overwrites by primary key, so a list holding the same id
                            // twice keeps only the last entry.
                            mRealm.copyToRealmOrUpdate(model);

                            // The map holds the network objects themselves, while Realm holds
                            // copies.
                            cachedProfileMap.put(profileData.getId(), profileData);
                        }

                        mRealm.commitTransaction();
                    }

                    // Success means only that a list arrived; an empty list still counts as
                    // success.
                    capturedCallback.onFinish(profiles != null, errorMessage);
                });
            }
        };

        GetBookingProfileListRequest request = new GetBookingProfileListRequest(userId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Null when the last load failed or returned no requests.
     */
    public PersonalInfoLinkRequest getFirstCachedRequest() {
        return (cachedRequests != null && cachedRequests.size() > 0) ? cachedRequests.get(0) : null;
    }

    /**
     * Fetches link requests, replaces cachedRequests with the reply and hands it to the optional
     * callback. A failed reply leaves the cache null and gives the callback null with the error
     * text.
     */
    public void loadLinkedAccounts(long profileId, boolean pendingOnly, boolean includeAll, final LoadLinkRequestsCallback callback) {
        User user = AccountManager.getSharedInstance().getCurrentUser();
        long userId = (user != null) ? user.getUserId() : 0;

        PersonalInfoLinkRequestListRequest.Listener listener = new PersonalInfoLinkRequestListRequest.Listener() {
            @Override
            public void onResponse(List<PersonalInfoLinkRequestData> requests, String errorMessage) {
                runOnMain(() -> {

                    // Cleared before the null check so that a failed reply does not leave stale
                    // requests behind.
                    cachedRequests = null;

                    if ( requests != null ) {

                        // Copied into a new list, so later changes to the reply's list do not
                        // reach the cache.
                        cachedRequests = new ArrayList<>(requests);

                        // Only pending-only loads notify bus subscribers; other loads update the
                        // cache without posting.
                        if ( pendingOnly ) {
                            getEventBus().post(new LinkRequestUpdated());
                        }
                    }

                    if ( callback != null ) {
                        callback.onFinish(cachedRequests, errorMessage);
                    }
                });
            }
        };

        PersonalInfoLinkRequestListRequest request = new PersonalInfoLinkRequestListRequest(userId, profileId, pendingOnly, includeAll, listener);
        Networking.getInstance().enqueueRequest(request);

    }

    /**
     * Accepts or rejects a link request on the server. Nothing local is refreshed here, so callers
     * need loadLinkedAccounts or reloadProfiles to see the outcome.
     */
    public void processLink(long linkRequestId, boolean accept, FinishCallback finishCallback) {
        if ( finishCallback == null ) {
            finishCallback = DefaultFinishCallback;
        }

        final User user = AccountManager.getSharedInstance().getCurrentUser();
        final long userId = (user != null) ? user.getUserId() : 0;

        final FinishCallback capturedCallback = finishCallback;
        PersonalInfoLinkProcessRequest.Listener listener = new PersonalInfoLinkProcessRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                // Unlike most listeners in this class, this one calls the callback directly
                // instead of through runOnMain, so it runs on whatever thread the request delivers
                // on.
                capturedCallback.onFinish(success, errorMessage);
            }
        };

        PersonalInfoLinkProcessRequest request = new PersonalInfoLinkProcessRequest(userId, linkRequestId, accept, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Withdraws a profile's link on the server. As in processLink, the callback is called straight
     * from the listener and the local cache is left unchanged.
     */
    public void cancelLink(long profileId, FinishCallback finishCallback) {
        if ( finishCallback == null ) {
            finishCallback = DefaultFinishCallback;
        }

        final User user = AccountManager.getSharedInstance().getCurrentUser();
        final long userId = (user != null) ? user.getUserId() : 0;

        final FinishCallback capturedCallback = finishCallback;
        PersonalInfoLinkCancelRequest.Listener listener = new PersonalInfoLinkCancelRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                capturedCallback.onFinish(success, errorMessage);
            }
        };

        PersonalInfoLinkCancelRequest request = new PersonalInfoLinkCancelRequest(userId, profileId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Asks the server to link a profile by ID number. The returned profile only decides success
     * and is not written to Realm or the map.
     */
    public void requestLink(long profileId, String idNumber, FinishCallback finishCallback) {
        if ( finishCallback == null ) {
            finishCallback = DefaultFinishCallback;
        }

        final User user = AccountManager.getSharedInstance().getCurrentUser();
        final long userId = (user != null) ? user.getUserId() : 0;

        final FinishCallback capturedCallback = finishCallback;
        PersonalInfoLinkRequestCreateRequest.Listener listener = new PersonalInfoLinkRequestCreateRequest.Listener() {
            @Override
            public void onResponse(ProfileData data, String errorMessage) {
                runOnMain(() -> {

                    capturedCallback.onFinish(data != null, errorMessage);

                });
            }
        };

        PersonalInfoLinkRequestCreateRequest request = new PersonalInfoLinkRequestCreateRequest(userId, profileId, idNumber, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Marker event with no data, posted after a successful pending-only loadLinkedAccounts;
     * subscribers are expected to read getFirstCachedRequest or reload.
     */
    public static final class LinkRequestUpdated {}

    /**
     * Creates a profile and, if the creation succeeds and a photo was attached, uploads it for the
     * new id before reporting back. The caller's callback is called once: either with the upload's
     * outcome or with the creation's outcome.
     */
    public void addProfile(final BookingProfileInfo bookingProfileInfo, FinishCallback finishCallback) {
        if ( finishCallback == null ) {
            finishCallback = DefaultFinishCallback;
        }

        final UploadFileInfo fileInfo = bookingProfileInfo.getFileInfo();

        final FinishCallback capturedCallback = finishCallback;
        // The extra profileId lets the photo upload target the id the server assigned, which is
        // only known after the reply.
        final AddProfileCallback addProfileFinishCallback = new AddProfileCallback() {
            @Override
            public void onFinish(boolean success, String errorMessage, long profileId) {
                if ( success && (fileInfo != null) ) {
                    uploadImage(profileId, fileInfo, capturedCallback);
                } else {
                    capturedCallback.onFinish(success, errorMessage);
                }
            }
        };

        final User user = AccountManager.getSharedInstance().getCurrentUser();
        final long userId = (user != null) ? user.getUserId() : 0;

        AddBookingProfileRequest.Listener listener = new AddBookingProfileRequest.Listener() {
            @Override
            public void onResponse(ProfileData data, String error) {
                runOnMain(() -> {

                    BookingProfileModel model = null;
                    if ( data != null ) {
                        model = modelForData(data);
                        model.setUserId(userId);

                        mRealm.beginTransaction();
                        // The new profile is written to Realm but not put in the map;
                        // getCachedProfile fills the map from Realm on first read.
                        mRealm.copyToRealmOrUpdate(model);
                        mRealm.commitTransaction();

                        LorladorAnalytics.getSharedInstance().trackAddBookingProfile(model);
                    }

                    // On failure the id passed along is -1, and no upload is attempted because
                    // success is false.
                    addProfileFinishCallback.onFinish((model != null), error, (model != null) ? model.getId() : -1);

                });
            }
        };

        AddBookingProfileRequest request = new AddBookingProfileRequest(userId, bookingProfileInfo, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Updates a profile and then uploads any attached photo, as addProfile does. Id 0 means the
     * Myself profile, which is handed to AccountManager and only the booking search option is
     * sent. The returned token cancels the request by its tag.
     */
    public CancellationToken updateProfile(BookingProfileInfo bookingProfileInfo, FinishCallback finishCallback) {
        if ( finishCallback == null ) {
            finishCallback = DefaultFinishCallback;
        }

        if ( bookingProfileInfo.getId() == 0 ) {
            return AccountManager.getSharedInstance().updateBookingSearchOption(bookingProfileInfo.getBookingSearchOption(), finishCallback);
        }

        final long profileId = bookingProfileInfo.getId();
        final UploadFileInfo fileInfo = bookingProfileInfo.getFileInfo();

        final FinishCallback capturedCallback = finishCallback;
        // Wraps the caller's callback so that the photo upload runs only after a successful
        // update; a failed update skips the upload.
        final FinishCallback updateProfileFinishCallback = (success, error) -> {
            if ( success && (fileInfo != null) ) {
                uploadImage(profileId, fileInfo, capturedCallback);
            } else {
                capturedCallback.onFinish(success, error);
            }
        };

        final User user = AccountManager.getSharedInstance().getCurrentUser();
        final long userId = (user != null) ? user.getUserId() : 0;

        UpdateBookingProfileRequest.Listener listener = new UpdateBookingProfileRequest.Listener() {
            @Override
            public void onResponse(ProfileData data, String error) {
                runOnMain(() -> {

                    BookingProfileModel model = null;
                    if ( data != null ) {
                        model = modelForData(data);
                        model.setUserId(userId);

                        mRealm.beginTransaction();
                        mRealm.copyToRealmOrUpdate(model);
                        mRealm.commitTransaction();

                        // The map entry is replaced with the reply object, so getCachedProfile
                        // returns the server's view without a Realm read.
                        cachedProfileMap.put(model.getId(), data);

                        LorladorAnalytics.getSharedInstance().trackUpdateBookingProfile(model);
                    }

                    updateProfileFinishCallback.onFinish((model != null), error);

                });
            }
        };

        UpdateBookingProfileRequest request = new UpdateBookingProfileRequest(userId, bookingProfileInfo, listener);
        Networking.getInstance().enqueueRequest(request);
        // The tag is read when the token is used, so cancelling after the reply arrived has no
        // effect on the state already written.
        return () -> Networking.getInstance().cancel(request.getTag());
    }

    /**
     * Same flow and id-0 delegation as updateProfile, but it uses the type-change endpoint and
     * never uploads a photo.
     */
    public CancellationToken updateProfileType(BookingProfileInfo bookingProfileInfo, FinishCallback finishCallback) {
        if ( finishCallback == null ) {
            finishCallback = DefaultFinishCallback;
        }

        if ( bookingProfileInfo.getId() == 0 ) {
            return AccountManager.getSharedInstance().updateBookingSearchOption(bookingProfileInfo.getBookingSearchOption(), finishCallback);
        }



        final User user = AccountManager.getSharedInstance().getCurrentUser();
        final long userId = (user != null) ? user.getUserId() : 0;

        final FinishCallback capturedCallback = finishCallback;
        UpdateBookingProfileTypeRequest.Listener listener = new UpdateBookingProfileTypeRequest.Listener() {
            @Override
            public void onResponse(ProfileData data, String error) {
                runOnMain(() -> {

                    BookingProfileModel model = null;
                    if ( data != null ) {
                        model = modelForData(data);
                        model.setUserId(userId);

                        mRealm.beginTransaction();
                        mRealm.copyToRealmOrUpdate(model);
                        mRealm.commitTransaction();

                        cachedProfileMap.put(model.getId(), data);

                        LorladorAnalytics.getSharedInstance().trackUpdateBookingProfile(model);
                    }

                    capturedCallback.onFinish((model != null), error);

                });
            }
        };

        UpdateBookingProfileTypeRequest request = new UpdateBookingProfileTypeRequest(userId, bookingProfileInfo, listener);
        Networking.getInstance().enqueueRequest(request);
        return () -> Networking.getInstance().cancel(request.getTag());
    }

    /**
     * Deletes a profile on the server and, on success, drops it from the map and Realm. Id 0
     * (Myself) is refused without any network call.
     */
    public void removeProfile(final long profileId, FinishCallback finishCallback) {
        if ( finishCallback == null ) {
            finishCallback = DefaultFinishCallback;
        }

        if ( profileId == 0 ) {
            final FinishCallback capturedFinishCallback = finishCallback;
            // Posted with no delay instead of being called inline, so the refusal, like every
            // other path, reaches the caller asynchronously.
            getHandler().postDelayed(() -> {
                    capturedFinishCallback.onFinish(false, "You can't delete this booking profile.");
            }, 0);
            return;
        }

        final User user = AccountManager.getSharedInstance().getCurrentUser();
        final long userId = (user != null) ? user.getUserId() : 0;

        final FinishCallback capturedFinishCallback = finishCallback;
        RemoveBookingProfileRequest.Listener listener = new RemoveBookingProfileRequest.Listener() {
            @Override
            public void onResponse(boolean success, String error) {
                runOnMain(() -> {

                    if ( success ) {
                        BookingProfileModel model = mRealm
                                .where(BookingProfileModel.class)
                                .equalTo("id", profileId)
                                .findFirst();

                        // Removed from the map even when no Realm row exists, so a stale entry
                        // does not outlive the deletion.
                        cachedProfileMap.remove(profileId);

                        if ( model != null ) {
                            mRealm.beginTransaction();
                            model.deleteFromRealm();
                            mRealm.commitTransaction();
                        }

                        LorladorAnalytics.getSharedInstance().trackRemoveBookingProfile();
                    }

                    capturedFinishCallback.onFinish(success, error);

                });
            }
        };

        RemoveBookingProfileRequest request = new RemoveBookingProfileRequest(userId, profileId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Uploads a photo for a profile and stores the returned URL in both Realm and the map. Not
     * being logged in fails early through runOnMain, keeping the callback asynchronous.
     */
    public void uploadImage(final long profileId, UploadFileInfo fileInfo, FinishCallback finishCallback) {
        if ( finishCallback == null ) {
            finishCallback = DefaultFinishCallback;
        }

        if ( !AccountManager.getSharedInstance().isLoggedIn() ) {
            FinishCallback capturedFinishCallback = finishCallback;
            runOnMain(() -> capturedFinishCallback.onFinish(false, "Not logged in"));
            return;
        }

        final FinishCallback capturedFinishCallback = finishCallback;
        UploadBookingProfilePhotoRequest.Listener listener = new UploadBookingProfilePhotoRequest.Listener() {

            @Override
            public void onResponse(ApiRequest request, final String photoUrl) {
                runOnMain(() -> {

                    if ( photoUrl != null ) {
                        BookingProfileModel model = getCachedProfileModel(profileId);
                        if ( model != null ) {
                            final Realm realm = mRealm;
                            realm.beginTransaction();
                            model.setPhotoUrl(photoUrl);
                            realm.commitTransaction();
                        }

                        final ProfileData profileData = cachedProfileMap.get(profileId);
                        if ( profileData != null ) {
                            profileData.setPhotoUrl(photoUrl);
                        }
                    }

                    // Reports success even when the reply carried no URL; in that case nothing
                    // local changes.
                    capturedFinishCallback.onFinish(true, null);

                    // Ids 0 and below are the account holder's own photo, so analytics
                    // re-identifies the user to pick up the new picture.
                    if ( profileId <= 0 ) {
                        LorladorAnalytics.getSharedInstance().identifyUser();
                    }

                });
            }

            @Override
            public void onError(ApiRequest request, final String message) {
                runOnMain(() -> {

                    capturedFinishCallback.onFinish(false, message);

                });
            }

        };

        // The user id comes from getCurrentUserId rather than a User object read here.
        final UploadBookingProfilePhotoRequest request = new UploadBookingProfilePhotoRequest(AccountManager.getSharedInstance().getCurrentUserId(), profileId, fileInfo, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Builds a detached Realm object from a network profile. Null enums are skipped and keep the
     * new object's defaults, which then replace stored values on copyToRealmOrUpdate, while the
     * photo URL and link fields are copied even when null.
     */
    private BookingProfileModel modelForData(ProfileData data) {
        final BookingProfileModel model = new BookingProfileModel();

        model.setId(data.getId());

        if ( data.getName() != null ) {
            model.setName(data.getName());
        }

        if ( data.getBookingSearchOption() != null ) {
            model.setBookingSearchOptionCode(data.getBookingSearchOption().getCode());
        }

        if ( data.getGender() != null ) {
            model.setGenderRaw(data.getGender().raw);
        }

        if ( data.getBookingProfileType() != null ) {
            model.setType(data.getBookingProfileType().getCode());
        }

        if ( data.getBookingProfileSubType() != null ) {
            model.setSubType(data.getBookingProfileSubType().getCode());
        }

        model.setPhotoUrl(data.getPhotoUrl());

        if ( data.getLinkStatus() != null ) {
            model.setPersonalInfoLinkStatus(data.getLinkStatus().getCode());
        }

        model.setPersonalInfoObfuscatedId(data.getObfuscatedId());
        model.setPersonalInfoPendingRequestsCount(data.getPendingLinkCount());
        model.setPersonalInfoCanOwn(data.isAllowedToOwn());
        model.setPersonalInfoCanLink(data.isAllowedToLink());

        return model;
    }

    /**
     * Reverse of modelForData: copies every stored column, as raw codes, into a new ProfileData,
     * so the result stays usable after the Realm row changes or is deleted.
     */
    private ProfileData dataForModel(BookingProfileModel model) {
        final ProfileData data = new ProfileData();
        data.setId(model.getId());
        data.setName(model.getName());
        data.setBookingSearchOptionCode(model.getBookingSearchOptionCode());
        data.setGenderRaw(model.getGenderRaw());
        data.setType(model.getType());
        data.setSubType(model.getSubType());
        data.setPhotoUrl(model.getPhotoUrl());
        data.setPersonalInfoLinkStatus(model.getPersonalInfoLinkStatus());
        data.setPersonalInfoObfuscatedId(model.getObfuscatedId());
        data.setPersonalInfoPendingRequestsCount(model.getPendingLinkCount());
        data.setPersonalInfoCanOwn(model.isAllowedToOwn());
        data.setPersonalInfoCanLink(model.isAllowedToLink());

        return data;
    }

    /**
     * Like FinishCallback but also carries the created profile's id, or -1 on failure.
     */
    private interface AddProfileCallback {
        void onFinish(boolean success, String errorMessage, long profileId);
    }

    /**
     * Limits this Realm's schema to BookingProfileModel, so the store holds no other model
     * classes.
     */
    @RealmModule(classes = { BookingProfileModel.class })
    private static class BookingProfilesManagerModule {
    }

    /**
     * Receives the cached request list after a load; the list is null when the load failed.
     */
    public interface LoadLinkRequestsCallback {
        void onFinish(List<PersonalInfoLinkRequest> requests, String errorMessage);
    }

}
