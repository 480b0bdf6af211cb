/*
 * Binds the viewholder_service_pattern layout, whose FrameLayout root holds one TrianglifyView, to
 * an object that exposes that view as triangleBackground. inflate creates the tree and passes it
 * to bind, which looks the view up by id and throws a NullPointerException naming the id if it is
 * absent.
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
import com.lorlador.lorlador.trianglify.views.TrianglifyView;

public final class ViewholderServicePatternBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TrianglifyView triangleBackground;

  private ViewholderServicePatternBinding(@NonNull FrameLayout rootView,
      @NonNull TrianglifyView triangleBackground) {
    this.rootView = rootView;
    this.triangleBackground = triangleBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderServicePatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderServicePatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only when asked for, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_service_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderServicePatternBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before the lookup so that, after a break, the message below can name the view that
    // was not found.
    missingId: {
      id = R.id.triangleBackground;
      TrianglifyView triangleBackground = ViewBindings.findChildViewById(rootView, id);
      if (triangleBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException is thrown.
      return new ViewholderServicePatternBinding((FrameLayout) rootView, triangleBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
