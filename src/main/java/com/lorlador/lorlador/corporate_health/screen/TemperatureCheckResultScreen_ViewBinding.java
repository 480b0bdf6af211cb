/*
 * Connects a TemperatureCheckResultScreen to its layout: a CircleImageView and five text views are
 * found under the root and written into the screen. The back and done buttons are wired through
 * debouncing listeners to backButtonClicked and btnDoneClicked. unbind throws if run twice;
 * otherwise it nulls the fields and removes both listeners.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TemperatureCheckResultScreen_ViewBinding implements Unbinder {
  private TemperatureCheckResultScreen target;

  private View viewBackButton;

  private View viewBtnDone;

  public TemperatureCheckResultScreen_ViewBinding(final TemperatureCheckResultScreen target,
      View source) {
    this.target = target;

    View view;
    // Only fields are set in these lookups; a failing one throws before either button is found, so
    // no listener is left on a partly bound screen.
    target.imgClient = Utils.findRequiredViewAsType(source, R.id.imgClient, "field 'imgClient'", CircleImageView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txtPosition, "field 'txtPosition'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTemp = Utils.findRequiredViewAsType(source, R.id.txtTemp, "field 'txtTemp'", TextView.class);
    target.txtAction = Utils.findRequiredViewAsType(source, R.id.txtAction, "field 'txtAction'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonClicked();
      }
    });
    // Both button listeners share the library's debounce flag, so a tap on done right after an
    // accepted tap on back is ignored until the main thread runs the queued re-enable.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDoneClicked'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TemperatureCheckResultScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClient = null;
    target.txtPosition = null;
    target.txtDate = null;
    target.txtTemp = null;
    target.txtAction = null;
    target.txtName = null;

    // Removing both listeners drops the captured target from the button views, and the stored view
    // references are cleared after them.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
