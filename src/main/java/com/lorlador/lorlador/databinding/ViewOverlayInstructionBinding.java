/*
 * Binds the instruction overlay, a FrameLayout root that is also exposed as tutorialOverlay and
 * holds a close button. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and call bind. bind looks up only the close button by id.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewOverlayInstructionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView closeButton;

  @NonNull
  public final FrameLayout tutorialOverlay;

  private ViewOverlayInstructionBinding(@NonNull FrameLayout rootView,
      @NonNull SVGImageView closeButton, @NonNull FrameLayout tutorialOverlay) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tutorialOverlay = tutorialOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_overlay_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayInstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close button is the only lookup, so a missing-view exception from this method always
      // names closeButton.
      id = R.id.closeButton;
      SVGImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a wrong root type shows up as ClassCastException only
      // once the close button has been found.
      FrameLayout tutorialOverlay = (FrameLayout) rootView;

      return new ViewOverlayInstructionBinding((FrameLayout) rootView, closeButton, tutorialOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
