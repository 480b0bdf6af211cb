/*
 * Binds a ScheduledDateHeaderView to its month text, selection indicator, date pager and today
 * indicator, and makes a debounced tap on the today indicator call todayIndicatorClicked. unbind
 * clears these fields and the listener, and a second call throws.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ScheduledDateHeaderView_ViewBinding implements Unbinder {
  private ScheduledDateHeaderView target;

  private View view2131297930;

  /**
   * The header is itself a View, so it is searched for its own child views.
   */
  public ScheduledDateHeaderView_ViewBinding(ScheduledDateHeaderView target) {
    this(target, target);
  }

  public ScheduledDateHeaderView_ViewBinding(final ScheduledDateHeaderView target, View source) {
    this.target = target;

    View view;
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.selectionIndicator = Utils.findRequiredView(source, R.id.selectionIndicator, "field 'selectionIndicator'");
    // The id datePager fills the field dataPager; error messages use the field name.
    target.dataPager = Utils.findRequiredViewAsType(source, R.id.datePager, "field 'dataPager'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.todayIndicator, "field 'todayIndicator' and method 'todayIndicatorClicked'");
    target.todayIndicator = view;
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.todayIndicatorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduledDateHeaderView target = this.target;
    // This check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMonth = null;
    target.selectionIndicator = null;
    target.dataPager = null;
    target.todayIndicator = null;

    // Detaches the listener through the saved reference, because target.todayIndicator is already
    // null.
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
  }
}
