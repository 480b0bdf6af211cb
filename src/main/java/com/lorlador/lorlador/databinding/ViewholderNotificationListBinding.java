/*
 * Wraps the notification-list row layout: it inflates the layout, finds the icon container, the
 * icon image and the two text views by ID, and holds them in final fields. Both inflate overloads
 * end in bind, which either returns a binding with every view present or throws, so no field is
 * ever null.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contIcon;

  @NonNull
  public final AppCompatImageView iconNotification;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtNotification;

  private ViewholderNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contIcon, @NonNull AppCompatImageView iconNotification,
      @NonNull AppTextView txtDate, @NonNull AppTextView txtNotification) {
    this.rootView = rootView;
    this.contIcon = contIcon;
    this.iconNotification = iconNotification;
    this.txtDate = txtDate;
    this.txtNotification = txtNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root, while the
    // parent still supplies layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNotificationListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order and stop at the first miss: if contIcon and iconNotification are
    // found but txtDate is not, id still holds R.id.txtDate when control leaves the block.
    missingId: {
      id = R.id.contIcon;
      FrameLayout contIcon = ViewBindings.findChildViewById(rootView, id);
      if (contIcon == null) {
        break missingId;
      }

      id = R.id.iconNotification;
      AppCompatImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      AppTextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ViewholderNotificationListBinding((LinearLayout) rootView, contIcon,
          iconNotification, txtDate, txtNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
