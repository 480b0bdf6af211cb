/*
 * Binds the rejection screen's profile and service icons and its header, service name, detail and
 * reason texts into the screen's fields, and routes taps on the OK button to btnOkOnClick. Every
 * lookup is required, so if the layout lacks any of these ids, or holds one under an unexpected
 * type, construction throws. unbind may run once; it nulls the fields and removes the listener.
 */
package com.lorlador.lorlador.screening.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ScreeningRejectionScreen_ViewBinding implements Unbinder {
  private ScreeningRejectionScreen target;

  private View btnOkView;

  public ScreeningRejectionScreen_ViewBinding(final ScreeningRejectionScreen target, View source) {
    this.target = target;

    View view;
    target.imgProfileIcon = Utils.findRequiredViewAsType(source, R.id.imgProfileIcon, "field 'imgProfileIcon'", ImageView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.txtServiceNameHeader = Utils.findRequiredViewAsType(source, R.id.txtServiceNameHeader, "field 'txtServiceNameHeader'", TextView.class);
    target.txtRejectionDetail = Utils.findRequiredViewAsType(source, R.id.txtRejectionDetail, "field 'txtRejectionDetail'", TextView.class);
    target.txtRejectionReason = Utils.findRequiredViewAsType(source, R.id.txtRejectionReason, "field 'txtRejectionReason'", TextView.class);
    target.imgServiceIcon = Utils.findRequiredViewAsType(source, R.id.imgServiceIcon, "field 'imgServiceIcon'", ImageView.class);
    // The OK button has no field on the screen, only a click handler, so this binding holds its
    // View solely to detach the listener later.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'btnOkOnClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOkOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScreeningRejectionScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfileIcon = null;
    target.txtHeaderTitle = null;
    target.txtServiceNameHeader = null;
    target.txtRejectionDetail = null;
    target.txtRejectionReason = null;
    target.imgServiceIcon = null;

    // Removing the listener drops the anonymous class's reference to the screen, so the button no
    // longer keeps the screen reachable.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
