/*
 * Connects a doctor-profile dialog to its layout: the constructor finds four views by id, assigns
 * them to the dialog's fields, and sends debounced taps on the close icon to ivCloseClicked, while
 * unbind reverses both steps.
 */
package com.lorlador.lorlador.telemed.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ConsultationDoctorProfileDialog_ViewBinding implements Unbinder {
  private ConsultationDoctorProfileDialog target;

  /**
   * Held only so unbind can detach the listener; the dialog has no field for the close icon.
   */
  private View ivCloseView;

  public ConsultationDoctorProfileDialog_ViewBinding(ConsultationDoctorProfileDialog target,
      View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing from source or names a view of another class.
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txtDoctorName, "field 'txtDoctorName'", TextView.class);
    target.txtDoctorPosition = Utils.findRequiredViewAsType(source, R.id.txtDoctorPosition, "field 'txtDoctorPosition'", TextView.class);
    target.iconDoctor = Utils.findRequiredViewAsType(source, R.id.iconDoctor, "field 'iconDoctor'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvDoctorDetails, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivCloseClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationDoctorProfileDialog target = this.target;
    // A repeat call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDoctorName = null;
    target.txtDoctorPosition = null;
    target.iconDoctor = null;
    target.recyclerView = null;

    // The listener captured target, so removing it stops the view keeping the dialog reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
