/*
 * Binds the service info content layout, a FrameLayout root holding a FeaturedContentView and a
 * price text view, into typed final fields. inflate always delegates to bind. bind resolves
 * contentDetails and then txtPrice, and throws, naming the id, at the first one that is missing.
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
import com.lorlador.lorlador.selection.ui.FeaturedContentView;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderServiceInfoContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with this id must be a FeaturedContentView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FeaturedContentView contentDetails;

  @NonNull
  public final AppTextView txtPrice;

  private ViewholderServiceInfoContentBinding(@NonNull FrameLayout rootView,
      @NonNull FeaturedContentView contentDetails, @NonNull AppTextView txtPrice) {
    this.rootView = rootView;
    this.contentDetails = contentDetails;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderServiceInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderServiceInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching, if asked for, happens through addView below.
    View root = inflater.inflate(R.layout.viewholder_service_info_content, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderServiceInfoContentBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup finds nothing, the break leaves id set to that lookup's id for the exception
    // after the block.
    missingId: {
      id = R.id.contentDetails;
      FeaturedContentView contentDetails = ViewBindings.findChildViewById(rootView, id);
      if (contentDetails == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      AppTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewholderServiceInfoContentBinding((FrameLayout) rootView, contentDetails,
          txtPrice);
    }
    // If contentDetails is missing, txtPrice is never looked up, so only contentDetails is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
