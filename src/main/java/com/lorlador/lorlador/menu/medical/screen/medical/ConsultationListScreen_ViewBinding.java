/*
 * Binds a ConsultationListScreen's error and empty-state views by id and routes back button
 * clicks, debounced, to backButtonClicked. unbind is allowed only once; it clears the four fields
 * and removes the back button listener.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ConsultationListScreen_ViewBinding implements Unbinder {
  private ConsultationListScreen target;

  private View backButtonView;

  /**
   * If any of the five ids is missing from source, the constructor throws IllegalStateException,
   * and the message names the field or method that needed it.
   */
  public ConsultationListScreen_ViewBinding(final ConsultationListScreen target, View source) {
    this.target = target;

    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tvErrorTitle, "field 'tvErrorTitle'", TextView.class);
    target.tvErrorDetails = Utils.findRequiredViewAsType(source, R.id.tvErrorDetails, "field 'tvErrorDetails'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.ivError, "field 'ivError'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationListScreen target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorTitle = null;
    target.tvErrorDetails = null;
    target.ivEmpty = null;
    target.ivError = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
