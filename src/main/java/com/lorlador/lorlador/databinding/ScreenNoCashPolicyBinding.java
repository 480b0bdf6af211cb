/*
 * Wraps a layout that exposes only its SlidingLinearLayout root and no child views. inflate builds
 * R.layout.screen_no_cash_policy, and bind checks the root and casts it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenNoCashPolicyBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  private ScreenNoCashPolicyBinding(@NonNull SlidingLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenNoCashPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenNoCashPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_no_cash_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenNoCashPolicyBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so it is rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SlidingLinearLayout.
    return new ScreenNoCashPolicyBinding((SlidingLinearLayout) rootView);
  }
}
