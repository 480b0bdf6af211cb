/*
 * Wraps the screen_location_loading layout, whose only required child is the location text view,
 * together with its SlidingConstraintLayout root. inflate builds the tree and passes it to bind,
 * which either returns the holder or throws an exception naming the missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingConstraintLayout;

public final class ScreenLocationLoadingBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with its concrete type.
   */
  @NonNull
  private final SlidingConstraintLayout rootView;

  @NonNull
  public final AppTextView location;

  private ScreenLocationLoadingBinding(@NonNull SlidingConstraintLayout rootView,
      @NonNull AppTextView location) {
    this.rootView = rootView;
    this.location = location;
  }

  @Override
  @NonNull
  public SlidingConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens separately through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ScreenLocationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_location_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, any failure reports R.id.location. The root cast runs only after that
   * view is found, so a root of another type gives ClassCastException instead.
   */
  @NonNull
  public static ScreenLocationLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.location;
      AppTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      return new ScreenLocationLoadingBinding((SlidingConstraintLayout) rootView, location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
