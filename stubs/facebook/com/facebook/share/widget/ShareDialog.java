// Stands in for the Facebook SDK (not served; the real one signs in through Facebook's servers): the share dialog; a share is answered done on the main thread.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.CallbackManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        final FacebookCallback<Sharer.Result> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onSuccess(new Sharer.Result(null));
        });
    }
}
