/*
 * Binds the screen_my_health_active_claims layout, whose root is a RelativeLayout, to a holder
 * that exposes eight child views as non-null fields. Both inflate overloads create the tree
 * detached, optionally add it to parent, and then call bind. bind resolves the ids in field order
 * and calls the private constructor only when all eight are present. A missing child raises
 * NullPointerException naming its id, so the holder is either complete or not created.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenMyHealthActiveClaimsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * background is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final SVGImageView btnBack;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final ListView listRecords;

  @NonNull
  public final LinearLayout llEmptyState;

  /**
   * progressBar is a SpinView that is found and stored like the other children. Its visibility is
   * not set here.
   */
  @NonNull
  public final SpinView progressBar;

  @NonNull
  public final LinearLayout toolbarTopContainer;

  private ScreenMyHealthActiveClaimsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View background, @NonNull SVGImageView btnBack,
      @NonNull AppTextView headerName, @NonNull ListView listRecords,
      @NonNull LinearLayout llEmptyState, @NonNull SpinView progressBar,
      @NonNull LinearLayout toolbarTopContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.btnBack = btnBack;
    this.headerName = headerName;
    this.listRecords = listRecords;
    this.llEmptyState = llEmptyState;
    this.progressBar = progressBar;
    this.toolbarTopContainer = toolbarTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyHealthActiveClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthActiveClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps addView under this method's control. When
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_my_health_active_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyHealthActiveClaimsBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // Eight checks run from appBar to toolbarTopContainer. If only llEmptyState is absent, five
      // lookups succeed, the sixth breaks out, and progressBar and toolbarTopContainer are
      // skipped.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnBack;
      SVGImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.headerName;
      AppTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.listRecords;
      ListView listRecords = ViewBindings.findChildViewById(rootView, id);
      if (listRecords == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarTopContainer;
      LinearLayout toolbarTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopContainer == null) {
        break missingId;
      }

      // RelativeLayout is a platform class, so this cast fails only if the inflated root is not a
      // RelativeLayout.
      return new ScreenMyHealthActiveClaimsBinding((RelativeLayout) rootView, appBar, background,
          btnBack, headerName, listRecords, llEmptyState, progressBar, toolbarTopContainer);
    }
    // The resource name, such as package:id/listRecords, is appended to the fixed prefix to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
