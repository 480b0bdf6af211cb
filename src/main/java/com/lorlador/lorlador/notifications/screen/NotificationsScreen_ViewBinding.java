/*
 * Attaches the screen's list view and sends back-button taps to backButtonClicked. The listener
 * stays in place until unbind removes it, and a second unbind throws because the target is already
 * null.
 */
package com.lorlador.lorlador.notifications.screen;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class NotificationsScreen_ViewBinding implements Unbinder {
  private NotificationsScreen target;

  private View backButtonView;

  public NotificationsScreen_ViewBinding(final NotificationsScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks that the view is a ListView, and otherwise throws with
    // the quoted field name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    View view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // The back button is not a field of the screen, so only its listener and the held reference
    // are cleared.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
