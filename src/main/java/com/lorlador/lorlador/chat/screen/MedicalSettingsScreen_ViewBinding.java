/*
 * Butter Knife binding for MedicalSettingsScreen: it assigns the touch-id switch to the screen and
 * forwards back and done button clicks to their handler methods through debouncing listeners.
 * unbind clears the switch field and both listeners, and it must be called only once.
 */
package com.lorlador.lorlador.chat.screen;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MedicalSettingsScreen_ViewBinding implements Unbinder {
  private MedicalSettingsScreen target;

  private View backButtonView;
  private View doneButtonView;

  public MedicalSettingsScreen_ViewBinding(final MedicalSettingsScreen target, View source) {
    this.target = target;

    View view;
    // A Switch is required here; a different widget class under this id makes the type check
    // throw.
    target.switchTouchId = Utils.findRequiredViewAsType(source, R.id.switchTouchId, "field 'switchTouchId'", Switch.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonPressed();
      }
    });
    // The done button has no field on the screen, so doneButtonView is its only reference for
    // later unbinding.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'doneButtonPressed'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalSettingsScreen target = this.target;
    // A repeat unbind throws before any handle is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchTouchId = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
