/*
 * Binds the four AppTextView children of the dialog_account_sso_fulfill layout, along with its
 * FrameLayout root. Both inflate methods call bind after inflating. bind returns an instance only
 * after every ID resolves; otherwise it throws a NullPointerException with the first missing name.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class DialogAccountSsoFulfillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView btnCancel;

  @NonNull
  public final AppTextView btnProceed;

  @NonNull
  public final AppTextView txtDescription;

  @NonNull
  public final AppTextView txtTitle;

  /**
   * Private, so it is reachable only through bind, which supplies views it has already checked for
   * null.
   */
  private DialogAccountSsoFulfillBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView btnCancel, @NonNull AppTextView btnProceed,
      @NonNull AppTextView txtDescription, @NonNull AppTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSsoFulfillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSsoFulfillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout parameters, but attaching is set to false, so the
    // call returns the layout root for bind. If attaching is requested, addView does it, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_account_sso_fulfill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSsoFulfillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookup order btnCancel, btnProceed, txtDescription, txtTitle decides which ID is
    // reported when more than one is absent.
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

      // The cast assumes the layout's root is a FrameLayout; any other root throws
      // ClassCastException.
      return new DialogAccountSsoFulfillBinding((FrameLayout) rootView, btnCancel, btnProceed,
          txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
