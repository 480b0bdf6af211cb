/*
 * Binds a settings row made of a name, a description and a switch, and forwards each switch change
 * to toggleCheckChanged with the switch and its new state. Unbind nulls the three fields and
 * removes the change listener, so later toggles on that view no longer reach the holder.
 */
package com.lorlador.lorlador.notifications.viewholder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class NotificationsViewHolder_ViewBinding implements Unbinder {
  private NotificationsViewHolder target;

  private View toggleNotificationView;

  public NotificationsViewHolder_ViewBinding(final NotificationsViewHolder target, View source) {
    this.target = target;

    target.notificationName = Utils.findRequiredViewAsType(source, R.id.notification_name, "field 'notificationName'", TextView.class);
    // Looked up once as a plain view and then cast below, and the plain reference is kept so that
    // unbind can remove the listener through a CompoundButton cast.
    View view = Utils.findRequiredView(source, R.id.toggle_notification, "field 'toggleNotification' and method 'toggleCheckChanged'");
    // castView throws if the view is not a Switch, naming the field in the message.
    target.toggleNotification = Utils.castView(view, R.id.toggle_notification, "field 'toggleNotification'", Switch.class);
    toggleNotificationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // castParam turns the callback's CompoundButton argument into the Switch the holder method
        // expects, and throws if it is some other type.
        target.toggleCheckChanged(Utils.castParam(button, "onCheckedChanged", 0, "toggleCheckChanged", 0, Switch.class), checked);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationName = null;
    target.toggleNotification = null;
    target.description = null;

    ((CompoundButton) toggleNotificationView).setOnCheckedChangeListener(null);
    // Cleared only after the listener is removed, since that step needs this reference.
    toggleNotificationView = null;
  }
}
