/*
 * Gives typed access to the activity_collapsing_header_toolbar layout: a CoordinatorLayout root
 * holding a LorladorAppBarLayout, a Toolbar, a title, a close button with its SVGImageView icon
 * and a fragment container. bind resolves all six children by id in a fixed order and builds the
 * binding only if every one is found. Otherwise it throws a NullPointerException naming the first
 * missing id. Unlike the ac_toolbar binding, the Toolbar here is a child found by lookup, not the
 * root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

public final class ActivityCollapsingHeaderToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final SVGImageView closeBtnIcon;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppTextView title;

  /**
   * Found under the root by id, so the layout must give the Toolbar the id toolbar; it is not the
   * root view.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityCollapsingHeaderToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LorladorAppBarLayout appBar, @NonNull SVGImageView closeBtnIcon,
      @NonNull FrameLayout closeButton, @NonNull FrameLayout fragmentContainer,
      @NonNull AppTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.closeBtnIcon = closeBtnIcon;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollapsingHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollapsingHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root even when a parent is given; attaching
    // afterwards keeps the root as bind's input.
    View root = inflater.inflate(R.layout.activity_collapsing_header_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollapsingHeaderToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run appBar, closeBtnIcon, closeButton, fragmentContainer, title, toolbar. If both
    // closeButton and title are missing, only closeButton is reported, because the block exits at
    // the first null.
    missingId: {
      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.closeBtnIcon;
      SVGImageView closeBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnIcon == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      // The cast requires a CoordinatorLayout root. It runs only after the six children were
      // found, so a wrong root type surfaces as ClassCastException.
      return new ActivityCollapsingHeaderToolbarBinding((CoordinatorLayout) rootView, appBar,
          closeBtnIcon, closeButton, fragmentContainer, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
