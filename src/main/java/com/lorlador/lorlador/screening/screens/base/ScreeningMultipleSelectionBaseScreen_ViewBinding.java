/*
 * Binds the shared views of a multiple-selection screening page into the base screen's fields and
 * routes the none, back and next buttons to its handlers. Those views are the header, page title,
 * header icon, question, page progress indicator, option list and a none button. Every layout
 * bound through it must contain all of these ids with matching view types, or construction throws
 * on the first mismatch. unbind nulls the eight fields and three listeners once and throws on a
 * repeat.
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

public class ScreeningMultipleSelectionBaseScreen_ViewBinding implements Unbinder {
  private ScreeningMultipleSelectionBaseScreen target;

  private View btnNoneView;

  private View backButtonView;

  private View btnNextView;

  public ScreeningMultipleSelectionBaseScreen_ViewBinding(
      final ScreeningMultipleSelectionBaseScreen target, View source) {
    this.target = target;

    View view;
    target.imgProfileIcon = Utils.findRequiredViewAsType(source, R.id.imgProfileIcon, "field 'imgProfileIcon'", ImageView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.txtPageTitle, "field 'txtPageTitle'", TextView.class);
    // The header icon field comes from the imgHeader id, and that view must be an SVGImageView.
    target.imgHeaderIcon = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeaderIcon'", SVGImageView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.progressPageIndicator = Utils.findRequiredViewAsType(source, R.id.progressPageIndicator, "field 'progressPageIndicator'", HorizontalPageProgressView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btnNone is both a field and a click target. The untyped View carries the listener, and
    // castView produces the TextView field, throwing if the id holds another type.
    view = Utils.findRequiredView(source, R.id.btnNone, "field 'btnNone' and method 'btnNoneOnClick'");
    target.btnNone = Utils.castView(view, R.id.btnNone, "field 'btnNone'", TextView.class);
    btnNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNoneOnClick();
      }
    });
    // The back and next buttons have handlers but no screen fields, so only this binding holds
    // their Views.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonOnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonOnClick();
      }
    });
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
    ScreeningMultipleSelectionBaseScreen target = this.target;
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

    // Listeners are detached through the Views held here, because the screen's btnNone field was
    // already nulled above.
    btnNoneView.setOnClickListener(null);
    btnNoneView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
