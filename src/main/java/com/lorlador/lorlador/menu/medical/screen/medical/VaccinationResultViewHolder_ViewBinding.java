/*
 * Attaches a VaccinationResultViewHolder to its row view. The constructor finds each of the eleven
 * required views by id, checks its type and stores it in the holder's matching field. unbind
 * clears those fields again. No click listeners are set here, so unbinding only drops references.
 * A second unbind throws IllegalStateException because the target is dropped on the first call.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VaccinationResultViewHolder_ViewBinding implements Unbinder {
  private VaccinationResultViewHolder target;

  public VaccinationResultViewHolder_ViewBinding(VaccinationResultViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type, and the
    // quoted field name goes into the error. A layout change that drops or retypes one of these
    // views therefore fails when the row is bound, not later when the field is first used.
    target.imgVaccine = Utils.findRequiredViewAsType(source, R.id.imgVaccine, "field 'imgVaccine'", CircleImageView.class);
    target.txtVaccine = Utils.findRequiredViewAsType(source, R.id.txtVaccine, "field 'txtVaccine'", TextView.class);
    target.txtBrandName = Utils.findRequiredViewAsType(source, R.id.txtBrandName, "field 'txtBrandName'", TextView.class);
    target.txtDosage = Utils.findRequiredViewAsType(source, R.id.txtDosage, "field 'txtDosage'", TextView.class);
    target.txtManufacturedDate = Utils.findRequiredViewAsType(source, R.id.txtManufacturedDate, "field 'txtManufacturedDate'", TextView.class);
    target.txtExpirationDate = Utils.findRequiredViewAsType(source, R.id.txtExpirationDate, "field 'txtExpirationDate'", TextView.class);
    target.txtBatchNumber = Utils.findRequiredViewAsType(source, R.id.txtBatchNumber, "field 'txtBatchNumber'", TextView.class);
    target.txtManufacturer = Utils.findRequiredViewAsType(source, R.id.txtManufacturer, "field 'txtManufacturer'", TextView.class);
    target.txtVaccDate = Utils.findRequiredViewAsType(source, R.id.txtVaccDate, "field 'txtVaccDate'", TextView.class);
    target.txtAdministeredBy = Utils.findRequiredViewAsType(source, R.id.txtAdministeredBy, "field 'txtAdministeredBy'", TextView.class);
    target.contContents = Utils.findRequiredViewAsType(source, R.id.contContents, "field 'contContents'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VaccinationResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeat call reach the check above.
    this.target = null;

    target.imgVaccine = null;
    target.txtVaccine = null;
    target.txtBrandName = null;
    target.txtDosage = null;
    target.txtManufacturedDate = null;
    target.txtExpirationDate = null;
    target.txtBatchNumber = null;
    target.txtManufacturer = null;
    target.txtVaccDate = null;
    target.txtAdministeredBy = null;
    target.contContents = null;
  }
}
