/*
 * Opens a tweet composer prefilled with a message, trying the Twitter app's URI scheme first and
 * falling back to the web intent page. It returns true and records an analytics event once either
 * launch succeeds; any other failure, including one from the fallback, shows a short toast and
 * returns false.
 */
package com.lorlador.lorlador.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.ui.screen.IAppFragment;

public final class TwitterUtil {

    public static boolean send(IAppFragment fragment, String message) {
        try {
            try {
                // Uri.encode percent-escapes the message so spaces, ampersands and other reserved
                // characters stay inside one query value.
                String text = "twitter://post?message=" + Uri.encode(message);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
                fragment.getFragmentSelf().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                String text = "https://twitter.com/intent/tweet?text=" + Uri.encode(message);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
                fragment.getFragmentSelf().startActivity(intent);
            }

            LorladorAnalytics.getSharedInstance().trackOpenedTwitter();
            return true;
        } catch (Exception e) {
            Toast.makeText(fragment.getAppActivity(), "Unable to share via twitter.", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
