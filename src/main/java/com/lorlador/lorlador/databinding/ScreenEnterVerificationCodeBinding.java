/*
 * Binds the screen_enter_verification_code layout, rooted in a SlidingFrameLayout, to seven typed
 * final fields: a resend AppButton, a mobile icon, a help container, two note texts, a sent-to
 * message and the code input. inflate builds the tree and defers to bind. bind finds the seven
 * children in a fixed order and builds an instance through the private constructor only when none
 * is missing. Otherwise bind throws a NullPointerException naming the first absent child.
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
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenEnterVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final AppButton btnResend;

  @NonNull
  public final SVGImageView mobileIcon;

  @NonNull
  public final FrameLayout needHelp;

  @NonNull
  public final AppTextView note1;

  @NonNull
  public final AppTextView note2;

  @NonNull
  public final AppTextView sendToMessage;

  @NonNull
  public final AppEditText verificationCode;

  /**
   * Called only from bind once all seven views are found, which keeps every field non-null.
   */
  private ScreenEnterVerificationCodeBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull AppButton btnResend, @NonNull SVGImageView mobileIcon, @NonNull FrameLayout needHelp,
      @NonNull AppTextView note1, @NonNull AppTextView note2, @NonNull AppTextView sendToMessage,
      @NonNull AppEditText verificationCode) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.mobileIcon = mobileIcon;
    this.needHelp = needHelp;
    this.note1 = note1;
    this.note2 = note2;
    this.sendToMessage = sendToMessage;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment: the root is built standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_enter_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ScreenEnterVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and leaves id naming the view that was not found.
    missingId: {
      id = R.id.btn_resend;
      AppButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.mobile_icon;
      SVGImageView mobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileIcon == null) {
        break missingId;
      }

      id = R.id.need_help;
      FrameLayout needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.note1;
      AppTextView note1 = ViewBindings.findChildViewById(rootView, id);
      if (note1 == null) {
        break missingId;
      }

      id = R.id.note2;
      AppTextView note2 = ViewBindings.findChildViewById(rootView, id);
      if (note2 == null) {
        break missingId;
      }

      id = R.id.send_to_message;
      AppTextView sendToMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendToMessage == null) {
        break missingId;
      }

      id = R.id.verification_code;
      // verification_code must be an AppEditText, the only editable view type in this binding; a
      // view of another class under this id throws ClassCastException here.
      AppEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // The cast requires a SlidingFrameLayout root; any other root type throws
      // ClassCastException.
      return new ScreenEnterVerificationCodeBinding((SlidingFrameLayout) rootView, btnResend,
          mobileIcon, needHelp, note1, note2, sendToMessage, verificationCode);
    }
    // Example: if note2 is absent, the message reads "Missing required view with ID:
    // com.lorlador.lorlador:id/note2". By then, btn_resend through note1 have already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
