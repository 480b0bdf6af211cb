/*
 * Shows an employee's photo, name, gender initial and ID, takes a typed temperature and submits it
 * under the employee's hash ID through CorporateManager. The employee fields travel in the
 * arguments Bundle built by newInstance and are read back in initializeData, which also caches the
 * checker setting from the shared work detail. A successful submit closes the hosting activity and
 * opens the result activity with the returned reading; a failed one shows the returned message.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.TemperatureCheckResultActivity;
import com.lorlador.lorlador.corporate_health.api.data.CorporateCheckerSetting;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.databinding.ScreenRecordTemperatureBinding;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class RecordTemperatureScreen extends AppScreen
{
    /**
     * hashId identifies the employee to the server when the temperature is recorded; the other
     * four only feed the header and the result screen.
     */
    private String displayName;
    private String gender;
    private String photoUrl;
    private String employeeId;
    private String hashId;

    private ScreenRecordTemperatureBinding binding;
    private CorporateCheckerSetting corporateCheckerSetting;

    private static final String ARG_DISPLAY_NAME = "displayName";
    private static final String ARG_HASH_ID = "hashId";
    private static final String ARG_PHOTO_URL = "photoUrl";
    private static final String ARG_GENDER = "gender";
    private static final String ARG_EMPLOYEE_ID = "employeeId";

    // **********************************************************************
    // Public Methods
    // **********************************************************************

    /**
     * @return new instance of RecordTemperatureScreen
     */
    public static RecordTemperatureScreen newInstance(String displayName, String hashId, String photoUrl, String gender, String employeeId)
    {
        // Values go both into the arguments Bundle and straight into the fields; initializeData
        // reads the Bundle copy back, so that copy is the one that counts when the screen is
        // rebuilt from its arguments.
        final Bundle args = new Bundle();
        args.putString(ARG_DISPLAY_NAME, displayName);
        args.putString(ARG_HASH_ID, hashId);
        args.putString(ARG_PHOTO_URL, photoUrl);
        args.putString(ARG_GENDER, gender);
        args.putString(ARG_EMPLOYEE_ID, employeeId);
        final RecordTemperatureScreen screen = new RecordTemperatureScreen();
        screen.setArguments(args);
        screen.displayName = displayName;
        screen.hashId = hashId;
        screen.photoUrl = photoUrl;
        screen.gender = gender;
        screen.employeeId = employeeId;
        return screen;
    }

    // **********************************************************************
    // Override

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        final Bundle args = this.getArguments();
        this.displayName = args.getString(ARG_DISPLAY_NAME);
        this.hashId = args.getString(ARG_HASH_ID);
        this.photoUrl = args.getString(ARG_PHOTO_URL);
        this.gender = args.getString(ARG_GENDER);
        this.employeeId = args.getString(ARG_EMPLOYEE_ID);
        // Chained without null checks, so getWorkDetail must already hold a value when this runs;
        // the setting itself may be null and is checked in initializeHeader.
        this.corporateCheckerSetting = CorporateManager.getSharedInstance().getWorkDetail().getCheckerSetting();
    }
    @Override
    public int getLayoutId() {
        return R.layout.screen_record_temperature;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        this.binding = ScreenRecordTemperatureBinding.bind(view);
        this.initializeHeader();
        this.requestEditTextFocus();
        setupClickListeners();
    }

    private void setupClickListeners() {
        this.binding.btnSubmit.setOnClickListener(view -> this.btnSubmitClicked());
        this.binding.backButton.setOnClickListener(view -> this.backButtonClicked());
    }

    private void initializeHeader() {
        // Without a checker setting nothing in the header is set, not even the name, although the
        // name comes only from the arguments.
        if (this.corporateCheckerSetting == null) {
            return;
        }

        if (!TextUtils.isEmpty(this.photoUrl))
        {
            Picasso.with(this.binding.imgClient.getContext())
                    .load(this.photoUrl)
                    .fit()
                    .centerInside()
                    .noFade()
                    .into(this.binding.imgClient);
        }

        // Builds the name line from the display name plus the upper-cased first letter of gender,
        // e.g. "Ana" with "female" gives "Ana, F"; a null gender adds nothing and a null name
        // starts from an empty string.
        String name = ((this.displayName != null) ? this.displayName : "");
        name += ((this.gender != null) ? String.format(", %s", this.gender.toUpperCase().charAt(0)) : "");

        this.binding.txtName.setText(name);
        this.binding.txtPosition.setText(this.employeeId != null ? String.format("ID Number: %s", this.employeeId) : "");
        // The ID line is hidden only when employeeId is null, since any other value gives text
        // such as "ID Number: E12".
        this.binding.txtPosition.setVisibility(this.binding.txtPosition.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void requestEditTextFocus() {
        this.binding.etTemp.requestFocus();

        InputMethodManager imm = (InputMethodManager) this.getAppActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null)
        {
            imm.showSoftInput(this.binding.etTemp, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // **********************************************************************
    // UI Interaction
    // **********************************************************************

    void btnSubmitClicked() {
        // Blank input, spaces included, does nothing; the text actually sent is the untrimmed
        // field value, so " 37.5" goes out with its leading space.
        if (this.binding.etTemp.getText().toString().trim().length() > 0) {
            this.showActivityIndicator();
            CorporateManager.getSharedInstance().recordTemperatureDetail(this.hashId, this.binding.etTemp.getText().toString(), (employee, message) -> {
                this.hideActivityIndicator();
                if (employee != null) {
                    // finish only schedules the activity to close, so getAppActivity still serves
                    // as the launch context next; the result screen gets this screen's name and
                    // gender with the returned temperature, photo, ID, message and level.
                    this.getAppActivity().finish();
                    TemperatureCheckResultActivity.launch(this.getAppActivity(), this.displayName, employee.getTemperature(),
                            employee.getPhotoUrl(), employee.getEmployeeId(), this.gender,
                            employee.getDisplayMessage(), employee.getTemperatureLevel());
                } else {
                    Toast.makeText(this.getAppActivity(), message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    void backButtonClicked() {
        this.getAppActivity().onBackPressed();
    }

}
