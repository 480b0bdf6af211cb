/*
 * Sets up a drawer screen after the base class has set the content view. It sizes the side bar to
 * a share of the screen width and forwards drawer slide, open and close events to overridable
 * hooks. It can also attach a toolbar toggle, and on first creation it places the main and side
 * bar fragments. Subclasses supply the ids and fragments. The drawer helpers and back handling do
 * nothing extra when the layout has no view with the drawer id.
 */
package com.lorlador.lorlador.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Activity with a main container and a side bar in a DrawerLayout. Subclasses name the views and
 * supply the fragments.
 */
public abstract class TransitionDrawerActivity extends AppActivity {

    /**
     * Assigned in onCreateContent and null when the layout has no view with getDrawerId; every
     * method below checks for that.
     */
    protected DrawerLayout drawerLayout;

    public abstract int getDrawerId();

    public abstract int getSideBarContainerId();

    /**
     * Side bar width as a part of the screen width.
     */
    public abstract float getSideBarWidthPercentage();

    public abstract Fragment getSideBarFragment();

    public abstract Fragment getMainFragment();

    /**
     * When true and the base class found a toolbar, onCreateContent adds an ActionBarDrawerToggle
     * to the drawer.
     */
    protected boolean shouldShowToggle() {
        return false;
    }

    /**
     * Receives each slide step's offset as reported by the DrawerLayout, from 0 when closed to 1
     * when fully open.
     */
    protected void handleMenuSlide(float slideOffset) {

    }

    protected void drawerOpened(View drawerView) {

    }

    protected void drawerClosed(View drawerView) {

    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        drawerLayout = findViewById(getDrawerId());
        View sideBar = findViewById(getSideBarContainerId());
        if (sideBar != null) {
            ViewGroup.LayoutParams params = sideBar.getLayoutParams();
            // The value is a fraction: on a 1080 px wide screen, 0.8 gives 864 px. The cast then
            // truncates toward zero.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * getSideBarWidthPercentage());
            sideBar.setLayoutParams(params);
        }

        if (drawerLayout != null) {
            // SimpleDrawerListener lets only these three callbacks be overridden; drawer state
            // changes are ignored.
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                    handleMenuSlide(slideOffset);
                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    drawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    drawerClosed(drawerView);
                }
            });
            if (shouldShowToggle() && getToolbar() != null) {
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(), 0, 0);
                drawerLayout.addDrawerListener(toggle);
                // Sets the toggle icon to match whether the drawer is open at this moment.
                toggle.syncState();
            }
        }

        // After a re-creation the fragment manager restores both fragments itself.
        if (savedInstanceState == null) {
            // replace swaps out any fragment already in the main container.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .replace(getMainContainerId(), getMainFragment());
            Fragment sideBarFragment = getSideBarFragment();
            // A null side bar fragment leaves that container as the layout made it, while the main
            // fragment is always placed.
            if (sideBarFragment != null) {
                transaction.replace(getSideBarContainerId(), sideBarFragment);
            }
            transaction.commit();
        }
    }

    /**
     * Locking also closes the drawer and blocks opening it by swipe; unlocking allows both again.
     */
    public void setDrawerLocked(boolean locked) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void openDrawer(int gravity) {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(gravity);
        }
    }

    public void closeDrawers() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    public void onBackPressed() {
        // The side bar is looked up on every press. Unless it is an open drawer, back goes to the
        // base handling.
        View sideBar = findViewById(getSideBarContainerId());
        if (drawerLayout != null && sideBar != null && drawerLayout.isDrawerOpen(sideBar)) {
            drawerLayout.closeDrawers();
            return;
        }
        super.onBackPressed();
    }
}
