/*
 * Binds the activity_screen layout, whose root is a FrameLayout, giving callers three child
 * FrameLayouts as final fields. inflate builds the layout and passes its root to bind, and bind
 * can also wrap an existing root. bind finds the children in a fixed order and throws a
 * NullPointerException naming the first id that is absent.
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

public final class ActivityScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout notificationOverlay;

  @NonNull
  public final FrameLayout overlayContainer;

  private ActivityScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout notificationOverlay,
      @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.notificationOverlay = notificationOverlay;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached inside inflate itself. When attachToParent is true, addView does
    // the attaching, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves the failed id
    // ready for the error message.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.notificationOverlay;
      FrameLayout notificationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (notificationOverlay == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other type throws
      // ClassCastException here.
      return new ActivityScreenBinding((FrameLayout) rootView, fragmentContainer,
          notificationOverlay, overlayContainer);
    }
    // For example, if fragmentContainer and notificationOverlay are found but overlayContainer is
    // not, the message names overlayContainer's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
