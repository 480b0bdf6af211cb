/*
 * Fills one notification row's fields from the row view: its message text, date text, icon and
 * icon container. It sets up no click handling. Every view is required, and unbind nulls all four
 * so the holder stops referring to the row's views.
 */
package com.lorlador.lorlador.notifications.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class NotificationListViewHolder_ViewBinding implements Unbinder {
  private NotificationListViewHolder target;

  public NotificationListViewHolder_ViewBinding(NotificationListViewHolder target, View source) {
    this.target = target;

    // The quoted description goes into the exception message if the id is absent or the view has a
    // different type.
    target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txtNotification, "field 'txtNotification'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.iconNotification = Utils.findRequiredViewAsType(source, R.id.iconNotification, "field 'iconNotification'", ImageView.class);
    target.contIcon = Utils.findRequiredView(source, R.id.contIcon, "field 'contIcon'");
  }

  @Override
  public void unbind() {
    NotificationListViewHolder target = this.target;
    // The target doubles as a bound flag, where null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNotification = null;
    target.txtDate = null;
    target.iconNotification = null;
    target.contIcon = null;
  }
}
