/*
 * Launches external Facebook share flows: a link-share dialog through the Facebook SDK, or a
 * plain-text send intent aimed at the Messenger app. The share path wraps the caller's optional
 * callback so that errors also show a toast, and it records an analytics event once the dialog has
 * been shown. The Messenger path first checks that the package is installed, showing a toast and
 * returning false when it is not. Otherwise it starts the send from the fragment and records its
 * own analytics event.
 */
package com.lorlador.lorlador.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.ui.screen.IAppFragment;

public final class FacebookUtil {
	/**
	 * Package name of Messenger, used both for the installed check and to pin the send intent to
	 * that app.
	 */
	public static final String MESSENGER_PACKAGE_NAME = "com.facebook.orca";

	public static void sendViaShare(IAppFragment appFragment, String postMessage, String url, CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		// Supplies the fixed title "lorlador" for callers that have no title of their own.
		sendViaShare(appFragment, "lorlador", postMessage, url, callbackManager, callback);
	}

	public static void sendViaShare(IAppFragment appFragment, String title, String postMessage, String url, CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		// Wraps the caller's callback, which may be null; only onError adds behaviour, showing a
		// toast before forwarding.
		FacebookCallback<Sharer.Result> localCallback = new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result result) {
				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onCancel() {
				if (callback != null) {
					callback.onCancel();
				}
			}

			@Override
			public void onError(FacebookException error) {
				Toast.makeText(appFragment.getAppActivity(), "Unable to share via facebook.", Toast.LENGTH_SHORT).show();
				if (callback != null) {
					callback.onError(error);
				}
			}
		};

		try {
			ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
					.setContentTitle(title)
					.setContentDescription(postMessage)
					.setQuote(postMessage)
					.setContentUrl(Uri.parse(url))
					.build();

			ShareDialog shareDialog = new ShareDialog(appFragment.getAppActivity());
			// The dialog's result reaches localCallback only through callbackManager, so the host
			// must pass its activity results on to that manager.
			shareDialog.registerCallback(callbackManager, localCallback);
			shareDialog.show(shareLinkContent);
			LorladorAnalytics.getSharedInstance().trackOpenedFacebookShare();
		} catch (Exception e) {
			// Any exception while building the content or showing the dialog ends here: the user
			// sees the same toast, no analytics event is recorded and the caller's callback is not
			// called.
			Toast.makeText(appFragment.getAppActivity(), "Unable to share via facebook.", Toast.LENGTH_SHORT).show();
		}
	}

	public static boolean sendViaMessenger(IAppFragment appFragment, String postMessage) {
		if (!evaluateFacebookMessengerInstalled(appFragment.getAppActivity())) {
			return false;
		}

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, postMessage);
		sendIntent.setType("text/plain");
		sendIntent.setPackage(MESSENGER_PACKAGE_NAME);
		appFragment.getFragmentSelf().startActivity(sendIntent);
		LorladorAnalytics.getSharedInstance().trackOpenedFacebookMessenger();
		return true;
	}

	public static boolean evaluateFacebookMessengerInstalled(Context context) {
		if (!hasFacebookMessengerInstalled(context)) {
			Toast.makeText(context, "Messenger is not Installed.", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	public static boolean hasFacebookMessengerInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(MESSENGER_PACKAGE_NAME, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
