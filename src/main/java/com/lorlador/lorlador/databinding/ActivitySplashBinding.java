/*
 * Binds the activity_splash layout, whose root is a FrameLayout, and exposes one child
 * FrameLayout, fragmentOverlay. inflate creates the layout and calls bind, and bind throws a
 * NullPointerException naming fragmentOverlay's id if that view is absent.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentOverlay;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentOverlay) {
    this.rootView = rootView;
    this.fragmentOverlay = fragmentOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root its layout params; attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block, but the error message
    // takes the same form.
    int id = R.id.fragmentOverlay;
    FrameLayout fragmentOverlay = ViewBindings.findChildViewById(rootView, id);
    if (fragmentOverlay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ActivitySplashBinding((FrameLayout) rootView, fragmentOverlay);
  }
}
