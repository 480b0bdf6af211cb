/*
 * Holds typed references to the views of the vaccination-records screen, so callers can reach each
 * child without their own ID lookups. Control runs one way: either inflate builds the tree from
 * R.layout.screen_my_health_vaccination_records and hands its root to bind, or a caller passes an
 * existing root to bind directly. bind finds fourteen required children by ID and passes them,
 * with the root cast to SlidingCoordinatorLayout, to the private constructor. Every field is
 * final, so one binding always describes exactly one view tree. If any child is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenMyHealthVaccinationRecordsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete layout type.
   */
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View background;

  @NonNull
  public final SVGImageView btnBack;

  @NonNull
  public final LinearLayout connectionLostLayout;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final SVGImageView ivEmpty;

  @NonNull
  public final SVGImageView ivError;

  @NonNull
  public final RecyclerView listRecords;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final SpinView progressBar;

  @NonNull
  public final AppButton tryAgain;

  @NonNull
  public final AppTextView tvErrorDetails;

  @NonNull
  public final AppTextView tvErrorTitle;

  @NonNull
  public final LinearLayout vaccinationLabel;

  /**
   * Private, so bind is the only way to build an instance, and every argument it receives has
   * already been checked for null.
   */
  private ScreenMyHealthVaccinationRecordsBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View background, @NonNull SVGImageView btnBack,
      @NonNull LinearLayout connectionLostLayout, @NonNull AppTextView headerName,
      @NonNull SVGImageView ivEmpty, @NonNull SVGImageView ivError,
      @NonNull RecyclerView listRecords, @NonNull LinearLayout llEmptyState,
      @NonNull SpinView progressBar, @NonNull AppButton tryAgain, @NonNull AppTextView tvErrorDetails,
      @NonNull AppTextView tvErrorTitle, @NonNull LinearLayout vaccinationLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.btnBack = btnBack;
    this.connectionLostLayout = connectionLostLayout;
    this.headerName = headerName;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.listRecords = listRecords;
    this.llEmptyState = llEmptyState;
    this.progressBar = progressBar;
    this.tryAgain = tryAgain;
    this.tvErrorDetails = tvErrorDetails;
    this.tvErrorTitle = tvErrorTitle;
    this.vaccinationLabel = vaccinationLabel;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyHealthVaccinationRecordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new tree is returned detached; the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthVaccinationRecordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than the
    // parent. The parent, when given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.screen_my_health_vaccination_records, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation so that bind still receives the layout root.
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyHealthVaccinationRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // the ID that was not found. The lookups run in a fixed order, and only the first missing view
    // is reported.
    missingId: {
      id = R.id.appBar;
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

      id = R.id.listRecords;
      RecyclerView listRecords = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.vaccinationLabel;
      LinearLayout vaccinationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vaccinationLabel == null) {
        break missingId;
      }

      // rootView must be a SlidingCoordinatorLayout; a root of any other type makes this cast
      // throw ClassCastException.
      return new ScreenMyHealthVaccinationRecordsBinding((SlidingCoordinatorLayout) rootView,
          appBar, background, btnBack, connectionLostLayout, headerName, ivEmpty, ivError,
          listRecords, llEmptyState, progressBar, tryAgain, tvErrorDetails, tvErrorTitle,
          vaccinationLabel);
    }
    // Turns the numeric ID into its resource name for the message. For example, if only ivError is
    // absent, the first six lookups pass, the seventh breaks, and the message names the ivError
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
