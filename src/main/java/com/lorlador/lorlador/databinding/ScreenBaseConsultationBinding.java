/*
 * Wraps the screen_base_consultation layout, a FrameLayout root with one required child
 * FrameLayout. The inflate overloads create the tree and delegate to bind. bind either returns the
 * holder or throws a NullPointerException that names the missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class ScreenBaseConsultationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout statusContainer;

  private ScreenBaseConsultationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout statusContainer) {
    this.rootView = rootView;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBaseConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBaseConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; attaching
    // happens separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.screen_base_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBaseConsultationBinding bind(@NonNull View rootView) {
    // With a single required view there is no lookup order to track, so the check and throw sit
    // inline instead of in a labeled block.
    int id = R.id.statusContainer;
    FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
    if (statusContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails here with a ClassCastException after the child has
    // been found.
    return new ScreenBaseConsultationBinding((FrameLayout) rootView, statusContainer);
  }
}
