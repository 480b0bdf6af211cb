/*
 * Binds the update-mobile-number screen's country, prefix and number views and its sign-out
 * container. Clicks on send, the country row and sign-out go to the screen's handlers through
 * debounced listeners. unbind clears the fields, removes the three listeners, and throws if it has
 * already run.
 */
package com.lorlador.lorlador.settings.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class UpdateMobileNumberScreen_ViewBinding implements Unbinder {
  private UpdateMobileNumberScreen target;

  /**
   * Handles for the three clickable views, none of which is stored on the screen, kept so unbind
   * can remove their listeners.
   */
  private View viewSend;

  private View viewCountryContainer;

  private View viewSignOut;

  public UpdateMobileNumberScreen_ViewBinding(final UpdateMobileNumberScreen target, View source) {
    this.target = target;

    View view;
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.prefix = Utils.findRequiredViewAsType(source, R.id.prefix, "field 'prefix'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    // The sign-out container is stored as a field, while the separate btn_sign_out id below
    // receives the click.
    target.signOutContainer = Utils.findRequiredView(source, R.id.btn_sign_out_container, "field 'signOutContainer'");
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'sendButtonClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButtonClicked();
      }
    });
    // A tap on the country container calls selectCountryClicked; the country and prefix text views
    // have no listener of their own.
    view = Utils.findRequiredView(source, R.id.country_container, "method 'selectCountryClicked'");
    viewCountryContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'signOutButtonClicked'");
    viewSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOutButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMobileNumberScreen target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country = null;
    target.prefix = null;
    target.number = null;
    target.signOutContainer = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCountryContainer.setOnClickListener(null);
    viewCountryContainer = null;
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
  }
}
