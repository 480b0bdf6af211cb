/*
 * Inflates or wraps the upload-prescription screen, whose root is a SlidingLinearLayout, and
 * exposes its back button, file and submit buttons, two cards, icons and text views as typed
 * fields. Both inflate overloads funnel into bind, which resolves nine descendants by id in
 * declaration order. An instance exists only if every one of them was found. Otherwise bind throws
 * a NullPointerException naming the first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

/**
 * Holds non-null, final references; the root is kept private and is reachable only through
 * getRoot.
 */
public final class ScreenUploadPrescriptionBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppButton btnFileLibrary;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final CardView cardFile;

  @NonNull
  public final SVGImageView iconUpload;

  @NonNull
  public final AppCompatImageView imgFile;

  @NonNull
  public final AppTextView txtFileName;

  @NonNull
  public final AppTextView txtHeaderName;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private ScreenUploadPrescriptionBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull AppButton btnFileLibrary,
      @NonNull AppButton btnSubmit, @NonNull CardView cardContent, @NonNull CardView cardFile,
      @NonNull SVGImageView iconUpload, @NonNull AppCompatImageView imgFile,
      @NonNull AppTextView txtFileName, @NonNull AppTextView txtHeaderName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnFileLibrary = btnFileLibrary;
    this.btnSubmit = btnSubmit;
    this.cardContent = cardContent;
    this.cardFile = cardFile;
    this.iconUpload = iconUpload;
    this.imgFile = imgFile;
    this.txtFileName = txtFileName;
    this.txtHeaderName = txtHeaderName;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    // Returns the narrowed SlidingLinearLayout type, so callers can use its own methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ScreenUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the attach decision to the next lines while still letting a non-null
    // parent supply layout params.
    View root = inflater.inflate(R.layout.screen_upload_prescription, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenUploadPrescriptionBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; after a break it identifies the view that failed.
    int id;
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnFileLibrary;
      // The field type is AppButton; a view of another class under this id fails with
      // ClassCastException at assignment instead of being reported as missing.
      AppButton btnFileLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnFileLibrary == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cardFile;
      CardView cardFile = ViewBindings.findChildViewById(rootView, id);
      if (cardFile == null) {
        break missingId;
      }

      id = R.id.iconUpload;
      SVGImageView iconUpload = ViewBindings.findChildViewById(rootView, id);
      if (iconUpload == null) {
        break missingId;
      }

      id = R.id.imgFile;
      AppCompatImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      AppTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtHeaderName;
      AppTextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderName == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups; a root of another class throws
      // ClassCastException even when every child was found.
      return new ScreenUploadPrescriptionBinding((SlidingLinearLayout) rootView, backButton,
          btnFileLibrary, btnSubmit, cardContent, cardFile, iconUpload, imgFile, txtFileName,
          txtHeaderName);
    }
    // Example: a layout with cardContent but no cardFile breaks at cardFile, and the message names
    // that id; iconUpload and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
