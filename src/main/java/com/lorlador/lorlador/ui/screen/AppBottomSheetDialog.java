/*
 * Base class for bottom-sheet dialog screens that must be hosted by an AppActivity. The fragment
 * lifecycle calls the subclass hooks in a fixed order: initializeData in onCreate, then view
 * creation from a view binding or the layout id, then ButterKnife binding followed by createView,
 * and finally cleanupData in onDestroy. onCreateDialog sets up how the sheet behaves, and onStart
 * can stretch the sheet to full height when isDialogFullHeight says so. The shared state is a
 * lazily built progress HUD, the view binding, and an arguments bundle that is created when the
 * object is constructed.
 */
package com.lorlador.lorlador.ui.screen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.util.IntentBundleExtraUtil;

import butterknife.ButterKnife;

public abstract class AppBottomSheetDialog extends BottomSheetDialogFragment implements IAppFragment, EventBusInterface {

    // Loading indicator
    private KProgressHUD progressHud;
    private ViewBinding binding;

    /**
     * Subclasses must override this method and return a resource id to be used as the layout
     * of this screen
     */
    public abstract @LayoutRes int getLayoutId();

    /**
     * The arguments bundle is created here, before the fragment is added anywhere, so setArguments
     * succeeds and later setArgumentsObject calls write into the fragment's own arguments.
     */
    public AppBottomSheetDialog() {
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
        // initializeData runs after super.onCreate, so a subclass reading arguments or
        // savedInstanceState sees the restored fragment state.
        initializeData(savedInstanceState);
    }

    @Override
    @MainThread
    @CallSuper
    public void onDestroy() {
        // Subclass cleanup runs before the framework destroys the fragment, while its fields are
        // still set.
        cleanupData();
        super.onDestroy();
    }

    @Override
    public int getTheme() {
        // super.onCreateDialog builds the BottomSheetDialog with this style.
        return R.style.TransparentBottomSheetDialogTheme;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is cast to BottomSheetDialog so its behaviour can be changed: it opens in
        // STATE_EXPANDED, and fitToContents makes the expanded height follow the content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        ((BottomSheetDialog) dialog).getBehavior().setHalfExpandedRatio((float) 0.000001);
        ((BottomSheetDialog) dialog).getBehavior().setFitToContents(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, for example when showsDialog is false; in that case the sheet is
        // left untouched.
        if (!(getDialog() instanceof BottomSheetDialog)) {
            return;
        }
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();

        // design_bottom_sheet is the Material container that wraps the content view; only this
        // container's height is changed to MATCH_PARENT.
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null && isDialogFullHeight()) {
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(layoutParams);
        }
    }

    /**
     * Subclasses return true to have onStart stretch the sheet container to the full dialog
     * height.
     */
    protected boolean isDialogFullHeight() {
        return false;
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Refusing any other host makes the cast in getAppActivity succeed for as long as the
        // fragment is attached.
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
        // A layout id of 0 produces no view. Otherwise a binding from initializeViewBinding takes
        // priority, and the layout id is inflated only when that binding is null.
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
        // ButterKnife fields are bound before createView, so subclass code in createView can
        // already use them.
        ButterKnife.bind(this, view);
        createView(view, savedInstanceState);
    }

    @Override
    @MainThread
    @CallSuper
    public void onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be garbage collected while the
        // fragment instance itself stays alive.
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
        // Returns null when the fragment is detached, because casting a null activity gives null.
        return (AppActivity) getActivity();
    }

    public final void showActivityIndicator() {
        showActivityIndicator(null);
    }

    public final void showActivityIndicator(@Nullable String message) {
        // The HUD is built once against the current activity and then reused; each call sets the
        // label again and shows the HUD.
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
        // An IllegalArgumentException from dismiss is ignored, and the reference is cleared either
        // way, so the next show builds a new HUD.
        if (progressHud != null) {
            try {
                progressHud.dismiss();
            } catch (IllegalArgumentException ignored) {

            }
            progressHud = null;
        }
    }

    public final void dismissKeyboard() {
        // Does nothing when detached, since getAppActivity would return null.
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
        // If setArguments throws, the new bundle is still returned but is not attached to the
        // fragment, so values put into it are not stored with the fragment.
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
        // Goes through getSafeArguments, so lookups still work when no arguments were supplied;
        // reading by key and class is delegated to IntentBundleExtraUtil.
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
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // An IllegalStateException from super.show, such as one thrown after the manager has saved
        // its state, is ignored, and the dialog is simply not shown.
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
