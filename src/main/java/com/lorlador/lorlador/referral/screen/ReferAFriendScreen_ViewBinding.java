/*
 * Connects a ReferAFriendScreen to its layout. It stores three required views in the screen's
 * fields. It also gives the info button and the email, SMS and Facebook send views debouncing
 * click listeners that call the screen's handlers. Each view with a listener is also kept in a
 * field of this binding, so that unbind can detach the listeners after nulling the screen's fields
 * and target.
 */
package com.lorlador.lorlador.referral.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ReferAFriendScreen_ViewBinding implements Unbinder {
  private ReferAFriendScreen target;

  /**
   * Holds the listened views for unbind, since three of them have no field on the screen.
   */
  private View view2131230791;

  private View view2131230909;

  private View view2131230910;

  private View view2131230908;

  public ReferAFriendScreen_ViewBinding(final ReferAFriendScreen target, View source) {
    this.target = target;

    View view;
    target.rewardText = Utils.findRequiredViewAsType(source, R.id.rewardText, "field 'rewardText'", TextView.class);
    target.referralCode = Utils.findRequiredViewAsType(source, R.id.referral_code, "field 'referralCode'", TextView.class);
    // infoButton is both a screen field and a click target, so the one looked-up view is reused
    // for both.
    view = Utils.findRequiredView(source, R.id.infoButton, "field 'infoButton' and method 'infoButtonClicked'");
    target.infoButton = view;
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoButtonClicked(p0);
      }
    });
    // The send views get no screen field, only a listener. The email handler receives the clicked
    // view, while the SMS and Facebook handlers take no argument.
    view = Utils.findRequiredView(source, R.id.send_via_email, "method 'sendEmailClicked'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmailClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_via_sms, "method 'sendSMSClicked'");
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSMSClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_via_facebook, "method 'sendFacebookClicked'");
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFacebookClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReferAFriendScreen target = this.target;
    // A repeat call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardText = null;
    target.referralCode = null;
    target.infoButton = null;

    // Clearing the listeners stops the views from keeping the screen reachable through the
    // anonymous listener classes.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
