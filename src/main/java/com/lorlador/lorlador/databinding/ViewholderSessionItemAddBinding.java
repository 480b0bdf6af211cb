/*
 * Wraps the viewholder_session_item_add layout, which has no child views referenced here, so the
 * binding carries only its FrameLayout root. inflate delegates to bind. bind checks nothing except
 * that the root is non-null and is a FrameLayout.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;

public final class ViewholderSessionItemAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewholderSessionItemAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSessionItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSessionItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_session_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSessionItemAddBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on a null root, so a null is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ViewholderSessionItemAddBinding((FrameLayout) rootView);
  }
}
