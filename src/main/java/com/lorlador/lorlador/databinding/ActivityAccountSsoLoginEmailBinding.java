/*
 * Gives typed access to the activity_account_sso_login_email layout: a FrameLayout root with a
 * back control, a proceed button, a support link, email and password AppEditText fields and a
 * forgot-password text. bind checks six children in the order btn_back, btnProceed, btnSupport,
 * emailEditText, forgotPassword, passwordEditText. It stops at the first absent one with a
 * NullPointerException naming it. rootLayout and getRoot both return the root view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ActivityAccountSsoLoginEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final RelativeLayout btnProceed;

  @NonNull
  public final AppTextView btnSupport;

  @NonNull
  public final AppEditText emailEditText;

  @NonNull
  public final AppTextView forgotPassword;

  @NonNull
  public final AppEditText passwordEditText;

  @NonNull
  public final FrameLayout rootLayout;

  private ActivityAccountSsoLoginEmailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull RelativeLayout btnProceed,
      @NonNull AppTextView btnSupport, @NonNull AppEditText emailEditText,
      @NonNull AppTextView forgotPassword, @NonNull AppEditText passwordEditText,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProceed = btnProceed;
    this.btnSupport = btnSupport;
    this.emailEditText = emailEditText;
    this.forgotPassword = forgotPassword;
    this.passwordEditText = passwordEditText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSsoLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSsoLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is added to it by hand when
    // attachToParent is set, so bind sees the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_account_sso_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSsoLoginEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if emailEditText is missing, the block exits at that check with id set to its
    // id, and the later password lookup never runs.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      RelativeLayout btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      AppTextView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      AppEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      AppTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      AppEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityAccountSsoLoginEmailBinding((FrameLayout) rootView, btnBack, btnProceed,
          btnSupport, emailEditText, forgotPassword, passwordEditText, rootLayout);
    }
    // The message uses the full resource name of the failed id rather than its number, so it can
    // be traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
