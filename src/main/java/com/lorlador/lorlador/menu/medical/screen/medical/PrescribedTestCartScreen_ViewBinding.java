/*
 * ButterKnife binding for PrescribedTestCartScreen that assigns the total text and the cart
 * RecyclerView, and routes confirm and back clicks to the screen's handlers through debouncing
 * listeners. unbind clears the target first, so a second call throws IllegalStateException, and
 * then nulls the fields and detaches both listeners.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class PrescribedTestCartScreen_ViewBinding implements Unbinder {
  private PrescribedTestCartScreen target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View btnConfirmView;

  private View backButtonView;

  public PrescribedTestCartScreen_ViewBinding(final PrescribedTestCartScreen target, View source) {
    this.target = target;

    View view;
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.listCartReview = Utils.findRequiredViewAsType(source, R.id.listCartReview, "field 'listCartReview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'btnConfirmClicked'");
    btnConfirmView = view;
    // The debounced listener ignores a rapid second click, so one tap on confirm reaches
    // btnConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrescribedTestCartScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotal = null;
    target.listCartReview = null;

    // Without this step the button views would keep listeners pointing at the screen after it is
    // unbound.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
