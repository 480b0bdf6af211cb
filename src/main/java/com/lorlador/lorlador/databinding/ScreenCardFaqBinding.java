/*
 * Binds the screen_card_faq layout, rooted at a SlidingLinearLayout, to a holder with one required
 * child, divider. Callers can inflate through either inflate overload or wrap an existing view
 * with bind. Either way, bind must find divider beneath the root or it throws a
 * NullPointerException naming the id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenCardFaqBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final View divider;

  private ScreenCardFaqBinding(@NonNull SlidingLinearLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCardFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCardFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_card_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCardFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // Only the root's descendants are searched, so a root that itself carries the divider id
      // would not match.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the root element is a SlidingLinearLayout.
      return new ScreenCardFaqBinding((SlidingLinearLayout) rootView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
