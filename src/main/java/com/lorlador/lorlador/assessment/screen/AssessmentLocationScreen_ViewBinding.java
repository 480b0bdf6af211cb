/*
 * Wires an assessment location screen to its layout. The base class hooks up the back button
 * first; this constructor then fills the icon, details and language toggle fields and attaches the
 * next and skip click handlers. unbind clears those fields and listeners before handing off to the
 * base class, and a second unbind throws.
 */
package com.lorlador.lorlador.assessment.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;

public class AssessmentLocationScreen_ViewBinding extends AssessmentBaseScreen_ViewBinding {
  private AssessmentLocationScreen target;

  private View view7f090479;

  private View view7f0905f4;

  public AssessmentLocationScreen_ViewBinding(final AssessmentLocationScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change shows up at bind time rather than as a null later.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
    target.detailsText = Utils.findRequiredViewAsType(source, R.id.detailsText, "field 'detailsText'", TextView.class);
    target.swLanguage = Utils.findRequiredViewAsType(source, R.id.swLanguage, "field 'swLanguage'", RMSwitch.class);
    target.txtLanguageLeft = Utils.findRequiredViewAsType(source, R.id.txtLanguageLeft, "field 'txtLanguageLeft'", TextView.class);
    target.txtLanguageRight = Utils.findRequiredViewAsType(source, R.id.txtLanguageRight, "field 'txtLanguageRight'", TextView.class);
    target.contLanguageToggle = Utils.findRequiredView(source, R.id.contLanguageToggle, "field 'contLanguageToggle'");
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClicked'");
    view7f090479 = view;
    // Debounced listener: a click that follows the previous one too closely is dropped, so a
    // double tap does not run nextButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "method 'skipButtonClicked'");
    view7f0905f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AssessmentLocationScreen target = this.target;
    // Guards against a second unbind; this check fires before the base class's own, since this
    // method runs first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.detailsText = null;
    target.swLanguage = null;
    target.txtLanguageLeft = null;
    target.txtLanguageRight = null;
    target.contLanguageToggle = null;

    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f0905f4.setOnClickListener(null);
    view7f0905f4 = null;

    // Called last, so the base class clears its target and back-button listener after this class's
    // views are released.
    super.unbind();
  }
}
