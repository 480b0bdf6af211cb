/*
 * Exposes the price icon view: a FrameLayout root holding a background image and a round image
 * from the circleimageview library. The inflate overloads create the root and call bind. bind
 * finds both children by ID and either returns a binding or throws, naming the first ID not found.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderPackagePriceIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bgColor;

  @NonNull
  public final CircleImageView icon;

  private ViewholderPackagePriceIconBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bgColor, @NonNull CircleImageView icon) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPackagePriceIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPackagePriceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is returned because attach is false here.
    View root = inflater.inflate(R.layout.viewholder_package_price_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPackagePriceIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup so the error path can report it.
      id = R.id.bgColor;
      AppCompatImageView bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout root is not a FrameLayout.
      return new ViewholderPackagePriceIconBinding((FrameLayout) rootView, bgColor, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
