/*
 * Wraps the vertical line separator layout, whose root is a plain View with no child views to look
 * up, so bind only stores the root. The inflate overloads inflate the layout and hand the root to
 * bind.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;

public final class ViewLineSeparatorVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLineSeparatorVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineSeparatorVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineSeparatorVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line_separator_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineSeparatorVerticalBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so this guard is the only check on it. A null root
    // fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLineSeparatorVerticalBinding(rootView);
  }
}
