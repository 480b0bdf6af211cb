/*
 * Turns the screen_medical_search_category layout into a typed holder for its root and four child
 * views. The inflate overloads build the view tree and pass it to bind. bind can also be called
 * alone on a tree made elsewhere. It looks up each child by id in a fixed order, casts the root
 * and creates the holder through the private constructor. Instances share no state, and every
 * public field is set once.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;

/**
 * Instances come only from bind, so each field holds a view that was found under the root when the
 * holder was built.
 */
public final class ScreenMedicalSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final RecyclerView testList;

  @NonNull
  public final Toolbar toolbar;

  private ScreenMedicalSearchCategoryBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull RecyclerView testList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.testList = testList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout parameters but does not attach the view. Attaching
    // happens below, only when asked. A null parent is therefore fine only with attachToParent
    // false; otherwise addView throws.
    View root = inflater.inflate(R.layout.screen_medical_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalSearchCategoryBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.testList;
      RecyclerView testList = ViewBindings.findChildViewById(rootView, id);
      if (testList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new ScreenMedicalSearchCategoryBinding((SlidingCoordinatorLayout) rootView,
          backButton, background, testList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
