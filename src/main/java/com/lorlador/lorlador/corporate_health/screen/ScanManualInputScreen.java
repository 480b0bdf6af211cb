/*
 * Lets a checker type an employee ID by hand, reached from the scan screen's override button, and
 * looks that employee up under the current corporate checker setting. initializeData caches the
 * setting, createView shows its corporate name and location and focuses the ID field, and submit
 * sends the ID through CorporateManager. A found employee closes this activity and opens
 * temperature recording with the returned details; otherwise the returned message is shown.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.RecordTemperatureActivity;
import com.lorlador.lorlador.corporate_health.api.data.CorporateCheckerSetting;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.databinding.ScreenScanManualInputBinding;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class ScanManualInputScreen extends AppScreen
{
    private ScreenScanManualInputBinding binding;
    private CorporateCheckerSetting corporateCheckerSetting;

    //*********************************************************************************
    // Implementations
    //*********************************************************************************

    public static ScanManualInputScreen newInstance()
    {
        final Bundle args = new Bundle();
        final ScanManualInputScreen screen = new ScanManualInputScreen();
        screen.setArguments(args);
        return screen;
    }

    // ********************************************************
    // Override
    // ********************************************************

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // Same chained lookup as the other screens, so the work detail must be present; a null
        // setting blocks submit and leaves the office and floor labels as laid out.
        this.corporateCheckerSetting = CorporateManager.getSharedInstance().getWorkDetail().getCheckerSetting();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        this.binding = ScreenScanManualInputBinding.bind(view);
        this.setupViews();
        this.setupClickListeners();
    }

    private void setupViews() {
        if (this.corporateCheckerSetting != null) {
            this.binding.txtOffice.setText(this.corporateCheckerSetting.getCorporateName());
            this.binding.txtFloor.setText(this.corporateCheckerSetting.getLocationAddress());
        }

        //request focus
        this.binding.etIDNumber.requestFocus();

        dismissKeyboard();

        //show keyboard
        InputMethodManager imm = (InputMethodManager) this.getAppActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the field keeps focus but no keyboard is
        // requested.
        if (imm != null) {
            imm.showSoftInput(this.binding.etIDNumber, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void setupClickListeners() {
        this.binding.btnSubmit.setOnClickListener(view -> this.btnSubmitClicked());
        this.binding.backButton.setOnClickListener(view -> this.backButtonClicked());
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_scan_manual_input;
    }

    void btnSubmitClicked() {
        // With no checker setting there is no corporate ID to search under, so the tap is ignored
        // before the indicator is shown.
        if (this.corporateCheckerSetting == null)
        {
            return;
        }

        this.showActivityIndicator();
        // The ID is sent exactly as typed, with no trim or empty check here, and the scanned-code
        // slot is null.
        CorporateManager.getSharedInstance().fetchEmployeeDetails(
                this.corporateCheckerSetting.getCorporateId(), null, this.binding.etIDNumber.getText().toString(),
                (employee, message) ->
                {
                    // The indicator is hidden before the view check, so it is cleared even when
                    // the response arrives after the view is gone.
                    this.hideActivityIndicator();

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
                        Toast.makeText(this.getAppActivity(), message, Toast.LENGTH_LONG).show();
                    }
                }
        );
    }
    void backButtonClicked() {
        this.getAppActivity().onBackPressed();
    }

}
