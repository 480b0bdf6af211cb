/*
 * Binds the tab_my_health_typeface_selected layout, which is a lone AppTextView. inflate creates
 * it, and bind checks it for null, casts it and wraps it. getRoot gives back that one view.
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

public final class TabMyHealthTypefaceSelectedBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  private TabMyHealthTypefaceSelectedBinding(@NonNull AppTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMyHealthTypefaceSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMyHealthTypefaceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout's root. With attachToParent
    // true, the code adds it to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tab_my_health_typeface_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMyHealthTypefaceSelectedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppTextView throws ClassCastException.
    return new TabMyHealthTypefaceSelectedBinding((AppTextView) rootView);
  }
}
