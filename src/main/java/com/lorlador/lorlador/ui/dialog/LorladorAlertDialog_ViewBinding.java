/*
 * Wires an alert dialog to its layout: the constructor finds five required views by id and assigns
 * them to the dialog's fields, and unbind nulls those fields so the dialog no longer holds the
 * views. No click handlers are attached, so unbind has no listeners to detach.
 */
package com.lorlador.lorlador.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LorladorAlertDialog_ViewBinding implements Unbinder {
  private LorladorAlertDialog target;

  public LorladorAlertDialog_ViewBinding(LorladorAlertDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, so a mismatched layout fails at bind time.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitleView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'mImageView'", ImageView.class);
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mMessageView'", TextView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.dialog_input, "field 'mInputView'", EditText.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttonsContainer, "field 'buttonsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LorladorAlertDialog target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mImageView = null;
    target.mMessageView = null;
    target.mInputView = null;
    target.buttonsContainer = null;
  }
}
