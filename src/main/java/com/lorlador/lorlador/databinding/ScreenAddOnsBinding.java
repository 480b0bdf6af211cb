/*
 * Binds the add-ons screen, whose root is a SlidingFrameLayout holding a dim view, a fragment
 * container and an InterceptFrameLayout. inflate builds the tree, attaches it only when asked, and
 * passes the root to bind. bind resolves dim, fragmentContainer and intercept in that order and
 * returns a binding only when all three are present; otherwise it throws naming the first missing
 * id.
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
import com.lorlador.lorlador.ui.widget.InterceptFrameLayout;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenAddOnsBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final View dim;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final InterceptFrameLayout intercept;

  private ScreenAddOnsBinding(@NonNull SlidingFrameLayout rootView, @NonNull View dim,
      @NonNull FrameLayout fragmentContainer, @NonNull InterceptFrameLayout intercept) {
    this.rootView = rootView;
    this.dim = dim;
    this.fragmentContainer = fragmentContainer;
    this.intercept = intercept;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddOnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddOnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only informs layout params; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.screen_add_ons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddOnsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dim;
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The view with this id must be an InterceptFrameLayout, since a plain FrameLayout here
      // would fail the cast on assignment.
      id = R.id.intercept;
      InterceptFrameLayout intercept = ViewBindings.findChildViewById(rootView, id);
      if (intercept == null) {
        break missingId;
      }

      // The root must be a SlidingFrameLayout, or this cast throws ClassCastException.
      return new ScreenAddOnsBinding((SlidingFrameLayout) rootView, dim, fragmentContainer,
          intercept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
