/*
 * Binds the views of the screen_medical_category_details layout to typed fields, so callers reach
 * them without doing their own ID lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by ID in a fixed order and creates the instance
 * through the private constructor only after every lookup has succeeded. A missing child stops the
 * lookups at once and raises a NullPointerException that names that ID. The root must be a
 * SlidingCoordinatorLayout, and getRoot returns it as that type with no cast.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;

/**
 * Every instance holds non-null references, because the constructor is private and bind calls it
 * only after all lookups succeed. The fields are final, so a binding stays tied to the one tree it
 * was made from.
 */
public final class ScreenMedicalCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout contHeader;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Space contentSpacer;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final ImageView iconCategory;

  @NonNull
  public final FrameLayout indDragBtm;

  @NonNull
  public final FrameLayout indDragTop;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final RecyclerView testList;

  @NonNull
  public final AppTextView title;

  /**
   * Stores the references as given, with no checks of its own. The non-null guarantee comes from
   * bind, which is the only caller.
   */
  private ScreenMedicalCategoryDetailsBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background, @NonNull LinearLayout contHeader,
      @NonNull FrameLayout contentContainer, @NonNull Space contentSpacer,
      @NonNull AppTextView description, @NonNull ImageView iconCategory,
      @NonNull FrameLayout indDragBtm, @NonNull FrameLayout indDragTop,
      @NonNull FrameLayout overlayContainer, @NonNull ImageView overlayImage,
      @NonNull RecyclerView testList, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.contHeader = contHeader;
    this.contentContainer = contentContainer;
    this.contentSpacer = contentSpacer;
    this.description = description;
    this.iconCategory = iconCategory;
    this.indDragBtm = indDragBtm;
    this.indDragTop = indDragTop;
    this.overlayContainer = overlayContainer;
    this.overlayImage = overlayImage;
    this.testList = testList;
    this.title = title;
  }

  /**
   * The covariant override narrows View to SlidingCoordinatorLayout, so callers can use that
   * class's methods on the root without casting.
   */
  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into layout
    // params, so the returned root has none until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is always deferred (false) and done by addView below, so inflate hands bind the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.screen_medical_category_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalCategoryDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the ID whose
    // lookup failed; the code after the block turns that ID into the error message.
    int id;
    // Each step sets id before its lookup and breaks on null, so the first missing view in this
    // order is the one reported. If description and title are both absent, description is checked
    // sixth and title thirteenth, so the message names description.
    missingId: {
      id = R.id.backButton;
      // The result type is inferred from the variable. A view found under this ID whose class
      // differs from the declared type therefore throws ClassCastException here, not the
      // missing-ID error.
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.contHeader;
      LinearLayout contHeader = ViewBindings.findChildViewById(rootView, id);
      if (contHeader == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentSpacer;
      Space contentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentSpacer == null) {
        break missingId;
      }

      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconCategory;
      ImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconCategory == null) {
        break missingId;
      }

      id = R.id.indDragBtm;
      FrameLayout indDragBtm = ViewBindings.findChildViewById(rootView, id);
      if (indDragBtm == null) {
        break missingId;
      }

      id = R.id.indDragTop;
      FrameLayout indDragTop = ViewBindings.findChildViewById(rootView, id);
      if (indDragTop == null) {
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

      // Reached only when all thirteen lookups succeed. The cast requires the root to be a
      // SlidingCoordinatorLayout, and any other root type throws ClassCastException.
      return new ScreenMedicalCategoryDetailsBinding((SlidingCoordinatorLayout) rootView,
          backButton, background, contHeader, contentContainer, contentSpacer, description,
          iconCategory, indDragBtm, indDragTop, overlayContainer, overlayImage, testList, title);
    }
    // A layout without testList fails with a message ending in "com.lorlador.lorlador:id/testList".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
