/*
 * Wraps the inflated menu header layout so callers get typed references to its two TrianglifyView
 * children and its LinearLayout without repeated lookups. Either inflate overload creates the view
 * tree and hands its root to bind, which resolves each child by id in a fixed order and builds a
 * holder whose fields never change. bind can also be called directly on a tree inflated elsewhere.
 * A child missing from the tree makes bind throw rather than return a partly filled binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.trianglify.views.TrianglifyView;

/**
 * Binding for view_lorlador_menu_header: two TrianglifyView instances and a LinearLayout under a
 * FrameLayout root.
 */
public final class ViewLorladorMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TrianglifyView arcHeaderTriangleTextureTransitionViewLorlador;

  @NonNull
  public final TrianglifyView arcHeaderTriangleTextureLorlador;

  @NonNull
  public final LinearLayout swipeMyHealth;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewLorladorMenuHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TrianglifyView arcHeaderTriangleTextureTransitionViewLorlador,
      @NonNull TrianglifyView arcHeaderTriangleTextureLorlador,
      @NonNull LinearLayout swipeMyHealth) {
    this.rootView = rootView;
    this.arcHeaderTriangleTextureTransitionViewLorlador = arcHeaderTriangleTextureTransitionViewLorlador;
    this.arcHeaderTriangleTextureLorlador = arcHeaderTriangleTextureLorlador;
    this.swipeMyHealth = swipeMyHealth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLorladorMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLorladorMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, while
    // the call returns the layout's own root instead of the parent. The root is added by hand
    // below, so getRoot returns the FrameLayout either way.
    View root = inflater.inflate(R.layout.view_lorlador_menu_header, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorladorMenuHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arcHeaderTriangleTextureTransitionViewLorlador;
      TrianglifyView arcHeaderTriangleTextureTransitionViewLorlador = ViewBindings.findChildViewById(rootView, id);
      if (arcHeaderTriangleTextureTransitionViewLorlador == null) {
        break missingId;
      }

      id = R.id.arcHeaderTriangleTextureLorlador;
      TrianglifyView arcHeaderTriangleTextureLorlador = ViewBindings.findChildViewById(rootView, id);
      if (arcHeaderTriangleTextureLorlador == null) {
        break missingId;
      }

      id = R.id.swipeMyHealth;
      LinearLayout swipeMyHealth = ViewBindings.findChildViewById(rootView, id);
      if (swipeMyHealth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new ViewLorladorMenuHeaderBinding((FrameLayout) rootView,
          arcHeaderTriangleTextureTransitionViewLorlador, arcHeaderTriangleTextureLorlador,
          swipeMyHealth);
    }
    // For example, if only the second TrianglifyView is absent, id still holds
    // R.id.arcHeaderTriangleTextureLorlador here, and its full resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
