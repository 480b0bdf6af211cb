/*
 * Loads images through Picasso. One shared Picasso instance, built on first use, downloads through
 * an OkHttp client. That client adds the account's current token as an X-Auth-Token header, but
 * only to HTTPS requests for API_HOST, so protected files such as the medical document URLs built
 * here can be fetched. loadCachedFirst loads through Picasso.with instead and tries the caches
 * before the network.
 */
package com.lorlador.lorlador.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.account.AccountManager;

import java.io.IOException;
import java.net.URL;

public class PicassoUtil {
    private static final String API_HOST = "api.wellnest.example";

    private static volatile Picasso singleton;

    public static Picasso newInstance(Context context) {
        OkHttpClient client = new OkHttpClient();

        // Attach the current auth token to every image request sent to the API host
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // Requests to any other host, or over plain HTTP, go out unchanged, so the token
                // is not added to them.
                if (!isApiRequest(original)) {
                    return chain.proceed(original);
                }

                AccountManager accountManager = AccountManager.getSharedInstance();
                // The token is read on each request, so a login or token change after the instance
                // is built still applies.
                String token = accountManager.getCurrentToken();

                Request request = original.newBuilder().addHeader("X-Auth-Token", token).build();
                return chain.proceed(request);
            }
        });

        return new Picasso.Builder(context).downloader(new OkHttpDownloader(client)).build();
    }

    private static boolean isApiRequest(Request request) {
        URL url = request.url();
        return url != null
                && "https".equalsIgnoreCase(url.getProtocol())
                && API_HOST.equalsIgnoreCase(url.getHost());
    }

    /**
     * Double-checked locking on the volatile field builds the instance at most once. Only the
     * context passed on that first call is used to build it; later contexts are ignored.
     */
    private static Picasso _with(Context context) {
        if (singleton == null) {
            synchronized (Picasso.class) {
                if (singleton == null) {
                    singleton = newInstance(context);
                }
            }
        }

        return singleton;
    }

    public static RequestCreator with(Context context, String url) {
        Uri uri = Uri.parse(url);
        return _with(context).load(uri);
    }

    /**
     * Loads the image into the view from Picasso's caches first; one not cached yet is then
     * downloaded into the same view. The placeholder may be null, and noFade skips the fade-in.
     */
    public static void loadCachedFirst(final ImageView view, final String url, @Nullable final Drawable placeholder, final boolean noFade) {
        // The first attempt reads only from the memory and disk caches. On a cache miss, onError
        // runs and starts a second request with the same options, which may use the network.
        request(view, url, placeholder, noFade).networkPolicy(NetworkPolicy.OFFLINE).into(view, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                request(view, url, placeholder, noFade).into(view);
            }
        });
    }

    private static RequestCreator request(ImageView view, String url, @Nullable Drawable placeholder, boolean noFade) {
        // Loads through Picasso.with, not this class's _with.
        RequestCreator request = Picasso.with(view.getContext()).load(url);
        if (placeholder != null) {
            request.placeholder(placeholder);
        }
        if (noFade) {
            request.noFade();
        }
        return request;
    }

    public static String getMedicalDocumentUrlWithId(long documentId) {
        return "https://" + API_HOST + "/api/1/medical/documents/" + documentId + "/download";
    }
}
