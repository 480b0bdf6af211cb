package com.lorlador.lorlador.ui.screen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.permissions.AppPermissionSource;
import com.lorlador.lorlador.ui.activity.AppActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Common contract for AppFragment, AppDialog and AppBottomSheetDialog. getFragmentManager and
 * getChildFragmentManager match Fragment's own methods, so Fragment supplies them.
 */
public interface IAppFragment extends AppPermissionSource {
    @CallSuper
    @MainThread
    void initializeData(@Nullable Bundle savedInstanceState);

    @Nullable
    FragmentManager getFragmentManager();

    /**
     * Gives interface holders the Fragment behind this screen.
     */
    Fragment getFragmentSelf();

    @LayoutRes
    int getLayoutId();

    AppActivity getAppActivity();

    @Override
    @SuppressLint("RestrictedApi")
    FragmentManager getChildFragmentManager();

    /**
     * Implementations attach an empty Bundle when none exists, so callers never receive null.
     */
    @NotNull
    Bundle getSafeArguments();

    void cleanupData();

    String getScreenTag();

    void dismissKeyboard();

    /**
     * Method is called after the view has been created and before any view animation takes place
     * @param view                  The view that was created
     * @param savedInstanceState    The previous saved instance state
     */
    void createView(@NonNull View view, @Nullable Bundle savedInstanceState);

    void showActivityIndicator(@Nullable String message);

    void showActivityIndicator();

    void hideActivityIndicator();
}
