/*
 * Holds typed references to the close button, container, fbButton row and message text of the
 * screen_forced_fb_login layout. Callers either inflate the layout or bind an existing root.
 * Either way, bind resolves each child by id and returns a holder only when all four are present.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenForcedFbLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout fbButton;

  @NonNull
  public final AppTextView message;

  /**
   * Private, so only bind creates instances, and each field it sets has passed a null check.
   */
  private ScreenForcedFbLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout container,
      @NonNull LinearLayout fbButton, @NonNull AppTextView message) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.fbButton = fbButton;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenForcedFbLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenForcedFbLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view; attaching afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_forced_fb_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenForcedFbLoginBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break jumps to the throw with id still holding that view's id;
    // for example, if container is missing, closeButton has already passed and the message names
    // container.
    missingId: {
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fbButton;
      LinearLayout fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type throws ClassCastException only after
      // all four children are found.
      return new ScreenForcedFbLoginBinding((RelativeLayout) rootView, closeButton, container,
          fbButton, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
