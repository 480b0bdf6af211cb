/*
 * Binds the R.layout.view_custom_pop_up_message tree, rooted at a LinearLayout, to typed fields
 * for two SVGImageViews, an inner LinearLayout and a title AppTextView. Both inflate paths end in
 * bind, which checks every required child by ID and builds the holder in one step. If any child is
 * absent, bind throws a NullPointerException naming the resource instead of returning.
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

public final class ViewCustomPopUpMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView arrowTop;

  /**
   * Same object as rootView, because bind casts the root into it. contentContainer, by contrast,
   * is a separate descendant found by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SVGImageView icon;

  @NonNull
  public final AppTextView title;

  private ViewCustomPopUpMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SVGImageView arrowTop, @NonNull LinearLayout container,
      @NonNull LinearLayout contentContainer, @NonNull SVGImageView icon,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.container = container;
    this.contentContainer = contentContainer;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPopUpMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is not attached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPopUpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_pop_up_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPopUpMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order arrowTop, contentContainer, icon, title. id is assigned before each
    // search, so a break leaves it holding the first ID not found.
    missingId: {
      id = R.id.arrowTop;
      SVGImageView arrowTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      SVGImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewCustomPopUpMessageBinding((LinearLayout) rootView, arrowTop, container,
          contentContainer, icon, title);
    }
    // Reached only after a break. The resource name makes the message say which view the inflated
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
