/*
 * Connects a SignInScreen to its view tree with ButterKnife, implementing Unbinder directly with
 * no parent binding. The constructor looks up ten views and stores them in the screen's fields,
 * and it attaches debounced click listeners to six views that forward to the screen's handler
 * methods. Two of those views, nextButton and forgotPassword, are both stored and clickable.
 * unbind clears the same fields, detaches every listener and leaves the binding unusable, so it
 * must be called exactly once after construction.
 */
package com.lorlador.lorlador.login.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.ClearableAppEditText;

public class SignInScreen_ViewBinding implements Unbinder {
  private SignInScreen target;

  private View view7f090479;

  private View view7f0902d9;

  private View view7f09014f;

  private View view7f09064f;

  private View view7f090519;

  private View view7f0901fb;

  public SignInScreen_ViewBinding(final SignInScreen target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent from source or the view has another type,
    // so a layout missing any of these views fails here rather than later with a null field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", ClearableAppEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", ClearableAppEditText.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", ClearableAppEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", ClearableAppEditText.class);
    // One lookup serves both the nextButton field and its click handler; castView then checks that
    // this same view is a FrameLayout.
    view7f090479 = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'nextButtonClicked'");
    target.nextButton = Utils.castView(view7f090479, R.id.nextButton, "field 'nextButton'", FrameLayout.class);
    view7f090479.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
    target.nextButtonText = Utils.findRequiredViewAsType(source, R.id.nextButtonText, "field 'nextButtonText'", TextView.class);
    // progressBar is taken as a plain View, so any view type with this id is accepted.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    view7f0902d9 = Utils.findRequiredView(source, R.id.forgotPassword, "field 'forgotPassword' and method 'forgotButtonClicked'");
    target.forgotPassword = view7f0902d9;
    view7f0902d9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotButtonClicked();
      }
    });
    target.termsPrivacy = Utils.findRequiredView(source, R.id.termsPrivacy, "field 'termsPrivacy'");
    // The back, terms, privacy and contact buttons are only clicked and never stored on the
    // screen, so their views live only in this binding's own fields until unbind detaches them.
    view7f09014f = Utils.findRequiredView(source, R.id.btn_back, "method 'backButtonClicked'");
    view7f09014f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
    view7f09064f = Utils.findRequiredView(source, R.id.termsButton, "method 'termsButtonClicked'");
    view7f09064f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termsButtonClicked();
      }
    });
    view7f090519 = Utils.findRequiredView(source, R.id.privacyButton, "method 'privacyButtonClicked'");
    view7f090519.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyButtonClicked();
      }
    });
    view7f0901fb = Utils.findRequiredView(source, R.id.contactUsButton, "method 'contactUsButtonClicked'");
    view7f0901fb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contactUsButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second unbind hits this check and throws
    // instead of running the clearing steps again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    SignInScreen target = this.target;
    this.target = null;

    target.scrollView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.nextButton = null;
    target.nextButtonText = null;
    target.progressBar = null;
    target.forgotPassword = null;
    target.termsPrivacy = null;

    // Each anonymous listener captured the screen through the final target parameter, so removing
    // the listeners drops those references along with the views.
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f09064f.setOnClickListener(null);
    view7f09064f = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
  }
}
