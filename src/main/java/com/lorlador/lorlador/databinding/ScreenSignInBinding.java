/*
 * Wraps the sign-in layout's views in typed fields: text inputs, buttons, a progress indicator and
 * the scroll container. inflate builds R.layout.screen_sign_in and passes the root to bind. bind
 * looks up twelve child views by id and constructs the binding only when all are present,
 * otherwise it throws with the missing id's name.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ClearableAppEditText;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenSignInBinding implements ViewBinding {
  /**
   * Kept as SlidingLinearLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppTextView contactUsButton;

  @NonNull
  public final ClearableAppEditText emailEditText;

  @NonNull
  public final ClearableAppEditText firstNameEditText;

  @NonNull
  public final AppTextView forgotPassword;

  @NonNull
  public final ClearableAppEditText lastNameEditText;

  @NonNull
  public final AppTextView legalButton;

  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final AppTextView nextButtonText;

  @NonNull
  public final ClearableAppEditText passwordEditText;

  @NonNull
  public final SpinView progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Reached only from bind after all twelve lookups succeed, so no field can be null.
   */
  private ScreenSignInBinding(@NonNull SlidingLinearLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull AppTextView contactUsButton, @NonNull ClearableAppEditText emailEditText,
      @NonNull ClearableAppEditText firstNameEditText, @NonNull AppTextView forgotPassword,
      @NonNull ClearableAppEditText lastNameEditText, @NonNull AppTextView legalButton,
      @NonNull FrameLayout nextButton, @NonNull AppTextView nextButtonText,
      @NonNull ClearableAppEditText passwordEditText, @NonNull SpinView progressBar,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contactUsButton = contactUsButton;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.forgotPassword = forgotPassword;
    this.lastNameEditText = lastNameEditText;
    this.legalButton = legalButton;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.passwordEditText = passwordEditText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  /**
   * Returns the root passed to the constructor, the ancestor of every bound view.
   */
  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned tree is detached and has no container layout
   * params.
   */
  @NonNull
  public static ScreenSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is always left to the check below.
    View root = inflater.inflate(R.layout.screen_sign_in, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only descendants of rootView, so the ids must belong
   * to children of the root rather than to the root itself.
   */
  @NonNull
  public static ScreenSignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, with both
      // forgotPassword and scrollView absent, only forgotPassword is reported.
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.contactUsButton;
      AppTextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      ClearableAppEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      ClearableAppEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      AppTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      ClearableAppEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.legalButton;
      AppTextView legalButton = ViewBindings.findChildViewById(rootView, id);
      if (legalButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      FrameLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonText;
      AppTextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      ClearableAppEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A root that is not a SlidingLinearLayout throws ClassCastException here, after all
      // children were found.
      return new ScreenSignInBinding((SlidingLinearLayout) rootView, btnBack, contactUsButton,
          emailEditText, firstNameEditText, forgotPassword, lastNameEditText, legalButton,
          nextButton, nextButtonText, passwordEditText, progressBar, scrollView);
    }
    // Reached only by a break, with id holding the failed lookup, which getResourceName converts
    // to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
