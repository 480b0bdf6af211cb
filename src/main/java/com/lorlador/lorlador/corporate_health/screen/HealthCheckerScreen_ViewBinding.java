/*
 * Binds a HealthCheckerScreen to its layout: eight display views are found under the root view and
 * written straight into the screen's fields. The scan and back buttons get listeners that call
 * btnScanClicked and backButtonClicked. unbind nulls those fields and strips both listeners, so it
 * must follow construction and can run only once.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class HealthCheckerScreen_ViewBinding implements Unbinder {
  private HealthCheckerScreen target;

  private View viewBtnScan;

  private View viewBackButton;

  public HealthCheckerScreen_ViewBinding(final HealthCheckerScreen target, View source) {
    this.target = target;

    View view;
    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.imgCompany, "field 'imgCompany'", ImageView.class);
    target.checkerPhoto = Utils.findRequiredViewAsType(source, R.id.checkerPhoto, "field 'checkerPhoto'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txtPosition, "field 'txtPosition'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.mapLabel = Utils.findRequiredViewAsType(source, R.id.mapLabel, "field 'mapLabel'", TextView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnScan, "method 'btnScanClicked'");
    viewBtnScan = view;
    // ButterKnife's debouncing listener ignores a tap that follows an accepted one until the main
    // thread runs the queued re-enable, so a double tap on scan calls btnScanClicked once. The
    // flag is shared by all such listeners, so a tap on back in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthCheckerScreen target = this.target;
    // Nulling this.target before touching the fields means a repeated unbind fails fast here
    // instead of acting on a stale screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCompany = null;
    target.checkerPhoto = null;
    target.txtName = null;
    target.txtPosition = null;
    target.txtLocation = null;
    target.mapLabel = null;
    target.txtCompanyName = null;
    target.txtAddress = null;

    // Listeners are removed because each one captures target; left in place, they would keep the
    // screen reachable from the button views.
    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
