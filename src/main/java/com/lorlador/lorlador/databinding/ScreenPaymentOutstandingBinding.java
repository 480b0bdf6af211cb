/*
 * Binds the screen_payment_outstanding layout, a RelativeLayout root with closeButton, container,
 * message and name below it, to final typed fields. Both inflate overloads hand the inflated root
 * to bind, which searches the four ids in that order. bind returns a binding only when all four
 * are found; otherwise it throws, naming the first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.RoundFrameLayout;

public final class ScreenPaymentOutstandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  /**
   * container is typed as RoundFrameLayout, so the layout's view with this id must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundFrameLayout container;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView name;

  private ScreenPaymentOutstandingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull RoundFrameLayout container,
      @NonNull AppTextView message, @NonNull AppTextView name) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.message = message;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPaymentOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ScreenPaymentOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind then casts, instead of the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.screen_payment_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree with closeButton and container but no message stops at the third lookup, and
   * the exception names message; name is never searched.
   */
  @NonNull
  public static ScreenPaymentOutstandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      RoundFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ScreenPaymentOutstandingBinding((RelativeLayout) rootView, closeButton, container,
          message, name);
    }
    // getResourceName gives the package:type/entry form of the id that failed, which is appended
    // to the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
