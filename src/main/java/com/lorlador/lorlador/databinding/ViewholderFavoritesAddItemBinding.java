/*
 * Binds the add-to-favorites item layout: a LinearLayout root holding two text views, a circular
 * photo and an SVGImageView icon. Both inflate overloads pass the inflated root to bind. bind
 * checks the four children in the order name, photo, plusIcon, profiles. It builds a holder only
 * when all four are found; otherwise it throws an exception naming the first missing one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderFavoritesAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final SVGImageView plusIcon;

  @NonNull
  public final AppTextView profiles;

  private ViewholderFavoritesAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView name, @NonNull CircleImageView photo, @NonNull SVGImageView plusIcon,
      @NonNull AppTextView profiles) {
    this.rootView = rootView;
    this.name = name;
    this.photo = photo;
    this.plusIcon = plusIcon;
    this.profiles = profiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFavoritesAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFavoritesAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if given, only supplies layout params. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.viewholder_favorites_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFavoritesAddItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so the reported id depends on that
    // order. With photo and profiles both absent, the message names photo.
    missingId: {
      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      SVGImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.profiles;
      AppTextView profiles = ViewBindings.findChildViewById(rootView, id);
      if (profiles == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here rather than returning a holder.
      return new ViewholderFavoritesAddItemBinding((LinearLayout) rootView, name, photo, plusIcon,
          profiles);
    }
    // getResourceName makes the message show the resource name of the missing view instead of its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
