// Stand-in for Huawei's install referrer API (not served), which Branch's referrer lookup names.
// There is no Huawei AppGallery here: a connection answers that the service is unavailable.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    private static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails();
    }

    public void endConnection() {
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
