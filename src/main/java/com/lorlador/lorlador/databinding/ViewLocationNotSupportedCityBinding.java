/*
 * Binds the layout shown for an unsupported city: a LinearLayout root with an icon and a label.
 * Either inflate overload ends in bind, which looks up the icon, then the label. It builds the
 * binding only when both exist, otherwise it throws with the missing view's resource name.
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

public final class ViewLocationNotSupportedCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView defaultIcon;

  @NonNull
  public final AppTextView label;

  private ViewLocationNotSupportedCityBinding(@NonNull LinearLayout rootView,
      @NonNull SVGImageView defaultIcon, @NonNull AppTextView label) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationNotSupportedCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationNotSupportedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. A true attachToParent then adds
    // the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_location_not_supported_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationNotSupportedCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The layout id is written with an underscore, default_icon, and maps to the field
      // defaultIcon.
      id = R.id.default_icon;
      SVGImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      // Checked only after the icon is found, so when both views are missing the message names
      // default_icon.
      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new ViewLocationNotSupportedCityBinding((LinearLayout) rootView, defaultIcon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
