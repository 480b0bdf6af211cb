/*
 * Lists the web pages the app opens outside itself, each with a lazily built URL and an optional
 * analytics screen name. open builds the URL through get and sends it as an ACTION_VIEW intent via
 * IntentUtil.startActivityExcludingApp. It logs the screen only when that call reports a started
 * activity.
 */
package com.lorlador.lorlador.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.AppTextUtils;
import com.lorlador.lorlador.util.IntentUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum LorladorLink {
    TERMS_OF_SERVICE(() -> defUrl("terms-of-service"), "Terms of Service"),
    PRIVACY_POLICY(() -> defUrl("privacy-policy"), "Privacy Policy"),
    REFUND_POLICY(() -> defUrl("refund-policy"), "Refund Policy"),
    PATIENT_AGREEMENT(() -> defUrl("patient-agreement"), "Data Sharing Agreement"),
    MAXICARE_TERMS_OF_SERVICE(() -> defUrl("maxicare-card-tos"), null),
    ;

    /**
     * Kept in constant order, which fromOrdinal relies on; an ordinal outside 0 to 4 makes get
     * throw IndexOutOfBoundsException.
     */
    public static final List<LorladorLink> LIST_ALL = Collections.unmodifiableList(Arrays.asList(values()));

    private final Generator generator;
    public final String analyticsScreen;

    public static LorladorLink fromOrdinal(int ordinal) {
        return LIST_ALL.get(ordinal);
    }

    static String defProtocol() {
        return "https";
    }

    static String defDomain() {
        return "www.lorlador.com";
    }

    static String defUrl(String path) {
        return String.format("%s://%s/%s", defProtocol(), defDomain(), AppTextUtils.safe(path));
    }

    LorladorLink(Generator generator, String analyticsScreen) {
        this.generator = generator;
        this.analyticsScreen = analyticsScreen;
    }

    public String get() {
        // A null generator yields null, which open treats as nothing to open.
        return generator != null ? generator.get() : null;
    }

    public boolean open(AppScreen screen) {
        return open(screen.requireActivity());
    }

    public boolean open(Context context) {
        String url = get();
        // A null or empty URL returns false without starting an activity or tracking anything.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Intent info = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        boolean started = IntentUtil.startActivityExcludingApp(context, info);
        // Tracking needs both a started activity and a screen name; the constant built with a null
        // name opens untracked.
        if (started && analyticsScreen != null) {
            LorladorAnalytics.getSharedInstance().trackScreen(analyticsScreen);
        }

        return started;
    }

    interface Generator {
        String get();
    }
}
