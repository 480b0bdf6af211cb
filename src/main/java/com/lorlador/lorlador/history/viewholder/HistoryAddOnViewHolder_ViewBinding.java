/*
 * Binds the six text views of a HistoryAddOnViewHolder from a row layout and clears them on
 * unbind. No click handlers are attached, so unbind only needs to null the fields.
 */
package com.lorlador.lorlador.history.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class HistoryAddOnViewHolder_ViewBinding implements Unbinder {
  private HistoryAddOnViewHolder target;

  /**
   * Every ID must exist in source as a TextView, or construction throws naming the field. The
   * holder's fields are usable only after this returns.
   */
  public HistoryAddOnViewHolder_ViewBinding(HistoryAddOnViewHolder target, View source) {
    this.target = target;

    target.addOnFormatName = Utils.findRequiredViewAsType(source, R.id.addOnFormatName, "field 'addOnFormatName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", TextView.class);
    target.choices = Utils.findRequiredViewAsType(source, R.id.choices, "field 'choices'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAddOnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first means a repeated unbind hits the guard above and throws.
    this.target = null;

    target.addOnFormatName = null;
    target.startTime = null;
    target.endTime = null;
    target.options = null;
    target.choices = null;
    target.amount = null;
  }
}
