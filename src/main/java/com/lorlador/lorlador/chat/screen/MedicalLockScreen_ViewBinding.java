/*
 * Butter Knife binding for MedicalLockScreen: it assigns the PIN label and PIN entry views to the
 * screen and wires the back button to backButtonPressed through a debouncing listener. unbind
 * nulls those fields and detaches the listener, and it may run only once.
 */
package com.lorlador.lorlador.chat.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.lorlador.lorlador.R;

public class MedicalLockScreen_ViewBinding implements Unbinder {
  private MedicalLockScreen target;

  private View backButtonView;

  public MedicalLockScreen_ViewBinding(final MedicalLockScreen target, View source) {
    this.target = target;

    View view;
    target.txtPinLabel = Utils.findRequiredViewAsType(source, R.id.txtPinLabel, "field 'txtPinLabel'", TextView.class);
    // findRequiredViewAsType also checks the view's class, so the layout must use PinEntryEditText
    // from the pin library for this id.
    target.txtPinEntry = Utils.findRequiredViewAsType(source, R.id.txtPinEntry, "field 'txtPinEntry'", PinEntryEditText.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonPressed'");
    // Kept only so unbind can remove the click listener.
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalLockScreen target = this.target;
    // A second unbind throws rather than touching the already-cleared back button handle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPinLabel = null;
    target.txtPinEntry = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
