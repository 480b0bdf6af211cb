/*
 * Butter Knife binding for AccountOnboardingDialog. The constructor finds each annotated view in
 * the source view and casts it to TextView or ImageView where the field needs that. It then wires
 * the two buttons to the dialog's click methods through debouncing listeners. unbind reverses
 * this: it nulls every field and detaches both listeners, and it can run only once.
 */
package com.lorlador.lorlador.account.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class AccountOnboardingDialog_ViewBinding implements Unbinder {
  private AccountOnboardingDialog target;

  /**
   * Kept so unbind can remove the Proceed button's listener.
   */
  private View view7f090137;

  /**
   * Kept so unbind can remove the Cancel button's listener.
   */
  private View view7f090114;

  public AccountOnboardingDialog_ViewBinding(AccountOnboardingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error.
    target.txtTitle = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.progressView = Utils.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.txtDescription = Utils.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'btnProceedClicked'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", TextView.class);
    view7f090137 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap on Proceed starts one sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnProceedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountOnboardingDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.progressView = null;
    target.progressText = null;
    target.txtDescription = null;
    target.imgPicture = null;
    target.txtName = null;
    target.txtEmail = null;
    target.btnProceed = null;
    target.btnCancel = null;

    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
