/*
 * Binds the location alert layout: a FrameLayout root that is also exposed as alertDialog, plus
 * four text views. The text views are the title, the message, the saved location and entering a
 * new one. The inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * four text views in order and throws naming the first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewLocationAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout alertDialog;

  @NonNull
  public final AppTextView enterNewLocation;

  @NonNull
  public final AppTextView messageView;

  @NonNull
  public final AppTextView savedLocation;

  @NonNull
  public final AppTextView titleView;

  private ViewLocationAlertBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alertDialog, @NonNull AppTextView enterNewLocation,
      @NonNull AppTextView messageView, @NonNull AppTextView savedLocation,
      @NonNull AppTextView titleView) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.enterNewLocation = enterNewLocation;
    this.messageView = messageView;
    this.savedLocation = savedLocation;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_location_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // No lookup for alertDialog, because the root itself is that view. This cast throws
      // ClassCastException before any id check if the root is not a FrameLayout.
      FrameLayout alertDialog = (FrameLayout) rootView;

      id = R.id.enterNewLocation;
      AppTextView enterNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (enterNewLocation == null) {
        break missingId;
      }

      id = R.id.messageView;
      AppTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.savedLocation;
      AppTextView savedLocation = ViewBindings.findChildViewById(rootView, id);
      if (savedLocation == null) {
        break missingId;
      }

      // If only titleView is missing, the three earlier checks pass and the exception names
      // titleView's resource.
      id = R.id.titleView;
      AppTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewLocationAlertBinding((FrameLayout) rootView, alertDialog, enterNewLocation,
          messageView, savedLocation, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
