/*
 * Binds the nine child views of the dialog_account_onboarding layout to typed final fields,
 * keeping the FrameLayout root private and returning it from getRoot. inflate loads the layout
 * and, if asked, adds it to a parent, then hands the root to bind. bind checks each ID in field
 * order and builds the instance only when all nine are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID. The field types fix
 * which class each view in the layout must be, including a CircleImageView and a
 * ContentLoadingProgressBar.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogAccountOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView btnCancel;

  @NonNull
  public final AppTextView btnProceed;

  /**
   * Typed as CircleImageView from an imported library; if the layout's imgPicture is another
   * class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgPicture;

  @NonNull
  public final AppTextView progressText;

  /**
   * A ContentLoadingProgressBar from androidx.core, bound like any other view, with no state set
   * here.
   */
  @NonNull
  public final ContentLoadingProgressBar progressView;

  @NonNull
  public final AppTextView txtDescription;

  @NonNull
  public final AppTextView txtEmail;

  @NonNull
  public final AppTextView txtName;

  @NonNull
  public final AppTextView txtTitle;

  /**
   * Takes ten parameters in the same order that bind passes them; being private, it can only be
   * reached through bind.
   */
  private DialogAccountOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView btnCancel, @NonNull AppTextView btnProceed,
      @NonNull CircleImageView imgPicture, @NonNull AppTextView progressText,
      @NonNull ContentLoadingProgressBar progressView, @NonNull AppTextView txtDescription,
      @NonNull AppTextView txtEmail, @NonNull AppTextView txtName, @NonNull AppTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.imgPicture = imgPicture;
    this.progressText = progressText;
    this.progressView = progressView;
    this.txtDescription = txtDescription;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's root view itself, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.dialog_account_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountOnboardingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppTextView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      CircleImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressView;
      // A lookup that finds a view of another class fails on this assignment with
      // ClassCastException rather than reaching the missing-ID path.
      ContentLoadingProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      AppTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded; the root cast assumes a FrameLayout root.
      return new DialogAccountOnboardingBinding((FrameLayout) rootView, btnCancel, btnProceed,
          imgPicture, progressText, progressView, txtDescription, txtEmail, txtName, txtTitle);
    }
    // Example: if only txtTitle is missing, every earlier check passes and id is R.id.txtTitle
    // here, giving a message that ends in id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
