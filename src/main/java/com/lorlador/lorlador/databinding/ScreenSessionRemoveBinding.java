/*
 * Wraps layout screen_session_remove, whose root is a SlidingFrameLayout holding a FrameLayout
 * close and a View dim. inflate builds the tree, and bind checks that both children exist before
 * returning the holder.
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
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenSessionRemoveBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final View dim;

  private ScreenSessionRemoveBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout close, @NonNull View dim) {
    this.rootView = rootView;
    this.close = close;
    this.dim = dim;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    // Returns the root as a SlidingFrameLayout, a narrower type than the View that ViewBinding
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ScreenSessionRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSessionRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. The root is added to parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.screen_session_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSessionRemoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dim;
      // dim is typed as plain View, so a view of any class with this id satisfies the lookup.
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      // The cast runs only after both children are found. A root that is not a SlidingFrameLayout
      // throws ClassCastException here.
      return new ScreenSessionRemoveBinding((SlidingFrameLayout) rootView, close, dim);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
