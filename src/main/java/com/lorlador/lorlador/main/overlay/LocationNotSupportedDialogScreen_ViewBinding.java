/*
 * Binds the unsupported-location dialog's areas image and cities list into the screen and sends
 * close-button taps to closeButtonClicked. Unbind clears both fields and removes the close
 * listener, and may run only once per binding.
 */
package com.lorlador.lorlador.main.overlay;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocationNotSupportedDialogScreen_ViewBinding implements Unbinder {
  private LocationNotSupportedDialogScreen target;

  /**
   * The close button has no screen field, so this reference is how unbind reaches it to drop the
   * listener, which captures the screen.
   */
  private View closeButtonView;

  public LocationNotSupportedDialogScreen_ViewBinding(
      final LocationNotSupportedDialogScreen target, View source) {
    this.target = target;

    View view;
    target.areasCoveredImageView = Utils.findRequiredViewAsType(source, R.id.areasCoveredImageView, "field 'areasCoveredImageView'", ImageView.class);
    // The layout id is cities while the field is citiesView, so a rename on either side must keep
    // this lookup in step.
    target.citiesView = Utils.findRequiredViewAsType(source, R.id.cities, "field 'citiesView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationNotSupportedDialogScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areasCoveredImageView = null;
    target.citiesView = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
