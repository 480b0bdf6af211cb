/*
 * Finds AddOnsPickerScreen's views under a given root view, stores them in the screen's fields and
 * sends clicks on the book-later confirm button to btnConfirmBookLaterClicked. Every lookup is
 * required, so a missing id or a view of the wrong class fails inside Butter Knife's Utils during
 * binding. unbind reverses this once and nulls the screen's references, so the screen no longer
 * holds those views.
 */
package com.lorlador.lorlador.main.preferences;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.LockViewPager;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class AddOnsPickerScreen_ViewBinding implements Unbinder {
  private AddOnsPickerScreen target;

  private View btnConfirmBookLaterView;

  /**
   * source is the root under which every id is searched, and the screen's fields must be visible
   * to this class because they are assigned directly.
   */
  public AddOnsPickerScreen_ViewBinding(final AddOnsPickerScreen target, View source) {
    this.target = target;

    View view;
    target.servicesPager = Utils.findRequiredViewAsType(source, R.id.servicesPager, "field 'servicesPager'", LockViewPager.class);
    target.leftButton = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton'");
    target.rightButton = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton'");
    target.outOfStockIndicator = Utils.findRequiredView(source, R.id.outOfStockIndicator, "field 'outOfStockIndicator'");
    target.iconServiceUnavailability = Utils.findRequiredViewAsType(source, R.id.iconServiceUnavailability, "field 'iconServiceUnavailability'", SVGImageView.class);
    target.txtServiceUnavailability = Utils.findRequiredViewAsType(source, R.id.txtServiceUnavailability, "field 'txtServiceUnavailability'", TextView.class);
    target.scheduledBookingMessage = Utils.findRequiredView(source, R.id.scheduledBookingMessage, "field 'scheduledBookingMessage'");
    target.txtServiceTimeLimit = Utils.findRequiredViewAsType(source, R.id.txtServiceTimeLimit, "field 'txtServiceTimeLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmBookLater, "method 'btnConfirmBookLaterClicked'");
    btnConfirmBookLaterView = view;
    // DebouncingOnClickListener drops a click that comes too quickly after one it has just
    // handled, so a double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnConfirmBookLaterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddOnsPickerScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind fails the check above.
    this.target = null;

    target.servicesPager = null;
    target.leftButton = null;
    target.rightButton = null;
    target.outOfStockIndicator = null;
    target.iconServiceUnavailability = null;
    target.txtServiceUnavailability = null;
    target.scheduledBookingMessage = null;
    target.txtServiceTimeLimit = null;

    // The listener is removed through this class's saved reference, since the screen never held
    // the confirm button.
    btnConfirmBookLaterView.setOnClickListener(null);
    btnConfirmBookLaterView = null;
  }
}
