/*
 * Binds the tab_dashboard_typeface layout, whose root is itself an AppTextView with no children to
 * look up. inflate builds that single view, bind wraps it, and getRoot returns it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class TabDashboardTypefaceBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  private TabDashboardTypefaceBinding(@NonNull AppTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDashboardTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDashboardTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_dashboard_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDashboardTypefaceBinding bind(@NonNull View rootView) {
    // An explicit check despite the @NonNull annotation, so a null root fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not an AppTextView throws ClassCastException here.
    return new TabDashboardTypefaceBinding((AppTextView) rootView);
  }
}
