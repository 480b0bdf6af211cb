/*
 * Prepares an Android DownloadManager request that saves a lab result's PDF into the app's
 * external files directory and sends the current account token with it. The request is only
 * returned, not enqueued, so the caller must hand it to DownloadManager and must also handle a
 * null return.
 */
package com.lorlador.lorlador.menu.medical.api;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.widget.Toast;

import com.lorlador.lorlador.account.AccountManager;

import java.io.File;

public class GetPDFTestResultRequest {

    private static String getUrl(long labResultId) {
        return "https://api.medapp.example/api/1/medical/lab_results/" + labResultId + "/download_pdf";
    }

    /**
     * fileName is resolved under getExternalFilesDir(null), so a name such as results/a.pdf lands
     * in a results folder there; the parent folders are created when the target file does not yet
     * exist.
     */
    public static DownloadManager.Request getDownloadRequest(final Activity activity, long labResultId, String fileName) {
        final File directory = new File(activity.getExternalFilesDir(null), "/" + fileName);
        if (!directory.exists())
            directory.getParentFile().mkdirs();

        try {
            final Uri uri = Uri.parse(GetPDFTestResultRequest.getUrl(labResultId));
            final DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationUri(Uri.fromFile(directory));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);
            // DownloadManager makes the HTTP call itself, so authentication has to be set on this
            // request directly.
            request.addRequestHeader("X-Auth-Token", AccountManager.getSharedInstance().getCurrentToken());
            return request;
        }
        catch(Exception e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
            return null;
        }
    }
}
