/*
 * Wires a CorporateEventScreen to its layout: the constructor finds each required view under the
 * given root, stores it in the screen's fields, and sends taps on the close button to
 * closeButtonClicked. unbind reverses all of that. The binding keeps the screen and the close
 * button so unbind can detach them later, and unbind may run only once per instance.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public class CorporateEventScreen_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to reject a second call.
   */
  private CorporateEventScreen target;

  /**
   * Kept so unbind can remove the listener, which reaches the screen through the captured target.
   */
  private View viewCloseButton;

  public CorporateEventScreen_ViewBinding(final CorporateEventScreen target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field in its message, if the id
    // is absent under source or the view is not of the given class, so a layout change fails here
    // rather than later with a null.
    target.onGoingServiceRecycler = Utils.findRequiredViewAsType(source, R.id.onGoingServiceRecycler, "field 'onGoingServiceRecycler'", RecyclerView.class);
    target.mainQrCard = Utils.findRequiredViewAsType(source, R.id.mainQrCard, "field 'mainQrCard'", LinearLayout.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", ImageView.class);
    target.qr = Utils.findRequiredViewAsType(source, R.id.qr, "field 'qr'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppTextView.class);
    target.corpName = Utils.findRequiredViewAsType(source, R.id.corpName, "field 'corpName'", AppTextView.class);
    target.employeeNo = Utils.findRequiredViewAsType(source, R.id.employeeNo, "field 'employeeNo'", AppTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppTextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", AppTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppTextView.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButtonClicked'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CorporateEventScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onGoingServiceRecycler = null;
    target.mainQrCard = null;
    target.profilePic = null;
    target.qr = null;
    target.name = null;
    target.corpName = null;
    target.employeeNo = null;
    target.date = null;
    target.time = null;
    target.location = null;
    target.description = null;

    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
