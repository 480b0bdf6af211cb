/*
 * Binds a gradient dialog to views in source: it fills eight of the dialog's view fields by id and
 * installs debounced click listeners on the confirm and close views that call btnConfirmClicked
 * and closeButtonClicked. Only those two views are also kept by the binding, because unbind nulls
 * the dialog's fields first and still needs them to remove the listeners. A missing or mistyped
 * view stops construction with an exception, and a second unbind is rejected.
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

public class LorladorGradientDialog_ViewBinding implements Unbinder {
  private LorladorGradientDialog target;

  /**
   * Reference to the confirm view, held only so unbind can clear its listener.
   */
  private View btnConfirmView;

  private View closeButtonView;

  public LorladorGradientDialog_ViewBinding(LorladorGradientDialog target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.iconHeader = Utils.findRequiredViewAsType(source, R.id.iconHeader, "field 'iconHeader'", SVGImageView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirmClicked'");
    // The field gets the view uncast, so any view type at this id is accepted.
    target.btnConfirm = view;
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClicked();
      }
    });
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
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", TextView.class);
  }

  @Override
  public void unbind() {
    LorladorGradientDialog target = this.target;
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

    // Listeners are cleared after the fields; each one captured target, so leaving them in place
    // would keep the dialog reachable from the views.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
