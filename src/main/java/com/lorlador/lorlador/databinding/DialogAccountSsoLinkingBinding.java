/*
 * Binds the dialog_account_sso_linking layout: a FrameLayout root, four AppTextView children and a
 * ContentLoadingProgressBar, each held in a final field. inflate builds the view tree and
 * optionally attaches it, then calls bind. bind resolves the five IDs in field order and either
 * returns a populated instance or throws a NullPointerException naming the first ID it did not
 * find.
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

public final class DialogAccountSsoLinkingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView btnCancel;

  @NonNull
  public final AppTextView btnProceed;

  /**
   * This is the only view here that is not an AppTextView; its type must match the layout's
   * progressView, or bind fails on the assignment.
   */
  @NonNull
  public final ContentLoadingProgressBar progressView;

  @NonNull
  public final AppTextView txtDescription;

  @NonNull
  public final AppTextView txtTitle;

  private DialogAccountSsoLinkingBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView btnCancel, @NonNull AppTextView btnProceed,
      @NonNull ContentLoadingProgressBar progressView, @NonNull AppTextView txtDescription,
      @NonNull AppTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.progressView = progressView;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogAccountSsoLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSsoLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout's own root, which bind casts; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_account_sso_linking, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSsoLinkingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any break jumps to the throw below, with id still set to the ID just looked up.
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

      id = R.id.progressView;
      ContentLoadingProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root.
      return new DialogAccountSsoLinkingBinding((FrameLayout) rootView, btnCancel, btnProceed,
          progressView, txtDescription, txtTitle);
    }
    // Example: if progressView is missing, btnCancel and btnProceed are found, the break fires at
    // the third check, and the message ends in id/progressView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
