// Stands in for co.infinum:goldfinger (not served): there is no fingerprint hardware here, so it
// answers unavailable and authenticate reports an error.
package co.infinum.goldfinger;

import android.content.Context;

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

    public boolean hasFingerprintHardware() {
        return false;
    }

    public boolean hasEnrolledFingerprint() {
        return false;
    }

    public void authenticate(PromptParams params, Callback callback) {
        callback.onError(new IllegalStateException("Fingerprint authentication is not available"));
    }
}
