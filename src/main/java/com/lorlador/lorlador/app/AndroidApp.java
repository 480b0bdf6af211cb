/*
 * Application subclass that publishes the main-thread Handler and the application Context through
 * static getters once onCreate has run. It also registers itself for activity lifecycle callbacks,
 * so paired start/stop and resume/pause counters can tell whether any activity is visible or in
 * the foreground.
 */
package com.lorlador.lorlador.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public class AndroidApp extends Application implements Application.ActivityLifecycleCallbacks {

    private volatile static Handler handler;
    private volatile static Context context;

    // keeps track of activities status
    private static int paused;
    private static int resumed;

    private static int started;
    private static int stopped;

    public void onCreate() {
        super.onCreate();
        // Until this runs both statics are null, so callers of the getters must run after the
        // application has been created.
        handler = new Handler(this.getApplicationContext().getMainLooper());
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
    }

    public static synchronized Handler getMainHandler() {
        return handler;
    }

    public static synchronized Context getAppContext() {
        return context;
    }

    /**
     * True while more activities have started than stopped. For example, two starts and one stop
     * give 2 > 1, so one activity is still visible.
     */
    public static boolean isApplicationVisible() {
        return started > stopped;
    }

    /**
     * The same rule applied to resume and pause: it becomes false once every resumed activity has
     * also been paused.
     */
    public static boolean isApplicationInForeground() {
        return resumed > paused;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stopped++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
}
