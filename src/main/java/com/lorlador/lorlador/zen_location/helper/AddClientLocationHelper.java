/*
 * Keeps one shared ClientLocationInfo in a static field, created on the first getInfo call and
 * kept until clearInfo drops it, so separate steps can fill the same object; also defines the
 * location type strings.
 */
package com.lorlador.lorlador.zen_location.helper;

import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;

public final class AddClientLocationHelper {

    private static ClientLocationInfo singleton;

    public static final String TypeHome   = "home";
    public static final String TypeCondo  = "condo";
    public static final String TypeOffice = "office";
    public static final String TypeHotel  = "hotel";

    public static ClientLocationInfo getInfo() {
        // Lazy creation: after clearInfo the next call starts a fresh, empty info object.
        if (singleton == null) {
            singleton = new ClientLocationInfo();
        }
        return singleton;
    }

    public static void clearInfo() {
        singleton = null;
    }
}
