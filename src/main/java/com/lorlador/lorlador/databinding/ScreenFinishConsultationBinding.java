/*
 * Holds typed references to the three required children of the finish-consultation layout: the OK
 * button, the home icon and the status container. inflate builds the layout and passes its root to
 * bind. bind looks up each child in turn and either builds the holder or throws an exception that
 * names the first absent id.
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
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenFinishConsultationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppButton btnOk;

  @NonNull
  public final SVGImageView iconHome;

  @NonNull
  public final FrameLayout statusContainer;

  /**
   * Private, so only bind creates instances, and it does so only once all three children are
   * found.
   */
  private ScreenFinishConsultationBinding(@NonNull FrameLayout rootView, @NonNull AppButton btnOk,
      @NonNull SVGImageView iconHome, @NonNull FrameLayout statusContainer) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.iconHome = iconHome;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFinishConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFinishConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.screen_finish_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFinishConsultationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out on a null result leaves the message pointing
    // at that view; btnOk is checked first, so if btnOk and iconHome are both absent only btnOk is
    // reported.
    missingId: {
      id = R.id.btnOk;
      AppButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iconHome;
      SVGImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      return new ScreenFinishConsultationBinding((FrameLayout) rootView, btnOk, iconHome,
          statusContainer);
    }
    // getResourceName gives the full name, such as one ending in id/statusContainer, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
