/*
 * Looks up eight child views of source by id and stores them in the fields of an
 * AddOnTypeViewHolder. unbind() later sets those same fields back to null and detaches the binding
 * from the holder. The constructor must run first, and unbind() may run only once for each
 * binding.
 */
package com.lorlador.lorlador.main.preferences.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class AddOnTypeViewHolder_ViewBinding implements Unbinder {
  private AddOnTypeViewHolder target;

  /**
   * Every lookup here is required. A missing id, or for the typed lookups a view of another class,
   * throws at once, and the quoted string names the field in that error.
   */
  public AddOnTypeViewHolder_ViewBinding(AddOnTypeViewHolder target, View source) {
    this.target = target;

    target.previewButton = Utils.findRequiredView(source, R.id.previewButton, "field 'previewButton'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.addIndicator = Utils.findRequiredView(source, R.id.addIndicator, "field 'addIndicator'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.optionsTitle = Utils.findRequiredViewAsType(source, R.id.optionsTitle, "field 'optionsTitle'", TextView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AddOnTypeViewHolder target = this.target;
    // Clearing this.target before the holder's fields makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewButton = null;
    target.icon = null;
    target.icon2 = null;
    target.addIndicator = null;
    target.title = null;
    target.message = null;
    target.optionsTitle = null;
    target.options = null;
  }
}
