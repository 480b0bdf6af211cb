/*
 * Holds typed references into layout screen_session_remove_tutorial: an InterceptFrameLayout root
 * with four children, two FrameLayouts, an AppTextView and a LinearLayout. inflate creates the
 * tree, optionally attaches it, and hands it to bind. bind looks up each id in order and fails on
 * the first view it cannot find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.InterceptFrameLayout;

public final class ScreenSessionRemoveTutorialBinding implements ViewBinding {
  @NonNull
  private final InterceptFrameLayout rootView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final FrameLayout dim;

  @NonNull
  public final AppTextView gotItButton;

  @NonNull
  public final LinearLayout message;

  /**
   * bind is the only caller of this private constructor, so every field is set once and is never
   * null.
   */
  private ScreenSessionRemoveTutorialBinding(@NonNull InterceptFrameLayout rootView,
      @NonNull FrameLayout close, @NonNull FrameLayout dim, @NonNull AppTextView gotItButton,
      @NonNull LinearLayout message) {
    this.rootView = rootView;
    this.close = close;
    this.dim = dim;
    this.gotItButton = gotItButton;
    this.message = message;
  }

  @Override
  @NonNull
  public InterceptFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSessionRemoveTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload uses no parent and does not attach, leaving the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSessionRemoveTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_session_remove_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSessionRemoveTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order close, dim, gotItButton, message. If several are absent, the
      // exception names the first of them.
      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dim;
      FrameLayout dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      // The generic lookup result is cast on assignment. A view with this id of a class other than
      // AppTextView fails here with ClassCastException.
      AppTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ScreenSessionRemoveTutorialBinding((InterceptFrameLayout) rootView, close, dim,
          gotItButton, message);
    }
    // This line is reached only through a break. getResourceName turns the saved numeric id into
    // its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
