/*
 * Binds the spa-closed dialog's short and long views, hours text, schedule text and full schedule
 * text into the screen, and wires the close icon and notify-me button to their handlers. The
 * constructor fails on the first missing id. Unbind nulls the five fields, detaches both
 * listeners, and throws if repeated.
 */
package com.lorlador.lorlador.main.overlay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SpaClosedDialogScreen_ViewBinding implements Unbinder {
  private SpaClosedDialogScreen target;

  /**
   * Neither the close icon nor the notify-me button has a screen field, so these two references
   * are the only way unbind reaches them.
   */
  private View closeIconView;

  private View notifyMeButtonView;

  public SpaClosedDialogScreen_ViewBinding(final SpaClosedDialogScreen target, View source) {
    this.target = target;

    View view;
    // shortView and longView are untyped, while the three schedule views must be TextViews or the
    // lookup throws.
    target.shortView = Utils.findRequiredView(source, R.id.shortView, "field 'shortView'");
    target.hoursOfOperationText = Utils.findRequiredViewAsType(source, R.id.hoursOfOperationText, "field 'hoursOfOperationText'", TextView.class);
    target.scheduleView = Utils.findRequiredViewAsType(source, R.id.scheduleView, "field 'scheduleView'", TextView.class);
    target.longView = Utils.findRequiredView(source, R.id.longView, "field 'longView'");
    target.fullScheduleView = Utils.findRequiredViewAsType(source, R.id.fullScheduleView, "field 'fullScheduleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeIcon, "method 'closeIconClicked'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifyMeButton, "method 'notifyMeButtonClicked'");
    notifyMeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifyMeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpaClosedDialogScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortView = null;
    target.hoursOfOperationText = null;
    target.scheduleView = null;
    target.longView = null;
    target.fullScheduleView = null;

    // Removing the listeners drops the views' hold on the screen that the listeners capture.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    notifyMeButtonView.setOnClickListener(null);
    notifyMeButtonView = null;
  }
}
