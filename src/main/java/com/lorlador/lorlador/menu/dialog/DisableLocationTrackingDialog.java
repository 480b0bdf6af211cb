/*
 * Bottom sheet confirming that location tracking should be turned off. Agree clears the tracking
 * preference, dismisses and calls onConfirm, while Exit dismisses and calls onCancel. The listener
 * is kept only in a field, not in the arguments, so a dialog created without one, as after the
 * fragment is recreated, dismisses itself in onCreate.
 */
package com.lorlador.lorlador.menu.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.databinding.DialogLocationTrackingDisableBinding;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;

public class DisableLocationTrackingDialog extends BaseBottomSheetDialog {

    private DialogLocationTrackingDisableBinding binding;
    private Listener listener;

    public DisableLocationTrackingDialog listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_location_tracking_disable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no listener nothing could receive the answer, so the dialog closes right away.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void createView(@NonNull View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = DialogLocationTrackingDisableBinding.bind(view);
        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        binding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written before dismissal and before onConfirm, so the listener
                // already reads tracking as off.
                CorporateManager.getSharedInstance().setPrefsTrackingLocation(false);
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public interface Listener {

        void onCancel();

        void onConfirm();
    }
}
