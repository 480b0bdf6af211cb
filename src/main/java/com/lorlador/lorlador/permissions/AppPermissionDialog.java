/*
 * A full-screen permission prompt that back presses and outside taps cannot close, set up by
 * chaining the with* setters before it is shown. The setters only store the icon, title and
 * message in fields; onViewCreated binds them, and any view with no content is hidden. Accept and
 * Deny first dismiss the dialog, then report the answer to the Listener. The privacy button opens
 * AppPermissionsActivity and leaves the dialog open. A dialog created without a listener dismisses
 * itself in onCreate, so withListener must be called before it is shown.
 */
package com.lorlador.lorlador.permissions;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.DialogAppPermissionBinding;
import com.lorlador.lorlador.legal.AppPermissionsActivity;
import com.lorlador.lorlador.ui.dialog.BaseDialog;

public class AppPermissionDialog extends BaseDialog {
    private Drawable icon;
    private CharSequence title;
    private CharSequence message;

    /**
     * Like the content fields, the listener is held only in memory and is not put in arguments or
     * saved state. After the fragment is recreated it is null, so onCreate dismisses the dialog.
     */
    private Listener listener;

    private DialogAppPermissionBinding binding;

    public static AppPermissionDialog newInstance() {
        AppPermissionDialog dialog = new AppPermissionDialog();
        return dialog;
    }

    /**
     * The fragment framework recreates dialogs through this public no-argument constructor, which
     * is why the content is set by setters and not by constructor parameters.
     */
    public AppPermissionDialog() {
    }

    public AppPermissionDialog withIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public AppPermissionDialog withIcon(Resources resources, Bitmap bitmap) {
        return withIcon(new BitmapDrawable(resources, bitmap));
    }

    public AppPermissionDialog withIcon(Context context, @DrawableRes int resId) {
        return withIcon(ContextCompat.getDrawable(context, resId));
    }

    public AppPermissionDialog withTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AppPermissionDialog withTitle(Resources resources, @StringRes int resId) {
        return withTitle(resources.getString(resId));
    }

    public AppPermissionDialog withMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AppPermissionDialog withMessage(Resources resources, @StringRes int resId) {
        return withMessage(resources.getString(resId));
    }

    public AppPermissionDialog withListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_permission;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Blocking back presses and outside taps leaves Accept and Deny as the only ways a user
        // can close the prompt.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogInterstitialTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // dismiss the dialog if there's no listener to receive the answer
        if (listener == null) {
            // The state-loss variant does not throw if the host's state has already been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews and setupClickListeners both read this binding, so they must run after it is
        // assigned.
        binding = DialogAppPermissionBinding.bind(view);

        setupViews();
        setupClickListeners();
    }

    private void setupViews() {
        // the icon
        binding.iconView.setImageDrawable(icon);
        binding.iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);

        // the title
        binding.titleView.setText(title);
        // Visibility follows the text view's length after setText, so a null title and an empty
        // title are both hidden.
        binding.titleView.setVisibility(binding.titleView.length() > 0 ? View.VISIBLE : View.GONE);

        // the message
        binding.messageView.setText(message);
        binding.messageView.setVisibility(binding.messageView.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setupClickListeners() {
        // Privacy does not dismiss, so the prompt is still waiting for an answer when the user
        // returns.
        binding.privacyButton.setOnClickListener(v -> privacyButtonClicked());
        binding.acceptButton.setOnClickListener(v -> acceptButtonClicked());
        binding.denyButton.setOnClickListener(v -> denyButtonClicked());
    }

    @Override
    public void onStart() {
        super.onStart();

        // enable full screen layout
        Dialog dialog = getDialog();
        // getDialog() can be null, so both it and its window are checked before the window is made
        // full-screen.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    void privacyButtonClicked() {
        AppPermissionsActivity.launch(requireActivity());
    }

    void acceptButtonClicked() {
        // The dialog is dismissed before the listener runs, so the answer is handled while this
        // dialog is already closing.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onAccept(this);
        }
    }

    void denyButtonClicked() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onDeny(this);
        }
    }

    /**
     * Each Accept or Deny click calls exactly one of these methods and passes the dialog that was
     * answered.
     */
    public interface Listener {
        void onAccept(AppPermissionDialog dialog);

        void onDeny(AppPermissionDialog dialog);
    }
}
