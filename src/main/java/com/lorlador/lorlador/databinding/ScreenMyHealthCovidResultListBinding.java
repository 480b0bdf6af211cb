/*
 * Gives typed access to eight named views of the screen_my_health_covid_result_list layout, whose
 * root is a RelativeLayout. The two inflate overloads build the layout and pass its root to bind,
 * which looks up each view by ID in a fixed order. The first absent ID aborts binding with a
 * NullPointerException naming that ID; otherwise the private constructor stores every view, so
 * each public field of a finished binding is non-null and bound to one layout instance.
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

public final class ScreenMyHealthCovidResultListBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as RelativeLayout, which narrows the View return of the
   * ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Declared as plain View, so the layout may put any view class under this ID without breaking
   * the assignment in bind.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final ListView listMedicalOrders;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final SpinView progressBar;

  @NonNull
  public final LinearLayout toolbarTopContainer;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ScreenMyHealthCovidResultListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AppTextView headerName, @NonNull ListView listMedicalOrders,
      @NonNull LinearLayout llEmptyState, @NonNull SpinView progressBar,
      @NonNull LinearLayout toolbarTopContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.background = background;
    this.headerName = headerName;
    this.listMedicalOrders = listMedicalOrders;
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
  public static ScreenMyHealthCovidResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller is responsible for adding
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthCovidResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that adding to parent is done only by the explicit branch
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_my_health_covid_result_list, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyHealthCovidResultListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The first failed lookup breaks out with id still set to that view's ID; for example, with
    // both listMedicalOrders and llEmptyState absent, only listMedicalOrders is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      // findChildViewById returns null when nothing with this ID is found; a view of an unexpected
      // class under a typed ID instead fails with ClassCastException at the assignment.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.headerName;
      AppTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.listMedicalOrders;
      ListView listMedicalOrders = ViewBindings.findChildViewById(rootView, id);
      if (listMedicalOrders == null) {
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

      // Runs only after all eight lookups succeed; the cast to RelativeLayout requires that bind
      // was given a root of that type.
      return new ScreenMyHealthCovidResultListBinding((RelativeLayout) rootView, appBar, backButton,
          background, headerName, listMedicalOrders, llEmptyState, progressBar,
          toolbarTopContainer);
    }
    // getResourceName turns the integer ID into its package:id/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
