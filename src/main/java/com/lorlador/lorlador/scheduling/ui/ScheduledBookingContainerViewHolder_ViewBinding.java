/*
 * Binds the views of a booking container view holder to the holder's fields by looking each one up
 * by id under a source view. It also sends taps on the reschedule and delete icons to the holder's
 * click methods. The constructor must run before the holder reads any of these fields. unbind
 * reverses the binding by nulling each field and detaching both click listeners, and it may run
 * only once: a second call finds target already null and throws.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class ScheduledBookingContainerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind, where it is set to null; that null marks the bindings as
   * cleared.
   */
  private ScheduledBookingContainerViewHolder target;

  /**
   * Keeps the two clickable views so that unbind can detach their listeners, including the delete
   * icon, which has no field on the holder.
   */
  private View iconRescheduleView;
  private View iconDeleteView;

  /**
   * source is the root searched for every id. A missing id, or a view of the wrong class, makes
   * the lookup throw with the quoted description in its message, so the layout must contain each
   * of these ids.
   */
  public ScheduledBookingContainerViewHolder_ViewBinding(final ScheduledBookingContainerViewHolder target, View source) {
    this.target = target;

    View view;
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parentContainer, "field 'parentContainer'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.bottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'bottomContainer'");
    target.buttonsContainer = Utils.findRequiredView(source, R.id.buttonsContainer, "field 'buttonsContainer'");
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
    target.txtLocationName = Utils.findRequiredViewAsType(source, R.id.txtLocationName, "field 'txtLocationName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.iconLocation = Utils.findRequiredViewAsType(source, R.id.iconLocation, "field 'iconLocation'", SVGImageView.class);
    target.contLocation = Utils.findRequiredView(source, R.id.contLocation, "field 'contLocation'");
    target.paymentCardView = Utils.findRequiredViewAsType(source, R.id.paymentCardView, "field 'paymentCardView'", ImageView.class);
    target.txtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txtPaymentMethod, "field 'txtPaymentMethod'", TextView.class);
    // The reschedule view is looked up once as a plain View, then used twice: cast to ViewGroup
    // for the field and given a click listener. The description names both uses.
    view = Utils.findRequiredView(source, R.id.iconReschedule, "field 'iconReschedule' and method 'iconRescheduleClicked'");
    target.iconReschedule = Utils.castView(view, R.id.iconReschedule, "field 'iconReschedule'", ViewGroup.class);
    iconRescheduleView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap calls iconRescheduleClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iconRescheduleClicked(clicked);
      }
    });
    target.txtSubtotal = Utils.findRequiredViewAsType(source, R.id.txtSubtotal, "field 'txtSubtotal'", TextView.class);
    target.txtBookingFee = Utils.findRequiredViewAsType(source, R.id.txtBookingFee, "field 'txtBookingFee'", TextView.class);
    target.txtDiscountPromo = Utils.findRequiredViewAsType(source, R.id.txtDiscountPromo, "field 'txtDiscountPromo'", TextView.class);
    // The delete icon is bound only for its click; no holder field is assigned from it.
    view = Utils.findRequiredView(source, R.id.iconDelete, "method 'iconDeleteClicked'");
    iconDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iconDeleteClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before the nulling below, so any later unbind
    // call fails the null check.
    ScheduledBookingContainerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentContainer = null;
    target.container = null;
    target.bottomContainer = null;
    target.buttonsContainer = null;
    target.txtTotalAmount = null;
    target.txtLocationName = null;
    target.txtLocation = null;
    target.iconLocation = null;
    target.contLocation = null;
    target.paymentCardView = null;
    target.txtPaymentMethod = null;
    target.iconReschedule = null;
    target.txtSubtotal = null;
    target.txtBookingFee = null;
    target.txtDiscountPromo = null;

    // The anonymous listeners capture target, so they are detached here to stop the views from
    // keeping the holder reachable.
    iconRescheduleView.setOnClickListener(null);
    iconRescheduleView = null;
    iconDeleteView.setOnClickListener(null);
    iconDeleteView = null;
  }
}
