/*
 * Binds the views of the lab-results screen layout to typed fields, so callers reach each widget
 * without repeated lookups. Control runs from inflate to bind to the private constructor. The
 * one-argument inflate delegates to the three-argument one, which inflates
 * R.layout.screen_my_health_lab_results and passes the root to bind. bind looks up forty-one
 * descendant views by ID in a fixed order, stops at the first one it cannot find and throws, and
 * otherwise hands every view to the constructor. The resulting object holds only final references
 * set once, so it always reflects the single view tree it was bound to.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ArcProgress;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; everything else is reached through the public final fields.
 */
public final class ScreenMyHealthLabResultsBinding implements ViewBinding {
  /**
   * The view passed to bind itself, not one found inside it; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final LinearLayout btnBook;

  @NonNull
  public final AppTextView btnBookDesc;

  @NonNull
  public final AppCompatImageView btnBookIcon;

  @NonNull
  public final AppTextView btnBookText;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final LinearLayout btnViewConsultFindings;

  @NonNull
  public final ArcProgress chart;

  @NonNull
  public final AppCompatImageView commingSoon;

  @NonNull
  public final LinearLayout contImgInterpretation;

  @NonNull
  public final LinearLayout contImgRecommendation;

  @NonNull
  public final LinearLayout contPatientDetails;

  @NonNull
  public final LinearLayout contProductDetails;

  @NonNull
  public final LinearLayout contRecommendation;

  @NonNull
  public final LinearLayout contReferenceDetails;

  @NonNull
  public final LinearLayout contResults;

  @NonNull
  public final LinearLayout contTestDetails;

  @NonNull
  public final NestedScrollView contents;

  @NonNull
  public final AppTextView downLoadPDFText;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final AppTextView interpretationLabel;

  /**
   * This binding only holds the two lists; nothing in it sets an adapter or layout manager, so the
   * caller must do that before items can appear.
   */
  @NonNull
  public final RecyclerView listDownloadables;

  @NonNull
  public final RecyclerView listResults;

  @NonNull
  public final LinearLayout llInterpretation;

  @NonNull
  public final AppTextView maxLabel;

  @NonNull
  public final AppTextView minLabel;

  @NonNull
  public final AppCompatImageView pending;

  @NonNull
  public final SpinView progress;

  @NonNull
  public final AppTextView recommendationsLabel;

  @NonNull
  public final AppCompatImageView resultDownloadIcon;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout resultV2Layout;

  @NonNull
  public final AppTextView subtitle;

  @NonNull
  public final AppCompatImageView testDetailsIcon;

  @NonNull
  public final AppTextView testResultDesc;

  @NonNull
  public final AppTextView txtInterpretation;

  @NonNull
  public final AppTextView txtRecommendation;

  @NonNull
  public final AppTextView txtTestDate;

  @NonNull
  public final AppTextView txtTestLabel;

  @NonNull
  public final AppTextView value;

  @NonNull
  public final AppTextView valueLabel;

