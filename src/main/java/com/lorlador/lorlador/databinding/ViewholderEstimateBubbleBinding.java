/*
 * Binds the estimate bubble layout: a FrameLayout root with two text views, a LinearLayout and a
 * ProgressBar loader. Inflation always ends in bind. bind resolves the four required children in a
 * fixed order. It returns a holder exposing them as final fields, or throws naming the first one
 * it could not find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderEstimateBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView estimateMins;

  @NonNull
  public final LinearLayout estimateView;

  @NonNull
  public final ProgressBar estimateViewLoader;

  @NonNull
  public final AppTextView noTherapistAvailableView;

  private ViewholderEstimateBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView estimateMins, @NonNull LinearLayout estimateView,
      @NonNull ProgressBar estimateViewLoader,
      @NonNull AppTextView noTherapistAvailableView) {
    this.rootView = rootView;
    this.estimateMins = estimateMins;
    this.estimateView = estimateView;
    this.estimateViewLoader = estimateViewLoader;
    this.noTherapistAvailableView = noTherapistAvailableView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderEstimateBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach leaves the root without container layout params
    // and outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderEstimateBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params, not attached by the
    // inflater. The manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_estimate_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderEstimateBubbleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls
    // through to the throw, with id still holding the view that was not found.
    missingId: {
      id = R.id.estimateMins;
      AppTextView estimateMins = ViewBindings.findChildViewById(rootView, id);
      if (estimateMins == null) {
        break missingId;
      }

      id = R.id.estimateView;
      LinearLayout estimateView = ViewBindings.findChildViewById(rootView, id);
      if (estimateView == null) {
        break missingId;
      }

      id = R.id.estimateViewLoader;
      ProgressBar estimateViewLoader = ViewBindings.findChildViewById(rootView, id);
      if (estimateViewLoader == null) {
        break missingId;
      }

      id = R.id.noTherapistAvailableView;
      AppTextView noTherapistAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (noTherapistAvailableView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; if the layout root has another type,
      // ClassCastException is thrown instead of the missing-view exception.
      return new ViewholderEstimateBubbleBinding((FrameLayout) rootView, estimateMins, estimateView,
          estimateViewLoader, noTherapistAvailableView);
    }
    // The numeric id becomes a readable resource name here, so the error identifies the missing
    // child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
