package com.lorlador.lorlador.app.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.Networking;

/**
 * Base of the app's singleton managers: main-thread helpers and the shared callback types.
 */
public abstract class BaseManager {

    public interface FinishCallback {
        void onFinish(boolean success, String message);
    }

    public interface FinishDetailCallback {
        void onFinish(boolean success, ResponseErrorData error);
    }

    public interface ErrorCallback {
        void onError(String message);
    }

    /**
     * Returned by calls whose pending work can be dropped.
     */
    public interface CancellationToken {
        void cancel();
    }

    public static final FinishCallback DefaultFinishCallback = (success, message) -> { };

    public static final FinishDetailCallback DefaultFinishDetailCallback = (success, error) -> { };

    private final Handler handler = new Handler(Looper.getMainLooper());

    // Bumped by reset, so callbacks made safe before it are not called after it.
    private int generation = 0;

    public void initialize(Context context) {

    }

    /**
     * Drops the manager's state, e.g. on logout. Safe callbacks handed out before are dropped too.
     */
    public void reset() {
        generation++;
    }

    public Handler getHandler() {
        return handler;
    }

    public Networking getNetworking() {
        return Networking.getInstance();
    }

    public void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void runOnMainDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Never null (null gives DefaultFinishCallback); the result is delivered on the main thread
     * unless the manager was reset in between.
     */
    public FinishCallback safeFinishCallback(@Nullable FinishCallback callback) {
        final FinishCallback target = callback != null ? callback : DefaultFinishCallback;
        final int created = generation;
        return (success, message) -> runOnMain(() -> {
            if (created == generation) {
                target.onFinish(success, message);
            }
        });
    }

    /**
     * As safeFinishCallback, for callbacks that take the error details.
     */
    public FinishDetailCallback safeFinishDetailCallback(@Nullable FinishDetailCallback callback) {
        final FinishDetailCallback target = callback != null ? callback : DefaultFinishDetailCallback;
        final int created = generation;
        return (success, error) -> runOnMain(() -> {
            if (created == generation) {
                target.onFinish(success, error);
            }
        });
    }
}
