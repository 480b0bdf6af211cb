/*
 * Wraps the screen_medical_search_name layout in a holder that exposes its root and eleven child
 * views as final, non-null fields. Callers either inflate the layout through one of the two
 * inflate methods or pass an already built tree to bind. Both paths end in bind, which resolves
 * every child by id, in field order, before calling the private constructor. The root is cast to
 * SlidingLinearLayout, so the layout's top element must be of that class. Each call produces a new
 * holder over the given tree.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenMedicalSearchNameBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final FrameLayout clearSearch;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final AppEditText etSearchCopy;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final RecyclerView testList;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ScreenMedicalSearchNameBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SVGImageView backButton,
      @NonNull FrameLayout clearSearch, @NonNull FrameLayout closeButton,
      @NonNull AppEditText etSearchCopy, @NonNull FrameLayout overlayContainer,
      @NonNull ImageView overlayImage, @NonNull FrameLayout searchFrame,
      @NonNull RecyclerView testList, @NonNull AppTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.clearSearch = clearSearch;
    this.closeButton = closeButton;
    this.etSearchCopy = etSearchCopy;
    this.overlayContainer = overlayContainer;
    this.overlayImage = overlayImage;
    this.searchFrame = searchFrame;
    this.testList = testList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower root type, so callers get the layout's root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ScreenMedicalSearchNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root's own layout parameters from the layout
    // file are not applied against any container, and the root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalSearchNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_medical_search_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all eleven ids resolve under rootView. Otherwise it throws before any holder
   * exists, so no caller ever sees a partly filled binding.
   */
  @NonNull
  public static ScreenMedicalSearchNameBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // The order here decides which id is reported. With both searchFrame and title absent, the
      // lookup stops at searchFrame, the eighth check, and title is never searched.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      FrameLayout clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.etSearchCopy;
      AppEditText etSearchCopy = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCopy == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.searchFrame;
      FrameLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.testList;
      RecyclerView testList = ViewBindings.findChildViewById(rootView, id);
      if (testList == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenMedicalSearchNameBinding((SlidingLinearLayout) rootView, appBar, backButton,
          clearSearch, closeButton, etSearchCopy, overlayContainer, overlayImage, searchFrame,
          testList, title, toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. A missing
    // testList therefore yields a message ending in id/testList instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
