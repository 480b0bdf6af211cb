/*
 * Gives typed, final access to eight child views of the screen_medical_screening_rejection layout
 * under a RelativeLayout root. inflate builds the layout detached, optionally adds it to a parent,
 * then calls bind; bind resolves each id in field order and returns a new instance only if every
 * lookup found a view, otherwise it throws a NullPointerException naming the first missing one.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenMedicalScreeningRejectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to RelativeLayout after every lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Typed as AppTextView, so bind requires the view under btnOk to be assignable to that class,
   * not to a button class.
   */
  @NonNull
  public final AppTextView btnOk;

  @NonNull
  public final CircleImageView imgProfileIcon;

  @NonNull
  public final SVGImageView imgServiceIcon;

  @NonNull
  public final AppTextView txtHeaderTitle;

  @NonNull
  public final AppTextView txtRejectionDetail;

  @NonNull
  public final AppTextView txtRejectionReason;

  @NonNull
  public final AppTextView txtServiceNameHeader;

  /**
   * Private; bind is the only caller and passes views already checked for null, in lookup order.
   */
  private ScreenMedicalScreeningRejectionBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGImageView backButton, @NonNull AppTextView btnOk,
      @NonNull CircleImageView imgProfileIcon, @NonNull SVGImageView imgServiceIcon,
      @NonNull AppTextView txtHeaderTitle, @NonNull AppTextView txtRejectionDetail,
      @NonNull AppTextView txtRejectionReason, @NonNull AppTextView txtServiceNameHeader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnOk = btnOk;
    this.imgProfileIcon = imgProfileIcon;
    this.imgServiceIcon = imgServiceIcon;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtRejectionDetail = txtRejectionDetail;
    this.txtRejectionReason = txtRejectionReason;
    this.txtServiceNameHeader = txtServiceNameHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout's root carries no LayoutParams from its layout_ attributes
   * until a caller adds it with some.
   */
  @NonNull
  public static ScreenMedicalScreeningRejectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends LayoutParams while inflating; attaching happens afterward so the
   * returned root is this layout's root, and attachToParent true needs a non-null parent or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ScreenMedicalScreeningRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_medical_screening_rejection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a root already placed in the parent can still fail here if a view is
    // missing.
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalScreeningRejectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id set to that view; only the return at the block's end
    // skips the throw below.
    missingId: {
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnOk;
      // The lookup's type is inferred from the variable, so a view under btnOk that is not an
      // AppTextView fails with ClassCastException here.
      AppTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgProfileIcon;
      CircleImageView imgProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileIcon == null) {
        break missingId;
      }

      id = R.id.imgServiceIcon;
      SVGImageView imgServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceIcon == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      AppTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtRejectionDetail;
      AppTextView txtRejectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtRejectionDetail == null) {
        break missingId;
      }

      id = R.id.txtRejectionReason;
      AppTextView txtRejectionReason = ViewBindings.findChildViewById(rootView, id);
      if (txtRejectionReason == null) {
        break missingId;
      }

      id = R.id.txtServiceNameHeader;
      AppTextView txtServiceNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceNameHeader == null) {
        break missingId;
      }

      // A root that has all eight ids but is not a RelativeLayout passes every lookup and then
      // fails at this cast with ClassCastException.
      return new ScreenMedicalScreeningRejectionBinding((RelativeLayout) rootView, backButton,
          btnOk, imgProfileIcon, imgServiceIcon, txtHeaderTitle, txtRejectionDetail,
          txtRejectionReason, txtServiceNameHeader);
    }
    // The id becomes a name of the form package:id/entry; a missing txtRejectionReason, for
    // example, gives a message ending in id/txtRejectionReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
