/*
 * Binds dialog_location_not_supported, a FrameLayout root with an AppCompatImageView, a
 * RecyclerView named cities and a FrameLayout named closeButton, and exposes each as a field.
 * inflate creates the view tree and passes its root to bind. bind checks that all three children
 * exist before the constructor runs. Any adapter or click handling for these views must be set up
 * by the caller after binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class DialogLocationNotSupportedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView areasCoveredImageView;

  @NonNull
  public final RecyclerView cities;

  @NonNull
  public final FrameLayout closeButton;

  private DialogLocationNotSupportedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView areasCoveredImageView, @NonNull RecyclerView cities,
      @NonNull FrameLayout closeButton) {
    this.rootView = rootView;
    this.areasCoveredImageView = areasCoveredImageView;
    this.cities = cities;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-specific layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The view is added by hand below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationNotSupportedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is areasCoveredImageView, cities, closeButton, and id is updated before
    // each lookup. Breaking out keeps the id that failed.
    missingId: {
      id = R.id.areasCoveredImageView;
      AppCompatImageView areasCoveredImageView = ViewBindings.findChildViewById(rootView, id);
      if (areasCoveredImageView == null) {
        break missingId;
      }

      id = R.id.cities;
      RecyclerView cities = ViewBindings.findChildViewById(rootView, id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout. closeButton is a separate FrameLayout
      // found among its descendants, not the root itself.
      return new DialogLocationNotSupportedBinding((FrameLayout) rootView, areasCoveredImageView,
          cities, closeButton);
    }
    // Example: if the image view and cities exist but closeButton does not, id is R.id.closeButton
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
