/*
 * Wires the verification-code screen: it finds the message, code entry, note and resend views, and
 * routes clicks on resend and need-help to the screen's handlers. unbind detaches those listeners
 * and nulls the fields, and it can run only once.
 */
package com.lorlador.lorlador.settings.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class EnterVerificationCodeScreen_ViewBinding implements Unbinder {
  private EnterVerificationCodeScreen target;

  /**
   * The two clickable views are held here so unbind can remove their listeners. The need-help view
   * has no field on the screen, so this is the only handle to it.
   */
  private View viewResend;
  private View viewNeedHelp;

  public EnterVerificationCodeScreen_ViewBinding(final EnterVerificationCodeScreen target,
      View source) {
    this.target = target;

    View view;
    target.sendToMessage = Utils.findRequiredViewAsType(source, R.id.send_to_message, "field 'sendToMessage'", TextView.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    target.note1 = Utils.findRequiredView(source, R.id.note1, "field 'note1'");
    target.note2 = Utils.findRequiredView(source, R.id.note2, "field 'note2'");
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'resendButton' and method 'resendButtonClicked'");
    target.resendButton = view;
    viewResend = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap calls resendButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.need_help, "method 'needHelpClicked'");
    viewNeedHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.needHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnterVerificationCodeScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendToMessage = null;
    target.verificationCode = null;
    target.note1 = null;
    target.note2 = null;
    target.resendButton = null;

    // Listeners are removed as well as references, so the views stop calling back into the screen.
    viewResend.setOnClickListener(null);
    viewResend = null;
    viewNeedHelp.setOnClickListener(null);
    viewNeedHelp = null;
  }
}
