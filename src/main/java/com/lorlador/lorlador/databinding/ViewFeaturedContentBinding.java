/*
 * Inflates R.layout.view_featured_content directly into a required parent and binds that parent.
 * getRoot therefore returns the container rather than a separate inflated view, and no children
 * are exposed.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;

public final class ViewFeaturedContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewFeaturedContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, which is why the parent,
    // not the returned view, is bound next.
    inflater.inflate(R.layout.view_featured_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFeaturedContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFeaturedContentBinding(rootView);
  }
}
