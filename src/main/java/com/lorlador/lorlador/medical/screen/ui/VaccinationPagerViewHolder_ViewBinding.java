/*
 * Connects a VaccinationPagerViewHolder to its layout. Seven views go into holder fields, and two
 * buttons get click listeners that call the holder's btnSelectClicked and btnMoreInfoClicked. The
 * button views are kept only in this binding, so unbind can remove their listeners after nulling
 * the holder's fields. unbind is meant to be called once.
 */
package com.lorlador.lorlador.medical.screen.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VaccinationPagerViewHolder_ViewBinding implements Unbinder {
  private VaccinationPagerViewHolder target;

  /**
   * Kept so unbind can remove the listener, since the holder has no field for this button.
   */
  private View btnSelectView;

  private View btnMoreInfoView;

  public VaccinationPagerViewHolder_ViewBinding(final VaccinationPagerViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txtDetails, "field 'txtDetails'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.imgCheck = Utils.findRequiredView(source, R.id.imgCheck, "field 'imgCheck'");
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txtSelect, "field 'txtSelect'", TextView.class);
    // The button is only looked up, not stored on the holder, and a missing btnSelect id makes the
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.btnSelect, "method 'btnSelectClicked'");
    btnSelectView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // btnSelectClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSelectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoreInfo, "method 'btnMoreInfoClicked'");
    btnMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMoreInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VaccinationPagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.txtName = null;
    target.txtDetails = null;
    target.txtPrice = null;
    target.background = null;
    target.imgCheck = null;
    target.txtSelect = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // holder reachable through the views.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnMoreInfoView.setOnClickListener(null);
    btnMoreInfoView = null;
  }
}