  /**
   * Private, so bind is the only way to build an instance and every reference passed in has
   * already been checked. Many parameters share a type, so swapping two in the call from bind
   * would still compile; the argument order there must match this list exactly.
   */
  private ScreenMyHealthLabResultsBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull LinearLayout btnBook,
      @NonNull AppTextView btnBookDesc, @NonNull AppCompatImageView btnBookIcon,
      @NonNull AppTextView btnBookText, @NonNull LinearLayout btnDownload,
      @NonNull LinearLayout btnViewConsultFindings, @NonNull ArcProgress chart,
      @NonNull AppCompatImageView commingSoon, @NonNull LinearLayout contImgInterpretation,
      @NonNull LinearLayout contImgRecommendation, @NonNull LinearLayout contPatientDetails,
      @NonNull LinearLayout contProductDetails, @NonNull LinearLayout contRecommendation,
      @NonNull LinearLayout contReferenceDetails, @NonNull LinearLayout contResults,
      @NonNull LinearLayout contTestDetails, @NonNull NestedScrollView contents,
      @NonNull AppTextView downLoadPDFText, @NonNull AppTextView headerName,
      @NonNull AppTextView interpretationLabel, @NonNull RecyclerView listDownloadables,
      @NonNull RecyclerView listResults, @NonNull LinearLayout llInterpretation,
      @NonNull AppTextView maxLabel, @NonNull AppTextView minLabel, @NonNull AppCompatImageView pending,
      @NonNull SpinView progress, @NonNull AppTextView recommendationsLabel,
      @NonNull AppCompatImageView resultDownloadIcon, @NonNull LinearLayout resultLayout,
      @NonNull LinearLayout resultV2Layout, @NonNull AppTextView subtitle,
      @NonNull AppCompatImageView testDetailsIcon, @NonNull AppTextView testResultDesc,
      @NonNull AppTextView txtInterpretation, @NonNull AppTextView txtRecommendation,
      @NonNull AppTextView txtTestDate, @NonNull AppTextView txtTestLabel,
      @NonNull AppTextView value, @NonNull AppTextView valueLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnBook = btnBook;
    this.btnBookDesc = btnBookDesc;
    this.btnBookIcon = btnBookIcon;
    this.btnBookText = btnBookText;
    this.btnDownload = btnDownload;
    this.btnViewConsultFindings = btnViewConsultFindings;
    this.chart = chart;
    this.commingSoon = commingSoon;
    this.contImgInterpretation = contImgInterpretation;
    this.contImgRecommendation = contImgRecommendation;
    this.contPatientDetails = contPatientDetails;
    this.contProductDetails = contProductDetails;
    this.contRecommendation = contRecommendation;
    this.contReferenceDetails = contReferenceDetails;
    this.contResults = contResults;
    this.contTestDetails = contTestDetails;
    this.contents = contents;
    this.downLoadPDFText = downLoadPDFText;
    this.headerName = headerName;
    this.interpretationLabel = interpretationLabel;
    this.listDownloadables = listDownloadables;
    this.listResults = listResults;
    this.llInterpretation = llInterpretation;
    this.maxLabel = maxLabel;
    this.minLabel = minLabel;
    this.pending = pending;
    this.progress = progress;
    this.recommendationsLabel = recommendationsLabel;
    this.resultDownloadIcon = resultDownloadIcon;
    this.resultLayout = resultLayout;
    this.resultV2Layout = resultV2Layout;
    this.subtitle = subtitle;
    this.testDetailsIcon = testDetailsIcon;
    this.testResultDesc = testResultDesc;
    this.txtInterpretation = txtInterpretation;
    this.txtRecommendation = txtRecommendation;
    this.txtTestDate = txtTestDate;
    this.txtTestLabel = txtTestLabel;
    this.value = value;
    this.valueLabel = valueLabel;
  }

  /**
   * Returns the narrower SlidingLinearLayout type as a covariant override of ViewBinding.getRoot,
   * so callers can use that type's members without a cast.
   */
  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element get no parent
   * to resolve against, and the view is left detached. The caller must add getRoot() to a
   * hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ScreenMyHealthLabResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthLabResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from the parent's
    // type, but attachment is always false here. With attachment true, inflate would return the
    // parent instead of the layout root, and bind would then be searching the wrong tree.
    View root = inflater.inflate(R.layout.screen_my_health_lab_results, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means the lookups run over the same root view whichever
    // way the caller chose to attach.
    return bind(root);
  }

  /**
   * Works on any view whose root is a SlidingLinearLayout and whose tree holds all forty-one IDs,
   * so it can also bind a view that was inflated elsewhere, not only one produced by inflate
   * above.
   */
  @NonNull
  public static ScreenMyHealthLabResultsBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still names the view that was not
    // found, and the error code below can report it.
    int id;
    // Labeled block: each break skips the rest of the lookups and the return, landing on the throw
    // after the block. The block ends with a return, so a successful run never reaches that throw.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns null when no descendant has the ID. Its result type is inferred
      // from the local variable, so a view that exists but has a different class fails with
      // ClassCastException at this assignment rather than taking the break.
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The order of the lookups decides which ID is reported when several are absent. With both
      // btnBook and valueLabel missing, the break here leaves id equal to R.id.btnBook, and
      // valueLabel is never checked.
      id = R.id.btnBook;
      LinearLayout btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnBookDesc;
      AppTextView btnBookDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnBookDesc == null) {
        break missingId;
      }

      id = R.id.btnBookIcon;
      AppCompatImageView btnBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnBookIcon == null) {
        break missingId;
      }

      id = R.id.btnBookText;
      AppTextView btnBookText = ViewBindings.findChildViewById(rootView, id);
      if (btnBookText == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnViewConsultFindings;
      LinearLayout btnViewConsultFindings = ViewBindings.findChildViewById(rootView, id);
      if (btnViewConsultFindings == null) {
        break missingId;
      }

      id = R.id.chart;
      ArcProgress chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.commingSoon;
      AppCompatImageView commingSoon = ViewBindings.findChildViewById(rootView, id);
      if (commingSoon == null) {
        break missingId;
      }

      id = R.id.contImgInterpretation;
      LinearLayout contImgInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (contImgInterpretation == null) {
        break missingId;
      }

      id = R.id.contImgRecommendation;
      LinearLayout contImgRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (contImgRecommendation == null) {
        break missingId;
      }

      id = R.id.contPatientDetails;
      LinearLayout contPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (contPatientDetails == null) {
        break missingId;
      }

      id = R.id.contProductDetails;
      LinearLayout contProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (contProductDetails == null) {
        break missingId;
      }

      id = R.id.contRecommendation;
      LinearLayout contRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (contRecommendation == null) {
        break missingId;
      }

      id = R.id.contReferenceDetails;
      LinearLayout contReferenceDetails = ViewBindings.findChildViewById(rootView, id);
      if (contReferenceDetails == null) {
        break missingId;
      }

      id = R.id.contResults;
      LinearLayout contResults = ViewBindings.findChildViewById(rootView, id);
      if (contResults == null) {
        break missingId;
      }

      id = R.id.contTestDetails;
      LinearLayout contTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (contTestDetails == null) {
        break missingId;
      }

      // Lookups search the whole tree beneath the root, not only its direct children. Moving
      // contents or anything else deeper inside the layout therefore needs no change here.
      id = R.id.contents;
      NestedScrollView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.downLoadPDFText;
      AppTextView downLoadPDFText = ViewBindings.findChildViewById(rootView, id);
      if (downLoadPDFText == null) {
        break missingId;
      }

      id = R.id.headerName;
      AppTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.interpretationLabel;
      AppTextView interpretationLabel = ViewBindings.findChildViewById(rootView, id);
      if (interpretationLabel == null) {
        break missingId;
      }

      id = R.id.listDownloadables;
      RecyclerView listDownloadables = ViewBindings.findChildViewById(rootView, id);
      if (listDownloadables == null) {
        break missingId;
      }

      id = R.id.listResults;
      RecyclerView listResults = ViewBindings.findChildViewById(rootView, id);
      if (listResults == null) {
        break missingId;
      }

      id = R.id.llInterpretation;
      LinearLayout llInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (llInterpretation == null) {
        break missingId;
      }

      id = R.id.maxLabel;
      AppTextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.minLabel;
      AppTextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.pending;
      AppCompatImageView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      // Only presence is tested: a view that exists but is hidden or GONE still passes. The check
      // fails only when the ID is absent from the inflated tree.
      id = R.id.progress;
      SpinView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recommendationsLabel;
      AppTextView recommendationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsLabel == null) {
        break missingId;
      }

      id = R.id.resultDownloadIcon;
      AppCompatImageView resultDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultDownloadIcon == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // resultLayout and resultV2Layout are both required. A layout that drops either one makes
      // bind throw, even if the screen only ever shows the other.
      id = R.id.resultV2Layout;
      LinearLayout resultV2Layout = ViewBindings.findChildViewById(rootView, id);
      if (resultV2Layout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.testDetailsIcon;
      AppCompatImageView testDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (testDetailsIcon == null) {
        break missingId;
      }

      id = R.id.testResultDesc;
      AppTextView testResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (testResultDesc == null) {
        break missingId;
      }

      id = R.id.txtInterpretation;
      AppTextView txtInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (txtInterpretation == null) {
        break missingId;
      }

      id = R.id.txtRecommendation;
      AppTextView txtRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendation == null) {
        break missingId;
      }

      id = R.id.txtTestDate;
      AppTextView txtTestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTestDate == null) {
        break missingId;
      }

      id = R.id.txtTestLabel;
      AppTextView txtTestLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTestLabel == null) {
        break missingId;
      }

      id = R.id.value;
      AppTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all forty-one views were found, and the
      // constructor below receives no null.
      id = R.id.valueLabel;
      AppTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a SlidingLinearLayout; any other root type throws
      // ClassCastException here after all the lookups have already succeeded.
      return new ScreenMyHealthLabResultsBinding((SlidingLinearLayout) rootView, backButton, btnBook,
          btnBookDesc, btnBookIcon, btnBookText, btnDownload, btnViewConsultFindings, chart,
          commingSoon, contImgInterpretation, contImgRecommendation, contPatientDetails,
          contProductDetails, contRecommendation, contReferenceDetails, contResults, contTestDetails,
          contents, downLoadPDFText, headerName, interpretationLabel, listDownloadables, listResults,
          llInterpretation, maxLabel, minLabel, pending, progress, recommendationsLabel,
          resultDownloadIcon, resultLayout, resultV2Layout, subtitle, testDetailsIcon, testResultDesc,
          txtInterpretation, txtRecommendation, txtTestDate, txtTestLabel, value, valueLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing txtTestDate yields a name ending in id/txtTestDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly built binding, and the
    // message names the first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
