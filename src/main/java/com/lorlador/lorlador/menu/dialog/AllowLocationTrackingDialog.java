/*
 * Bottom sheet asking to turn on location tracking. Agree starts a chain: the permission helper
 * evaluates location permission, its callback checks that device location is enabled, and that
 * check's callback sets the tracking preference to true, restarts tracking and then dismisses with
 * onConfirm. Exit dismisses and reports onCancel. The listener is optional and is set through the
 * chained listener method.
 */
package com.lorlador.lorlador.menu.dialog;

import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.databinding.DialogLocationTrackingAllowBinding;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.LocationPermissionRule;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;

public class AllowLocationTrackingDialog extends BaseBottomSheetDialog {

    private DialogLocationTrackingAllowBinding binding;
    private AppPermissionsHelper locationPermissionsHelper;
    private Listener listener;

    public AllowLocationTrackingDialog listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_location_tracking_allow;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that it exists before any click reaches btnConfirmClicked.
        locationPermissionsHelper = new AppPermissionsHelper(this, LocationPermissionRule.forCorpHealth());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogLocationTrackingAllowBinding.bind(view);
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.btnExit.setOnClickListener(view -> btnCloseDialogClicked());
        binding.btnAgree.setOnClickListener(view -> btnConfirmClicked());
    }

    void btnCloseDialogClicked() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    void btnConfirmClicked() {
        // The inner block runs only when evaluateLocationEnabled invokes it, so saving the
        // preference, restarting tracking and confirming all follow both checks; requireActivity
        // throws IllegalStateException if the dialog is no longer attached by then.
        locationPermissionsHelper.evaluate(helper -> LocationManager.getSharedInstance().evaluateLocationEnabled(this, "location_settings", () -> {
            CorporateManager.getSharedInstance().setPrefsTrackingLocation(true);
            CorporateManager.getSharedInstance().restartLocationTracking(requireActivity());
            confirm();
        }));
    }

    /**
     * dismissAllowingStateLoss does not throw if the fragment state was already saved, and the
     * listener hears onConfirm after the dismissal is requested.
     */
    void confirm() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public interface Listener {

        void onCancel();
        void onConfirm();
    }
}
