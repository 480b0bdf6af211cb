package com.lorlador.lorlador.util;

import android.content.Context;

import com.squareup.picasso.OkHttpDownloader;

/**
 * Picasso's image downloader: OkHttp with a disk cache of up to maxSize bytes.
 */
public class AppOkHttpDownloader extends OkHttpDownloader {

    public AppOkHttpDownloader(Context context, long maxSize) {
        super(context, maxSize);
    }
}
