/*
 * Binds the views of the en-route estimate bubble layout, whose FrameLayout root holds three
 * FrameLayout containers and three text views. Both inflate overloads funnel into bind. bind finds
 * the six required views by id in a fixed order and stores them with the root in final public
 * fields. If any lookup returns null, bind stops at that view and throws with its resource name.
 * The private constructor is called only after all six views are found, so a holder always has
 * every view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderEnrouteEstimateBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout enrouteView;

  @NonNull
  public final AppTextView estimateMins;

  @NonNull
  public final AppTextView estimateMins2;

  @NonNull
  public final AppTextView locationInPinTextView;

  @NonNull
  public final FrameLayout locationInPinView;

  @NonNull
  public final FrameLayout preparingView;

  private ViewholderEnrouteEstimateBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout enrouteView, @NonNull AppTextView estimateMins,
      @NonNull AppTextView estimateMins2, @NonNull AppTextView locationInPinTextView,
      @NonNull FrameLayout locationInPinView, @NonNull FrameLayout preparingView) {
    this.rootView = rootView;
    this.enrouteView = enrouteView;
    this.estimateMins = estimateMins;
    this.estimateMins2 = estimateMins2;
    this.locationInPinTextView = locationInPinTextView;
    this.locationInPinView = locationInPinView;
    this.preparingView = preparingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderEnrouteEstimateBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is left detached;
    // the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderEnrouteEstimateBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added to parent afterwards
    // instead, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.viewholder_enroute_estimate_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderEnrouteEstimateBubbleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed. If both
    // estimateMins and preparingView are absent, the message reports estimateMins, because it is
    // checked earlier.
    missingId: {
      id = R.id.enrouteView;
      FrameLayout enrouteView = ViewBindings.findChildViewById(rootView, id);
      if (enrouteView == null) {
        break missingId;
      }

      id = R.id.estimateMins;
      AppTextView estimateMins = ViewBindings.findChildViewById(rootView, id);
      if (estimateMins == null) {
        break missingId;
      }

      id = R.id.estimateMins2;
      AppTextView estimateMins2 = ViewBindings.findChildViewById(rootView, id);
      if (estimateMins2 == null) {
        break missingId;
      }

      id = R.id.locationInPinTextView;
      AppTextView locationInPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationInPinTextView == null) {
        break missingId;
      }

      id = R.id.locationInPinView;
      FrameLayout locationInPinView = ViewBindings.findChildViewById(rootView, id);
      if (locationInPinView == null) {
        break missingId;
      }

      id = R.id.preparingView;
      FrameLayout preparingView = ViewBindings.findChildViewById(rootView, id);
      if (preparingView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new ViewholderEnrouteEstimateBubbleBinding((FrameLayout) rootView, enrouteView,
          estimateMins, estimateMins2, locationInPinTextView, locationInPinView, preparingView);
    }
    // The numeric id is resolved to its resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
