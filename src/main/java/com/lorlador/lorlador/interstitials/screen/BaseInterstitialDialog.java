package com.lorlador.lorlador.interstitials.screen;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.dialog.BaseDialog;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;

/**
 * Base for interstitial dialogs. It opens with a randomly chosen window animation, applies the
 * stored layout size on start, and reports dismissal to a cancel listener.
 */
public abstract class BaseInterstitialDialog extends BaseDialog {

    /**
     * Defaults to true, so every dismissal reports a cancel unless a subclass clears this first.
     * This includes the close button.
     */
    protected boolean cancelled = true;
    protected int width = WindowManager.LayoutParams.MATCH_PARENT;
    protected int height = WindowManager.LayoutParams.WRAP_CONTENT;

    protected CancelListener cancelListener;

    public interface CancelListener {
        void onCancel();
    }

    // MARK: - DialogFragment Lifecycle Methods

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create the dialog and apply our custom style
        Dialog dialog = new Dialog(getAppActivity(), R.style.DialogInterstitialTheme);

        // Inject a random animation from the AnimStyles array
        final int[] animStyles = LorladorAlertDialog.AnimStyles;
        if (dialog.getWindow() != null) {
            // Math.random() is always below 1, so the index runs from 0 to length - 1. For
            // example, with 4 styles a value of 0.99 gives index 3.
            dialog.getWindow().setWindowAnimations(animStyles[(int) (animStyles.length * Math.random())]);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        // Call super
        super.onStart();

        // Set the window attributes according to our preferences
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width and height are read on each start, so setLayoutParams only takes effect from
            // the next start.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Call super
        super.onDismiss(dialog);

        // Execute the cancel listener, if applicable
        if (cancelled && cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    // MARK: - Public Methods

    public void setLayoutParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // MARK: - BaseDialog Lifecycle Methods

    @Override
    public void createView(View rootView, Bundle savedInstanceState) {
        // Call super
        super.createView(rootView, savedInstanceState);

        // Set the close button, if present
        final View closeButton = rootView.findViewById(R.id.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener((view) -> closeButtonClicked());
        }
    }

    // MARK: - Action Methods

    void closeButtonClicked() {
        dismiss();
    }

    // MARK: - Properties

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }
}
