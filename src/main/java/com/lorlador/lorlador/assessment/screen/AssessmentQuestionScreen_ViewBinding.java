/*
 * Connects an assessment question screen to its layout. After the base class wires the back
 * button, it assigns the name, title and question texts, the answer list and the language toggle
 * views, and routes next-button taps to nextButtonClicked. unbind nulls those same fields and the
 * listener, then defers to the base class.
 */
package com.lorlador.lorlador.assessment.screen;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;

public class AssessmentQuestionScreen_ViewBinding extends AssessmentBaseScreen_ViewBinding {
  private AssessmentQuestionScreen target;

  private View view7f090479;

  public AssessmentQuestionScreen_ViewBinding(final AssessmentQuestionScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'questionText'", TextView.class);
    // answerListView must be a ListView; a different widget under this id fails here with an
    // exception rather than as a later cast error.
    target.answerListView = Utils.findRequiredViewAsType(source, R.id.answerListView, "field 'answerListView'", ListView.class);
    target.swLanguage = Utils.findRequiredViewAsType(source, R.id.swLanguage, "field 'swLanguage'", RMSwitch.class);
    target.txtLanguageLeft = Utils.findRequiredViewAsType(source, R.id.txtLanguageLeft, "field 'txtLanguageLeft'", TextView.class);
    target.txtLanguageRight = Utils.findRequiredViewAsType(source, R.id.txtLanguageRight, "field 'txtLanguageRight'", TextView.class);
    // contLanguageToggle is kept as a plain View, so no type check is made on it.
    target.contLanguageToggle = Utils.findRequiredView(source, R.id.contLanguageToggle, "field 'contLanguageToggle'");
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
    AssessmentQuestionScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.titleText = null;
    target.questionText = null;
    target.answerListView = null;
    target.swLanguage = null;
    target.txtLanguageLeft = null;
    target.txtLanguageRight = null;
    target.contLanguageToggle = null;

    // Removing the listener drops the anonymous handler, which holds a reference to the screen.
    view7f090479.setOnClickListener(null);
    view7f090479 = null;

    super.unbind();
  }
}
