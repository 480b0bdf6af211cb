/*
 * Wraps a layout made of a single ImageView, exposing it both as the root and as image; bind only
 * checks for null and casts.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;

public final class ViewFeaturedContentItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ViewFeaturedContentItemBinding(@NonNull ImageView rootView, @NonNull ImageView image
      ) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with the parent's layout params. addView below attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_featured_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedContentItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView are one object. The cast throws ClassCastException for a view that is not
    // an ImageView.
    ImageView image = (ImageView) rootView;

    return new ViewFeaturedContentItemBinding((ImageView) rootView, image);
  }
}
