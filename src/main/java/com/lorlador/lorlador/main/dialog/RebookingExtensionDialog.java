/*
 * Builds a dialog with a gradient header and confirm and close buttons, whose text, icon, header
 * gradient and button backgrounds are set through chained builder calls before it is shown. The
 * builder values sit in plain instance fields, not in the arguments Bundle, and onCreateView
 * applies them to the inflated binding. Each button click dismisses the dialog and then calls the
 * matching method on the Listener.
 */
package com.lorlador.lorlador.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenLorladorGradientDialogBinding;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;

public class RebookingExtensionDialog extends DialogFragment {

  // -- View
  private ScreenLorladorGradientDialogBinding binding;

  // -- Listener
  private Listener listener;

  public interface Listener {
    void onClose();
    void onConfirm();
  }

  // -- Field
  private int drawablePositiveButton, drawableNegativeButton, drawableHeader;
  private String headerAsset, headerTitle, bodyContent, positiveButton, negativeButton;


  // region Builder

  public static RebookingExtensionDialog newInstance() {
    Bundle args = new Bundle();
    RebookingExtensionDialog fragment = new RebookingExtensionDialog();
    fragment.setArguments(args);
    return fragment;
  }

  public RebookingExtensionDialog gradientResId(int resId) {
    this.drawableHeader = resId;
    return this;
  }

  public RebookingExtensionDialog headerIconSvg(String headerImage) {
    this.headerAsset = headerImage;
    return this;
  }


  public RebookingExtensionDialog title(String title) {
    this.headerTitle = title;
    return this;
  }

  public RebookingExtensionDialog content(String bodyContent) {
    this.bodyContent = bodyContent;
    return this;
  }

  public RebookingExtensionDialog confirmButton(String positiveButton, int resId) {
    this.drawablePositiveButton = resId;
    this.positiveButton = positiveButton;
    return this;
  }

  public RebookingExtensionDialog closeButton(String negativeButton, int resId) {
    this.drawableNegativeButton = resId;
    this.negativeButton = negativeButton;
    return this;
  }

  public RebookingExtensionDialog listener(final Listener listener) {
    this.listener = listener;
    return this;
  }

  // endregion

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity());

    int[] animStyles = LorladorAlertDialog.AnimStyles;
    if (dialog.getWindow() != null) {
      // Picks a random entry from LorladorAlertDialog.AnimStyles. Math.random() is below 1, so
      // with four styles a value of 0.99 gives index 3 and the index stays within bounds.
      dialog.getWindow().setWindowAnimations(animStyles[(int) (Math.random() * animStyles.length)]);
    }
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ScreenLorladorGradientDialogBinding.inflate(inflater, container, false);
    LinearLayout rootView = binding.getRoot();

    binding.txtHeaderTitle.setText(headerTitle);
    binding.txtContent.setText(bodyContent);
    binding.iconHeader.setSvgSrc(headerAsset);

    // Zero is the int default and means no gradient was set, so the layout's own background is
    // kept.
    if (drawableHeader != 0) {
      binding.bgHeader.setBackgroundResource(drawableHeader);
    }

    // A background is applied only for a real drawable, not 0 or the transparent color, and only
    // then is the label turned white.
    if (drawablePositiveButton != 0 && drawablePositiveButton != R.color.transparent) {
      binding.btnConfirm.setBackgroundResource(drawablePositiveButton);
      binding.btnPositive.setTextColor(getResources().getColor(android.R.color.white));
    }

    if (drawableNegativeButton != 0 && drawableNegativeButton != R.color.transparent) {
      binding.closeButton.setBackgroundResource(drawableNegativeButton);
      binding.btnNegative.setTextColor(getResources().getColor(android.R.color.white));
    }

    if (positiveButton != null) {
      binding.btnPositive.setText(positiveButton);
    } else {
      binding.btnConfirm.setVisibility(View.GONE);
    }

    if (negativeButton != null) {
      // A whitespace-only label such as "  " hides the close button, while null leaves it showing
      // with the layout's text.
      if (negativeButton.trim().length() == 0) {
        binding.closeButton.setVisibility(View.GONE);
      }
      binding.btnNegative.setText(negativeButton);
    }

    binding.btnConfirm.setOnClickListener(view -> btnConfirmClicked());
    binding.closeButton.setOnClickListener(view -> closeButtonClicked());

    return rootView;
  }

  private void btnConfirmClicked() {
    // Ignores taps after the view is gone. The dialog is dismissed before the listener runs, and
    // listener must have been set through listener() because it is not null-checked here.
    if (getView() == null) return;
    dismissAllowingStateLoss();
    listener.onConfirm();
  }

  private void closeButtonClicked() {
    if (getView() == null) return;
    dismissAllowingStateLoss();
    listener.onClose();
  }
}
