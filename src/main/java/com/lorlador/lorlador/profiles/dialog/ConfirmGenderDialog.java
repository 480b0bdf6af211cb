/*
 * Shows a full-screen confirmation with one button that closes the dialog and reports onConfirm to
 * the listener set through listener().
 */
package com.lorlador.lorlador.profiles.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenConfirmChangeBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

import java.util.Objects;

public class ConfirmGenderDialog extends BaseInterstitialDialog {

  private ScreenConfirmChangeBinding binding;

  private Listener listener;

  /**
   * Arguments start as an empty bundle, and this dialog reads nothing from them.
   */
  public static ConfirmGenderDialog newInstance() {
    ConfirmGenderDialog dialog = new ConfirmGenderDialog();
    dialog.setArguments(new Bundle());
    return dialog;
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_confirm_change;
  }

  @Override
  protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
    // binding is kept here so createView can reach btnConfirm.
    binding = ScreenConfirmChangeBinding.inflate(inflater, container, false);
    return binding;
  }

  @Override
  public void createView(View view, Bundle savedInstanceState) {
    super.createView(view, savedInstanceState);
    binding.btnConfirm.setOnClickListener(v -> btnConfirmClicked());
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Stretches the dialog window to match the parent in both directions; requireNonNull throws
      // a NullPointerException if the dialog has no window.
      Objects.requireNonNull(dialog.getWindow())
          .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  public ConfirmGenderDialog listener(Listener listener) {
    this.listener = listener;
    return this;
  }

  void btnConfirmClicked() {
    // The dialog is dismissed before onConfirm runs, and listener must have been set, since it is
    // called without a null check.
    dismissAllowingStateLoss();
    listener.onConfirm();
  }

  public interface Listener {

    void onConfirm();
  }
}
