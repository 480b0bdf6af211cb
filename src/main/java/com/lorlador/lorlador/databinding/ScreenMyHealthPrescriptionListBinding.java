/*
 * Binds the views of the screen_my_health_prescription_list layout to typed final fields under a
 * SlidingCoordinatorLayout root. The bound views are the toolbar, the prescription ListView, an
 * upload button, a progress spinner, and separate empty-state and connection-lost areas with their
 * icons, texts and retry button. Both inflate overloads create the tree and hand its root to bind.
 * bind resolves each id in order, throws naming the first missing one, and otherwise builds the
 * binding through the private constructor. The binding holds references only and leaves
 * visibility, adapters and click handling to its caller.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

/**
 * Instances come only from bind, so every field below refers to a view found under the root.
 */
public final class ScreenMyHealthPrescriptionListBinding implements ViewBinding {
  /**
   * bind casts its argument to SlidingCoordinatorLayout, so any other top element in the layout
   * makes that cast throw ClassCastException.
   */
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final AppButton btnUpload;

  @NonNull
  public final LinearLayout connectionLostLayout;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final SVGImageView ivEmpty;

  @NonNull
  public final SVGImageView ivError;

  /**
   * Only the ListView reference is kept; no adapter or listener is set on it here.
   */
  @NonNull
  public final ListView listPrescription;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final SpinView progressBar;

  /**
   * Declared as LinearLayout because this layout's view with this id is one; the same id in the
   * measure-me layout binds as a RelativeLayout, so each binding's field type follows its own
   * layout.
   */
  @NonNull
  public final LinearLayout toolbarTopContainer;

  @NonNull
  public final AppButton tryAgain;

  @NonNull
  public final AppTextView tvErrorDetails;

  @NonNull
  public final AppTextView tvErrorTitle;

  /**
   * Stores the given views without checking them; bind has already ensured none is null.
   */
  private ScreenMyHealthPrescriptionListBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AppButton btnUpload, @NonNull LinearLayout connectionLostLayout,
      @NonNull AppTextView headerName, @NonNull SVGImageView ivEmpty, @NonNull SVGImageView ivError,
      @NonNull ListView listPrescription, @NonNull LinearLayout llEmptyState,
      @NonNull SpinView progressBar, @NonNull LinearLayout toolbarTopContainer,
      @NonNull AppButton tryAgain, @NonNull AppTextView tvErrorDetails,
      @NonNull AppTextView tvErrorTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.background = background;
    this.btnUpload = btnUpload;
    this.connectionLostLayout = connectionLostLayout;
    this.headerName = headerName;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.listPrescription = listPrescription;
    this.llEmptyState = llEmptyState;
    this.progressBar = progressBar;
    this.toolbarTopContainer = toolbarTopContainer;
    this.tryAgain = tryAgain;
    this.tvErrorDetails = tvErrorDetails;
    this.tvErrorTitle = tvErrorTitle;
  }

  /**
   * Returns the view bind was given, which is the one to attach to show this screen.
   */
  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and false leave the root detached and without parent layout params; the caller
   * must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ScreenMyHealthPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is this layout's root; a given parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.screen_my_health_prescription_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException; the view is attached before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All fifteen ids are required; any root whose tree contains them can be bound, whether or not
   * it came from inflate.
   */
  @NonNull
  public static ScreenMyHealthPrescriptionListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so the error can name it.
    int id;
    // id always holds the id being searched, so the first failure in this order is the one
    // reported; if btnUpload is missing, appBar, backButton and background were already found and
    // nothing after btnUpload is searched.
    missingId: {
      id = R.id.appBar;
      // The lookup result is cast to AppBarLayout at this assignment, so an id on a view of
      // another class throws ClassCastException rather than breaking out.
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
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      AppButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.connectionLostLayout;
      LinearLayout connectionLostLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLostLayout == null) {
        break missingId;
      }

      id = R.id.headerName;
      AppTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      SVGImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivError;
      SVGImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.listPrescription;
      ListView listPrescription = ViewBindings.findChildViewById(rootView, id);
      if (listPrescription == null) {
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

      id = R.id.tryAgain;
      AppButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tvErrorDetails;
      AppTextView tvErrorDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDetails == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      AppTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded, which is the only point where the
      // root is cast.
      return new ScreenMyHealthPrescriptionListBinding((SlidingCoordinatorLayout) rootView, appBar,
          backButton, background, btnUpload, connectionLostLayout, headerName, ivEmpty, ivError,
          listPrescription, llEmptyState, progressBar, toolbarTopContainer, tryAgain,
          tvErrorDetails, tvErrorTitle);
    }
    // Resolves the failing numeric id to its package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so callers catching that type also catch a layout that
    // lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
