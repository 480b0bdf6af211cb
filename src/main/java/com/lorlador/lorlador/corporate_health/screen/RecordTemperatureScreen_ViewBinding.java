/*
 * Binds a RecordTemperatureScreen to its layout: the CircleImageView imgClient, three text views
 * and the EditText etTemp are found under the root and stored in the screen. The submit and back
 * buttons forward debounced taps to btnSubmitClicked and backButtonClicked. unbind, allowed once,
 * clears those fields and both listeners.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecordTemperatureScreen_ViewBinding implements Unbinder {
  private RecordTemperatureScreen target;

  private View viewBtnSubmit;

  private View viewBackButton;

  public RecordTemperatureScreen_ViewBinding(final RecordTemperatureScreen target, View source) {
    this.target = target;

    View view;
    // imgClient must be a CircleImageView from the hdodenhof circleimageview library; any other
    // class at that id fails the cast with IllegalStateException.
    target.imgClient = Utils.findRequiredViewAsType(source, R.id.imgClient, "field 'imgClient'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txtPosition, "field 'txtPosition'", TextView.class);
    target.txtIDNumber = Utils.findRequiredViewAsType(source, R.id.txtIDNumber, "field 'txtIDNumber'", TextView.class);
    target.etTemp = Utils.findRequiredViewAsType(source, R.id.etTemp, "field 'etTemp'", EditText.class);
    // The submit listener is set only after all five fields are bound, so a failed lookup above
    // leaves no clickable submit handler.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmitClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecordTemperatureScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClient = null;
    target.txtName = null;
    target.txtPosition = null;
    target.txtIDNumber = null;
    target.etTemp = null;

    // Both listeners capture target, so each one is removed; viewBtnSubmit and viewBackButton are
    // then dropped so this binding stops holding the views.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
