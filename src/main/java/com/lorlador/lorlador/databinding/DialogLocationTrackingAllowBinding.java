/*
 * Binds dialog_location_tracking_allow, a FrameLayout root holding the AppTextViews btnAgree and
 * btnExit. inflate inflates the layout and calls bind. bind finds both children, then builds the
 * instance, so neither field is ever null on a returned binding.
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

public final class DialogLocationTrackingAllowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView btnAgree;

  @NonNull
  public final AppTextView btnExit;

  private DialogLocationTrackingAllowBinding(@NonNull FrameLayout rootView,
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
  public static DialogLocationTrackingAllowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationTrackingAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added to it on the next lines, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_tracking_allow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationTrackingAllowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnAgree is searched first, then btnExit, and id always names the view being sought when a
    // break leaves the block.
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

      // Building the binding requires a FrameLayout root; another root type would throw
      // ClassCastException here.
      return new DialogLocationTrackingAllowBinding((FrameLayout) rootView, btnAgree, btnExit);
    }
    // Example: if btnAgree is absent, the search stops there, so the message names btnAgree even
    // if btnExit is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
