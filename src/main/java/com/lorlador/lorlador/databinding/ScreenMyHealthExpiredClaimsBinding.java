/*
 * Gives typed access to eight named views of the screen_my_health_expired_claims layout, whose
 * root is a RelativeLayout. inflate creates the layout and hands its root to bind, which resolves
 * each view by ID, stops at the first one that is absent, and names it in a NullPointerException.
 * When all are found, the private constructor stores them as final fields, so a binding never
 * holds a null view and always refers to the one layout it was bound to.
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

public final class ScreenMyHealthExpiredClaimsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout rather than the plain View of the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View background;

  /**
   * Bound through R.id.btnBack, unlike the covid result list binding, which uses R.id.backButton;
   * this layout must declare this exact ID.
   */
  @NonNull
  public final SVGImageView btnBack;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final ListView listRecords;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final SpinView progressBar;

  @NonNull
  public final LinearLayout toolbarTopContainer;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private ScreenMyHealthExpiredClaimsBinding(@NonNull RelativeLayout rootView,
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
  public static ScreenMyHealthExpiredClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving it to the caller to place getRoot in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthExpiredClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the type for layout params only; attaching is deferred to the explicit
    // branch below.
    View root = inflater.inflate(R.layout.screen_my_health_expired_claims, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyHealthExpiredClaimsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order; if btnBack and headerName were both absent, id would be
    // R.id.btnBack at the break and only that ID would be reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background;
      // The plain View type accepts any view class under this ID, while the typed lookups below
      // throw ClassCastException if the class differs.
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

      // Reached only when all eight lookups succeed; the cast needs a RelativeLayout root or it
      // throws ClassCastException.
      return new ScreenMyHealthExpiredClaimsBinding((RelativeLayout) rootView, appBar, background,
          btnBack, headerName, listRecords, llEmptyState, progressBar, toolbarTopContainer);
    }
    // Converts the failing integer ID to its package:id/entry resource name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
