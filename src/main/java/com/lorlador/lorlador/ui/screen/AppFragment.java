/*
 * Base class for in-activity fragment screens that must be attached to an AppActivity. It runs the
 * subclass hooks in lifecycle order: initializeData after onCreate, the view from a binding or the
 * layout id, ButterKnife binding and then createView, and cleanupData in onDestroy. It also walks
 * the parent-fragment chain to find enclosing AppScreen instances. Its shared state is a lazily
 * built progress HUD, the view binding, and an arguments bundle created at construction, which the
 * typed argument helpers read and write.
 */
package com.lorlador.lorlador.ui.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.util.IntentBundleExtraUtil;

import butterknife.ButterKnife;

public abstract class AppFragment extends Fragment implements IAppFragment, EventBusInterface {

    // Loading indicator
    private KProgressHUD progressHud;
    private ViewBinding binding;

    /**
     * Subclasses must override this method and return a resource id to be used as the layout
     * of this screen
     */
    public abstract @LayoutRes int getLayoutId();

    /**
     * Attaching an empty arguments bundle at construction means setArgumentsObject writes into the
     * fragment's own arguments from the start.
     */
    public AppFragment() {
        super();
        getSafeArguments();
    }

    /**
     * Initializes the data for the screen (usually fragment arguments)
     * @param savedInstanceState    Previous saved state of the screen (if any)
     */
    @CallSuper
    public void initializeData(@Nullable Bundle savedInstanceState) {

    }

    @CallSuper
    public void cleanupData() {

    }

    @CallSuper
    public String getScreenTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Method is called after the view has been created and before any view animation takes place
     * @param view      The view that was created
     * @param savedInstanceState    The previous saved instance state
     */
    public void createView(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    @MainThread
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass data setup runs after super.onCreate has restored the fragment state.
        initializeData(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    @MainThread
    @CallSuper
    public void onDestroy() {
        // cleanupData is called before the superclass finishes destroying the fragment.
        cleanupData();
        super.onDestroy();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Any non-AppActivity host throws, which keeps the cast in getAppActivity valid while the
        // fragment is attached.
        if (!(activity instanceof AppActivity)) {
            throw new IllegalStateException("Avoid usage inside a non-AppActivity");
        }
    }

    @MainThread
    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Unlike the dialog bases, there is no check for a layout id of 0: when
        // initializeViewBinding returns null, getLayoutId is inflated directly.
        binding = initializeViewBinding(inflater, container);
        if (binding != null) {
            return binding.getRoot();
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @MainThread
    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife binds fields before createView, so subclass setup code can use the bound
        // views.
        ButterKnife.bind(this, view);
        createView(view, savedInstanceState);
    }

    @Override
    @MainThread
    @CallSuper
    public void onDestroyView() {
        if (binding != null) {
            // Clearing the binding releases the destroyed view tree while the fragment instance,
            // for example one on the back stack, lives on.
            binding = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns the activity as an AppActivity object
     * @return  AppActivity object
     */
    public final AppActivity getAppActivity() {
        // Yields null when the fragment is not attached.
        return (AppActivity) getActivity();
    }

    /**
     * Walks every ancestor and keeps overwriting the match, so the outermost AppScreen wins; this
     * fragment itself is never considered. Example: for the chain this, A (AppScreen), B (plain
     * Fragment), C (AppScreen), the result is C, and it is null when no ancestor is an AppScreen.
     */
    public final AppScreen getRootScreen() {
        AppScreen rootScreen = null;
        Fragment ancestor = this;
        while (ancestor.getParentFragment() != null) {
            ancestor = ancestor.getParentFragment();
            if (ancestor instanceof AppScreen) {
                rootScreen = (AppScreen) ancestor;
            }
        }
        return rootScreen;
    }

    /**
     * Stops at the first AppScreen ancestor. For the chain this, A (AppScreen), B, C (AppScreen),
     * it returns A; it returns null when there is none.
     */
    public final AppScreen getParentScreen() {
        Fragment ancestor = this;
        while (ancestor.getParentFragment() != null) {
            ancestor = ancestor.getParentFragment();
            if (ancestor instanceof AppScreen) {
                return (AppScreen) ancestor;
            }
        }
        return null;
    }

    public final void showActivityIndicator() {
        showActivityIndicator(null);
    }

    public final void showActivityIndicator(@Nullable String message) {
        // The HUD is created once against the activity and reused, and each call relabels it and
        // shows it.
        if (progressHud == null) {
            progressHud = KProgressHUD.create(requireActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setDimAmount(0.4f);
        }
        progressHud.setLabel(message);
        progressHud.show();
    }

    public final void hideActivityIndicator() {
        if (progressHud != null) {
            try {
                // An IllegalArgumentException from dismiss is ignored; the field is reset
                // regardless, so a later show builds a new HUD.
                progressHud.dismiss();
            } catch (IllegalArgumentException ignored) {

            }
            progressHud = null;
        }
    }

    public final void dismissKeyboard() {
        if (getActivity() != null) {
            getAppActivity().dismissKeyboard();
        }
    }

    /**
     * Always returns a non-null Bundle instance during the screen lifecycle from
     * onCreate to onDestroy.
     * @return  Non-null Bundle instance
     */
    public final Bundle getSafeArguments() {
        // Returns the existing arguments, or attaches a new bundle; if setArguments throws, the
        // returned bundle is not the fragment's own, so writes to it are not kept.
        Bundle args = super.getArguments();
        if (args != null) {
            return args;
        }
        else {
            args = new Bundle();
            try {
                setArguments(args);
            }
            catch (Exception ignored) {

            }
            return args;
        }
    }

    public <T> T getArgumentsObject(String key, Class<T> tClass, T defaultValue) {
        return IntentBundleExtraUtil.getObject(getSafeArguments(), key, tClass, defaultValue);
    }

    public <T> T getArgumentsObject(String key, Class<T> tClass) {
        return getArgumentsObject(key, tClass, null);
    }

    public void setArgumentsObject(String key, @Nullable Object object) {
        IntentBundleExtraUtil.setObject(getSafeArguments(), key, object);
    }

    protected @Nullable ViewBinding initializeViewBinding(LayoutInflater inflater,
                                                          @Nullable ViewGroup container) {
        return null;
    }


    @Override
    public final Fragment getFragmentSelf() {
        return this;
    }

    @Override
    public void onEventMainThread(Object object) {

    }
}
