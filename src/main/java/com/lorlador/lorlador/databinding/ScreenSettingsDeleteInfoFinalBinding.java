/*
 * Binds layout screen_settings_delete_info_final: a SlidingCoordinatorLayout root with an app bar,
 * toolbar, close button, a cancel AppButton, a delete LinearLayout, a notes text and a title. Both
 * inflate overloads end in bind. bind searches the seven ids in order and throws
 * NullPointerException naming the first one it cannot find, so only a fully resolved tree yields
 * an instance.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

/**
 * All seven child fields are public and final, so callers read the views directly but cannot
 * reassign them.
 */
public final class ScreenSettingsDeleteInfoFinalBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final AppButton cancel;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final AppTextView finalNotesText;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor. finalNotesText and title share a type, so only argument
   * order keeps them from being swapped.
   */
  private ScreenSettingsDeleteInfoFinalBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LorladorAppBarLayout appBar, @NonNull AppButton cancel,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout delete,
      @NonNull AppTextView finalNotesText, @NonNull AppTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cancel = cancel;
    this.closeButton = closeButton;
    this.delete = delete;
    this.finalNotesText = finalNotesText;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    // Returns the same root object on every call: the view that bind received.
    return rootView;
  }

  @NonNull
  public static ScreenSettingsDeleteInfoFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingsDeleteInfoFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.screen_settings_delete_info_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSettingsDeleteInfoFinalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete;
      // The view with this id must be a LinearLayout or a subclass, or the assignment throws
      // ClassCastException.
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.finalNotesText;
      AppTextView finalNotesText = ViewBindings.findChildViewById(rootView, id);
      if (finalNotesText == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a SlidingCoordinatorLayout.
      return new ScreenSettingsDeleteInfoFinalBinding((SlidingCoordinatorLayout) rootView, appBar,
          cancel, closeButton, delete, finalNotesText, title, toolbar);
    }
    // bind exits by exception here, so no partial binding is ever returned when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
