/*
 * Keeps the app's signed-in account. One shared manager opens its own Realm file, restores any
 * stored user in initialize, and exposes that user, its token and its active promo. Each request
 * method builds an API request and enqueues it on Networking. Its listener goes through runOnMain
 * before it writes to mRealm or calls the caller's callback. Every sign-in and sign-up path turns
 * the server's login data into a UserModel and hands it to processUser, which replaces the stored
 * user and starts follow-up syncs; logoutUser undoes that. mUser, currentToken and mRealm are
 * shared by all methods, so initialize must run before any of them.
 */
package com.lorlador.lorlador.account;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.lorlador.lorlador.account.api.ActivatePromoRequest;
import com.lorlador.lorlador.account.api.CheckEmailExistsRequest;
import com.lorlador.lorlador.account.api.CodeValidationRequest;
import com.lorlador.lorlador.account.api.DeactivatePromoRequest;
import com.lorlador.lorlador.account.api.EmailSignInRequest;
import com.lorlador.lorlador.account.api.EmailSignUpRequest;
import com.lorlador.lorlador.account.api.FacebookConnectRequest;
import com.lorlador.lorlador.account.api.FacebookSignInRequest;
import com.lorlador.lorlador.account.api.FacebookSignUpRequest;
import com.lorlador.lorlador.account.api.GetUserPhotoRequest;
import com.lorlador.lorlador.account.api.GetUserReferralsRequest;
import com.lorlador.lorlador.account.api.GetUserRequest;
import com.lorlador.lorlador.account.api.NotificationsSettingsRequest;
import com.lorlador.lorlador.account.api.NumberValidationRequest;
import com.lorlador.lorlador.account.api.ResetPasswordRequest;
import com.lorlador.lorlador.account.api.SignInUpRequest;
import com.lorlador.lorlador.account.api.SsoRequestByTokenGetRequest;
import com.lorlador.lorlador.account.api.SsoRequestFulfillmentRequest;
import com.lorlador.lorlador.account.api.TokenSignInRequest;
import com.lorlador.lorlador.account.api.TokenUserDetailRequest;
import com.lorlador.lorlador.account.api.UpdateDeviceInfoRequest;
import com.lorlador.lorlador.account.api.UpdateLogScreenRequest;
import com.lorlador.lorlador.account.api.UpdateNotificationSettingRequest;
import com.lorlador.lorlador.account.api.UpdateUserRequest;
import com.lorlador.lorlador.account.api.UploadUserImageRequest;
import com.lorlador.lorlador.account.api.data.EmailExistsData;
import com.lorlador.lorlador.account.api.data.GetNotificationListRequest;
import com.lorlador.lorlador.account.api.data.LoginResponseErrorData;
import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.account.api.data.SsoRequestDetail;
import com.lorlador.lorlador.account.api.data.SsoRequestFulfillment;
import com.lorlador.lorlador.account.api.data.UserData;
import com.lorlador.lorlador.account.api.data.UserLoginData;
import com.lorlador.lorlador.account.api.data.UserReferralsResponse;
import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.account.db.PromoModel;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.account.db.UserDetail;
import com.lorlador.lorlador.account.db.UserModel;
import com.lorlador.lorlador.account.info.FacebookInfo;
import com.lorlador.lorlador.account.info.MobileVerifyType;
import com.lorlador.lorlador.account.util.GenderUtil;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.notifications.data.NotificationData;
import com.lorlador.lorlador.notifications.data.NotificationListData;
import com.lorlador.lorlador.notifications.data.NotificationSettingData;
import com.lorlador.lorlador.notifications.data.NotificationsSettingsListResponse;
import com.lorlador.lorlador.notifications.db.NotificationSetting;
import com.lorlador.lorlador.notifications.db.NotificationSettingModel;
import com.lorlador.lorlador.settings.api.FetchInfoRequest;
import com.lorlador.lorlador.settings.api.RemovalConfirmationRequest;
import com.lorlador.lorlador.settings.api.ScheduleRemoveRequest;
import com.lorlador.lorlador.settings.api.VerifyRemovalConfirmationRequest;
import com.lorlador.lorlador.settings.data.FetchInfoResponse;
import com.lorlador.lorlador.settings.data.RemovalConfirmationResponse;
import com.lorlador.lorlador.settings.data.VerifyRemovalConfirmationResponse;
import com.lorlador.lorlador.util.Logger;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AccountManager extends BaseManager {
    private final static String Realm_Name = "AccountManager.realm";
    /**
     * Schema version of the account Realm. Each new step added to the migration below needs an
     * increment here, because Realm only calls migrate when the stored file's version is lower
     * than this value.
     */
    private final static int Realm_Version = 5;

    /**
     * Limits this Realm file's schema to the three account models, so the migration and the
     * deleteRealmIfMigrationNeeded fallback only ever concern these classes.
     */
    @RealmModule(classes = {
        UserModel.class,
        PromoModel.class,
        NotificationSettingModel.class,
    })
    private static class AccountManagerModule {}

    /**
     * Created once when the class loads. mRealm stays null until initialize runs, so initialize
     * has to be called before any method that reads or writes the Realm.
     */
    private final static AccountManager smSharedInstance = new AccountManager();
    public static AccountManager getSharedInstance() { return smSharedInstance; }

    /**
     * Single observer for login and logout; setListener replaces any earlier one rather than
     * adding to it.
     */
    private Listener mListener;
    /**
     * Managed Realm object for the signed-in user, or null when logged out; isLoggedIn and the
     * getters derive everything from this field.
     */
    private UserModel mUser;
    /**
     * Token of the current session, kept in memory. It is set to the empty string at startup when
     * no user is stored and again in logoutUser.
     */
    private String currentToken;
    private Realm mRealm;
    /**
     * Formatted app version that updateBuildNumber sends to the server; it stays null when the
     * package lookup in initialize fails.
     */
    private String mBuildNumber;
    /**
     * Last removal confirmation returned by removalConfirmation or verifyRemoval; it is kept only
     * in memory, never in Realm.
     */
    private RemovalConfirmationResponse removalConfirmation;

    /**
     * Private, so the eagerly created shared instance is the only one.
     */
    private AccountManager() {}

    @Override
    public void initialize(Context context) {
        super.initialize(context);

        // Opened with a migration so existing files can be upgraded in place; if opening still
        // fails, the catch block below retries with a configuration that drops the file instead.
        RealmConfiguration config = new RealmConfiguration.Builder()
            .name(Realm_Name)
            .schemaVersion(Realm_Version)
            .modules(new AccountManagerModule())
            .migration(new RealmMigration() {
                @Override
                public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                    RealmSchema schema = realm.getSchema();

                    // The steps form a chain: each block raises oldVersion so the next block also
                    // runs. For example, a file at version 3 gets usageTypeRaw on PromoModel, then
                    // description on NotificationSettingModel, and the log then reports version 5.
                    if (oldVersion == 1) {
                        // requireNonNull fails at once with a NullPointerException when the class
                        // is absent from the schema, instead of dereferencing null further down
                        // the chain.
                        Objects.requireNonNull(schema.get("NotificationSettingModel"))
                            .addField("notificationName", String.class)
                            .addField("notificationMixpanel", String.class);
                        oldVersion++;
                    }

                    if (oldVersion == 2) {
                        // REQUIRED makes referralCount non-nullable, so rows that already exist
                        // receive a default value rather than null.
                        Objects.requireNonNull(schema.get("UserModel"))
                            .addField("referralCount", Integer.class, FieldAttribute.REQUIRED);
                        oldVersion++;
                    }

                    if (oldVersion == 3) {
                        Objects.requireNonNull(schema.get("PromoModel"))
                            .addField("usageTypeRaw", String.class);
                        oldVersion++;
                    }

                    if (oldVersion == 4) {
                        Objects.requireNonNull(schema.get("NotificationSettingModel"))
                            .addField("description", String.class);
                        oldVersion++;
                    }

                    // Logs the version reached after the chain; it equals newVersion when every
                    // step from the old version onward ran.
                    Log.d("AccountManager", "Migrate to: " + oldVersion);
                }
            })
            .build();

        // Any failure to open, including an exception thrown from the migration, is reported to
        // analytics before the fallback below.
        try {
            mRealm = Realm.getInstance(config);
        } catch (Exception e) {
            LorladorAnalytics.getSharedInstance().logException(e, "AccountManager: " + e.getMessage());
            // Reopens with deleteRealmIfMigrationNeeded. When the schema does not match, this
            // discards the stored user, promos and notification settings, so in that case the app
            // starts logged out.
            mRealm = Realm.getInstance(
                    new RealmConfiguration.Builder()
                            .name(Realm_Name)
                            .schemaVersion(Realm_Version)
                            .modules(new AccountManagerModule())
                            .deleteRealmIfMigrationNeeded()
                            .build()
            );
        }
        // processUser deletes all users before saving one, so at most one UserModel is stored and
        // the first result is the session to restore.
        mUser = mRealm.where(UserModel.class).findFirst();
        // The empty string stands for "no session", matching what logoutUser sets.
        currentToken = mUser != null ? mUser.getToken() : "";

        // Builds the version string and reports it for a restored session. Any failure here is
        // swallowed, so startup finishes with mBuildNumber left null.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Locale.US keeps the digits in ASCII. For example, versionName 2.3.1 with versionCode
            // 45 gives v2.3.1(45).
            mBuildNumber = String.format(Locale.US, "v%s(%d)", packageInfo.versionName, packageInfo.versionCode);
            updateBuildNumber();
        } catch (Exception ignore) {}
    }

    //<editor-fold desc="Getters & Condition Checkers">
    public User getCurrentUser() {
        // Returns the managed model itself. The caller therefore sees later writes, and the object
        // becomes invalid once logoutUser or processUser deletes the row.
        return mUser;
    }
    public Promo getActivePromo() {
        // Converts the stored PromoModel into a Promo data object through Promo.dataFromModel; it
        // returns null when logged out or when no promo is active.
        return mUser != null && mUser.getActivePromo() != null ? Promo.dataFromModel(mUser.getActivePromo()) : null;
    }
    public PromoInfo getActivePromoInfo() {
        Promo promo = getActivePromo();
        return promo != null ? promo.toInfo() : null;
    }
    public long getCurrentUserId() {
        // Returns 0 when logged out. Methods that take the id from this getter without checking
        // isLoggedIn, such as fetchInfo and getNotificationList, then send 0.
        return mUser != null ? mUser.getUserId() : 0;
    }

    public boolean isLoggedIn() {
        // Login state comes only from mUser; the token is not consulted.
        return mUser != null;
    }

    public String getCurrentToken() {
        return currentToken;
    }
    //</editor-fold>

    //<editor-fold desc="Object and Listener Methods">
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Result of checkIfEmailExists: the request's success flag, data and error text are delivered
     * unchanged through runOnMain.
     */
    public interface CheckEmailExists {
        void onFinish(boolean success, EmailExistsData data, String errorMessage);
    }
    /**
     * Shared by every sign-in and sign-up method. onSuccess receives the UserModel built from the
     * response after processUser has stored it, and onError receives the server's error data.
     */
    public interface LoginCallback {
        void onSuccess(User user);
        void onError(LoginResponseError errorData);
    }
    /**
     * tokenDetails passes the response's user and error objects to this callback unchanged.
     */
    public interface UserDetailCallback {
        void onFinish(UserDetail userDetail, ResponseError error);
    }
    /**
     * Both have the FinishCallback shape; resetPassword and reloadCurrentUserPhoto substitute a
     * no-op instance when given null.
     */
    public interface ResetPasswordCallback extends FinishCallback {}
    public interface ReloadCallback extends FinishCallback {}

    public interface RemovalInfoCallback {
        void onFinish(FetchInfoResponse data, String errorMessage);
    }

    public interface RemovalConfirmationCallback {
        void onFinish(RemovalConfirmationResponse data, String errorMessage);
    }

    public interface VerifyRemovalConfirmationCallback {
        void onFinish(
            com.lorlador.lorlador.settings.data.VerifyRemovalConfirmationResponse data,
            String errorMessage
        );
    }

    /**
     * onLogin fires at the end of processUser, after the session is stored and the follow-up
     * requests are queued; onLogout fires at the end of logoutUser, after the user rows are
     * deleted.
     */
    public interface Listener {
        void onLogin(AccountManager instance);
        void onLogout(AccountManager instance);
    }

    /**
     * Receives the unmanaged model built from the response, or null together with the server's
     * error when the response had no data.
     */
    public interface UpdateNotificationCallback {
        void onFinish(
            NotificationSetting setting,
            String errorMessage
        );
    }

    public interface SsoRequestDetailCallback {
        void onFinish(SsoRequestDetail data, ResponseError error);
    }

    public interface SsoRequestFulfillmentCallback {
        void onFinish(SsoRequestFulfillment data, ResponseError error);
    }
    //</editor-fold>

    //<editor-fold desc="Request Methods">
    public void emailSignIn(String email, String password, final LoginCallback callback) {
        // A null callback becomes a no-op, so the listener below can call it without checks.
        final LoginCallback fCallback = validateCallback(callback);

        EmailSignInRequest request = new EmailSignInRequest(new SignInUpRequest.RequestListener() {
            @Override
            public void onResponse(ApiRequest request, final UserLoginData data) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // Conversion and storage happen before onSuccess, so the callback already
                        // sees isLoggedIn as true and the new token.
                        UserModel model = userModelFromData(data);
                        processUser(model, false);
                        fCallback.onSuccess(model);
                        LorladorAnalytics.getSharedInstance().trackLoggedIn("email");
                    }
                });
            }

            @Override
            public void onError(final LoginResponseErrorData errorData) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onError(errorData);
                        // Failure analytics record only the email; the two Facebook fields are
                        // null for this pathway.
                        LorladorAnalytics.getSharedInstance().trackLogInError(
                                errorData.getMessage(), errorData.getDetails(),
                                email, null, null);
                    }
                });
            }
        });
        request.setEmail(email);
        request.setPassword(password);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Same flow as emailSignIn, except processUser is told the user is new, which adds the
     * analytics alias step. The request also carries the names and the analytics distinct id.
     */
    public void emailSignUp(final String email, String password, String firstName,
                            String lastName, final LoginCallback callback) {
        final LoginCallback fCallback = validateCallback(callback);

        EmailSignUpRequest request = new EmailSignUpRequest(new SignInUpRequest.RequestListener() {
            @Override
            public void onResponse(ApiRequest request, final UserLoginData data) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        UserModel model = userModelFromData(data);
                        processUser(model, true);
                        fCallback.onSuccess(model);
                        LorladorAnalytics.getSharedInstance().trackSignedUpWithPathway("email");
                    }
                });
            }

            @Override
            public void onError(final LoginResponseErrorData errorData) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onError(errorData);
                        LorladorAnalytics.getSharedInstance().trackSignUpError(
                                errorData.getMessage(), errorData.getDetails(),
                                email, null, null);
                    }
                });
            }
        });
        request.setEmail(email);
        request.setPassword(password);
        request.setFirstName(firstName);
        request.setLastName(lastName);
        request.setMixpanelId(LorladorAnalytics.getSharedInstance().getDistinctId());
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Signs in with a Facebook id and token. info must be non-null: its link is read while the
     * request is built, and on success its birthday, gender and age range are merged into the new
     * user before it is stored.
     */
    public void facebookSignIn(final String fbId, final String fbToken,
                               final String email, final FacebookInfo info, String forcedLoginToken,
                               final LoginCallback callback) {
        final LoginCallback fCallback = validateCallback(callback);
        FacebookSignInRequest request = new FacebookSignInRequest(new SignInUpRequest.RequestListener() {
            @Override
            public void onResponse(ApiRequest request, final UserLoginData data) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        UserModel model = userModelFromData(data);
                        // Facebook details are applied to the still-unmanaged model before
                        // processUser copies it into Realm, so no transaction is needed for these
                        // writes.
                        updateUserFromFBInfo(model, fbId, info);
                        processUser(model, false);
                        fCallback.onSuccess(model);
                        LorladorAnalytics.getSharedInstance().trackLoggedIn("facebook");
                    }
                });
            }

            @Override
            public void onError(final LoginResponseErrorData errorData) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onError(errorData);
                        LorladorAnalytics.getSharedInstance().trackLogInError(
                                errorData.getMessage(), errorData.getDetails(),
                                email, fbId, fbToken);
                    }
                });
            }
        });
        request.setFacebookId(fbId);
        request.setFacebookToken(fbToken);
        // The photo URL is derived from the Facebook id alone, with no extra lookup.
        request.setFacebookPhotoUrl(fbPhotoUrlFromId(fbId));
        request.setForcedLoginToken(forcedLoginToken);
        request.setFbLink(info.link);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Creates an account from Facebook data. Unlike facebookSignIn, it sends the email, the names
     * and a cleaned gender taken from info, and it marks the user as new for processUser.
     */
    public void facebookSignUp(final String fbId, final String fbToken,
                               final String email, final FacebookInfo info, final LoginCallback callback) {
        final LoginCallback fCallback = validateCallback(callback);
        FacebookSignUpRequest request = new FacebookSignUpRequest(new SignInUpRequest.RequestListener() {
            @Override
            public void onResponse(ApiRequest request, final UserLoginData data) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        UserModel model = userModelFromData(data);
                        updateUserFromFBInfo(model, fbId, info);
                        processUser(model, true);
                        fCallback.onSuccess(model);
                        LorladorAnalytics.getSharedInstance().trackSignedUpWithPathway("facebook");
                    }
                });
            }

            @Override
            public void onError(final LoginResponseErrorData errorData) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onError(errorData);
                        LorladorAnalytics.getSharedInstance().trackSignUpError(
                                errorData.getMessage(), errorData.getDetails(),
                                email, fbId, fbToken);
                    }
                });
            }
        });
        request.setFacebookId(fbId);
        request.setFacebookToken(fbToken);
        request.setFacebookPhotoUrl(fbPhotoUrlFromId(fbId));
        request.setFbLink(info.link);

        request.setEmail(email);
        request.setFirstName(info.firstName);
        request.setLastName(info.lastName);
        // cleanGender normalises the raw Facebook gender before it is sent; this class applies the
        // same helper every time it stores a gender.
        request.setGender(GenderUtil.cleanGender(info.gender));
        request.setMixpanelId(LorladorAnalytics.getSharedInstance().getDistinctId());
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Links Facebook to the signed-in account. It reads mUser's id while building the request, so
     * it expects a logged-in user. The local Facebook fields change only when the server reports
     * success and a user is still present at that point.
     */
    public void facebookConnect(final FacebookInfo info, final FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        FacebookConnectRequest.Listener listener = new FacebookConnectRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (success && mUser != null) {
                            mRealm.beginTransaction();
                            updateUserFromFBInfo(mUser, info.fbId, info);
                            // mUser is already managed; copyToRealmOrUpdate writes it back inside
                            // the transaction opened just above.
                            mRealm.copyToRealmOrUpdate(mUser);
                            mRealm.commitTransaction();
                        }
                        // The callback runs whether or not the link succeeded and receives the
                        // server's message.
                        fCallback.onFinish(success, errorMessage);
                    }
                });
            }
        };

        FacebookConnectRequest request = new FacebookConnectRequest(mUser.getUserId(), listener);
        request.setFacebookId(info.fbId);
        request.setFacebookToken(info.token);
        request.setFbLink(info.link);

        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Looks up the user behind a token without changing local state. Nothing is stored, and the
     * callback is not replaced when null, so callers must pass one.
     */
    public void tokenDetails(final String token, final UserDetailCallback callback) {
        TokenUserDetailRequest.Listener listener = new TokenUserDetailRequest.Listener() {
            @Override
            public void onResponse(final UserData userData, final ResponseErrorData errorData) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(userData, errorData);
                    }
                });
            }
        };
        Networking.getInstance().enqueueRequest(new TokenUserDetailRequest(token, listener));
    }

    /**
     * Signs in with a token. On success it first calls logoutUser, which clears the stored user
     * and fires onLogout, and only then stores the new user, so a listener sees logout followed by
     * login.
     */
    public void tokenSignIn(String token, final LoginCallback callback) {
        final LoginCallback fCallback = validateCallback(callback);
        SignInUpRequest.RequestListener listener = new SignInUpRequest.RequestListener() {
            @Override
            public void onResponse(ApiRequest request, final UserLoginData data) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        logoutUser();
                        UserModel model = userModelFromData(data);
                        processUser(model, false);
                        fCallback.onSuccess(model);
                        LorladorAnalytics.getSharedInstance().trackLoggedIn("onboarding");
                    }
                });
            }

            @Override
            public void onError(final LoginResponseErrorData errorData) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the email and Facebook paths, errors here are not reported to
                        // analytics.
                        fCallback.onError(errorData);
                    }
                });
            }
        };
        Networking.getInstance().enqueueRequest(new TokenSignInRequest(token, listener));
    }

    /**
     * Stamps the stored user with the current time through runOnMain. The analytics launch event
     * is recorded right away, outside that runnable, even when nobody is logged in.
     */
    public void setUserAppOpened() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Checked inside the runnable because mUser can change between posting and
                // running.
                if (mUser != null) {
                    mRealm.beginTransaction();
                    mUser.setAppOpened(new Date());
                    mRealm.commitTransaction();
                }
            }
        });
        LorladorAnalytics.getSharedInstance().trackAppLaunchOrLogin();
    }

    /**
     * Pass-through of the email check. The callback is not replaced when null, so it is required.
     */
    public void checkIfEmailExists(String email, final CheckEmailExists callback)
    {
        CheckEmailExistsRequest request = new CheckEmailExistsRequest(email, new CheckEmailExistsRequest.RequestListener() {
            @Override
            public void onResponse(ApiRequest request, final boolean isSuccess, final EmailExistsData data, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(isSuccess, data, errorMessage);
                    }
                });
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Requests a password reset for the email. No local state changes, and a null callback is
     * replaced by a no-op.
     */
    public void resetPassword(String email, ResetPasswordCallback callback) {
        final ResetPasswordCallback fCallback = callback != null ? callback : new ResetPasswordCallback() {
            @Override
            public void onFinish(boolean success, String errorMessage) {}
        };
        ResetPasswordRequest request = new ResetPasswordRequest(new ResetPasswordRequest.RequestListener() {
            @Override
            public void onResponse(final boolean success, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onFinish(success, errorMessage);
                    }
                });
            }
        });
        request.setEmail(email);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Refreshes the stored user from the server. When logged out, it fails through the callback
     * with "Not logged in", still posted through runOnMain, so both outcomes arrive
     * asynchronously.
     */
    public void reloadUserDetails(FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }

        GetUserRequest.Listener listener = new GetUserRequest.Listener() {
            @Override
            public void onResponse(final UserData userData, final String error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The id check drops a response for an account that is no longer the
                        // signed-in one, for example when another user signed in while the request
                        // was pending.
                        if (userData != null && mUser != null && mUser.getUserId() == userData.userId) {
                            mRealm.beginTransaction();
                            // userModelWithData also reruns promo handling, so a response without
                            // an active promo removes the stored one.
                            userModelWithData(mUser, userData);
                            mRealm.commitTransaction();
                        }
                        // Success is judged only by whether userData is present, even when the id
                        // check skipped the write.
                        fCallback.onFinish(userData != null, error);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetUserRequest(mUser.getUserId(), listener));
    }

    /**
     * Fetches the current photo URL and stores it on the user. The callback reports success
     * whenever the request succeeded, even if the user logged out meanwhile and nothing was
     * written.
     */
    public void reloadCurrentUserPhoto(ReloadCallback callback) {
        final ReloadCallback fCallback = callback != null ? callback : new ReloadCallback() {
            @Override
            public void onFinish(boolean success, String errorMessage) {}
        };

        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }

        GetUserPhotoRequest request = new GetUserPhotoRequest(new GetUserPhotoRequest.RequestListener() {
            @Override
            public void onResponse(ApiRequest request, final String photoUrl) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mUser != null) {
                            mRealm.beginTransaction();
                            // The URL is stored exactly as returned, with no null check.
                            mUser.setPhotoUrl(photoUrl);
                            mRealm.commitTransaction();
                        }
                        fCallback.onFinish(true, null);
                    }
                });
            }

            @Override
            public void onError(ApiRequest request, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onFinish(false, errorMessage);
                    }
                });
            }
        });
        request.setUserId(mUser.getUserId());
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Refreshes the user's referralCount from the server, with the same login guard and callback
     * defaulting as the other reload methods.
     */
    public void reloadUserReferrals(FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }

        // Captured before sending, so the response can be matched to the account that asked; if
        // someone else has signed in by then, the check fails and the write is skipped.
        final long userId = mUser.getUserId();
        GetUserReferralsRequest.Listener listener = new GetUserReferralsRequest.Listener() {
            @Override
            public void onResponse(final UserReferralsResponse response, final String error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && mUser != null && userId == mUser.getUserId()) {
                            mRealm.beginTransaction();
                            mUser.setReferralCount(response.count);
                            mRealm.commitTransaction();
                        }
                        fCallback.onFinish(response != null, error);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetUserReferralsRequest(userId, listener));
    }

    /**
     * Sends new profile fields and writes them locally only after the server accepts them, so a
     * failed update leaves the stored user untouched.
     */
    public void updateDetails(final String email, final String firstName,
                              final String lastName, final String gender, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }

        UpdateUserRequest request = new UpdateUserRequest(new UpdateUserRequest.RequestListener() {
            @Override
            public void onResponse(final boolean success, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // On success, identifyUser runs after the local write; the callback
                        // follows in every case.
                        if (success) {
                            if (mUser != null) {
                                mRealm.beginTransaction();
                                mUser.setEmail(email);
                                mUser.setFirstName(firstName);
                                mUser.setLastName(lastName);
                                mUser.setGenderRaw(GenderUtil.cleanGender(gender));
                                mRealm.commitTransaction();
                            }
                            LorladorAnalytics.getSharedInstance().identifyUser();
                        }
                        fCallback.onFinish(success, errorMessage);
                    }
                });
            }
        });
        // mUser is read after the login check above, and its id is fixed into the request at send
        // time.
        request.setUserId(mUser.getUserId());
        request.setEmail(email);
        request.setFirstName(firstName);
        request.setLastName(lastName);
        request.setGender(GenderUtil.cleanGender(gender));
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Gender-only variant of updateDetails, with the same order of server success first and local
     * write second; the gender is cleaned both for the request and for storage.
     */
    public void updateGender(final String gender,
                             FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }
        UpdateUserRequest request = new UpdateUserRequest(new UpdateUserRequest.RequestListener() {
            @Override
            public void onResponse(final boolean success, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            if (mUser != null) {
                                mRealm.beginTransaction();
                                mUser.setGenderRaw(GenderUtil.cleanGender(gender));
                                mRealm.commitTransaction();
                            }
                            LorladorAnalytics.getSharedInstance().identifyUser();
                        }
                        fCallback.onFinish(success, errorMessage);
                    }
                });
            }
        });
        request.setUserId(mUser.getUserId());
        request.setGender(GenderUtil.cleanGender(gender));
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Unlike the other updates, this writes the option locally before contacting the server and
     * keeps it whatever the server replies; the callback only relays the outcome. It returns null
     * when logged out, otherwise a token that cancels the pending request by its tag.
     */
    public CancellationToken updateBookingSearchOption(final BookingSearchOption bookingSearchOption, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;

        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return null;
        }

        // The local write is posted through runOnMain and reads mUser when the runnable runs, not
        // when it is posted.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mRealm.beginTransaction();
                mUser.setBookingSearchOption(bookingSearchOption);
                mRealm.commitTransaction();
            }
        });

        final UpdateUserRequest request = new UpdateUserRequest(new UpdateUserRequest.RequestListener() {
            @Override
            public void onResponse(final boolean success, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onFinish(success, errorMessage);
                    }
                });
            }
        });
        request.setUserId(mUser.getUserId());
        request.setBookingSearchOption(bookingSearchOption);
        Networking.getInstance().enqueueRequest(request);
        // Cancelling affects only the network request; no code here undoes the local option
        // already written.
        return new CancellationToken() {
            @Override
            public void cancel() {
                Networking.getInstance().cancel(request.getTag());
            }
        };
    }

    /**
     * Uploads a new user image and stores the returned photo URL. A null URL still counts as
     * success but leaves the stored photo unchanged.
     */
    public void uploadImage(final UploadFileInfo uploadFileInfo, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }

        UploadUserImageRequest.Listener listener = new UploadUserImageRequest.Listener() {
            @Override
            public void onResponse(ApiRequest request, final String photoUrl) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (photoUrl != null && mUser != null) {
                            mRealm.beginTransaction();
                            mUser.setPhotoUrl(photoUrl);
                            mRealm.commitTransaction();
                        }
                        fCallback.onFinish(true, null);
                        LorladorAnalytics.getSharedInstance().identifyUser();
                    }
                });
            }

            @Override
            public void onError(ApiRequest request, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onFinish(false, errorMessage);
                    }
                });
            }
        };
        Networking.getInstance().enqueueRequest(new UploadUserImageRequest(listener, getCurrentUserId(), uploadFileInfo));
    }

    /**
     * Starts mobile verification for a number with the given verify type. Nothing is stored yet;
     * validateCode saves the number once the code is confirmed. On success, the code from the
     * server travels in the callback's message argument, not as an error.
     */
    public void updateMobileNumber(final String number, MobileVerifyType type, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }

        NumberValidationRequest.Listener listener = new NumberValidationRequest.Listener() {
            @Override
            public void onResponse(ApiRequest request, final String code) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onFinish(true, code);
                    }
                });
            }

            @Override
            public void onError(ApiRequest request, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onFinish(false, errorMessage);
                    }
                });
            }
        };
        NumberValidationRequest request = new NumberValidationRequest(listener);
        request.setNumber(number);
        request.setType(type);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Confirms the code for a number. Only a confirmed code saves the number on the user and fires
     * the two analytics events.
     */
    public void validateCode(final String number, final String code, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }

        CodeValidationRequest.Listener listener = new CodeValidationRequest.Listener() {
            @Override
            public void onResponse(ApiRequest request, final String authCode) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // An empty auth code and the literal text "null" both count as a wrong
                        // code, so such a reply fails with a fixed message instead of succeeding.
                        if (TextUtils.isEmpty(authCode) || TextUtils.equals(authCode, "null")) {
                            fCallback.onFinish(false, "Code provided is incorrect.");
                        } else {
                            if (mUser != null) {
                                mRealm.beginTransaction();
                                mUser.setMobileNumber(number);
                                mRealm.commitTransaction();
                            }
                            fCallback.onFinish(true, null);
                            LorladorAnalytics.getSharedInstance().identifyUser();
                            LorladorAnalytics.getSharedInstance().trackMobileNumberActivated();
                        }
                    }
                });
            }

            @Override
            public void onError(ApiRequest request, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        fCallback.onFinish(false, errorMessage);
                    }
                });
            }
        };
        CodeValidationRequest request = new CodeValidationRequest(listener);
        request.setNumber(number);
        request.setCode(code);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Applies a promo code. On success, processPromo replaces the user's active promo and the
     * usage is tracked with the given pathway; success is judged by whether a Promo came back.
     */
    public void activatePromo(String promoCode, final String pathway, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }

        ActivatePromoRequest.Listener listener = new ActivatePromoRequest.Listener() {
            @Override
            public void onResponse(final Promo promo, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (promo != null && mUser != null) {
                            mRealm.beginTransaction();
                            // Runs while a transaction is open, so processPromo creates the
                            // PromoModel directly in Realm instead of as an unmanaged object.
                            processPromo(mUser, promo);
                            mRealm.commitTransaction();
                            LorladorAnalytics.getSharedInstance().trackUsedPromoCode(promo.getCode(), pathway);
                        }
                        fCallback.onFinish(promo != null, errorMessage);
                    }
                });
            }
        };
        Networking.getInstance().enqueueRequest(new ActivatePromoRequest(promoCode, listener));
    }

    /**
     * Asks the server to drop the active promo and clears the local one only after the server
     * agrees.
     */
    public void deactivateActivePromo(FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        if (!isLoggedIn()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    fCallback.onFinish(false, "Not logged in");
                }
            });
            return;
        }

        DeactivatePromoRequest.Listener listener = new DeactivatePromoRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            clearActivePromo();
                        }
                        fCallback.onFinish(success, errorMessage);
                    }
                });
            }
        };
        Networking.getInstance().enqueueRequest(new DeactivatePromoRequest(listener));
    }

    /**
     * Ends the session synchronously. In-memory state is cleared first, so isLoggedIn is already
     * false when the delete and the listener run. Only UserModel rows are deleted; stored promos
     * and notification settings remain until the next processUser or settings reload.
     */
    public void logoutUser() {
        currentToken = "";
        mUser = null;
        mRealm.beginTransaction();
        // After this delete, any UserModel reference a caller still holds, including one from
        // getCurrentUser, is no longer valid.
        mRealm.delete(UserModel.class);
        mRealm.commitTransaction();

        LorladorAnalytics.getSharedInstance().trackSignedOut();
        LorladorAnalytics.getSharedInstance().clearUser();
        if (mListener != null)
            mListener.onLogout(this);
    }

    /**
     * Removes the active promo from the stored user in its own transaction and does nothing when
     * logged out. beginTransaction is called unconditionally, so callers must not already be
     * inside a transaction.
     */
    public void clearActivePromo() {
        if (mUser != null) {
            mRealm.beginTransaction();
            processPromo(mUser, null);
            mRealm.commitTransaction();
        }
    }

    /**
     * Sends device info to the server and only logs the outcome at debug level; there is no
     * callback and no local state change.
     */
    public void updateNotificationData() {
        UpdateDeviceInfoRequest request = new UpdateDeviceInfoRequest(new UpdateUserRequest.RequestListener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                Logger.logDebug(AccountManager.class, success + " " + (errorMessage == null ? "" : errorMessage));
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Reads whatever reloadNotificationsSettings or updateNotificationSetting stored last. The
     * ArrayList is new, but its elements are the managed Realm objects, so they reflect later
     * writes and become invalid when the next reload deletes them.
     */
    public List<NotificationSetting> getCachedNotificationSettings() {
        RealmResults<NotificationSettingModel> notificationSettings;
        notificationSettings = mRealm.where(NotificationSettingModel.class).findAll();

        return new ArrayList<NotificationSetting>(notificationSettings);
    }

    /**
     * Replaces the whole cached notification-settings table with the server's list. Unlike most
     * requests here, it does not check for a logged-in user.
     */
    public void reloadNotificationsSettings(FinishCallback callback) {
        final FinishCallback fCallback =  callback != null ? callback : DefaultFinishCallback;
        NotificationsSettingsRequest.Listener listener = new NotificationsSettingsRequest.Listener() {
            @Override
            public void onResponse(final NotificationsSettingsListResponse data, final String error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // A missing response or list counts as failure and leaves the cache
                        // untouched; an empty list counts as success and clears it.
                        if (data == null || data.list == null) {
                            fCallback.onFinish(false, error);
                            return;
                        }

                        // The delete and the re-insert share one transaction, so readers never see
                        // a half-replaced table.
                        mRealm.beginTransaction();
                        mRealm.delete(NotificationSettingModel.class);

                        for (NotificationSettingData item : data.list) {
                            mRealm.copyToRealmOrUpdate(notificationSettingModelFromData(item));
                        }
                        mRealm.commitTransaction();
                        fCallback.onFinish(true, null);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new NotificationsSettingsRequest(listener));
    }

    /**
     * Changes one notification type's push flag on the server and upserts the returned setting
     * into the cache; a null callback becomes a no-op.
     */
    public void updateNotificationSetting(String notificationType, boolean pushEnabled, UpdateNotificationCallback callback) {
        final UpdateNotificationCallback fCallback = callback != null ? callback : new UpdateNotificationCallback() {
            @Override
            public void onFinish(NotificationSetting notificationSetting, String errorMessage) {}
        };

        UpdateNotificationSettingRequest.Listener listener = new UpdateNotificationSettingRequest.Listener() {
            @Override
            public void onResponse(final NotificationSettingData data, final String error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        NotificationSettingModel model = null;
                        if (data != null) {
                            model = notificationSettingModelFromData(data);

                            mRealm.beginTransaction();
                            mRealm.copyToRealmOrUpdate(model);
                            mRealm.commitTransaction();
                        }

                        // The callback receives the unmanaged model built from the response, not
                        // the managed copy that Realm stored, or null together with the server's
                        // error.
                        fCallback.onFinish(model, error);
                    }
                });
            }
        };
        UpdateNotificationSettingRequest request = new UpdateNotificationSettingRequest(notificationType, pushEnabled, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Reports a screen view to the server, with optional extras given as alternating keys and
     * values.
     */
    public void notifyServerScreenTracking(final String classPath, final FinishCallback callback, String ... extras) {
        // An odd count, such as key, value, key, throws before any request is built; no extras or
        // an even count passes.
        if (extras != null && extras.length % 2 != 0) {
            throw new IllegalStateException("screen parameters should be key value pairs");
        }

        UpdateLogScreenRequest.Listener listener = new UpdateLogScreenRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String errorMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // callback may be null here; it is checked rather than replaced with a
                        // default.
                        if (callback != null)
                            callback.onFinish(success, errorMessage);
                    }
                });
            }
        };
        UpdateLogScreenRequest request = new UpdateLogScreenRequest(listener, classPath, extras);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Fetches notifications for the current user id with setPage(0, 20). It passes the list on, or
     * null with the error when the response or its list is missing. Nothing is cached, and
     * callback must be non-null.
     */
    public void getNotificationList(NotificationListCallback callback) {
        GetNotificationListRequest.Listener listener = new GetNotificationListRequest.Listener() {
            @Override
            public void onResponse(final NotificationListData notificationListData, final String error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (notificationListData == null || notificationListData.getList() == null) {
                            callback.onFinish(null, error);
                        }
                        else {
                            callback.onFinish(notificationListData.getList(), null);
                        }
                    }
                });
            }
        };
        GetNotificationListRequest request = new GetNotificationListRequest(getCurrentUserId(), listener);
        request.setPage(0, 20);
        Networking.getInstance().enqueueRequest(request);
    }

    public interface NotificationListCallback {
        void onFinish(List<NotificationData> notificationList, String errorMessage);
    }

    /**
     * Fetches removal info for the current user and passes it through; the callback gets either
     * data or an error, never both.
     */
    public void fetchInfo(RemovalInfoCallback callback) {
        FetchInfoRequest.Listener listener = new FetchInfoRequest.Listener() {
            @Override
            public void onResponse(
                final FetchInfoResponse data,
                final String error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) {
                            callback.onFinish(null, error);
                        } else callback.onFinish(data, null);
                    }
                });
            }

        };
        FetchInfoRequest request = new FetchInfoRequest(listener, getCurrentUserId());
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Requests a removal confirmation of the given type. A successful response is cached in
     * removalConfirmation, where getRemovalConfirmation can read it.
     */
    public void removalConfirmation(RemovalConfirmationCallback callback, String type) {
        RemovalConfirmationRequest.Listener listener = new RemovalConfirmationRequest.Listener() {
            @Override
            public void onResponse(
                final RemovalConfirmationResponse data,
                final String error ) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) {
                            callback.onFinish(null, error);
                        } else {
                            removalConfirmation = data;
                            callback.onFinish(data, null);
                        }
                    }
                });
            }
        };
        RemovalConfirmationRequest request = new RemovalConfirmationRequest(getCurrentUserId(), type, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Null until a removalConfirmation or verifyRemoval call has succeeded during this process's
     * lifetime.
     */
    public RemovalConfirmationResponse getRemovalConfirmation() {
        return removalConfirmation;
    }

    /**
     * Submits the code for a confirmation id. On success, the cached confirmation is replaced with
     * the one nested in the response.
     */
    public void verifyRemoval(VerifyRemovalConfirmationCallback callback, long confirmationId, String code) {
        VerifyRemovalConfirmationRequest.Listener listener = new VerifyRemovalConfirmationRequest.Listener() {
            @Override
            public void onResponse(
                final VerifyRemovalConfirmationResponse data,
                final String error
            ) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) {
                            callback.onFinish(null, error);
                        } else {
                            removalConfirmation = data.getConfirmation();
                            callback.onFinish(data, null);
                        }
                    }
                });
            }
        };
        VerifyRemovalConfirmationRequest request =
            new VerifyRemovalConfirmationRequest(listener, confirmationId, code);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Schedules removal of the account for the given reason. On success, the user is logged out
     * locally before the callback runs, so the callback already sees isLoggedIn as false and
     * onLogout has fired.
     */
    public void scheduleRemoval(FinishCallback callback, long reasonId) {
        ScheduleRemoveRequest.Listener listener = new ScheduleRemoveRequest.Listener() {
            @Override
            public void onResponse(
                final boolean success, final String errorMessage
            ) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (success)
                            logoutUser();
                        callback.onFinish(success, errorMessage);
                    }
                });
            }
        };
        ScheduleRemoveRequest request = new ScheduleRemoveRequest(listener, reasonId, getCurrentUserId());
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Passes SSO request details through unchanged; a null callback simply drops the result.
     */
    public void ssoRequestDetails(String ssoRequestToken, final SsoRequestDetailCallback callback) {
        SsoRequestByTokenGetRequest.Listener listener = new SsoRequestByTokenGetRequest.Listener() {
            @Override
            public void onResponse(final SsoRequestDetail data, final ResponseErrorData error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null)
                            callback.onFinish(data, error);
                    }
                });
            }
        };
        Networking.getInstance().enqueueRequest(new SsoRequestByTokenGetRequest(ssoRequestToken, listener));
    }

    /**
     * Fulfils an SSO request for the current user id; like ssoRequestDetails, it changes no local
     * state.
     */
    public void ssoRequestFulfillment(long requestId, final SsoRequestFulfillmentCallback callback) {
        SsoRequestFulfillmentRequest.Listener listener = new SsoRequestFulfillmentRequest.Listener() {
            @Override
            public void onResponse(final SsoRequestFulfillment data, final ResponseErrorData error) {
                runOnMain(new Runnable() {
                    public void run() {
                        if (callback != null)
                            callback.onFinish(data, error);
                    }
                });
            }
        };
        Networking.getInstance().enqueueRequest(new SsoRequestFulfillmentRequest(requestId, getCurrentUserId(), listener));
    }
    //</editor-fold>

    //<editor-fold desc="Data Processing Methods">
    // Processing Active User
    private void updateBuildNumber() {
        if (isLoggedIn() && mBuildNumber != null) {
            UpdateUserRequest request = new UpdateUserRequest(new UpdateUserRequest.RequestListener() {
                @Override
                public void onResponse(boolean success, String errorMessage) {}
            });
            request.setUserId(mUser.getUserId());
            request.setBuildNumber(mBuildNumber);
            Networking.getInstance().enqueueRequest(request);
        }
    }

    /**
     * Makes the given unmanaged model the single stored user and then starts the follow-up work
     * for the new session. Those steps need mUser set first: updateBuildNumber and
     * setUserAppOpened both check it. The notification reload and device info update come next,
     * and listeners hear onLogin last.
     */
    private void processUser(UserModel userModel, boolean isNewUser) {
        // The token is taken from the unmanaged model before copying, so currentToken is updated
        // even before mUser is.
        currentToken = userModel.getToken();
        mRealm.beginTransaction();
        mRealm.delete(UserModel.class);
        mRealm.delete(PromoModel.class);
        // copyToRealm also stores the PromoModel that processPromo attached. Clearing PromoModel
        // rows above keeps its code, the primary key, from clashing with a row left from an
        // earlier session.
        mRealm.copyToRealm(userModel);
        mRealm.commitTransaction();

        // Re-queried because the return value of copyToRealm is not kept; the query yields the
        // managed copy just stored, which is the only UserModel row.
        mUser = mRealm.where(UserModel.class).findFirst();

        // Only the sign-up paths pass true, which adds the alias step before identifyUser.
        if (isNewUser) {
            LorladorAnalytics.getSharedInstance().aliasUser();
        }
        LorladorAnalytics.getSharedInstance().identifyUser();
        updateBuildNumber();
        // Goes through the shared instance, which is this same object.
        getSharedInstance().setUserAppOpened();
        reloadNotificationsSettings(null);
        updateNotificationData();

        if (mListener != null)
            mListener.onLogin(this);
    }

    /**
     * The id and token come from the login wrapper and the remaining fields from its client
     * record. data.client must be non-null, because its userId is read before the null-tolerant
     * merge.
     */
    private UserModel userModelFromData(UserLoginData data) {
        UserModel model = new UserModel();
        model.setUserId(data.client.userId);
        model.setToken(data.token);
        userModelWithData(model, data.client);
        return model;
    }

    /**
     * Merges server fields into a model, and the caller must hold a transaction when the model is
     * managed. Most fields are written only when present, so a null in the response keeps the
     * stored value. bookingSearchOptionCode and credits are always overwritten, and processPromo
     * always runs, so a missing activePromo clears the current one.
     */
    private void userModelWithData(UserModel model, UserData data) {
        if (data != null) {
            if (data.email != null)
                model.setEmail(data.email);
            if (data.firstName != null)
                model.setFirstName(data.firstName);
            if (data.lastName != null)
                model.setLastName(data.lastName);
            if (data.genderRaw != null)
                model.setGenderRaw(GenderUtil.cleanGender(data.genderRaw));
            if (data.facebookId != null)
                model.setFacebookId(data.facebookId);
            if (data.dateCreated != null)
                model.setDateCreated(data.dateCreated);
            if (data.type != null)
                model.setType(data.type);
            if (data.mobileNumber != null)
                model.setMobileNumber(data.mobileNumber);
            if (data.referralCode != null)
                model.setReferralCode(data.referralCode);
            model.setBookingSearchOptionCode(data.bookingSearchOptionCode);
            model.setCredits(data.credits);

            processPromo(model, data.activePromo);
        }
    }

    /**
     * Sets or clears the user's active promo. With a promo, the previous active promo is deleted
     * first, or else a stored promo with the same code, because code is the primary key passed to
     * createObject and Realm rejects a second row with the same key. For example, replacing SPRING
     * with SUMMER deletes SPRING and creates SUMMER.
     */
    private void processPromo(UserModel userModel, Promo promo) {
        PromoModel oldModel = userModel.getActivePromo();

        if (promo != null) {
            boolean didLocalTransaction = false;
            // A null code becomes the empty string, so the key lookup and createObject still
            // receive a value.
            final String promoCode = promo.getCode() != null ? promo.getCode() : "";

            PromoModel model = oldModel;
            if (model == null) {
                model = mRealm.where(PromoModel.class).equalTo("code", promoCode).findFirst();
            }
            if (model != null) {
                // Opens and commits its own transaction only when the caller has none, so it also
                // works inside callers such as activatePromo without a second beginTransaction.
                didLocalTransaction = mRealm.isInTransaction();

                if (!didLocalTransaction) {
                    mRealm.beginTransaction();
                }
                // isValid skips a model that was already deleted, since deleteFromRealm would
                // throw on it.
                if (model.isValid()) {
                    model.deleteFromRealm();
                }
                if (!didLocalTransaction) {
                    mRealm.commitTransaction();
                }
            }

            // Inside a transaction, the new promo is created in Realm. Outside one, as when called
            // from userModelFromData, it stays unmanaged until processUser copies the user in.
            if (mRealm.isInTransaction()) {
                model = mRealm.createObject(PromoModel.class, promoCode);
            } else {
                model = new PromoModel();
                model.setCode(promoCode);
            }
            promoModelWithData(model, promo);
            userModel.setActivePromo(model);
        } else if (oldModel != null) {
            oldModel.deleteFromRealm();
            userModel.setActivePromo(null);
        }
    }

    /**
     * Copies promo fields onto a model. Discounts and usage type always overwrite, dates and name
     * only when present, and a missing type defaults to "promo".
     */
    private void promoModelWithData(PromoModel model, Promo promo) {
        model.setDiscountAmount(promo.getDiscountAmount());
        model.setDiscountPercent(promo.getDiscountPercent());
        if (promo.getStart() != null)
            model.setStart(promo.getStart());
        if (promo.getEnd() != null)
            model.setEnd(promo.getEnd());
        if (promo.getName() != null)
            model.setName(promo.getName());
        if (promo.getType() != null)
            model.setType(promo.getType());
        else
            model.setType("promo");
        model.setUsageTypeRaw(promo.getUsageTypeRaw());
    }

    // Processing Other Supporting Data
    private static LoginCallback validateCallback(LoginCallback callback) {
        return callback != null ? callback : new LoginCallback() {
            @Override
            public void onSuccess(User user) {}
            @Override
            public void onError(LoginResponseError errorData) {}
        };
    }

    /**
     * Builds an unmanaged settings model. The type and push flag are always set, while the three
     * optional text fields are set only when present.
     */
    private static NotificationSettingModel notificationSettingModelFromData(NotificationSettingData data) {
        NotificationSettingModel model = new NotificationSettingModel();
        model.setNotificationType(data.notification_type);
        if (data.notification_name != null)
            model.setNotificationName(data.notification_name);
        if (data.notification_mixpanel != null)
            model.setNotificationMixpanel(data.notification_mixpanel);
        if (data.description != null)
            model.setDescription(data.description);
        model.setPushEnabled(data.push_enabled);
        return model;
    }

    /**
     * Merges Facebook data into a user. Gender is taken from Facebook only when the stored one is
     * unknown and Facebook's is known, so a gender already set from the server is kept. ageMin and
     * ageMax are always copied, and fbInfo must be non-null.
     */
    private void updateUserFromFBInfo(UserModel userModel, String fbId, FacebookInfo fbInfo) {
        if (fbId != null)
            userModel.setFacebookId(fbId);
        if (fbInfo.birthday != null)
            userModel.setBirthday(fbInfo.birthday);
        if (GenderUtil.isUnknown(userModel.getGenderRaw()) && !GenderUtil.isUnknown(fbInfo.gender))
            userModel.setGenderRaw(GenderUtil.cleanGender(fbInfo.gender));
        userModel.setAgeMin(fbInfo.ageMin);
        userModel.setAgeMax(fbInfo.ageMax);
    }

    /**
     * Substitutes the Facebook id into a fixed Graph API picture URL that asks for the large size;
     * no network call is made here.
     */
    private static String fbPhotoUrlFromId(String fbId) {
        return String.format("https://graph.facebook.com/%s/picture?type=large", fbId);
    }
    //</editor-fold>
}
