/*
 * Wraps the menu_call layout, a FrameLayout root with no bound children. inflate creates the view,
 * optionally adds it to the parent and then passes it to bind for the null check and cast.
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

public final class MenuCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MenuCallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is always the inflated view itself,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCallBinding bind(@NonNull View rootView) {
    // Explicit null check, since the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuCallBinding((FrameLayout) rootView);
  }
}
