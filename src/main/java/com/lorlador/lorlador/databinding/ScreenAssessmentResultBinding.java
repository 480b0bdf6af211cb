/*
 * Gives typed access to the seven required views of the screen_assessment_result layout, whose
 * root is a SlidingFrameLayout. The inflate overloads create the tree and pass its root to bind,
 * which checks each id in turn. bind either returns a filled holder or throws with the name of the
 * first id it did not find. The fields are final and are assigned once in the private constructor,
 * which bind calls only after every view has been found.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenAssessmentResultBinding implements ViewBinding {
  /**
   * Typed as SlidingFrameLayout, so getRoot returns that subclass and bind's cast must match the
   * layout's actual root.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final AppButton btnCTA;

  @NonNull
  public final LinearLayout consultButton;

  @NonNull
  public final AppTextView doneButton;

  @NonNull
  public final AppTextView priceLabel;

  @NonNull
  public final SpinView progressBar;

  @NonNull
  public final LinearLayout resultsContainer;

  @NonNull
  public final AppTextView txtHeader;

  private ScreenAssessmentResultBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull AppButton btnCTA, @NonNull LinearLayout consultButton,
      @NonNull AppTextView doneButton, @NonNull AppTextView priceLabel,
      @NonNull SpinView progressBar, @NonNull LinearLayout resultsContainer,
      @NonNull AppTextView txtHeader) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.consultButton = consultButton;
    this.doneButton = doneButton;
    this.priceLabel = priceLabel;
    this.progressBar = progressBar;
    this.resultsContainer = resultsContainer;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): nothing is attached, and the root's layout_
   * attributes are not resolved against any parent.
   */
  @NonNull
  public static ScreenAssessmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAssessmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching is done separately just below.
    View root = inflater.inflate(R.layout.screen_assessment_result, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAssessmentResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any failed lookup breaks out of this block to the throw below, leaving id at the failed
    // lookup. The order of lookups therefore decides what gets reported: if btnCTA and txtHeader
    // are both missing, btnCTA is named.
    missingId: {
      id = R.id.btnCTA;
      AppButton btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.consultButton;
      LinearLayout consultButton = ViewBindings.findChildViewById(rootView, id);
      if (consultButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      AppTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultsContainer;
      LinearLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a SlidingFrameLayout raises a
      // ClassCastException, not the missing-view NullPointerException.
      return new ScreenAssessmentResultBinding((SlidingFrameLayout) rootView, btnCTA, consultButton,
          doneButton, priceLabel, progressBar, resultsContainer, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
