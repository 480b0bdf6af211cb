// Stands in for co.infinum:goldfinger (not served): a device's fingerprint reader. With no system
// property goldfinger.fingerprint there is no fingerprint hardware, so it answers unavailable and
// authenticate reports an error. Set (by a test, or -D on the start command), the device has an
// enrolled fingerprint, and the touch that follows authenticate matches it when the value is
// "match" (SUCCESS), else it does not (INFO: the reader keeps listening, no error).
package co.infinum.goldfinger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

public class Goldfinger {

    public enum Type {
        SUCCESS, INFO, ERROR
    }

    public interface Callback {
        void onResult(Result result);

        void onError(Exception e);
    }

    public static class Result {
        private final Type type;

        public Result(Type type) {
            this.type = type;
        }

        public Type type() {
            return type;
        }
    }

    public static class PromptParams {
        public static class Builder {
            public Builder(FragmentActivity activity) {
            }

            public Builder title(String title) {
                return this;
            }

            public Builder negativeButtonText(String text) {
                return this;
            }

            public PromptParams build() {
                return new PromptParams();
            }
        }
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Goldfinger build() {
            return new Goldfinger();
        }
    }

    private static String finger() {
        return System.getProperty("goldfinger.fingerprint", "");
    }

    public boolean hasFingerprintHardware() {
        return !finger().isEmpty();
    }

    public boolean hasEnrolledFingerprint() {
        return !finger().isEmpty();
    }

    public void authenticate(PromptParams params, Callback callback) {
        if (finger().isEmpty()) {
            callback.onError(new IllegalStateException("Fingerprint authentication is not available"));
            return;
        }
        boolean match = finger().equals("match");
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new Result(match ? Type.SUCCESS : Type.INFO)));
    }
}
