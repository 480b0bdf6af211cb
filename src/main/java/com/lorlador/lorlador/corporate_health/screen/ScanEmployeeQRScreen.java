/*
 * Scans an employee QR code with the camera and looks the employee up by that code under the
 * current corporate checker setting. Scanning runs only while the screen is resumed: onResume
 * rechecks camera permission and resumes the BarQrCodeView, while onPause and onDestroyView pause
 * and destroy it. A start button requests the permission when it is missing, and an override
 * button opens manual ID entry instead. A found employee closes this activity and opens
 * temperature recording with the employee's details.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.RecordTemperatureActivity;
import com.lorlador.lorlador.corporate_health.ScanManualInputActivity;
import com.lorlador.lorlador.corporate_health.api.data.CorporateCheckerSetting;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.databinding.ScreenScanEmployeeQrBinding;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.CameraCapturePermissionRule;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.widget.BarQrCodeView;

public class ScanEmployeeQRScreen extends AppScreen
{
    private ScreenScanEmployeeQrBinding binding;
    private AppPermissionsHelper cameraCapturePermissionHelper;
    /**
     * Supplies the corporate ID for every lookup; with none, detected codes are ignored.
     */
    private CorporateCheckerSetting corporateCheckerSetting;

    // ********************************************************
    // Public Methods
    // ********************************************************

    public static ScanEmployeeQRScreen newInstance()
    {
        final Bundle args = new Bundle();
        final ScanEmployeeQRScreen screen = new ScanEmployeeQRScreen();
        screen.setArguments(args);
        return screen;
    }

    // ********************************************************
    // Override
    // ********************************************************

    @Override
    public int getLayoutId() {
        return R.layout.screen_scan_employee_qr;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        this.corporateCheckerSetting = CorporateManager.getSharedInstance().getWorkDetail().getCheckerSetting();
        // Holds the camera permission rule that evaluatePermissionView, resumeScanning and the
        // start button all check.
        this.cameraCapturePermissionHelper = new AppPermissionsHelper(this, CameraCapturePermissionRule.forCorpCheckerScan());
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        this.binding = ScreenScanEmployeeQrBinding.bind(view);
        this.binding.barQrCodeView.setListener(this::onBarcodeDetected);
        
        this.setupClickListeners();
    }

    private void setupClickListeners() {
        this.binding.startScanButton.setOnClickListener(view -> this.startScanButton());
        this.binding.btnOverride.setOnClickListener(view -> this.overrideBtnClicked());
        this.binding.backButton.setOnClickListener(view -> this.backButtonClicked());
    }

    // ********************************************************
    // Sys Override
    // ********************************************************

    @Override
    public void onResume() {
        super.onResume();
        this.resumeScanning();
    }

    @Override
    public void onPause()
    {
        // The scanner is paused before super.onPause and destroyed before super.onDestroyView,
        // while the binding still refers to the live view.
        this.binding.barQrCodeView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView()
    {
        this.binding.barQrCodeView.onDestroy();
        super.onDestroyView();
    }

    // ********************************************************
    // Privates
    // ********************************************************

    private void evaluatePermissionView()
    {
        if (this.binding.startScanningView != null)
        {
            // The start-scanning panel is shown while any camera permission is missing and hidden
            // once all are granted.
            this.binding.startScanningView.setVisibility(this.cameraCapturePermissionHelper.hasAllPermissions() ? View.GONE : View.VISIBLE);
        }
    }
    private void resumeScanning()
    {
        // Evaluated once before the check so the panel is right straight away, then again inside
        // the callback with the check's outcome.
        this.evaluatePermissionView();

        this.cameraCapturePermissionHelper.passiveEvaluate(helper -> {
            evaluatePermissionView();
            if (binding.barQrCodeView != null)
            {
                // Only resume scanner if permissions are OK
                binding.barQrCodeView.onResume();
            }
        });
    }

    // ********************************************************
    // UI Interaction
    // ********************************************************

    void startScanButton()
    {
        // This will invoke permission request on device
        this.cameraCapturePermissionHelper.evaluate(helper -> {
            // Same panel refresh and scanner resume as in resumeScanning, reached here after the
            // user-facing permission request instead of the passive check.
            evaluatePermissionView();
            if (binding.barQrCodeView != null)
            {
                // Only resume scanner if permissions are OK
                binding.barQrCodeView.onResume();
            }
        });
    }

    private void onBarcodeDetected(BarQrCodeView view, String code)
    {
        if (this.corporateCheckerSetting == null)
        {
            return;
        }

        // Detection is paused before the lookup so further frames of the same code do not start
        // more requests; it stays paused on success and is unpaused only on failure so scanning
        // can retry.
        view.setDetectionPaused(true);
        // The scanned code goes in the second argument and the typed-ID slot is null, the reverse
        // of the manual entry screen.
        CorporateManager.getSharedInstance().fetchEmployeeDetails(this.corporateCheckerSetting.getCorporateId(), code, null, (employee, message) ->
        {
            // The response can arrive after the view is destroyed; then nothing is touched and
            // detection stays paused.
            if (this.getView() == null)
            {
                return;
            }

            if (employee != null)
            {
                this.getAppActivity().finish();
                RecordTemperatureActivity.launch(
                        this.getAppActivity(), employee.getHashId(), employee.getDisplayName(),
                        employee.getPhotoUrl(), employee.getGender(), employee.getEmployeeId()
                );
            }
            else
            {
                view.setDetectionPaused(false);
                Toast.makeText(this.getAppActivity(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    void overrideBtnClicked() {
        ScanManualInputActivity.launch(this.getAppActivity());
    }

    void backButtonClicked() {
        this.getAppActivity().onBackPressed();
    }

}
