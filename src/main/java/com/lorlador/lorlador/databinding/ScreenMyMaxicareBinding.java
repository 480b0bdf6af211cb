/*
 * Holds typed references to the views of the Maxicare screen, whose root is a NestedScrollView
 * with three claim cards and three icons. inflate builds the tree from R.layout.screen_my_maxicare
 * and calls bind on it. bind finds the six children by ID and passes them to the private
 * constructor. A missing child makes bind throw rather than return, so every field of a returned
 * binding is non-null.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenMyMaxicareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardActiveClaims;

  @NonNull
  public final CardView cardCompletedClaims;

  @NonNull
  public final CardView cardExpiredClaims;

  @NonNull
  public final SVGImageView iconExpiredClaims;

  @NonNull
  public final SVGImageView iconTestResults;

  @NonNull
  public final SVGImageView iconVaccination;

  /**
   * Private, so only bind can create instances, after it has checked every child.
   */
  private ScreenMyMaxicareBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardActiveClaims, @NonNull CardView cardCompletedClaims,
      @NonNull CardView cardExpiredClaims, @NonNull SVGImageView iconExpiredClaims,
      @NonNull SVGImageView iconTestResults, @NonNull SVGImageView iconVaccination) {
    this.rootView = rootView;
    this.cardActiveClaims = cardActiveClaims;
    this.cardCompletedClaims = cardCompletedClaims;
    this.cardExpiredClaims = cardExpiredClaims;
    this.iconExpiredClaims = iconExpiredClaims;
    this.iconTestResults = iconTestResults;
    this.iconVaccination = iconVaccination;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyMaxicareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyMaxicareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root and not the parent;
    // any parent given only supplies layout parameters.
    View root = inflater.inflate(R.layout.screen_my_maxicare, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyMaxicareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so breaking out of this block leaves id holding the
    // first required ID that could not be found.
    missingId: {
      id = R.id.cardActiveClaims;
      CardView cardActiveClaims = ViewBindings.findChildViewById(rootView, id);
      if (cardActiveClaims == null) {
        break missingId;
      }

      id = R.id.cardCompletedClaims;
      CardView cardCompletedClaims = ViewBindings.findChildViewById(rootView, id);
      if (cardCompletedClaims == null) {
        break missingId;
      }

      id = R.id.cardExpiredClaims;
      CardView cardExpiredClaims = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiredClaims == null) {
        break missingId;
      }

      id = R.id.iconExpiredClaims;
      SVGImageView iconExpiredClaims = ViewBindings.findChildViewById(rootView, id);
      if (iconExpiredClaims == null) {
        break missingId;
      }

      id = R.id.iconTestResults;
      SVGImageView iconTestResults = ViewBindings.findChildViewById(rootView, id);
      if (iconTestResults == null) {
        break missingId;
      }

      id = R.id.iconVaccination;
      SVGImageView iconVaccination = ViewBindings.findChildViewById(rootView, id);
      if (iconVaccination == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new ScreenMyMaxicareBinding((NestedScrollView) rootView, cardActiveClaims,
          cardCompletedClaims, cardExpiredClaims, iconExpiredClaims, iconTestResults,
          iconVaccination);
    }
    // Converts the missing ID to its resource name so the exception says which view is absent,
    // e.g. the iconTestResults entry if that lookup alone failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
