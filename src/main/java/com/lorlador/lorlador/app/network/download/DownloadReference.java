/*
 * Immutable pair holding a download's numeric id and the file name it is saved under.
 */
package com.lorlador.lorlador.app.network.download;

public class DownloadReference {

    public final long downloadId;
    public final String filename;

    public DownloadReference(long downloadId, String filename) {
        this.downloadId = downloadId;
        this.filename = filename;
    }
}
