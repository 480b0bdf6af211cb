/*
 * Binds the notification row layout: a header LinearLayout, an SVGImageView named close and a
 * title AppTextView, each resolved once by bind and kept in final fields. The inflate overloads
 * create the view and delegate to bind, which throws before construction if any of the three is
 * absent.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderMaxicareNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgHeader;

  @NonNull
  public final SVGImageView close;

  @NonNull
  public final AppTextView txtTitle;

  private ViewholderMaxicareNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgHeader, @NonNull SVGImageView close, @NonNull AppTextView txtTitle) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.close = close;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMaxicareNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMaxicareNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without
    // attaching, so bind gets the inflated root itself; adding happens only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_maxicare_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMaxicareNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order decides the message: if both close and txtTitle were missing, the break at close fires
    // first and only close is reported.
    missingId: {
      id = R.id.bgHeader;
      LinearLayout bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.close;
      SVGImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewholderMaxicareNotificationBinding((LinearLayout) rootView, bgHeader, close,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
