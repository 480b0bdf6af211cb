/*
 * Binds dialog_location_tracking_disable, a FrameLayout root whose AppTextViews btnAgree and
 * btnExit become final fields. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves both children before constructing the binding, so callers can use both
 * fields without null checks.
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
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class DialogLocationTrackingDisableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView btnAgree;

  @NonNull
  public final AppTextView btnExit;

  private DialogLocationTrackingDisableBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView btnAgree, @NonNull AppTextView btnExit) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationTrackingDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationTrackingDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The manual addView below does, so attachToParent true requires
    // that parent is not null.
    View root = inflater.inflate(R.layout.dialog_location_tracking_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationTrackingDisableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btnAgree then btnExit. id is set before each one so a break leaves the failing id
    // for the error path.
    missingId: {
      id = R.id.btnAgree;
      AppTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnExit;
      AppTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new DialogLocationTrackingDisableBinding((FrameLayout) rootView, btnAgree, btnExit);
    }
    // Example: if btnAgree is found and btnExit is not, id equals R.id.btnExit and the exception
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
