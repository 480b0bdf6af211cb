/*
 * Builds a DownloadManager request for a prescription's PDF, saved under the app's external files
 * directory and sent with the current account token as X-Auth-Token. The caller enqueues the
 * returned request and must allow for null, which is returned after a toast if building fails.
 */
package com.lorlador.lorlador.menu.medical.api;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.widget.Toast;

import com.lorlador.lorlador.account.AccountManager;

import java.io.File;

public class GetPrescriptionPdfRequest {
    private static String getUrl(long prescriptionId) {
        return "https://api.medapp.example/api/1/medical/prescriptions/" + prescriptionId + "/download_pdf";
    }

    public static DownloadManager.Request getDownloadRequest(final Activity activity, long prescriptionId, String fileName) {
        final File directory = new File(activity.getExternalFilesDir(null), "/" + fileName);
        // Creates any missing parent folders for fileName, so a nested name such as rx/12.pdf has
        // its rx folder ready under the external files directory.
        if (!directory.getParentFile().exists())
            directory.getParentFile().mkdirs();

        try {
            final Uri uri = Uri.parse(GetPrescriptionPdfRequest.getUrl(prescriptionId));
            final DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationUri(Uri.fromFile(directory));
            // The notification stays visible after the download completes, and the file is listed
            // in the system Downloads UI.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);
            // DownloadManager issues the HTTP call itself, so the token has to be attached here.
            request.addRequestHeader("X-Auth-Token", AccountManager.getSharedInstance().getCurrentToken());
            return request;
        }
        catch(Exception e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
            return null;
        }
    }
}
