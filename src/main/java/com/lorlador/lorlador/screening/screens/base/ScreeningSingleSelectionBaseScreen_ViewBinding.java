/*
 * Binds the same header, title, icon, question, progress indicator, list and none-button views as
 * the multiple-selection base, but into a single-selection screen's fields, and routes its back
 * and next buttons to handlers. Unlike the multiple-selection binding, btnNone here is bound only
 * as a TextView field with no click listener, so this class sends taps on it to no handler.
 * Missing or mistyped ids throw during construction, and unbind clears everything once.
 */
package com.lorlador.lorlador.screening.screens.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.HorizontalPageProgressView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class ScreeningSingleSelectionBaseScreen_ViewBinding implements Unbinder {
  private ScreeningSingleSelectionBaseScreen target;

  private View backButtonView;

  private View btnNextView;

  public ScreeningSingleSelectionBaseScreen_ViewBinding(
      final ScreeningSingleSelectionBaseScreen target, View source) {
    this.target = target;

    View view;
    target.imgProfileIcon = Utils.findRequiredViewAsType(source, R.id.imgProfileIcon, "field 'imgProfileIcon'", ImageView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.txtPageTitle, "field 'txtPageTitle'", TextView.class);
    target.imgHeaderIcon = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeaderIcon'", SVGImageView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.progressPageIndicator = Utils.findRequiredViewAsType(source, R.id.progressPageIndicator, "field 'progressPageIndicator'", HorizontalPageProgressView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The lookup is still required: a layout without btnNone, or with a non-TextView at that id,
    // fails here even though no handler uses it.
    target.btnNone = Utils.findRequiredViewAsType(source, R.id.btnNone, "field 'btnNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonOnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonOnClick();
      }
    });
    // Next is debounced like back, so a rapid double tap on it calls btnNextOnClick only once.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNextOnClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a second unbind
    // throws at the check below.
    ScreeningSingleSelectionBaseScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfileIcon = null;
    target.txtHeaderTitle = null;
    target.txtPageTitle = null;
    target.imgHeaderIcon = null;
    target.txtQuestion = null;
    target.progressPageIndicator = null;
    target.recyclerView = null;
    target.btnNone = null;

    // Detaching the listeners releases the anonymous classes' hold on the screen, which each of
    // them captured as the final constructor parameter.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
