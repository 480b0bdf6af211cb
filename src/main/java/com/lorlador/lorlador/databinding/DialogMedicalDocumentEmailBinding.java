/*
 * Binds dialog_medical_document_email, a ConstraintLayout root with a CardView container, an
 * AppEditText for an email address, three AppTextView buttons, three labels and three LinearLayout
 * sections (password, pending, result). Each becomes a final field. inflate inflates the layout
 * and calls bind. bind looks up all eleven children before the constructor runs, so a binding
 * exists only when every one was found. Which sections are shown at a time is left to the caller.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class DialogMedicalDocumentEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView btnCancel;

  @NonNull
  public final AppTextView btnOk;

  @NonNull
  public final AppTextView btnSubmit;

  @NonNull
  public final CardView container;

  @NonNull
  public final AppEditText emailEditText;

  @NonNull
  public final AppTextView fileLabel;

  @NonNull
  public final AppTextView passwordLabel;

  @NonNull
  public final AppTextView passwordNotes;

  @NonNull
  public final LinearLayout passwordSection;

  @NonNull
  public final LinearLayout pendingSection;

  @NonNull
  public final LinearLayout resultSection;

  private DialogMedicalDocumentEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView btnCancel, @NonNull AppTextView btnOk, @NonNull AppTextView btnSubmit,
      @NonNull CardView container, @NonNull AppEditText emailEditText,
      @NonNull AppTextView fileLabel, @NonNull AppTextView passwordLabel,
      @NonNull AppTextView passwordNotes, @NonNull LinearLayout passwordSection,
      @NonNull LinearLayout pendingSection, @NonNull LinearLayout resultSection) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.emailEditText = emailEditText;
    this.fileLabel = fileLabel;
    this.passwordLabel = passwordLabel;
    this.passwordNotes = passwordNotes;
    this.passwordSection = passwordSection;
    this.pendingSection = pendingSection;
    this.resultSection = resultSection;
  }

  /**
   * Returns ConstraintLayout rather than plain View, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicalDocumentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout params from a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicalDocumentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. The root is attached by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_medical_document_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicalDocumentEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order, from btnCancel to resultSection. id is assigned before
    // each lookup, so a break leaves the id of the first view that was not found.
    missingId: {
      id = R.id.btnCancel;
      AppTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // container is a child CardView found by id, not the ConstraintLayout root that getRoot
      // returns.
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The email field is an AppEditText, so a layout element with this id but another class
      // would not satisfy the typed lookup.
      id = R.id.emailEditText;
      AppEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.fileLabel;
      AppTextView fileLabel = ViewBindings.findChildViewById(rootView, id);
      if (fileLabel == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      AppTextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.passwordNotes;
      AppTextView passwordNotes = ViewBindings.findChildViewById(rootView, id);
      if (passwordNotes == null) {
        break missingId;
      }

      // The three sections are found after the labels. A missing section is reported only if every
      // earlier view exists.
      id = R.id.passwordSection;
      LinearLayout passwordSection = ViewBindings.findChildViewById(rootView, id);
      if (passwordSection == null) {
        break missingId;
      }

      id = R.id.pendingSection;
      LinearLayout pendingSection = ViewBindings.findChildViewById(rootView, id);
      if (pendingSection == null) {
        break missingId;
      }

      id = R.id.resultSection;
      LinearLayout resultSection = ViewBindings.findChildViewById(rootView, id);
      if (resultSection == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A different top-level element throws
      // ClassCastException here, after all eleven children were found.
      return new DialogMedicalDocumentEmailBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          btnSubmit, container, emailEditText, fileLabel, passwordLabel, passwordNotes,
          passwordSection, pendingSection, resultSection);
    }
    // Example: if every view up to passwordNotes exists but passwordSection does not, id is
    // R.id.passwordSection and the exception names it. Later sections are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
