/*
 * Binds the four child views of the dialog_account_deletion_request layout, whose root is a
 * FrameLayout, to typed final fields. Both inflate methods funnel into bind, which looks up
 * description, logo, ok and title in that order. It either returns a fully populated instance or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class DialogAccountDeletionRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Typed as AppButton rather than AppTextView, so the view with ID ok must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final AppButton ok;

  @NonNull
  public final AppTextView title;

  private DialogAccountDeletionRequestBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView description, @NonNull AppCompatImageView logo, @NonNull AppButton ok,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.logo = logo;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountDeletionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountDeletionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind casts; addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_deletion_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountDeletionRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ok;
      AppButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups have passed; the cast requires the layout root to be a
      // FrameLayout.
      return new DialogAccountDeletionRequestBinding((FrameLayout) rootView, description, logo, ok,
          title);
    }
    // Example: if logo is absent, id still equals R.id.logo here, so the message ends with
    // id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
