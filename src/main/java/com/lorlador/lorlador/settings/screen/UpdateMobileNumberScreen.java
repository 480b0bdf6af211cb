/*
 * Collects a country dial code and a local number, then asks AccountManager to send an SMS code to
 * the two joined together. The dial code and country name are fields: initializeData fills them
 * from a default country only while the dial code is empty, onActivityResult replaces them from
 * CountryPickerActivity, and updateCountry copies them into the two text views. Send strips the
 * typed number to digits, checks it, shows a progress indicator and, when the callback reports
 * success, moves to EnterVerificationCodeScreen with the full number. Sign-out clears the task and
 * opens OOBEActivity.
 */
package com.lorlador.lorlador.settings.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.info.MobileVerifyType;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenUpdateMobileNumberBinding;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.settings.CountryPickerActivity;
import com.lorlador.lorlador.settings.data.Country;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.CountryUtil;

import java.util.List;
import java.util.Locale;

/**
 * Asks for a new mobile number: country (from CountryPickerActivity), prefix and number. Send
 * requests a code by SMS and goes on to EnterVerificationCodeScreen.
 */
public class UpdateMobileNumberScreen extends AppScreen {

    /**
     * Request code that onActivityResult matches to tell the country picker's result apart from
     * any other result delivered to this fragment.
     */
    private static final int RequestCountry = 11;

    private ScreenUpdateMobileNumberBinding binding;
    /**
     * Empty until initializeData or a picker result sets it; an empty value means the default
     * country has not been applied yet, and on Send it is prefixed as-is to the digits.
     */
    private String dialCode = "";
    private String countryName = "";

    public static UpdateMobileNumberScreen newInstance() {
        return new UpdateMobileNumberScreen();
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_update_mobile_number;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // This guard keeps a country picked earlier from being overwritten by the default when
        // data is initialized again on the same instance.
        if (TextUtils.isEmpty(dialCode)) {
            Country country = defaultCountry();
            // If no country can be found at all, both fields stay empty and Send then submits the
            // bare digits with no prefix.
            if (country != null) {
                dialCode = country.dial_code;
                countryName = country.name;
            }
        }
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenUpdateMobileNumberBinding.bind(view);
        binding.appBar.appBarOnOffSetChange(binding.title);

        // From settings (or with "showBackButton") the screen can be left; otherwise the user
        // must add a number or sign out.
        boolean canGoBack = showBackButton();
        binding.closeButton.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        binding.btnSignOutContainer.setVisibility(canGoBack ? View.GONE : View.VISIBLE);
        binding.closeButton.setOnClickListener(v -> requireActivity().onBackPressed());

        updateCountry();
        // The autofill button is offered only when the telephony service reports a line number; a
        // missing permission makes deviceNumber return null and hides it.
        binding.btnAutofill.setVisibility(TextUtils.isEmpty(deviceNumber()) ? View.GONE : View.VISIBLE);

        binding.countryContainer.setOnClickListener(v -> selectCountryClicked());
        binding.btnSend.setOnClickListener(v -> sendButtonClicked());
        binding.btnSignOut.setOnClickListener(v -> signOutButtonClicked());
        binding.btnAutofill.setOnClickListener(v -> autofillClicked());

        LorladorAnalytics.getSharedInstance().trackScreen("Activate Mobile Number");
    }

    private boolean showBackButton() {
        Intent intent = requireActivity().getIntent();
        // A missing intent or an absent extra counts as true, so only an explicit false hides the
        // close button and shows sign-out instead.
        if (intent != null && intent.hasExtra("showBackButton")) {
            return intent.getBooleanExtra("showBackButton", true);
        }
        return true;
    }

    private Country defaultCountry() {
        CountryUtil util = CountryUtil.getInstance();
        // Fallback order is CountryUtil's current country, then its locale country, then the
        // device locale's country code, then the first entry of the full list; the result is null
        // only if every lookup misses and the list is empty.
        Country country = util.getCountry(util.getCurrent());
        if (country == null)
            country = util.getCountry(util.getCountryLocale());
        if (country == null)
            country = util.getCountry(Locale.getDefault().getCountry());
        List<Country> list = util.getCountryList();
        if (country == null && !list.isEmpty())
            country = list.get(0);
        return country;
    }

    private void updateCountry() {
        binding.country.setText(countryName);
        binding.prefix.setText(dialCode);
    }

    private String deviceNumber() {
        // getLine1Number needs phone-state permission; the SecurityException thrown without it
        // becomes null, which callers treat like an unknown number.
        try {
            TelephonyManager tm = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null ? tm.getLine1Number() : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    void autofillClicked() {
        String number = deviceNumber();
        if (TextUtils.isEmpty(number))
            return;
        // A number carrying the chosen prefix is shown without it.
        if (!TextUtils.isEmpty(dialCode) && number.startsWith(dialCode))
            number = number.substring(dialCode.length());
        // Example: with dial code "+65" and a device number "+6591234567" the field receives
        // "91234567"; a number without the prefix is shown unchanged.
        binding.number.setText(number);
    }

    void selectCountryClicked() {
        startActivityForResult(new Intent(getActivity(), CountryPickerActivity.class), RequestCountry);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, cancellations and empty intents leave the current
        // country untouched.
        if (requestCode == RequestCountry && resultCode == Activity.RESULT_OK && data != null) {
            countryName = data.getStringExtra("country");
            dialCode = data.getStringExtra("dial_code");
            // The result can arrive before createView has bound the views; the fields are then
            // only stored, and createView shows them through updateCountry.
            if (binding != null)
                updateCountry();
        }
    }

    void sendButtonClicked() {
        // Everything except ASCII digits is removed, so spaces, dashes and a typed plus sign
        // disappear; for example "0 9123-4567" becomes "091234567", and the loop below turns that
        // into "91234567".
        String digits = binding.number.getText().toString().replaceAll("[^0-9]", "");
        // A leading trunk zero is dropped after the country prefix.
        while (digits.startsWith("0"))
            digits = digits.substring(1);
        // Input made only of zeros or non-digits ends up empty and is rejected here, before any
        // request is made.
        if (digits.isEmpty()) {
            showError(getString(R.string.str_enter_your_mobile_number));
            return;
        }
        final String fullNumber = dialCode + digits;

        dismissKeyboard();
        showActivityIndicator();
        // The callback may come after the user has left the screen; a null view means the fragment
        // has no UI, so hiding the indicator and navigating are skipped.
        AccountManager.getSharedInstance().updateMobileNumber(fullNumber, MobileVerifyType.SMS, (success, message) -> {
            if (getView() == null)
                return;
            hideActivityIndicator();
            if (success) {
                // The same joined number is handed to the next screen, so it verifies exactly the
                // number that was submitted.
                Transition.nextScreen(this, EnterVerificationCodeScreen.newInstance(fullNumber));
            } else {
                showError(message);
            }
        });
    }

    void signOutButtonClicked() {
        AccountManager.getSharedInstance().logoutUser();
        Intent intent = new Intent(getActivity(), OOBEActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity of the current task, so Back
        // cannot return here after sign-out; finish also ends this activity at once.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    private void showError(String message) {
        // Uses showSafe on the child fragment manager with a fixed tag; a failed request's message
        // is passed through unchanged.
        LorladorErrorDialog.createBasicErrorMessage("Mobile Number", message)
                .showSafe(getChildFragmentManager(), "UpdateMobileNumberError");
    }
}
