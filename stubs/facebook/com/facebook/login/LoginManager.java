// Stands in for the Facebook SDK (not served; the real one signs in through Facebook's servers): a login signs in the local identity: it sets the current
// AccessToken and answers the registered callback on the main thread, as the login activity's
// result would.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.LocalIdentity;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken token = new AccessToken(LocalIdentity.TOKEN, LocalIdentity.USER_ID, permissions);
            AccessToken.setCurrentAccessToken(token);
            if (target != null) target.onSuccess(new LoginResult(token));
        });
    }
}
