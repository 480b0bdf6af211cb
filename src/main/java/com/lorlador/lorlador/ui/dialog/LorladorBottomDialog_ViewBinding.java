/*
 * Wires the dialog's title, image, message and positive button to their views in source, and
 * forwards debounced taps on that button to positiveButtonClicked; unbind later clears the fields
 * and detaches the listener.
 */
package com.lorlador.lorlador.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LorladorBottomDialog_ViewBinding implements Unbinder {
  private LorladorBottomDialog target;

  /**
   * Kept apart from the dialog's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View positiveButtonView;

  public LorladorBottomDialog_ViewBinding(LorladorBottomDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitleView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'mImageView'", ImageView.class);
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mMessageView'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the same
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_btn_positive, "field 'positiveButton' and method 'positiveButtonClicked'");
    target.positiveButton = Utils.castView(view, R.id.dialog_btn_positive, "field 'positiveButton'", TextView.class);
    positiveButtonView = view;
    // The listener captures target, so unbind clears it to stop the view keeping the dialog alive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LorladorBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mImageView = null;
    target.mMessageView = null;
    target.positiveButton = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
