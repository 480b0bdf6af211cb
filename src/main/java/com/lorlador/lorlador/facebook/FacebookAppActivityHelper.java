/*
 * Runs a Facebook login from an app activity and turns the result into a FacebookInfo for the
 * caller. login stores the callback, lazily creates one CallbackManager with an inner callback
 * registered to the LoginManager, clears the current token and starts a read-permission login. The
 * activity result observer set up in the constructor forwards results to that manager. On success
 * a Graph me request fetches the default fields, and its response builds the FacebookInfo passed
 * to the stored callback once. Errors, including exceptions while building the info, hide the
 * spinner, show a dialog and are tracked.
 */
package com.lorlador.lorlador.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.info.FacebookInfo;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;

public class FacebookAppActivityHelper {
    private final AppActivity appActivity;
    private CallbackManager mCallbackManager;
    private InfoCallback mCallback;
    private KProgressHUD mProgressHud;


    public FacebookAppActivityHelper(final AppActivity appActivity) {
        this.appActivity = appActivity;
        // Results that arrive before the first login, when no CallbackManager exists yet, are
        // dropped.
        appActivity.registerObserver((requestCode, resultCode, data) -> {
            if (mCallbackManager != null) mCallbackManager.onActivityResult(requestCode, resultCode, data);
        });
    }

    private void showActivityIndicator() {
        // The HUD is built once and reused on later shows.
        if ( mProgressHud == null ) {
            mProgressHud = KProgressHUD.create(appActivity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.4f);
        }
        mProgressHud.show();
    }

    private void hideActivityIndicator() {
        if ( mProgressHud != null ) {
            mProgressHud.dismiss();
        }
    }

    private void showError(String errorMessage)
    {
        if(appActivity.isFinishing()) return;
        LorladorErrorDialog.createBasicErrorMessage(null, errorMessage).showSafe(appActivity.getSupportFragmentManager(), "login_error");
    }

    public void login(InfoCallback callback) {
        mCallback = callback;
        // The manager and inner callback are registered only on the first login; later calls just
        // replace mCallback, so only the latest callback receives the result.
        if ( mCallbackManager == null ) {
            mCallbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(mCallbackManager, new InnerFBCallback());
        }

        AccessToken.setCurrentAccessToken( null ); // Logout any previous info
        LoginManager.getInstance().logInWithReadPermissions(appActivity, FacebookInfo.defaultFacebookPermissions());
    }

    public void loginAndConnect(BaseManager.FinishCallback callback) {
        login(info -> {
            // A null info skips the account connect, and the finish callback is then not called.
            if(info == null) return;
            AccountManager.getSharedInstance().facebookConnect(info, callback);
        });
    }

    public interface InfoCallback {
        void onCompletion(FacebookInfo info);
    }

    private class InnerFBCallback implements FacebookCallback<LoginResult> {

        @Override
        public void onSuccess(LoginResult loginResult) {
            showActivityIndicator();
            // The token is read from AccessToken's current value, not from loginResult.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();

            GraphRequest request = GraphRequest.newMeRequest(accessToken, (user, response) ->
            {
               hideActivityIndicator();
               try {
                   FacebookInfo info = new FacebookInfo(accessToken, user);
                   if(mCallback != null)
                   {
                       mCallback.onCompletion(info);
                       // Cleared so a second response for the same login cannot call the callback
                       // again.
                       mCallback = null;
                   }
               } catch (Exception e)
               {
                   // Exceptions from building the info go through the same error path as SDK
                   // errors.
                   onError(new FacebookException(e.getMessage()));
               }
            });
            Bundle params = new Bundle();
            params.putString("fields", FacebookInfo.defaultFacebookFields());
            request.setParameters(params);
            request.executeAsync();
        }

        @Override
        public void onCancel() {
            // Cancelling only hides the spinner; the stored callback is not called.
            hideActivityIndicator();
        }

        @Override
        public void onError(FacebookException e) {
            hideActivityIndicator();
            showError("Unable to process your facebook details. Please try again.");
            LorladorAnalytics.getSharedInstance().trackFBLinkError(e.getMessage(), null);
        }
    }
}
