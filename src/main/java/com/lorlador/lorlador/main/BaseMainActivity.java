/*
 * Abstract drawer-based host activity that the main and map screens extend. It gives its
 * superclass the layout, drawer, container and side bar ids, plus a fresh SideBarScreen for the
 * side bar. An intent passed to closeDrawersAndLaunchIntent is held until drawerClosed fires and
 * is started only then. A back press goes first to the overlay fragment, then to the main
 * container fragment, and reaches the default handling only if neither consumes it.
 */
package com.lorlador.lorlador.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.facebook.FacebookAppActivityHelper;
import com.lorlador.lorlador.main.screen.SideBarScreen;
import com.lorlador.lorlador.ui.activity.TransitionDrawerActivity;
import com.lorlador.lorlador.ui.listener.BackPressListener;
import com.lorlador.lorlador.util.ActivityUtil;

import java.lang.ref.WeakReference;

public abstract class BaseMainActivity extends TransitionDrawerActivity {

    private FacebookAppActivityHelper facebookAppActivityHelper;

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(getLaunchAddIntent(activity), requestCode);
    }

    public static void launch(Activity activity) {
        activity.startActivity(getLaunchAddIntent(activity));
    }

    /**
     * Static calls bind at compile time, so both launch methods here use this version and target
     * MainActivity. MapActivity declares its own copy to target itself.
     */
    public static Intent getLaunchAddIntent(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getDrawerId() {
        return R.id.rootLayout;
    }

    @Override
    public int getMainContainerId() {
        return R.id.mainContainer;
    }

    @Override
    public int getSideBarContainerId() {
        return R.id.sideBarMenu;
    }

    @Override
    public float getSideBarWidthPercentage() {
        return 0.8f;
    }

    @Override
    protected boolean shouldShowToggle() {
        return true;
    }

    @Override
    protected void handleMenuSlide(float slideOffset) {

    }

    @Override
    public Fragment getSideBarFragment() {
        return SideBarScreen.newInstance();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The Facebook helper is only created here, so getFacebookAppActivityHelper returns null
        // until onCreateContent has run.
        super.onCreateContent(savedInstanceState);

        // Make full screen or adjust resize accordingly.
        ActivityUtil.renderAsFullscreenAdjustResize(this, findViewById(R.id.rootLayout));
        setDrawerLocked(false);
        facebookAppActivityHelper = new FacebookAppActivityHelper(this);
    }

    /**
     * Held weakly, so the intent can be garbage collected before the drawer finishes closing. In
     * that case drawerClosed starts nothing.
     */
    private WeakReference<Intent> startOnCloseIntentRef;

    /**
     * The launch is deferred until drawerClosed. When drawerLayout is null, no intent is stored
     * and nothing is launched.
     */
    public void closeDrawersAndLaunchIntent(Intent intent) {
        super.closeDrawers();
        if (drawerLayout != null)
            startOnCloseIntentRef = new WeakReference<>(intent);
    }

    @Override
    protected void drawerOpened(View drawerView) {
        LorladorAnalytics.getSharedInstance().trackScreen("LH Navigation");
    }

    @Override
    protected void drawerClosed(View drawerView) {
        // Read and clear the pending intent so each stored intent starts at most once. A close
        // with nothing pending launches nothing.
        Intent intent = startOnCloseIntentRef != null ? startOnCloseIntentRef.get() : null;
        startOnCloseIntentRef = null;
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment overlay = manager.findFragmentById(R.id.mainOverlay);

        if (overlay instanceof BackPressListener && ((BackPressListener) overlay).onBackPressed()) {
            return;
        }

        Fragment fragment = manager.findFragmentById(getMainContainerId());
        if (fragment instanceof BackPressListener && ((BackPressListener) fragment).onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    public FacebookAppActivityHelper getFacebookAppActivityHelper() {
        return facebookAppActivityHelper;
    }
}
