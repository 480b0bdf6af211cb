/*
 * Wires a CategoryCardViewHolder to four child views of its layout and clears them again on
 * unbind. The constructor looks up each view by id inside source and assigns it straight into the
 * holder's fields. unbind reverses this and may run only once.
 */
package com.lorlador.lorlador.medical.screen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class CategoryCardViewHolder_ViewBinding implements Unbinder {
  private CategoryCardViewHolder target;

  public CategoryCardViewHolder_ViewBinding(CategoryCardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or, for typed lookups, if the view
    // has another class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.iconCategory = Utils.findRequiredViewAsType(source, R.id.iconCategory, "field 'iconCategory'", ImageView.class);
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
  }

  @Override
  public void unbind() {
    CategoryCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.iconCategory = null;
    target.background = null;
  }
}
