/*
 * Wires an AddFamilyDialog to its inflated layout through ButterKnife: the constructor looks up
 * the subtype selector and the done button in source, stores the selector on the dialog, and
 * routes both clicks to dialog methods through debounced listeners. unbind reverses this wiring
 * and may run only once per binding.
 */
package com.lorlador.lorlador.profiles.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class AddFamilyDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private AddFamilyDialog target;

  private View clickableBtnSelectSubtype;

  private View btnDoneView;

  public AddFamilyDialog_ViewBinding(final AddFamilyDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the same View becomes both the
    // dialog's btnSelectSubtype field and a click target, and the clicked view is passed on as p0.
    view = Utils.findRequiredView(source, R.id.btnSelectSubtype, "field 'btnSelectSubtype' and method 'btnSelectSubtypeClicked'");
    target.btnSelectSubtype = Utils.castView(view, R.id.btnSelectSubtype, "field 'btnSelectSubtype'", TextView.class);
    clickableBtnSelectSubtype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelectSubtypeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDoneClicked'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyDialog target = this.target;
    // Because target is nulled below, a second unbind call lands here and throws instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelectSubtype = null;

    clickableBtnSelectSubtype.setOnClickListener(null);
    clickableBtnSelectSubtype = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;

    super.unbind();
  }
}
