/*
 * Binds the screen_self_assessment_result_detail layout: a RelativeLayout root with ten child
 * views held in final fields. These are an app bar, a plain background view, a back icon, header
 * and name and date texts, a result image, an empty-state layout, a spinner and a toolbar
 * container. The inflate overloads create the tree detached, optionally attach it to a parent, and
 * then call bind. bind looks up the ten IDs one by one and constructs the object only once all are
 * found. Otherwise it throws, naming the first missing ID.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ScreenSelfAssessmentResultDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so the layout may use any view class under this ID.
   */
  @NonNull
  public final View background;

  @NonNull
  public final SVGImageView btnBack;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final SpinView progressBar;

  @NonNull
  public final LinearLayout toolbarTopContainer;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtName;

  private ScreenSelfAssessmentResultDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View background, @NonNull SVGImageView btnBack,
      @NonNull AppTextView headerName, @NonNull ImageView imgResult,
      @NonNull LinearLayout llEmptyState, @NonNull SpinView progressBar,
      @NonNull LinearLayout toolbarTopContainer, @NonNull AppTextView txtDate,
      @NonNull AppTextView txtName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.btnBack = btnBack;
    this.headerName = headerName;
    this.imgResult = imgResult;
    this.llEmptyState = llEmptyState;
    this.progressBar = progressBar;
    this.toolbarTopContainer = toolbarTopContainer;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelfAssessmentResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelfAssessmentResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the root is added to the parent below when it is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_self_assessment_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelfAssessmentResultDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The ten lookups run in a fixed order starting here. When several IDs are absent, only the
      // earliest in that order is reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background;
      // Assigned to View, so any class under this ID passes. The other lookups assign to a
      // specific widget type, so a view of another class under their ID throws ClassCastException.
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

      id = R.id.imgResult;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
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

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Succeeds only if rootView is a RelativeLayout; otherwise this cast throws
      // ClassCastException.
      return new ScreenSelfAssessmentResultDetailBinding((RelativeLayout) rootView, appBar,
          background, btnBack, headerName, imgResult, llEmptyState, progressBar,
          toolbarTopContainer, txtDate, txtName);
    }
    // For example, with imgResult and txtName both absent, imgResult is checked earlier, so its
    // resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
