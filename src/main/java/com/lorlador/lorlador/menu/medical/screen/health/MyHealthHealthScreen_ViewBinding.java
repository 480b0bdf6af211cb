/*
 * Connects the health screen's activity bar chart field and the tap on its sync card. The
 * constructor finds the required views under the source view, and the card's listener ignores
 * rapid repeated taps. unbind clears the chart field, removes the card listener, and throws if it
 * is called a second time.
 */
package com.lorlador.lorlador.menu.medical.screen.health;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.lorlador.lorlador.R;

public class MyHealthHealthScreen_ViewBinding implements Unbinder {
  private MyHealthHealthScreen target;

  private View cardSyncView;

  public MyHealthHealthScreen_ViewBinding(final MyHealthHealthScreen target, View source) {
    this.target = target;

    View view;
    target.bcActivity = Utils.findRequiredViewAsType(source, R.id.bcActivity, "field 'bcActivity'", BarChart.class);
    // The card is needed only for its click handler, so no field on the screen holds it. This
    // binding keeps the reference so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.cardSync, "method 'cardSyncClicked'");
    cardSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardSyncClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyHealthHealthScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcActivity = null;

    // Removing the listener drops its reference to the screen held by the card.
    cardSyncView.setOnClickListener(null);
    cardSyncView = null;
  }
}
