/*
 * Shows an interstitial asking the user to log in with Facebook, with an optional custom message
 * and an email that is only sent to analytics. Both values live in the fragment arguments, so they
 * survive recreation. Instances should come from newInstance, since the setters write into the
 * bundle it creates. When the Facebook button is pressed, the listener, if any, decides whether
 * the dialog closes.
 */
package com.lorlador.lorlador.login.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenForcedFbLoginBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

/**
 * Dialog asking the user to log in with Facebook. Clicking the Facebook button dismisses it
 * unless the listener decides otherwise.
 */

public class ForcedFBLoginDialog extends BaseInterstitialDialog {
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_MESSAGE = "message";

    private ScreenForcedFbLoginBinding binding;

    public static ForcedFBLoginDialog newInstance() {
        ForcedFBLoginDialog dialog = new ForcedFBLoginDialog();
        // The setters put values straight into this bundle, so an empty one must exist first.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public static ForcedFBLoginDialog newInstance(String email, String message) {
        ForcedFBLoginDialog dialog = newInstance();
        dialog.setEmail(email);
        dialog.setMessage(message);
        return dialog;
    }

    protected void setMessage(String message) {
        getArguments().putString(EXTRA_MESSAGE, message);
    }

    protected String getMessage() {
        // A missing or null message reads as empty.
        return getArguments().getString(EXTRA_MESSAGE, "");
    }

    protected void setEmail(String email) {
        getArguments().putString(EXTRA_EMAIL, email);
    }

    protected String getEmail() {
        return getArguments().getString(EXTRA_EMAIL, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_forced_fb_login;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenForcedFbLoginBinding.bind(view);

        String message = getMessage();
        // An empty message keeps the text defined in the layout.
        if (!TextUtils.isEmpty(message)) {
            binding.message.setText(message);
        }

        binding.fbButton.setOnClickListener(v -> fbButtonClicked());


        // Track
        LorladorAnalytics.getSharedInstance().trackScreen("Forced Facebook Login", new Prop()
                .opt("email", getEmail())
                .end()
        );
    }

    private void fbButtonClicked() {
        // Without a listener the button always dismisses.
        boolean shouldDismiss = true;
        if (listener != null) {
            shouldDismiss = listener.onFBButtonClicked();
        }

        if (shouldDismiss) {
            // The inherited cancelled flag is cleared before dismissing, marking this close as a
            // button press.
            cancelled = false;
            dismiss();
        }
    }


    //<editor-fold desc="Listener Pattern">
    private Listener listener;

    /**
     * The listener is kept only in this field, not in the arguments, so it isn't restored when the
     * dialog is recreated.
     */
    public ForcedFBLoginDialog listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public interface Listener {
        /**
         *
         * @return - true if dialog should be dismissed
         */
        boolean onFBButtonClicked();
    }
    //</editor-fold>
}
