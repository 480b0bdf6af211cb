/*
 * Binds R.layout.viewholder_add_on_type, whose root is a LinearLayout. inflate creates the layout
 * and hands its root to bind. bind resolves seven children by id in field order and wraps them
 * together with the root. previewButton is not looked up: it is the root itself, so previewButton
 * and getRoot() return the same view. If any looked-up child is missing, binding stops with a
 * NullPointerException that names it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SquareFrameLayout;

public final class ViewholderAddOnTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareFrameLayout addIndicator;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final AppTextView optionsTitle;

  @NonNull
  public final LinearLayout previewButton;

  @NonNull
  public final AppTextView title;

  private ViewholderAddOnTypeBinding(@NonNull LinearLayout rootView,
      @NonNull SquareFrameLayout addIndicator, @NonNull ImageView icon, @NonNull ImageView icon2,
      @NonNull AppTextView message, @NonNull LinearLayout options,
      @NonNull AppTextView optionsTitle, @NonNull LinearLayout previewButton,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.addIndicator = addIndicator;
    this.icon = icon;
    this.icon2 = icon2;
    this.message = message;
    this.options = options;
    this.optionsTitle = optionsTitle;
    this.previewButton = previewButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAddOnTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddOnTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and the view is added
    // manually below. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.viewholder_add_on_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAddOnTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null ends the block with id set to that view. If
    // icon2 and title were both absent, icon2 is reported because it is checked earlier.
    missingId: {
      id = R.id.addIndicator;
      SquareFrameLayout addIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addIndicator == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.optionsTitle;
      AppTextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      // This step takes the root by cast instead of an id lookup, and id is not reassigned for it.
      // If the root is not a LinearLayout, ClassCastException is thrown here, before title is even
      // checked.
      LinearLayout previewButton = (LinearLayout) rootView;

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the same root object already stored as previewButton, so the two fields are never
      // different views.
      return new ViewholderAddOnTypeBinding((LinearLayout) rootView, addIndicator, icon, icon2,
          message, options, optionsTitle, previewButton, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which gives the
    // exception message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
