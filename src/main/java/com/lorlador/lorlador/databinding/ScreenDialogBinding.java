/*
 * Wraps the inflated screen_dialog layout, whose root is a LinearLayout, and exposes its title,
 * message, image, text input and button container as typed final fields. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance holds
 * five child views that were all found. bind checks the views in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that names it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final AppEditText dialogInput;

  @NonNull
  public final AppTextView dialogMessage;

  @NonNull
  public final AppTextView dialogTitle;

  private ScreenDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView dialogImage,
      @NonNull AppEditText dialogInput, @NonNull AppTextView dialogMessage,
      @NonNull AppTextView dialogTitle) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.dialogImage = dialogImage;
    this.dialogInput = dialogInput;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it, and attaching is done
    // separately below. For that reason attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break lands after this block with id still set to the failed lookup; the return inside
    // is reached only when all five views exist.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_input;
      AppEditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      AppTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new ScreenDialogBinding((LinearLayout) rootView, buttonsContainer, dialogImage,
          dialogInput, dialogMessage, dialogTitle);
    }
    // getResourceName gives the full name, for example "com.lorlador.lorlador:id/dialog_title". The
    // message therefore names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
