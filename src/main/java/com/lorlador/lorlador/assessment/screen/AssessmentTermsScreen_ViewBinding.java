/*
 * Connects an assessment terms screen. After the base class wires the back button, it binds the
 * agree checkbox, the details text, the agree text, the proceed button and the language toggle
 * views. Taps on the agree text and the proceed button go to txtAgreeClicked and
 * btnProceedClicked. unbind releases all eight fields and both listeners before the base class
 * clears the back button.
 */
package com.lorlador.lorlador.assessment.screen;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;

public class AssessmentTermsScreen_ViewBinding extends AssessmentBaseScreen_ViewBinding {
  private AssessmentTermsScreen target;

  private View view7f0906e4;

  private View view7f090137;

  public AssessmentTermsScreen_ViewBinding(final AssessmentTermsScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", AppCompatCheckBox.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txtDetails, "field 'txtDetails'", TextView.class);
    // The agree text has its own handler, txtAgreeClicked; the checkbox cbAgree gets no listener
    // from this binding.
    view = Utils.findRequiredView(source, R.id.txtAgree, "field 'txtAgree' and method 'txtAgreeClicked'");
    target.txtAgree = Utils.castView(view, R.id.txtAgree, "field 'txtAgree'", TextView.class);
    view7f0906e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'btnProceedClicked'");
    // btnProceed is stored as a plain View, so unlike txtAgree just above, no type check is made.
    target.btnProceed = view;
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnProceedClicked();
      }
    });
    // The language toggle views are bound after the click handlers. A missing view throws at its
    // own lookup, so binding stops there.
    target.swLanguage = Utils.findRequiredViewAsType(source, R.id.swLanguage, "field 'swLanguage'", RMSwitch.class);
    target.txtLanguageLeft = Utils.findRequiredViewAsType(source, R.id.txtLanguageLeft, "field 'txtLanguageLeft'", TextView.class);
    target.txtLanguageRight = Utils.findRequiredViewAsType(source, R.id.txtLanguageRight, "field 'txtLanguageRight'", TextView.class);
    target.contLanguageToggle = Utils.findRequiredView(source, R.id.contLanguageToggle, "field 'contLanguageToggle'");
  }

  @Override
  public void unbind() {
    AssessmentTermsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgree = null;
    target.txtDetails = null;
    target.txtAgree = null;
    target.btnProceed = null;
    target.swLanguage = null;
    target.txtLanguageLeft = null;
    target.txtLanguageRight = null;
    target.contLanguageToggle = null;

    view7f0906e4.setOnClickListener(null);
    view7f0906e4 = null;
    // Both listeners are cleared before super.unbind, which throws if it is reached twice.
    view7f090137.setOnClickListener(null);
    view7f090137 = null;

    super.unbind();
  }
}
