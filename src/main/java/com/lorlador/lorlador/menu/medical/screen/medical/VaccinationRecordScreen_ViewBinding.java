/*
 * Connects VaccinationRecordScreen to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the screen's fields, and wires the back button to backButtonPressed
 * through a debouncing click listener. unbind undoes this once by nulling the fields and detaching
 * the listener. A second call throws IllegalStateException.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class VaccinationRecordScreen_ViewBinding implements Unbinder {
  private VaccinationRecordScreen target;

  /**
   * The back button is kept here so that unbind can remove its listener, because the screen holds
   * no field for it.
   */
  private View viewBtnBack;

  public VaccinationRecordScreen_ViewBinding(final VaccinationRecordScreen target, View source) {
    this.target = target;

    View view;
    target.listRecords = Utils.findRequiredViewAsType(source, R.id.listRecords, "field 'listRecords'", ListView.class);
    target.llEmptyState = Utils.findRequiredView(source, R.id.llEmptyState, "field 'llEmptyState'");
    target.profileName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'profileName'", TextView.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tvErrorTitle, "field 'tvErrorTitle'", TextView.class);
    target.tvErrorDetails = Utils.findRequiredViewAsType(source, R.id.tvErrorDetails, "field 'tvErrorDetails'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.ivError, "field 'ivError'", ImageView.class);
    // The description names the bound method, so a layout without btnBack fails with a message
    // that points to backButtonPressed.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'backButtonPressed'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    VaccinationRecordScreen target = this.target;
    // Target is cleared before the fields, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecords = null;
    target.llEmptyState = null;
    target.profileName = null;
    target.tvErrorTitle = null;
    target.tvErrorDetails = null;
    target.ivEmpty = null;
    target.ivError = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
