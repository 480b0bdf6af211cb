/*
 * Connects a generic dialog to its layout: the header title, content text, header icon and
 * background, and the positive and negative buttons are looked up by id and stored on the dialog.
 * The confirm and close views also get debounced click listeners that call the dialog's handlers.
 * Both clickable views are stored twice, on the dialog and in this binding, so unbind can detach
 * their listeners after clearing the dialog's fields. Construction must come before unbind, which
 * may run only once.
 */
package com.lorlador.lorlador.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class LorladorGenericDialog_ViewBinding implements Unbinder {
  private LorladorGenericDialog target;

  private View btnConfirmView;

  private View closeButtonView;

  public LorladorGenericDialog_ViewBinding(LorladorGenericDialog target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.iconHeader = Utils.findRequiredViewAsType(source, R.id.iconHeader, "field 'iconHeader'", SVGImageView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirmClicked'");
    // Stored as a plain View, so no cast check applies to the confirm button.
    target.btnConfirm = view;
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClicked();
      }
    });
    // The local view variable is reused; the confirm listener is already attached, so reassigning
    // the variable here does not affect it.
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'closeButtonClicked'");
    target.closeButton = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
    target.bgHeader = Utils.findRequiredViewAsType(source, R.id.bgHeader, "field 'bgHeader'", FrameLayout.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", TextView.class);
    // The positive and negative buttons receive no listener from this binding.
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", TextView.class);
  }

  @Override
  public void unbind() {
    LorladorGenericDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.txtContent = null;
    target.iconHeader = null;
    target.btnConfirm = null;
    target.closeButton = null;
    target.bgHeader = null;
    target.btnPositive = null;
    target.btnNegative = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
