/*
 * Binds an assessment start screen. Beyond the base class's back button, it supplies the details
 * text and the language toggle views and sends next-button taps to nextButtonClicked. unbind
 * undoes all of this before the base class clears its own part.
 */
package com.lorlador.lorlador.assessment.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;

public class AssessmentStartScreen_ViewBinding extends AssessmentBaseScreen_ViewBinding {
  private AssessmentStartScreen target;

  private View view7f090479;

  public AssessmentStartScreen_ViewBinding(final AssessmentStartScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.detailsText = Utils.findRequiredViewAsType(source, R.id.detailsText, "field 'detailsText'", TextView.class);
    target.swLanguage = Utils.findRequiredViewAsType(source, R.id.swLanguage, "field 'swLanguage'", RMSwitch.class);
    target.txtLanguageLeft = Utils.findRequiredViewAsType(source, R.id.txtLanguageLeft, "field 'txtLanguageLeft'", TextView.class);
    target.txtLanguageRight = Utils.findRequiredViewAsType(source, R.id.txtLanguageRight, "field 'txtLanguageRight'", TextView.class);
    target.contLanguageToggle = Utils.findRequiredView(source, R.id.contLanguageToggle, "field 'contLanguageToggle'");
    // Unlike the base class's back button, nextButton is required, and the lookup throws if the
    // layout lacks it.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClicked'");
    view7f090479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AssessmentStartScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsText = null;
    target.swLanguage = null;
    target.txtLanguageLeft = null;
    target.txtLanguageRight = null;
    target.contLanguageToggle = null;

    // view7f090479 cannot be null here: the constructor would have thrown without it, so no null
    // check is needed.
    view7f090479.setOnClickListener(null);
    view7f090479 = null;

    super.unbind();
  }
}
