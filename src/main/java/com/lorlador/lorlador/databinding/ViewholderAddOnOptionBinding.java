/*
 * Binds the views of R.layout.viewholder_add_on_option so callers reach them without searching the
 * tree again. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * four required children by id under a FrameLayout root and stores them in final fields, and a
 * binding stays tied to the root it was built from.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderAddOnOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView cost;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final SVGImageView statusActive;

  @NonNull
  public final SVGImageView statusInactive;

  private ViewholderAddOnOptionBinding(@NonNull FrameLayout rootView, @NonNull AppTextView cost,
      @NonNull AppTextView name, @NonNull SVGImageView statusActive,
      @NonNull SVGImageView statusInactive) {
    this.rootView = rootView;
    this.cost = cost;
    this.name = name;
    this.statusActive = statusActive;
    this.statusInactive = statusInactive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAddOnOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddOnOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the view is
    // added by hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_add_on_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAddOnOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left at the first lookup that returns null, and id still holds that view's id.
    // If a layout lacked both name and statusActive, name would be reported because it is checked
    // first.
    missingId: {
      id = R.id.cost;
      AppTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.statusActive;
      SVGImageView statusActive = ViewBindings.findChildViewById(rootView, id);
      if (statusActive == null) {
        break missingId;
      }

      id = R.id.statusInactive;
      SVGImageView statusInactive = ViewBindings.findChildViewById(rootView, id);
      if (statusInactive == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout, even
      // when all four children were found.
      return new ViewholderAddOnOptionBinding((FrameLayout) rootView, cost, name, statusActive,
          statusInactive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
