/*
 * Wraps the dialog_white_label_pin_detail layout so callers get typed, non-null references to its
 * root FrameLayout and five child views. Callers either inflate the layout, which then delegates
 * to bind, or pass an already inflated root to bind directly. In both cases bind resolves every
 * child before an instance exists, so a built binding never holds a null view.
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
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class DialogWhiteLabelPinDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppButton done;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final AppEditText txtPinEntry;

  private DialogWhiteLabelPinDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView description, @NonNull AppButton done,
      @NonNull AppCompatImageView logo, @NonNull AppTextView title,
      @NonNull AppEditText txtPinEntry) {
    this.rootView = rootView;
    this.description = description;
    this.done = done;
    this.logo = logo;
    this.title = title;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteLabelPinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteLabelPinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is left to addView below, so bind
    // receives the same root either way, and passing attachToParent as true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_white_label_pin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteLabelPinDetailBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored in id before each lookup, so a break leaves id naming the first missing
    // view in this fixed order. For example, if description and done are found but logo is not,
    // the message uses the resource name of R.id.logo.
    missingId: {
      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done;
      AppButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtPinEntry;
      AppEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new DialogWhiteLabelPinDetailBinding((FrameLayout) rootView, description, done, logo,
          title, txtPinEntry);
    }
    // Reached only through a break, where getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
