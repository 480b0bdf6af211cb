/*
 * Binds the activity_screen_notoolbar layout, whose root is a FrameLayout. It exposes the same
 * three child ids and fields as the activity_screen binding, so code written against either
 * binding reads the same field names. inflate builds the layout and calls bind on the root. bind
 * finds each child in turn and throws a NullPointerException that names the first id it cannot
 * find.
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

public final class ActivityScreenNotoolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout notificationOverlay;

  @NonNull
  public final FrameLayout overlayContainer;

  private ActivityScreenNotoolbarBinding(@NonNull FrameLayout rootView,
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
  public static ActivityScreenNotoolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenNotoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the activity_screen binding. The parent supplies
    // layout params, and attaching is done by the addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_screen_notoolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenNotoolbarBinding bind(@NonNull View rootView) {
    int id;
    // When any lookup returns null, execution leaves the block with id still holding that view's
    // id, and that id feeds the error path below.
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

      // Reached only after all three lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ActivityScreenNotoolbarBinding((FrameLayout) rootView, fragmentContainer,
          notificationOverlay, overlayContainer);
    }
    // For example, a layout missing notificationOverlay stops after fragmentContainer is found,
    // and the exception message gives notificationOverlay's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
