/*
 * Binds the screen_service_unavailable layout, whose root is a RelativeLayout, to typed final
 * fields for an OK button container, an inner container and a message text view. inflate builds
 * the tree and delegates to bind. bind requires all three children and throws a
 * NullPointerException naming the first one it could not find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenServiceUnavailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView message;

  private ScreenServiceUnavailableBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnOk, @NonNull LinearLayout container, @NonNull AppTextView message) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_service_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceUnavailableBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves it holding the missing child's ID.
    int id;
    missingId: {
      id = R.id.btnOk;
      // Only descendants of rootView are searched; if btnOk is absent, binding stops here and the
      // later lookups never run.
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once all three children exist.
      return new ScreenServiceUnavailableBinding((RelativeLayout) rootView, btnOk, container,
          message);
    }
    // Reached only through a break; converts id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
