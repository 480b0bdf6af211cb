/*
 * Binds the three required child views of the screen_scheduled_booking_conflict layout, btnOk,
 * container and message, under a RelativeLayout root. The inflate methods build the tree and pass
 * its root to bind. bind looks the views up in that order and throws on the first one absent, so
 * every binding it returns has all fields set.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenScheduledBookingConflictBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView message;

  private ScreenScheduledBookingConflictBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnOk, @NonNull LinearLayout container, @NonNull AppTextView message) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenScheduledBookingConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScheduledBookingConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when asked
    // for.
    View root = inflater.inflate(R.layout.screen_scheduled_booking_conflict, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScheduledBookingConflictBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the return, so the throw below runs only for a missing view. For example, if
    // btnOk is found but container is not, the message names container.
    missingId: {
      id = R.id.btnOk;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though all three views were found.
      return new ScreenScheduledBookingConflictBinding((RelativeLayout) rootView, btnOk, container,
          message);
    }
    // The failure surfaces as a NullPointerException carrying the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
