/*
 * Finds the info dialog's title and image views in source and assigns them to its fields; unbind
 * nulls both and may be called only once, throwing on a repeat.
 */
package com.lorlador.lorlador.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LorladorInfoDialog_ViewBinding implements Unbinder {
  private LorladorInfoDialog target;

  public LorladorInfoDialog_ViewBinding(LorladorInfoDialog target, View source) {
    this.target = target;

    // Either lookup throws if the id is absent or the view has the wrong type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitleView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LorladorInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mImageView = null;
  }
}
