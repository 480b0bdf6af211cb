/*
 * Fills the six view fields of a BookingDetailsViewHolder from a row view and nulls them in
 * unbind. headerText, subheaderText, text and cost are TextViews, icon is an ImageView and delete
 * is a plain View. The fields are usable only between the constructor and unbind.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class BookingDetailsViewHolder_ViewBinding implements Unbinder {
  private BookingDetailsViewHolder target;

  public BookingDetailsViewHolder_ViewBinding(BookingDetailsViewHolder target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.subheaderText = Utils.findRequiredViewAsType(source, R.id.subheaderText, "field 'subheaderText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind() {
    BookingDetailsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.subheaderText = null;
    target.icon = null;
    target.text = null;
    target.cost = null;
    target.delete = null;
  }
}
