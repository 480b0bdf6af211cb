/*
 * Wraps the view tree of the linked medical profile layout so callers reach its child views
 * through typed, non-null fields instead of repeated id lookups. Control runs from either inflate
 * overload into bind. bind looks up ten child views in a fixed order and hands them to the private
 * constructor. If any lookup fails, no binding is built; bind throws an exception naming the first
 * missing id. The instance holds references into the same view tree that getRoot returns, so
 * changes made through a field show up in that tree.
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
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field refers to a view inside the tree rooted at rootView; none is created by this
 * class.
 */
public final class ScreenLinkedMedicalProfileBinding implements ViewBinding {
  /**
   * Typed as SlidingFrameLayout because bind casts the root to that type before constructing, and
   * getRoot returns it without a further cast.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final AutoFitLayout btnRemove;

  @NonNull
  public final AppTextView header;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final CircleImageView imgProfileIcon;

  @NonNull
  public final AppTextView lblBirthday;

  @NonNull
  public final AppTextView lblGender;

  @NonNull
  public final AppTextView lblName;

  @NonNull
  public final LinearLayout llContainerView;

  @NonNull
  public final LinearLayout toolbarTopContainer;

  /**
   * Private, so bind is the only caller; every instance therefore carries ten views that were each
   * found non-null.
   */
  private ScreenLinkedMedicalProfileBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull AutoFitLayout btnRemove,
      @NonNull AppTextView header, @NonNull AppTextView headerName,
      @NonNull CircleImageView imgProfileIcon, @NonNull AppTextView lblBirthday,
      @NonNull AppTextView lblGender, @NonNull AppTextView lblName,
      @NonNull LinearLayout llContainerView, @NonNull LinearLayout toolbarTopContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnRemove = btnRemove;
    this.header = header;
    this.headerName = headerName;
    this.imgProfileIcon = imgProfileIcon;
    this.lblBirthday = lblBirthday;
    this.lblGender = lblGender;
    this.lblName = lblName;
    this.llContainerView = llContainerView;
    this.toolbarTopContainer = toolbarTopContainer;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLinkedMedicalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // so the root's own layout_ attributes do not take effect until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLinkedMedicalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment is always requested as false here and done by hand below.
    View root = inflater.inflate(R.layout.screen_linked_medical_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLinkedMedicalProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A labeled block serves as an early exit: the first null lookup breaks out with id still
    // holding that view's id and skips the constructor. For example, if both header and lblName
    // are absent, header is checked first, so header is the one reported.
    missingId: {
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AutoFitLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.header;
      AppTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerName;
      AppTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.imgProfileIcon;
      CircleImageView imgProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileIcon == null) {
        break missingId;
      }

      id = R.id.lblBirthday;
      AppTextView lblBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lblBirthday == null) {
        break missingId;
      }

      id = R.id.lblGender;
      AppTextView lblGender = ViewBindings.findChildViewById(rootView, id);
      if (lblGender == null) {
        break missingId;
      }

      id = R.id.lblName;
      AppTextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.llContainerView;
      LinearLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.toolbarTopContainer;
      LinearLayout toolbarTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopContainer == null) {
        break missingId;
      }

      // If the root is not a SlidingFrameLayout, this cast throws ClassCastException even though
      // every child was found.
      return new ScreenLinkedMedicalProfileBinding((SlidingFrameLayout) rootView, backButton,
          btnRemove, header, headerName, imgProfileIcon, lblBirthday, lblGender, lblName,
          llContainerView, toolbarTopContainer);
    }
    // Reached only through a break; the resource name has the form package:id/entry, for example
    // com.lorlador.lorlador:id/lblGender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
