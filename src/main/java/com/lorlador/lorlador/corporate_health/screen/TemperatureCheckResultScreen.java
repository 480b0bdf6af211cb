/*
 * Shows the outcome of a temperature recording: the employee header, today's date, the temperature
 * in degrees Celsius, the server's message and a view state for the temperature level. newInstance
 * stores the seven values in the arguments Bundle and the fields; createView reloads them from the
 * Bundle, then fills the header, the result card and the level state in that order. Both the back
 * and done buttons finish the hosting activity.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.model.CorporateEmployee;
import com.lorlador.lorlador.databinding.ScreenTemperatureCheckBinding;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TemperatureCheckResultScreen extends AppScreen
{
    private String displayName;
    private String gender;
    private String photoUrl;
    private String temperature;
    private String employeeId;
    private String displayMessage;
    private String tempLevel;

    private ScreenTemperatureCheckBinding binding;

    /**
     * Shared by all instances; Locale.US keeps month and weekday abbreviations in English whatever
     * the device language, giving two-digit day, short month, four-digit year and short weekday.
     */
    private final static SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, EEE", Locale.US);

    // **********************************************************************
    // Public Methods
    // **********************************************************************

    /**
     * @return new instance of TemperatureCheckResultScreen
     */
    public static TemperatureCheckResultScreen newInstance(String displayName, String temperature, String employeeId, String photoUrl, String gender, String displayMessage, String tempLevel)
    {
        final Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putString("temperature", temperature);
        args.putString("photoUrl", photoUrl);
        args.putString("gender", gender);
        args.putString("employeeId", employeeId);
        args.putString("displayMessage", displayMessage);
        args.putString("tempLevel", tempLevel);
        final TemperatureCheckResultScreen screen = new TemperatureCheckResultScreen();
        screen.setArguments(args);
        screen.displayName = displayName;
        screen.temperature = temperature;
        screen.photoUrl = photoUrl;
        screen.gender = gender;
        screen.employeeId = employeeId;
        screen.displayMessage = displayMessage;
        screen.tempLevel = tempLevel;
        return screen;
    }

    // **********************************************************************
    // Override

    @Override
    public int getLayoutId() {
        return R.layout.screen_temperature_check;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        // When arguments are present every field is overwritten from them, with null for any
        // missing key; only with no arguments do the values set by newInstance remain.
        this.binding = ScreenTemperatureCheckBinding.bind(view);
        final Bundle args = getArguments();
        if (args != null) {
            this.displayName = args.getString("displayName");
            this.temperature = args.getString("temperature");
            this.photoUrl = args.getString("photoUrl");
            this.gender = args.getString("gender");
            this.employeeId = args.getString("employeeId");
            this.displayMessage = args.getString("displayMessage");
            this.tempLevel = args.getString("tempLevel");
        }
        this.initializeHeader();
        this.initializeResultCard();
        this.initializeTemperatureLevel();
        setupClickListeners();
    }

    private void setupClickListeners() {
        this.binding.backButton.setOnClickListener(view -> this.backButtonClicked());
        this.binding.btnDone.setOnClickListener(view -> this.btnDoneClicked());
    }

    private void initializeHeader() {
        if(!TextUtils.isEmpty(this.photoUrl))
        {
            Picasso.with(this.binding.imgClient.getContext())
                    .load(this.photoUrl)
                    .fit()
                    .centerInside()
                    .noFade()
                    .into(this.binding.imgClient);
        }

        String name = ((this.displayName != null) ? this.displayName : "");
        // Same name line as the recording screen: display name plus the upper-cased first letter
        // of gender, e.g. "Ben" and "male" give "Ben, M".
        name += ((this.gender != null) ? String.format(", %s", this.gender.toUpperCase().charAt(0)) : "");

        this.binding.txtName.setText(name);
        this.binding.txtPosition.setText(this.employeeId != null ? String.format("ID Number: %s", this.employeeId) : "");
        // Hidden only when employeeId is null, since any other value yields the non-empty "ID
        // Number: " prefix.
        this.binding.txtPosition.setVisibility(this.binding.txtPosition.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void initializeResultCard() {
        // The date is the device's current time when the view is built, not a time from the
        // recording response.
        this.binding.txtDate.setText(sdf.format(Calendar.getInstance().getTime()));
        // The raw temperature string gets a Celsius suffix, so "37.8" shows as "37.8°C"; null
        // shows nothing.
        this.binding.txtTemp.setText(this.temperature != null ? String.format("%s°C", this.temperature) : "");
        this.binding.txtAction.setText(this.displayMessage != null ? this.displayMessage : "");
    }

    private void initializeTemperatureLevel() {
        // Maps the level onto two view states by case-insensitive name: NORMAL sets neither,
        // MODERATE sets selected only, and every other value, unknown ones included, sets
        // activated only. Each branch sets both states so no earlier state lingers.
        if (this.tempLevel.equalsIgnoreCase(CorporateEmployee.TemperatureLevel.NORMAL.name())) {
            this.binding.txtTemp.setActivated(false);
            this.binding.txtTemp.setSelected(false);
        } else if (this.tempLevel.equalsIgnoreCase(CorporateEmployee.TemperatureLevel.MODERATE.name())) {
            this.binding.txtTemp.setActivated(false);
            this.binding.txtTemp.setSelected(true);
        } else {
            this.binding.txtTemp.setActivated(true);
            this.binding.txtTemp.setSelected(false);
        }
    }


    // **********************************************************************
    // UI Interaction
    // **********************************************************************

    void backButtonClicked() {
        // Unlike the other screens, back finishes the activity directly rather than going through
        // onBackPressed, so it behaves the same as done.
        this.getAppActivity().finish();
    }

    void btnDoneClicked() {
        this.getAppActivity().finish();
    }

}
