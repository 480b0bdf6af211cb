/*
 * Attaches AddOnsScreen's layout views to its fields and wires the add-on button to
 * addOnButtonClicked. unbind reverses this once, nulling the fields and removing the click
 * listener.
 */
package com.lorlador.lorlador.main.preferences;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class AddOnsScreen_ViewBinding implements Unbinder {
  private AddOnsScreen target;

  private View addOnButtonView;

  public AddOnsScreen_ViewBinding(final AddOnsScreen target, View source) {
    this.target = target;

    View view;
    target.dimView = Utils.findRequiredView(source, R.id.dim, "field 'dimView'");
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", ViewGroup.class);
    // The add-on button is stored both on the screen and here: the screen uses its copy, and this
    // copy is used to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.addOnButton, "field 'addOnButton' and method 'addOnButtonClicked'");
    target.addOnButton = view;
    addOnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addOnButtonClicked();
      }
    });
    // These lookups run after the listener is set, so a missing id throws with the earlier fields
    // already assigned and the listener already attached.
    target.addOnPlus = Utils.findRequiredView(source, R.id.addOnPlus, "field 'addOnPlus'");
    target.addOnIcon = Utils.findRequiredViewAsType(source, R.id.addOnIcon, "field 'addOnIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddOnsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dimView = null;
    target.fragmentContainer = null;
    target.addOnButton = null;
    target.addOnPlus = null;
    target.addOnIcon = null;

    // Uses this class's own copy, because target.addOnButton has just been set to null.
    addOnButtonView.setOnClickListener(null);
    addOnButtonView = null;
  }
}
