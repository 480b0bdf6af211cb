/*
 * Binds the four required child views of screen_package_missing, under a RelativeLayout root, to
 * final fields. Both inflate overloads end in bind. bind checks closeButton, container, message
 * and selectPackage in that order, then either builds the binding through the private constructor
 * or throws, naming the first id not found.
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

public final class ScreenPackageMissingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final LinearLayout selectPackage;

  private ScreenPackageMissingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout container,
      @NonNull AppTextView message, @NonNull LinearLayout selectPackage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.message = message;
    this.selectPackage = selectPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPackageMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because the root is added through
   * parent.addView.
   */
  @NonNull
  public static ScreenPackageMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which is what bind and its
    // RelativeLayout cast expect; parent only supplies layout params.
    View root = inflater.inflate(R.layout.screen_package_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: for a tree that holds every id except message, closeButton and container are found,
   * then the exception names message; selectPackage is never searched.
   */
  @NonNull
  public static ScreenPackageMissingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.selectPackage;
      LinearLayout selectPackage = ViewBindings.findChildViewById(rootView, id);
      if (selectPackage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all four
      // children exist.
      return new ScreenPackageMissingBinding((RelativeLayout) rootView, closeButton, container,
          message, selectPackage);
    }
    // Resolves the numeric id to its resource name for the message before throwing; nothing is
    // constructed on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
