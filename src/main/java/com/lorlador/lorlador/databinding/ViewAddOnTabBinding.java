/*
 * Binds the view_add_on_tab layout: a FrameLayout root that also serves as the add-on button, with
 * an ImageView and an SVGImageView beneath it. bind looks up those two children by id and builds
 * the binding only if both exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewAddOnTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root returned by getRoot: bind passes the cast root for both, so there
   * is no separate button view.
   */
  @NonNull
  public final FrameLayout addOnButton;

  @NonNull
  public final ImageView addOnIcon;

  @NonNull
  public final SVGImageView addOnPlus;

  private ViewAddOnTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout addOnButton,
      @NonNull ImageView addOnIcon, @NonNull SVGImageView addOnPlus) {
    this.rootView = rootView;
    this.addOnButton = addOnButton;
    this.addOnIcon = addOnIcon;
    this.addOnPlus = addOnPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddOnTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddOnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_on_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddOnTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if the children are also missing.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.addOnIcon;
      // Searches only beneath the root. This is why the root-level button is taken from the cast
      // above rather than looked up here.
      ImageView addOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnIcon == null) {
        break missingId;
      }

      id = R.id.addOnPlus;
      SVGImageView addOnPlus = ViewBindings.findChildViewById(rootView, id);
      if (addOnPlus == null) {
        break missingId;
      }

      // rootView1 is passed twice, once as the root and once as addOnButton.
      return new ViewAddOnTabBinding(rootView1, rootView1, addOnIcon, addOnPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
