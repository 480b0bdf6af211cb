/*
 * Collects the two radio buttons of a MainSessionTypeView into its buttons array and clears that
 * array in unbind. The one-argument constructor searches the view itself.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MainSessionTypeView_ViewBinding implements Unbinder {
  private MainSessionTypeView target;

  public MainSessionTypeView_ViewBinding(MainSessionTypeView target) {
    this(target, target);
  }

  public MainSessionTypeView_ViewBinding(MainSessionTypeView target, View source) {
    this.target = target;

    // Both lookups are required and throw when the view is missing, so the array always holds two
    // buttons, single first and group second.
    target.buttons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.single, "field 'buttons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.group, "field 'buttons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    MainSessionTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttons = null;
  }
}
