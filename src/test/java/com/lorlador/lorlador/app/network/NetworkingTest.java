/*
 * Sends the version request through the real Networking queue to the in-process ApiServer and
 * checks the decoded VersionResponse for several client versions. It then checks that an unserved
 * path reports its message through onError. send blocks the test thread, polling the main looper
 * until the listener stores a result in the shared one-slot array. Finally resolveUrl is called
 * with the base-URL system property cleared, and the property is put back.
 */
package com.lorlador.lorlador.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.data.VersionResponse;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

// The update check's request and answer through the real Networking and the replacement server.
@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {

    private static final String VERSIONS = "https://api.app-backend.example/api/1/versions";

    /** The same call as app/api/GetVersionRequest. */
    private static class VersionCall extends ApiRequest {
        private final String url;
        private final String currentVersion;

        VersionCall(String url, String currentVersion, ApiRequestListener listener) {
            super(listener);
            this.url = url;
            this.currentVersion = currentVersion;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public Map<String, Object> getParams() {
            // Starts from the base class's parameters so that whatever it adds is kept alongside
            // the two version fields.
            Map<String, Object> params = super.getParams();
            params.put("current_version", currentVersion);
            params.put("client_type", "android");
            return params;
        }
    }

    /**
     * One-slot holder written by the anonymous listener: a VersionResponse on success, the error
     * message string on failure, null while pending.
     */
    private final Object[] answer = new Object[1];

    private Object send(String url, String currentVersion) {
        answer[0] = null;
        Networking.getInstance().enqueueRequest(new VersionCall(url, currentVersion,
                new BaseObjRequestListener<VersionResponse>(VersionResponse.class) {
                    @Override
                    public void onResponse(ApiRequest request, VersionResponse response) {
                        answer[0] = response;
                    }

                    @Override
                    public void onError(ApiRequest request, String message) {
                        answer[0] = message;
                    }
                }));
        // Idles the main looper each pass so queued listener calls run; gives up after ten seconds
        // and then returns null.
        for (long end = System.currentTimeMillis() + 10000; answer[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return answer[0];
    }

    @Test
    public void versionCheckAnswersFromTheServersVersionAndUnknownPathsReachOnError() {
        ApiServer.shared().store().putSeed("app_versions",
                "{\"android\": {\"latest_version\": \"2.1.0\", \"min_version\": \"2.0.0\"}}");

        VersionResponse optional = (VersionResponse) send(VERSIONS, "2.0.5");
        assertEquals("2.1.0", optional.latest_version);
        assertFalse(optional.is_forced);
        // 1.9.9 is below the seeded min_version 2.0.0, so the answer is forced; 2.0.5 above lies
        // between minimum and latest and is optional.
        assertTrue(((VersionResponse) send(VERSIONS, "1.9.9")).is_forced);
        assertEquals("2.1.0", ((VersionResponse) send(VERSIONS, "2.1.0")).latest_version);

        assertEquals("The address GET /api/1/nothing is not served.",
                send("https://api.service.example/api/1/nothing", "2.0.5"));

        // With the property cleared, an absolute URL comes back unchanged; the saved value is
        // restored so later requests in this run resolve as before.
        String base = System.clearProperty(Networking.API_BASE_PROPERTY);
        assertEquals(VERSIONS, Networking.resolveUrl(VERSIONS));
        System.setProperty(Networking.API_BASE_PROPERTY, base);
    }
}
