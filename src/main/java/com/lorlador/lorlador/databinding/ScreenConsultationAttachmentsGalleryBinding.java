/*
 * Binds the screen_consultation_attachments_gallery layout, rooted at a ConstraintLayout, to a
 * holder exposing eight required child views, among them a submit button, close icons, a
 * RecyclerView and header texts. The inflate overloads inflate the layout and hand it to bind.
 * bind finds each child in a fixed order and builds the holder only once all eight are present.
 * The first missing child ends the search and throws a NullPointerException with that view's
 * resource name. The holder then gives screen code direct field access to these views, and getRoot
 * returns the whole layout.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenConsultationAttachmentsGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final View flDetailsBg;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final SVGImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCloseBg;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final AppTextView txtHeaderTitle;

  @NonNull
  public final AppTextView txtSubTitle;

  /**
   * Private, so a holder only comes from bind, after every view passed in has been checked for
   * null.
   */
  private ScreenConsultationAttachmentsGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton btnSubmit, @NonNull View flDetailsBg, @NonNull View headerDivider,
      @NonNull SVGImageView ivClose, @NonNull AppCompatImageView ivCloseBg,
      @NonNull RecyclerView rvAttachments, @NonNull AppTextView txtHeaderTitle,
      @NonNull AppTextView txtSubTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flDetailsBg = flDetailsBg;
    this.headerDivider = headerDivider;
    this.ivClose = ivClose;
    this.ivCloseBg = ivCloseBg;
    this.rvAttachments = rvAttachments;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConsultationAttachmentsGalleryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root without parent layout params; the caller must
    // add getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConsultationAttachmentsGalleryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attaching is requested, the addView below performs it, so
    // the parent's layout params apply either way and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.screen_consultation_attachments_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConsultationAttachmentsGalleryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break.
    int id;
    missingId: {
      // The order here sets which id is reported. Example: with btnSubmit and flDetailsBg present
      // but headerDivider missing, the break happens while id is R.id.headerDivider, and the five
      // later lookups are skipped.
      id = R.id.btnSubmit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.flDetailsBg;
      View flDetailsBg = ViewBindings.findChildViewById(rootView, id);
      if (flDetailsBg == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      SVGImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseBg;
      AppCompatImageView ivCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBg == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      // Typed as a RecyclerView, so the child with this id must be a RecyclerView or a subclass of
      // it, or the assignment fails with a ClassCastException.
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      AppTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs the root element to be a
      // ConstraintLayout.
      return new ScreenConsultationAttachmentsGalleryBinding((ConstraintLayout) rootView, btnSubmit,
          flDetailsBg, headerDivider, ivClose, ivCloseBg, rvAttachments, txtHeaderTitle,
          txtSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks one of the eight views fails during binding instead of
    // handing out a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
