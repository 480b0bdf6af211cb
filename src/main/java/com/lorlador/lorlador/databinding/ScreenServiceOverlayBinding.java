/*
 * Binds the screen_service_overlay layout, a SlidingFrameLayout root holding a back button
 * container, a SpinView and a WebView, to typed final fields. inflate builds the tree and
 * delegates to bind. bind requires all three children and throws a NullPointerException naming the
 * first one missing.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenServiceOverlayBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final SpinView progress;

  @NonNull
  public final WebView webView;

  private ScreenServiceOverlayBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull SpinView progress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached here; with attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.screen_service_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceOverlayBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it identifies the missing view; with
    // only backButton present, the message names progress.
    int id;
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ScreenServiceOverlayBinding((SlidingFrameLayout) rootView, backButton, progress,
          webView);
    }
    // Reached only through a break, turning the leftover id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
