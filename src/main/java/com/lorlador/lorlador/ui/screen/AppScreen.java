/*
 * Base class for full screens that set up the activity's toolbar or action bar, handle back-stack
 * dismissal, and offer a hook that runs once the resumed view has a real size. updateActionBar
 * runs at most once between a view creation or resume and the next onPause, guarded by
 * actionBarUpdated. A failed dismissScreen pop sets shouldPopOnResume, and onResume acts on that
 * flag. onResume then calls onResumeWithLayout, either right away or after the first layout pass
 * that gives the view a non-zero size.
 */
package com.lorlador.lorlador.ui.screen;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.lorlador.lorlador.permissions.AppPermissionSource;

public abstract class AppScreen extends AppFragment implements AppPermissionSource {

    private boolean actionBarUpdated = false;
    private boolean shouldPopOnResume = false;

    public AppScreen() {
        super();
        // Repeats the call made by AppFragment's constructor; when the bundle is already attached,
        // this just returns it.
        getSafeArguments();
    }

    @Override
    @MainThread
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The action bar is set up before super.onViewCreated, so it is ready by the time
        // createView runs.
        updateActionBar();
        super.onViewCreated(view, savedInstanceState);
        // Insets are requested for the new view so that inset listeners run on it.
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    @MainThread
    @CallSuper
    public void onResume() {
        super.onResume();
        updateActionBar();
        // A pop left pending by a failed dismissScreen is done here. onPause clears the flag, so
        // this happens only when the failure came after the last pause.
        if (shouldPopOnResume && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        shouldPopOnResume = false;

        evaluateOnResumeWithLayout();
    }

    private void evaluateOnResumeWithLayout() {
        View view = getView();
        if (view == null) {
            return;
        }
        // A view that already has a width and height gets the callback at once. Otherwise a
        // one-shot listener waits for the first layout with both non-zero, removes itself, and
        // then calls onResumeWithLayout.
        if (view.getWidth() != 0 && view.getHeight() != 0) {
            onResumeWithLayout();
        }
        else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (v.getWidth() != 0 && v.getHeight() != 0) {
                        v.removeOnLayoutChangeListener(this);
                        onResumeWithLayout();
                    }
                }
            });
        }
    }

    protected void onResumeWithLayout() {

    }

    private void updateActionBar() {
        // The flag makes the call in onResume a no-op after onViewCreated has already run it;
        // onPause resets it so the next resume sets up the bar again.
        if (actionBarUpdated) {
            return;
        }
        actionBarUpdated = true;
        // A toolbar takes priority over the support action bar; when the activity has neither,
        // nothing is set up.
        if (getAppActivity().getToolbar() != null) {
            initializeToolbar(getAppActivity().getToolbar());
        }
        else if (getAppActivity().getSupportActionBar() != null) {
            initializeActionBar(getAppActivity().getSupportActionBar());
        }
    }

    protected void initializeToolbar(Toolbar toolbar) {
        // The default toolbar setup clears the activity's title view; subclasses that override
        // this should call super to keep that behaviour.
        getAppActivity().clearTitleView();
    }

    protected void initializeActionBar(@NonNull ActionBar actionBar) {
    }

    @Override
    @MainThread
    @CallSuper
    public void onPause() {
        super.onPause();
        // reset
        shouldPopOnResume = false;
        actionBarUpdated = false;
    }


    protected void dismissScreen() {
        // Pops this fragment manager's back stack when it has entries; otherwise the activity
        // handles it as a back press. If popBackStack throws, shouldPopOnResume is set so onResume
        // can retry the pop.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            try {
                getFragmentManager().popBackStack();
            } catch (Exception ignored) {
                // flag that we need to pop screen on resume.
                shouldPopOnResume = true;
            }
        } else {
            getAppActivity().onBackPressed();
        }
    }

    protected void triggerBackPress() {
        // Does nothing when the fragment is detached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
