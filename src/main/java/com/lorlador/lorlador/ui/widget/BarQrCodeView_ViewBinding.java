/*
 * Connects a BarQrCodeView to its layout. The constructors look up the camera preview and the
 * graphic overlay children by id and store them in the view's fields, and unbind clears those
 * fields again.
 */
package com.lorlador.lorlador.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.barcode.CameraSourcePreview;
import com.lorlador.lorlador.ui.widget.barcode.GraphicOverlay;

public class BarQrCodeView_ViewBinding implements Unbinder {
  private BarQrCodeView target;

  /**
   * With one argument the view is both the target and the search root, so both children are looked
   * up inside it.
   */
  public BarQrCodeView_ViewBinding(BarQrCodeView target) {
    this(target, target);
  }

  public BarQrCodeView_ViewBinding(BarQrCodeView target, View source) {
    this.target = target;

    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", CameraSourcePreview.class);
    target.mGraphicOverlay = Utils.findRequiredViewAsType(source, R.id.graphicOverlay, "field 'mGraphicOverlay'", GraphicOverlay.class);
  }

  @Override
  public void unbind() {
    BarQrCodeView target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreview = null;
    target.mGraphicOverlay = null;
  }
}
