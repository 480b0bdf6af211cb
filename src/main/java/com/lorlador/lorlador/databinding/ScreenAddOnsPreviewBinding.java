/*
 * Binds the add-ons preview screen, rooted at a SlidingFrameLayout, to its back button, icon, two
 * message labels and title. The inflate overloads inflate the layout, attach it only when
 * requested, and pass the root to bind. bind finds each child by id in declaration order and
 * constructs the binding only when all five exist; the first missing one is named in a
 * NullPointerException.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenAddOnsPreviewBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView message2;

  @NonNull
  public final AppTextView title;

  private ScreenAddOnsPreviewBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull ImageView icon, @NonNull AppTextView message,
      @NonNull AppTextView message2, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.icon = icon;
    this.message = message;
    this.message2 = message2;
    this.title = title;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddOnsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddOnsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_add_ons_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddOnsPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // backButton is typed as FrameLayout, so the id must belong to a FrameLayout or a subclass
      // for the assignment to succeed.
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message2;
      AppTextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a SlidingFrameLayout root and throws ClassCastException for any other
      // type.
      return new ScreenAddOnsPreviewBinding((SlidingFrameLayout) rootView, backButton, icon,
          message, message2, title);
    }
    // Reached only through a break, with id holding the first missing view. For example, a missing
    // message2 puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
