/*
 * Wraps a raw download status code and classifies it against DownloadManager's status constants;
 * any other code, such as failed or paused, makes both checks false.
 */
package com.lorlador.lorlador.app.network.download;

import android.app.DownloadManager;

public class DownloadStatusResult {

    public final int result;

    public DownloadStatusResult(int result) {
        this.result = result;
    }

    /**
     * A running download counts as pending too, so callers keep waiting until it succeeds or
     * leaves these two states.
     */
    public boolean isPending() {
        return result == DownloadManager.STATUS_PENDING || result == DownloadManager.STATUS_RUNNING;
    }

    public boolean isFinished() {
        return result == DownloadManager.STATUS_SUCCESSFUL;
    }
}
