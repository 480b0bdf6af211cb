/*
 * Inflates or wraps the account-deletion verification screen, rooted at a
 * SlidingCoordinatorLayout. It binds the app bar, toolbar, code entry, title and verify button,
 * plus the call, sms, help and resend option rows, to typed fields. Both inflate overloads hand
 * the root to bind, which resolves ten descendants in declaration order. The binding is built only
 * when all ten are present; the first missing id aborts with an exception naming it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

/**
 * Holds ten non-null child references plus the root; all are final, so a binding keeps pointing at
 * the views it was built from.
 */
public final class ScreenVerifyAccountDeletionBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final AppEditText code;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout resendOptionLayout;

  @NonNull
  public final LinearLayout sms;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppButton verify;

  /**
   * Only bind invokes this, passing views it has already checked for null.
   */
  private ScreenVerifyAccountDeletionBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LorladorAppBarLayout appBar, @NonNull LinearLayout call,
      @NonNull FrameLayout closeButton, @NonNull AppEditText code, @NonNull LinearLayout help,
      @NonNull LinearLayout resendOptionLayout, @NonNull LinearLayout sms,
      @NonNull AppTextView title, @NonNull Toolbar toolbar, @NonNull AppButton verify) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.call = call;
    this.closeButton = closeButton;
    this.code = code;
    this.help = help;
    this.resendOptionLayout = resendOptionLayout;
    this.sms = sms;
    this.title = title;
    this.toolbar = toolbar;
    this.verify = verify;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    // Returns the narrowed SlidingCoordinatorLayout type instead of View.
    return rootView;
  }

  @NonNull
  public static ScreenVerifyAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenVerifyAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is always the layout root; attaching is
    // handled separately.
    View root = inflater.inflate(R.layout.screen_verify_account_deletion, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenVerifyAccountDeletionBinding bind(@NonNull View rootView) {
    // Updated before each lookup; the failure path reads it to name the absent view.
    int id;
    missingId: {
      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code;
      // code is typed as AppEditText; a view of another class under this id throws
      // ClassCastException at assignment, not the missing-id exception.
      AppEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.resendOptionLayout;
      LinearLayout resendOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendOptionLayout == null) {
        break missingId;
      }

      id = R.id.sms;
      LinearLayout sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verify;
      AppButton verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The root is cast to SlidingCoordinatorLayout only here, after every child lookup has
      // succeeded.
      return new ScreenVerifyAccountDeletionBinding((SlidingCoordinatorLayout) rootView, appBar,
          call, closeButton, code, help, resendOptionLayout, sms, title, toolbar, verify);
    }
    // Example: if the sms row is absent, the lookups for title, toolbar and verify never run, and
    // the message names the sms id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
