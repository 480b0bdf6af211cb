/*
 * Binds a MapViewScreen's map container, summary holder, group container, session label and dialog
 * views from source, and routes five debounced clicks to its handlers. selectServiceHeader and
 * contDialog are both screen fields and click targets, while the home, proceed and close buttons
 * have handlers only. unbind() nulls the seven fields and then removes the five listeners through
 * the views the binding kept.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.SingleSummaryViewHolder;

public class MapViewScreen_ViewBinding implements Unbinder {
  private MapViewScreen target;

  /**
   * These five view fields exist so that unbind() can reach each clicked view again; the screen
   * holds no field for three of those views.
   */
  private View view7f0a00a5;

  private View view7f0a0038;

  private View view7f0a007b;

  private View view7f0a004f;

  private View view7f0a004d;

  public MapViewScreen_ViewBinding(MapViewScreen target, View source) {
    this.target = target;

    View view;
    // The field mapContainer is filled from the id mapViewContainer, and dialog below is filled
    // from baseDialogMedicalIdRequired, so field names and id names differ here.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapViewContainer, "field 'mapContainer'", ViewGroup.class);
    target.singleSummaryView = Utils.findRequiredViewAsType(source, R.id.singleSummaryView, "field 'singleSummaryView'", SingleSummaryViewHolder.class);
    view = Utils.findRequiredView(source, R.id.selectServiceHeader, "field 'selectServiceHeader' and method 'selectServiceHeaderClicked'");
    target.selectServiceHeader = view;
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectServiceHeaderClicked();
      }
    });
    target.contGroupView = Utils.findRequiredViewAsType(source, R.id.contGroupView, "field 'contGroupView'", LinearLayout.class);
    target.sessionType = Utils.findRequiredViewAsType(source, R.id.sessionType, "field 'sessionType'", TextView.class);
    target.dialog = Utils.findRequiredView(source, R.id.baseDialogMedicalIdRequired, "field 'dialog'");
    view = Utils.findRequiredView(source, R.id.contDialog, "field 'contDialog' and method 'contDialogClicked'");
    target.contDialog = view;
    view7f0a0038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.contDialogClicked();
      }
    });
    // The home handler is bound to the id btnHome, not to homeButton.
    view = Utils.findRequiredView(source, R.id.btnHome, "method 'homeButtonClicked'");
    view7f0a007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.homeButtonClicked();
      }
    });
    // No clicked view is passed to any handler here, so the screen's handler methods, including
    // btnProceedMedicalIdRequiredClicked, take no parameters.
    view = Utils.findRequiredView(source, R.id.btnProceedMedicalIdRequired, "method 'btnProceedMedicalIdRequiredClicked'");
    view7f0a004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnProceedMedicalIdRequiredClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDialogClose, "method 'btnDialogCloseClicked'");
    view7f0a004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnDialogCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapViewScreen target = this.target;
    // This throws on a repeat call, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.singleSummaryView = null;
    target.selectServiceHeader = null;
    target.contGroupView = null;
    target.sessionType = null;
    target.dialog = null;
    target.contDialog = null;

    // Each listener captured the constructor's target, so removing it is what stops clicks from
    // reaching the screen after unbind().
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a0038.setOnClickListener(null);
    view7f0a0038 = null;
    view7f0a007b.setOnClickListener(null);
    view7f0a007b = null;
    view7f0a004f.setOnClickListener(null);
    view7f0a004f = null;
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
  }
}
