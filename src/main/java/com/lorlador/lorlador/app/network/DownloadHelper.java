/*
 * Starts and tracks downloads of API links through the platform DownloadManager, remembering the
 * last download id for each link's unresolved URL. smartDownload checks that id's status first. A
 * pending download only shows a toast, a finished one opens its saved file, and anything else
 * enqueues a new request with the current auth token as a header. The map lives only in this
 * instance, so a new DownloadHelper knows nothing of earlier downloads and starts a fresh one.
 */
package com.lorlador.lorlador.app.network;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.network.download.DownloadReference;
import com.lorlador.lorlador.app.network.download.DownloadStatusResult;
import com.lorlador.lorlador.ui.activity.AppActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads API files with the platform's DownloadManager. Asking again for a link that is being
 * downloaded says so; once it is done, the saved file opens instead.
 */
public class DownloadHelper {

    /**
     * Keyed by getUrl(), not by the resolved Uri, so links that differ only in their params share
     * one entry; each enqueue replaces the id stored for its key.
     */
    private final Map<String, DownloadReference> downloads = new HashMap<>();

    public void smartDownload(AppActivity activity, AppApiLink link) {
        Uri uri = link.toUri();
        String key = link.getUrl();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadReference previous = downloads.get(key);
        if (previous != null) {
            // A download whose row DownloadManager no longer has reads as failed and falls through
            // to a new enqueue.
            DownloadStatusResult status = status(manager, previous.downloadId);
            if (status.isPending()) {
                Toast.makeText(activity, "Your file is still downloading.", Toast.LENGTH_SHORT).show();
                return;
            }
            // A finished download that can't be opened, because there is no file Uri or no app to
            // view it, is downloaded again rather than left stuck.
            if (status.isFinished() && open(activity, manager, previous.downloadId)) {
                return;
            }
        }

        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(link.getFilename())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, link.getFilename());
        // The header is added only when a token exists; a null or empty token sends the request
        // without it.
        String token = AccountManager.getSharedInstance().getCurrentToken();
        if (!TextUtils.isEmpty(token)) {
            request.addRequestHeader("X-Auth-Token", token);
        }
        long id = manager.enqueue(request);
        // Stores the file name with the id; a repeat request later reads only the id back.
        downloads.put(key, new DownloadReference(id, link.getFilename()));
        Toast.makeText(activity, "Downloading " + link.getFilename(), Toast.LENGTH_SHORT).show();
    }

    private static DownloadStatusResult status(DownloadManager manager, long id) {
        // Try-with-resources closes the cursor; only the first row is read, since the query
        // filters on a single id.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor != null && cursor.moveToFirst()) {
                return new DownloadStatusResult(cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)));
            }
        }
        return new DownloadStatusResult(DownloadManager.STATUS_FAILED);
    }

    private static boolean open(AppActivity activity, DownloadManager manager, long id) {
        Uri file = manager.getUriForDownloadedFile(id);
        if (file == null) {
            return false;
        }
        // The read grant lets the viewing app open the content Uri that DownloadManager handed
        // back.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(file, manager.getMimeTypeForDownloadedFile(id))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
