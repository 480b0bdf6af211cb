/*
 * Binds a service tag layout: a LinearLayout root with a CircleImageView icon and an AppTextView
 * tagName. The inflate overloads build the tree and hand its root to bind. bind resolves icon,
 * then exposes the root as linearLayout, then resolves tagName. A missing child makes it throw
 * with that child's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewServiceTagWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView icon;

  /**
   * The same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppTextView tagName;

  /**
   * Called only from bind, with every child resolved.
   */
  private ViewServiceTagWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView icon, @NonNull LinearLayout linearLayout,
      @NonNull AppTextView tagName) {
    this.rootView = rootView;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceTagWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceTagWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result, while a parent, if given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_service_tag_with_icon, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceTagWithIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which searches only below it, so it is
      // cast instead. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tagName;
      AppTextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new ViewServiceTagWithIconBinding((LinearLayout) rootView, icon, linearLayout,
          tagName);
    }
    // If icon is found and tagName is not, id holds R.id.tagName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
