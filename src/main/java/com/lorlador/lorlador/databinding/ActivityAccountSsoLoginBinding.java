/*
 * Gives typed access to the activity_account_sso_login layout: a FrameLayout root with a back
 * control, email and Facebook buttons built as RelativeLayouts, a support text and an emails text.
 * bind searches for five children in a fixed order and treats the root itself as rootLayout, so
 * getRoot and rootLayout return the same FrameLayout. If any child is missing, bind throws a
 * NullPointerException naming the first absent id rather than returning a partial binding.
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
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ActivityAccountSsoLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final RelativeLayout btnEmail;

  @NonNull
  public final RelativeLayout btnFacebook;

  @NonNull
  public final AppTextView btnSupport;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppTextView txtEmails;

  private ActivityAccountSsoLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull RelativeLayout btnEmail,
      @NonNull RelativeLayout btnFacebook, @NonNull AppTextView btnSupport,
      @NonNull FrameLayout rootLayout, @NonNull AppTextView txtEmails) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnSupport = btnSupport;
    this.rootLayout = rootLayout;
    this.txtEmails = txtEmails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_sso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSsoLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to one shared throw. id is updated before every
    // lookup, so it always names the view that was missing.
    missingId: {
      // The resource id is btn_back while the field is btnBack; renaming the id in the layout
      // means changing this lookup too.
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      RelativeLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      RelativeLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      AppTextView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      // Cast from the root rather than searched for; a root that is not a FrameLayout throws
      // ClassCastException here, once the four earlier lookups have passed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.txtEmails;
      AppTextView txtEmails = ViewBindings.findChildViewById(rootView, id);
      if (txtEmails == null) {
        break missingId;
      }

      return new ActivityAccountSsoLoginBinding((FrameLayout) rootView, btnBack, btnEmail,
          btnFacebook, btnSupport, rootLayout, txtEmails);
    }
    // getResourceName yields the package:type/entry form, so a missing btnFacebook gives a message
    // ending in id/btnFacebook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
