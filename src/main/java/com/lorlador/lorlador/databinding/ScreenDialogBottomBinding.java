/*
 * Binds the screen_dialog_bottom layout, a FrameLayout root holding a title, message, image, a
 * positive AppButton and a button container, to typed final fields. Callers either inflate, which
 * builds the view tree and then calls bind, or call bind on a tree they already have. The private
 * constructor runs only once bind has found all five children. A missing child stops bind at that
 * point and raises a NullPointerException carrying its resource name.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenDialogBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppButton dialogBtnPositive;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final AppTextView dialogMessage;

  @NonNull
  public final AppTextView dialogTitle;

  private ScreenDialogBottomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull AppButton dialogBtnPositive,
      @NonNull AppCompatImageView dialogImage, @NonNull AppTextView dialogMessage,
      @NonNull AppTextView dialogTitle) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.dialogBtnPositive = dialogBtnPositive;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is built standalone and not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root. addView below does it, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ScreenDialogBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.dialog_btn_positive;
      AppButton dialogBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      // The view under dialog_image must be an AppCompatImageView here, unlike the plain ImageView
      // used in ScreenDialogBinding; a view of another class throws ClassCastException at this
      // assignment.
      AppCompatImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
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

      return new ScreenDialogBottomBinding((FrameLayout) rootView, buttonsContainer,
          dialogBtnPositive, dialogImage, dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
