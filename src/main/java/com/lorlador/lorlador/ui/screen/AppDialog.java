/*
 * Base class for plain dialog screens that must run inside an AppActivity. Lifecycle callbacks
 * drive the subclass hooks in a fixed order: initializeData after onCreate, the content view built
 * from a binding or the layout id, ButterKnife binding and then createView once the view exists,
 * and cleanupData before destruction. The instance keeps a progress HUD created on first use, the
 * current view binding, and an arguments bundle created in the constructor. The argument helpers
 * read and write typed values in that bundle through IntentBundleExtraUtil.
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.util.IntentBundleExtraUtil;

import butterknife.ButterKnife;

public abstract class AppDialog extends DialogFragment implements IAppFragment, EventBusInterface {

    // Loading indicator
    private KProgressHUD progressHud;
    private ViewBinding binding;

    /**
     * Subclasses must override this method and return a resource id to be used as the layout
     * of this screen
     */
    public abstract @LayoutRes int getLayoutId();

    /**
     * Calling getSafeArguments here gives the fragment an empty arguments bundle before it is
     * added, while setArguments is still allowed.
     */
    public AppDialog() {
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
        // Called after the superclass restores its state, so subclass data setup can read the
        // arguments and savedInstanceState.
        initializeData(savedInstanceState);
    }

    @Override
    @MainThread
    @CallSuper
    public void onDestroy() {
        // Runs before super.onDestroy so that subclass cleanup comes first.
        cleanupData();
        super.onDestroy();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Any host other than AppActivity fails fast, so getAppActivity can cast without checking.
        if (!(activity instanceof AppActivity)) {
            throw new IllegalStateException("Avoid usage inside a non-AppActivity");
        }
    }

    @Nullable
    @Override
    @MainThread
    @CallSuper
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Returning null when getLayoutId is 0 leaves the dialog without a content view from this
        // method. A non-null binding from initializeViewBinding supplies the root; otherwise the
        // layout id is inflated.
        if (getLayoutId() != 0) {
            binding = initializeViewBinding(inflater, container);
            if (binding != null) {
                return binding.getRoot();
            }
            return inflater.inflate(getLayoutId(), container, false);
        }
        return null;
    }

    @Override
    @MainThread
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before createView, so that annotated fields are set when the
        // subclass uses them.
        ButterKnife.bind(this, view);
        createView(view, savedInstanceState);
    }

    @Override
    @MainThread
    @CallSuper
    public void onDestroyView() {
        // The binding is released with the view, so the fragment does not keep the old view tree
        // alive until the next onCreateView.
        if (binding != null) {
            binding = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns the activity as an AppActivity object
     * @return  AppActivity object
     */
    public final AppActivity getAppActivity() {
        // The cast is guaranteed by the check in onAttach; before attach or after detach the
        // result is null.
        return (AppActivity) getActivity();
    }

    public final void showActivityIndicator() {
        showActivityIndicator(null);
    }

    public final void showActivityIndicator(@Nullable String message) {
        // A single HUD is created on first use with a non-cancellable spinner over a 0.4 dim;
        // later calls only replace the label and show it again.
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
                // An IllegalArgumentException thrown while dismissing is ignored; clearing the
                // reference means the next show creates a new HUD for the current activity.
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
        // Returns the attached bundle when there is one. Otherwise a new one is attached; if
        // attaching throws, the caller still gets a bundle, but it is not the fragment's own.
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
        // Same lookup as the three-argument version, with null as the default value.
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
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Errors from showing are not passed on: a null manager or an IllegalStateException from
        // super.show means the dialog is not shown.
        if (manager != null) {
            try {
                super.show(manager, tag);
            }
            catch (IllegalStateException ignored) {

            }
        }
    }

    @Override
    public final Fragment getFragmentSelf() {
        return this;
    }

    @Override
    public void onEventMainThread(Object object) {

    }
}
