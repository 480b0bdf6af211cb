/*
 * Binds layout screen_settings_delete_confirmation, whose SlidingCoordinatorLayout root holds an
 * app bar, a toolbar, a close button, a title and a RecyclerView. Callers inflate or bind, then
 * read the five children from the final fields. The RecyclerView is only located here; this class
 * sets neither its adapter nor its layout manager.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

public final class ScreenSettingsDeleteConfirmationBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final RecyclerView reasonsRecycler;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private ScreenSettingsDeleteConfirmationBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LorladorAppBarLayout appBar, @NonNull FrameLayout closeButton,
      @NonNull RecyclerView reasonsRecycler, @NonNull AppTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.reasonsRecycler = reasonsRecycler;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSettingsDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingsDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_settings_delete_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so pass a
      // parent whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSettingsDeleteConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: appBar, closeButton, reasonsRecycler, title, toolbar. The first
    // one not found ends the block early, and the later ones are never searched.
    missingId: {
      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.reasonsRecycler;
      // The view is found by id among the root's descendants and must be a RecyclerView or a
      // subclass of it.
      RecyclerView reasonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRecycler == null) {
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

      // This line is reached only when all five children exist. The root itself must be a
      // SlidingCoordinatorLayout, or this cast throws.
      return new ScreenSettingsDeleteConfirmationBinding((SlidingCoordinatorLayout) rootView,
          appBar, closeButton, reasonsRecycler, title, toolbar);
    }
    // The NullPointerException message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
