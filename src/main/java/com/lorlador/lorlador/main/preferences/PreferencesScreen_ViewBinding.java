/*
 * Connects PreferencesScreen's fields to the views in its layout and forwards close-button clicks
 * to closeButtonClicked. The binding holds the close button's listener until unbind, which clears
 * every bound field and the listener and then refuses to run again.
 */
package com.lorlador.lorlador.main.preferences;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class PreferencesScreen_ViewBinding implements Unbinder {
  private PreferencesScreen target;

  private View closeButtonView;

  public PreferencesScreen_ViewBinding(final PreferencesScreen target, View source) {
    this.target = target;

    View view;
    // Typed lookups also check the view's class, so buttonsContainer must be a FrameLayout in the
    // layout.
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttonsContainer, "field 'buttonsContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'closeButtonClicked'");
    target.closeButton = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeButtonClicked();
      }
    });
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialogMessage, "field 'dialogMessage'", TextView.class);
    // Untyped lookups return a plain View, which is enough for fields the screen uses only as
    // Views.
    target.dialogBG = Utils.findRequiredView(source, R.id.dialogBG, "field 'dialogBG'");
    target.dialogBGColor = Utils.findRequiredView(source, R.id.dialogBGColor, "field 'dialogBGColor'");
  }

  @Override
  public void unbind() {
    PreferencesScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonsContainer = null;
    target.closeButton = null;
    target.dialogTitle = null;
    target.dialogMessage = null;
    target.dialogBG = null;
    target.dialogBGColor = null;

    // Detaching the listener keeps a click on a retained view from calling into a screen whose
    // fields are now null.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
