/*
 * Decides whether a URL string is one of the app's deep links. If it is, getEligibleAppLink wraps
 * it in an AppLinkData for the first registered AppLink that accepts its path. Two forms are
 * recognised: http or https on one of four web hosts, and plain-scheme links that use the custom
 * scheme or the bare host "lorlador". getEligibleAppLink runs the same checks as the isSupported
 * methods, normalises both forms into one segment list, joins it with slashes and walks the shared
 * static link list in order.
 */
package com.lorlador.lorlador.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.util.links.BookingProfilesAppLink;
import com.lorlador.lorlador.app.util.links.FavoritesAppLink;
import com.lorlador.lorlador.app.util.links.HelpAppLink;
import com.lorlador.lorlador.app.util.links.HistoryAppLink;
import com.lorlador.lorlador.app.util.links.LocationsAppLink;
import com.lorlador.lorlador.app.util.links.MainAppLink;
import com.lorlador.lorlador.app.util.links.NotificationsAppLink;
import com.lorlador.lorlador.app.util.links.PaymentsAppLink;
import com.lorlador.lorlador.app.util.links.PromosAppLink;
import com.lorlador.lorlador.app.util.links.ReferralsAppLink;
import com.lorlador.lorlador.app.util.links.SettingsAppLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses deep link URIs and matches them to a registered {@link AppLink}.
 */
public final class AppLinkHelper {

    /**
     * Built on first use and reused by every later call. Order matters because the first link
     * whose canHandleLink passes wins, and MainAppLink is registered last.
     */
    private static List<AppLink> links;

    private static List<AppLink> getLinks() {
        if (links == null) {
            links = new ArrayList<>();
            links.add(new HistoryAppLink());
            links.add(new LocationsAppLink());
            links.add(new PaymentsAppLink());
            links.add(new ReferralsAppLink());
            links.add(new PromosAppLink());
            links.add(new BookingProfilesAppLink());
            links.add(new FavoritesAppLink());
            links.add(new NotificationsAppLink());
            links.add(new HelpAppLink());
            links.add(new SettingsAppLink());
            links.add(new MainAppLink());
        }
        return links;
    }

    /**
     * True when either form is accepted; a string that fails to parse, such as null, counts as
     * unsupported.
     */
    public static boolean isSupported(Context context, String url) {
        return isSupportedAsUrl(context, url) || isSupportedAsPlainScheme(context, url);
    }

    public static boolean isSupportedAsUrl(Context context, String url) {
        final Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (final Exception e) {
            return false;
        }
        final Resources res = context.getResources();

        // The scheme is checked first, so any scheme other than http or https returns false
        // whatever the host.
        if (!"http".equalsIgnoreCase(uri.getScheme())
            && !"https".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }

        // Four hosts pass, compared without case: the two fixed ones and two read from string
        // resources, so the accepted host can vary with resources.
        return "lorlador.com".equalsIgnoreCase(uri.getHost())
            || "www.lorlador.com".equalsIgnoreCase(uri.getHost())
            || res.getString(R.string.deep_link_host).equalsIgnoreCase(uri.getHost())
            || res.getString(R.string.deep_link_host_www).equalsIgnoreCase(uri.getHost());
    }

    public static boolean isSupportedAsPlainScheme(Context context, String url) {
        final Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (final Exception e) {
            return false;
        }
        final Resources res = context.getResources();

        // Passes for any scheme when the host is "lorlador", or for any host on the custom scheme.
        return "lorlador".equalsIgnoreCase(uri.getHost())
            || res.getString(R.string.deep_link_scheme).equalsIgnoreCase(uri.getScheme());
    }

    public static AppLinkData getEligibleAppLink(Context context, String url) {
        // Null or empty input returns null before any parsing.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        final Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (final Exception e) {
            return null;
        }

        // For plain scheme links the host is treated as the first path segment
        String hostSegment = null;

        // http and https URLs are decided only by isSupportedAsUrl and never reach the
        // plain-scheme branch, so their host is never added as a segment.
        if ("http".equalsIgnoreCase(uri.getScheme())
            || "https".equalsIgnoreCase(uri.getScheme())) {

            if (!isSupportedAsUrl(context, url)) {
                return null;
            }
        } else if (isSupportedAsPlainScheme(context, url)) {
            hostSegment = uri.getHost();
        } else {
            return null;
        }

        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null) {
            return null;
        }
        if (!TextUtils.isEmpty(hostSegment)) {
            // The list from getPathSegments does not support add, so it is copied first; [history]
            // with host "app" becomes [app, history].
            pathSegments = new ArrayList<>(pathSegments);
            pathSegments.add(0, hostSegment);
        }

        if (pathSegments.size() == 0) {
            return null;
        }

        final Map<String, String> applinkData = new HashMap<>();
        // For a repeated key, getQueryParameter returns only the first value, so the map keeps one
        // value per key.
        for (final String key : uri.getQueryParameterNames()) {
            applinkData.put(key, uri.getQueryParameter(key));
        }
        // Joining gives the string that links match against: [app, services, single] becomes
        // "app/services/single", which MainAppLink accepts.
        final String path = TextUtils.join("/", pathSegments);
        // Every registered link requires login, so while logged out this loop finds no match and
        // even a well-formed URL yields null.
        for (final AppLink link : getLinks()) {
            if (link.canHandleLink(path, applinkData)) {
                return new AppLinkData(link, pathSegments, applinkData);
            }
        }

        return null;
    }
}
