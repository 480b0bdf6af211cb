/*
 * Binds viewholder_dashboard_service. bind looks up a background view, a category icon and a title
 * under the root, and exposes the root twice, as the private rootView and the public container.
 * inflate builds the tree and passes its root to bind.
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

public final class ViewholderDashboardServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View background;

  /**
   * This is the same FrameLayout object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SVGImageView iconCategory;

  @NonNull
  public final AppTextView txtTitle;

  private ViewholderDashboardServiceBinding(@NonNull FrameLayout rootView,
      @NonNull View background, @NonNull FrameLayout container,
      @NonNull SVGImageView iconCategory, @NonNull AppTextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.iconCategory = iconCategory;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. addView attaches the root when requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_dashboard_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order background, iconCategory, txtTitle, and id is left at the last one
    // attempted. A missing icon therefore yields a message naming iconCategory.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so container can never be the view reported as
      // missing. A root that is not a FrameLayout fails this cast with ClassCastException before
      // iconCategory is looked up.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iconCategory;
      SVGImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconCategory == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewholderDashboardServiceBinding((FrameLayout) rootView, background, container,
          iconCategory, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
