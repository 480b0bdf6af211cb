/*
 * Wires MedicalCardTermsScreen's progressBar, webView and accept button fields, plus its accept
 * and back click handlers, to layout views by id. Any missing view makes the constructor fail.
 * unbind clears the fields and listeners once, and throws if called again.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.CompatWebView;

public class MedicalCardTermsScreen_ViewBinding implements Unbinder {
  private MedicalCardTermsScreen target;

  /**
   * Kept so unbind can remove the accept button's listener.
   */
  private View btnAcceptTermsView;

  private View backButtonView;

  @UiThread
  public MedicalCardTermsScreen_ViewBinding(final MedicalCardTermsScreen target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CompatWebView.class);
    view = Utils.findRequiredView(source, R.id.btnAcceptTerms, "field 'btnAcceptTerms' and method 'btnAcceptTermsOnClick'");
    target.btnAcceptTerms = Utils.castView(view, R.id.btnAcceptTerms, "field 'btnAcceptTerms'", TextView.class);
    btnAcceptTermsView = view;
    // A debouncing listener drops clicks in quick succession, so a double tap on accept runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAcceptTermsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonOnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalCardTermsScreen target = this.target;
    // target is nulled below, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.btnAcceptTerms = null;

    // Removing the listeners stops the views from keeping the screen reachable.
    btnAcceptTermsView.setOnClickListener(null);
    btnAcceptTermsView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
