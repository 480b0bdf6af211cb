/*
 * Gives typed access to the notification-setting row: a name, a description and an on/off Switch.
 * The inflate overloads build the row from its layout and hand the root to bind. bind looks up the
 * three children by ID and returns a binding only when all of them exist, throwing otherwise.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppTextView notificationName;

  @NonNull
  public final Switch toggleNotification;

  private ViewholderNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView description, @NonNull AppTextView notificationName,
      @NonNull Switch toggleNotification) {
    this.rootView = rootView;
    this.description = description;
    this.notificationName = notificationName;
    this.toggleNotification = toggleNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and the container it
    // is later added to supplies default params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_notification_setting, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      // findChildViewById searches only below rootView, never rootView itself, so these IDs must
      // sit on descendants.
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.notification_name;
      AppTextView notificationName = ViewBindings.findChildViewById(rootView, id);
      if (notificationName == null) {
        break missingId;
      }

      id = R.id.toggle_notification;
      Switch toggleNotification = ViewBindings.findChildViewById(rootView, id);
      if (toggleNotification == null) {
        break missingId;
      }

      return new ViewholderNotificationSettingBinding((LinearLayout) rootView, description,
          notificationName, toggleNotification);
    }
    // Builds the message from the resource name of the missed ID, such as a name ending in
    // id/toggle_notification when the Switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
