package com.lorlador.lorlador.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lorlador.lorlador.ui.screen.IAppFragment;

public final class SMSUtil {

    private SMSUtil() {
    }

    /**
     * Opens the SMS app with the message filled in; false when no app takes it.
     */
    public static boolean send(IAppFragment source, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", message);
        try {
            source.getFragmentSelf().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | IllegalStateException e) {
            return false;
        }
    }
}
