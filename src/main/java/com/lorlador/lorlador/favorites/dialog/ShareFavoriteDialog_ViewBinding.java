/*
 * Binds the share dialog's photo, name and description views and routes taps on the email, SMS and
 * Facebook send buttons to the matching dialog methods, after the base binding has run. unbind
 * clears these references and the three listeners, then defers to the base unbind.
 */
package com.lorlador.lorlador.favorites.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class ShareFavoriteDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private ShareFavoriteDialog target;

  private View sendEmailButton;

  private View sendSmsButton;

  private View sendFacebookButton;

  public ShareFavoriteDialog_ViewBinding(final ShareFavoriteDialog target, View source) {
    super(target, source);

    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The one local view is reused for each button; the field assignment after each lookup is what
    // lets unbind later reach that button.
    View view;
    view = Utils.findRequiredView(source, R.id.send_via_email, "method 'sendEmailClicked'");
    sendEmailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the email handler receives the clicked view; the SMS and Facebook handlers take no
        // argument.
        target.sendEmailClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_via_sms, "method 'sendSMSClicked'");
    sendSmsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSMSClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_via_facebook, "method 'sendFacebookClicked'");
    sendFacebookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFacebookClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareFavoriteDialog target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.name = null;
    target.description = null;

    // Each button loses its listener so the anonymous class no longer holds the dialog.
    sendEmailButton.setOnClickListener(null);
    sendEmailButton = null;
    sendSmsButton.setOnClickListener(null);
    sendSmsButton = null;
    sendFacebookButton.setOnClickListener(null);
    sendFacebookButton = null;

    super.unbind();
  }
}
