/*
 * Binds the list view of a LocatingGroupTherapistScreen and routes clicks on the group-cancel and
 * home buttons to its handler methods. unbind() clears the field and removes both listeners.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocatingGroupTherapistScreen_ViewBinding implements Unbinder {
  private LocatingGroupTherapistScreen target;

  /**
   * The binding keeps this reference, not the screen, so that unbind() can reach the clicked view
   * again to remove its listener.
   */
  private View view7f0a00b2;

  private View view7f0a007c;

  public LocatingGroupTherapistScreen_ViewBinding(LocatingGroupTherapistScreen target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.groupCancelButton, "method 'groupCancelButtonClicked'");
    view7f0a00b2 = view;
    // The listener calls the constructor's target, not this.target, so nulling this.target alone
    // would not stop it; that is why unbind() also clears the listener. The debouncing base drops
    // a click that arrives before the previous click's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.groupCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeButton, "method 'homeButtonClicked'");
    view7f0a007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.homeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocatingGroupTherapistScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
  }
}
