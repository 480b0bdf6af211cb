/*
 * Binds the pop-up message layout, whose LinearLayout root holds an arrow SVGImageView, an icon
 * and an AppTextView title. The inflate overloads build the tree and pass its root to bind, which
 * looks up each child by id and stops at the first one missing. A complete set yields a holder
 * whose fields never change.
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

public final class ViewPopUpMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView arrowTop;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SVGImageView icon;

  @NonNull
  public final AppTextView title;

  /**
   * Only bind calls this, once every view has been found.
   */
  private ViewPopUpMessageBinding(@NonNull LinearLayout rootView, @NonNull SVGImageView arrowTop,
      @NonNull LinearLayout container, @NonNull SVGImageView icon, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopUpMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopUpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given; the parent still
    // supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.view_pop_up_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopUpMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrowTop;
      SVGImageView arrowTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      // container is the root itself, so it is taken by cast instead of searched for, because
      // findChildViewById only looks beneath the root. container and getRoot() therefore return
      // the same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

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

      return new ViewPopUpMessageBinding((LinearLayout) rootView, arrowTop, container, icon,
          title);
    }
    // If arrowTop is found but icon is not, id equals R.id.icon at this point and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
