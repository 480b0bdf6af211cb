/*
 * ButterKnife binding that assigns the name and date text views of a ConsultationResultViewHolder
 * from its inflated view and nulls them on unbind; a second unbind throws IllegalStateException.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ConsultationResultViewHolder_ViewBinding implements Unbinder {
  private ConsultationResultViewHolder target;

  public ConsultationResultViewHolder_ViewBinding(ConsultationResultViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type throws during construction.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtDate = null;
  }
}
