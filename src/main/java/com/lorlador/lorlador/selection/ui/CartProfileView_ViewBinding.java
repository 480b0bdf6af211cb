/*
 * Binds CartProfileView's profile icon container, circular profile image and name text to their
 * views, and unbind sets those fields back to null. No click listeners are attached, so unbind
 * only has to clear fields.
 */
package com.lorlador.lorlador.selection.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CartProfileView_ViewBinding implements Unbinder {
  private CartProfileView target;

  public CartProfileView_ViewBinding(CartProfileView target) {
    this(target, target);
  }

  public CartProfileView_ViewBinding(CartProfileView target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and casts it to the given class. A view of a
    // different type at this id fails here, at bind time.
    target.profileIconContainer = Utils.findRequiredViewAsType(source, R.id.profileIconContainer, "field 'profileIconContainer'", FloatingActionButton.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profileIcon, "field 'profileIcon'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    CartProfileView target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIconContainer = null;
    target.profileIcon = null;
    target.txtName = null;
  }
}
