/*
 * Binds the shared back button of an assessment screen to its backButtonClicked handler and
 * detaches it again on unbind. Each screen binding below extends this class, so this constructor
 * runs first and this unbind runs last.
 */
package com.lorlador.lorlador.assessment.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlador.lorlador.R;

public class AssessmentBaseScreen_ViewBinding implements Unbinder {
  private AssessmentBaseScreen target;

  private View view7f0900bf;

  public AssessmentBaseScreen_ViewBinding(final AssessmentBaseScreen target, View source) {
    this.target = target;

    View view;
    // The back button is optional: a plain lookup may return null, and then no listener is
    // attached and unbind skips it.
    view = source.findViewById(R.id.backButton);
    if (view != null) {
      view7f0900bf = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backButtonClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    AssessmentBaseScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (view7f0900bf != null) {
      view7f0900bf.setOnClickListener(null);
      view7f0900bf = null;
    }
  }
}
