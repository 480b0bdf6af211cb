/*
 * Builds a platform AlertDialog from values set through chained setters: title, message, up to
 * three buttons and an item list, all routed to one AppDialogListener. Values are read only in
 * onCreateDialog, so setters must run before the dialog is shown. The cancel flag goes to the
 * fragment, the built dialog and outside touches; while resumed, a key listener swallows Back when
 * cancelling is off and runs the optional cancel runnable.
 */
package com.lorlador.lorlador.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AppAlertDialog extends BaseDialog {

  private String title;
  private String message;
  private String negativeButton;
  private String positiveButton;
  private String neutralButton;
  private boolean canCancel;
  private Runnable cancelRunnable;
  /**
   * The default cancels the dialog on any button or item click; setListener replaces it.
   */
  private AppDialogListener listener = new AppDialogListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.cancel();
      }

      @Override
      public void onCancel(DialogInterface dialogInterface) {

      }
  };
  private List<String> itemsList = null;

  public static AppAlertDialog newInstance() {

    return newInstance(true);
  }

  public static AppAlertDialog newInstance(boolean canCancel) {

    return newInstance(canCancel, null);
  }

  public static AppAlertDialog newInstance(boolean canCancel, Runnable cancelRunnable) {

    AppAlertDialog dialog = new AppAlertDialog();

    dialog.setCanCancel(canCancel, cancelRunnable);

    return dialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


    AlertDialog.Builder builder;
    // API 22 and up use the device default light alert theme resource; older releases fall back to
    // the THEME_DEVICE_DEFAULT_LIGHT constant.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
    } else {
      builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
    }

    if (title != null) builder.setTitle(title);
    if (message != null) builder.setMessage(message);
    if (negativeButton != null) builder.setNegativeButton(negativeButton, listener);
    if (positiveButton != null) builder.setPositiveButton(positiveButton, listener);
    if (neutralButton != null) builder.setNeutralButton(neutralButton, listener);
    // Item clicks reach listener.onClick with the tapped row index as the second argument.
    if (itemsList != null) builder.setItems(itemsList.toArray(new CharSequence[0]), listener);
    AlertDialog dialog = builder.create();

        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
    return dialog;
  }

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialog) {

    super.onCancel(dialog);
    if (listener != null) listener.onCancel(dialog);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getDialog() != null) {
      // Installed here and cleared in onPause, so Back is only intercepted while the fragment is
      // in the foreground.
      getDialog().setOnKeyListener((dialog, keyCode, event) -> {
        if (!canCancel && keyCode == KeyEvent.KEYCODE_BACK) {
          // prevent the back key from closing the dialog
          if (event.getAction() == KeyEvent.ACTION_UP && cancelRunnable != null && getActivity() != null) {
            // run the cancel callback
            getActivity().runOnUiThread(cancelRunnable);
          }
          return true;
        }
        return false;
      });
    }
  }

    @Override
    public void onPause() {
        super.onPause();
        if (getDialog() != null)
            getDialog().setOnKeyListener(null);
    }

    public AppAlertDialog setCanCancel(boolean canCancel) {
    return setCanCancel(canCancel, null);
  }

  public AppAlertDialog setCanCancel(boolean canCancel, Runnable cancelRunnable) {
    // The fragment flag and the stored field are both set, the field being read later by
    // onCreateDialog and the Back key listener.
    this.setCancelable(canCancel);
    this.canCancel = canCancel;
    this.cancelRunnable = cancelRunnable;
    return this;
  }

  public AppAlertDialog setTitle(String title) {

    this.title = title;
    return this;
  }

  public AppAlertDialog setMessage(String message) {

    this.message = message;

    return this;
  }

  public AppAlertDialog setNegativeButton(String text) {

    this.negativeButton = text;
    return this;
  }

  public AppAlertDialog setPositiveButton(String text) {

    this.positiveButton = text;
    return this;
  }

  public AppAlertDialog setNeutralButton(String text) {

    this.neutralButton = text;
    return this;
  }

  public AppAlertDialog setListener(AppDialogListener listener) {

    this.listener = listener;
    return this;
  }

  /**
   * Each string becomes one tappable row; a null list leaves the dialog without items.
   */
  public AppAlertDialog setItemsList(List<String> strings) {
    this.itemsList = strings;
    return this;
  }
}
