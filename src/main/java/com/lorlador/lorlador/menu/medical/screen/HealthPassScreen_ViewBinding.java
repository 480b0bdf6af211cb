/*
 * Connects a health pass screen to its layout. Each constructor finds the required views under a
 * source view, stores them in the screen's fields, and attaches click listeners that pass taps on
 * the close and call-to-action buttons to the screen. The listeners ignore rapid repeated taps.
 * unbind undoes all of this by clearing the screen's fields and removing both listeners. It may
 * run only once.
 */
package com.lorlador.lorlador.menu.medical.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.CompatWebView;

public class HealthPassScreen_ViewBinding implements Unbinder {
  private HealthPassScreen target;

  private View closeButtonView;

  private View btnCTAView;

  public HealthPassScreen_ViewBinding(HealthPassScreen target) {
    // Passes the screen as its own source view, so the lookups search the screen's own child
    // views.
    this(target, target);
  }

  public HealthPassScreen_ViewBinding(final HealthPassScreen target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.wvHealthPass = Utils.findRequiredViewAsType(source, R.id.wvHealthPass, "field 'wvHealthPass'", CompatWebView.class);
    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.imgCompany, "field 'imgCompany'", ImageView.class);
    target.employeePhoto = Utils.findRequiredViewAsType(source, R.id.employeePhoto, "field 'employeePhoto'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txtPosition, "field 'txtPosition'", TextView.class);
    target.txtIDNumber = Utils.findRequiredViewAsType(source, R.id.txtIDNumber, "field 'txtIDNumber'", TextView.class);
    target.employeeQr = Utils.findRequiredViewAsType(source, R.id.employeeQr, "field 'employeeQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'btnClose' and method 'closeButtonClicked'");
    target.btnClose = view;
    // Kept here as well as in the screen's field because unbind clears that field before it
    // removes the listener.
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on to the screen. The call-to-action handler below takes no
        // argument.
        target.closeButtonClicked(p0);
      }
    });
    // Looked up without a type check, so any view type is accepted for the progress bar.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.btnCTA, "field 'btnCTA' and method 'btnCTAClicked'");
    target.btnCTA = view;
    btnCTAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCTAClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthPassScreen target = this.target;
    // A second call to unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so any later call is caught by the check above.
    this.target = null;

    target.scrollView = null;
    target.wvHealthPass = null;
    target.imgCompany = null;
    target.employeePhoto = null;
    target.txtName = null;
    target.txtPosition = null;
    target.txtIDNumber = null;
    target.employeeQr = null;
    target.btnClose = null;
    target.progressBar = null;
    target.btnCTA = null;

    // Removing the listeners drops their references to the screen, so the buttons no longer hold
    // on to it.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    btnCTAView.setOnClickListener(null);
    btnCTAView = null;
  }
}
