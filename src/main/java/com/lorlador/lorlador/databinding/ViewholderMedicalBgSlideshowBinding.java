/*
 * Binds a slideshow page whose FrameLayout root holds one ImageView. bind looks that ImageView up
 * by id and throws NullPointerException naming it when it is absent; otherwise it builds the
 * binding, and inflate calls bind after creating the view.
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

public final class ViewholderMedicalBgSlideshowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconSlide;

  private ViewholderMedicalBgSlideshowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView iconSlide) {
    this.rootView = rootView;
    this.container = container;
    this.iconSlide = iconSlide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalBgSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMedicalBgSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_medical_bg_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalBgSlideshowBinding bind(@NonNull View rootView) {
    // The root doubles as the container field, so no id lookup or null check is needed for it; a
    // non-FrameLayout root throws ClassCastException here, before the image lookup.
    FrameLayout container = (FrameLayout) rootView;

    int id = R.id.iconSlide;
    ImageView iconSlide = ViewBindings.findChildViewById(rootView, id);
    // With only one required child there is no labeled block; the check throws directly.
    if (iconSlide == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewholderMedicalBgSlideshowBinding((FrameLayout) rootView, container, iconSlide);
  }
}
