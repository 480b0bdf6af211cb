/*
 * Wires a HistoryDetailsScreen to its layout. The constructor looks up each required child of the
 * source view and stores it in a field of the screen, then attaches click handlers for the help
 * and back buttons. unbind undoes all of this and may run only once. The two clickable views are
 * kept here so their listeners can be removed later.
 */
package com.lorlador.lorlador.history.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class HistoryDetailsScreen_ViewBinding implements Unbinder {
  /**
   * Screen being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private HistoryDetailsScreen target;

  /**
   * Kept only so unbind can detach the listener, because the screen has no field for this view.
   */
  private View needHelpView;

  private View backButtonView;

  public HistoryDetailsScreen_ViewBinding(final HistoryDetailsScreen target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent from source, and typed lookups also throw if the view
    // has another class, naming the field in the message. A layout change therefore fails here
    // rather than as a later null.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.transactionId = Utils.findRequiredViewAsType(source, R.id.transactionId, "field 'transactionId'", TextView.class);
    target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transactionDate, "field 'transactionDate'", TextView.class);
    target.mapImage = Utils.findRequiredViewAsType(source, R.id.map_image, "field 'mapImage'", ImageView.class);
    target.locationIcon = Utils.findRequiredView(source, R.id.location_icon, "field 'locationIcon'");
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.subTotal, "field 'subTotal'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.paymentLabel = Utils.findRequiredViewAsType(source, R.id.payment_label, "field 'paymentLabel'", TextView.class);
    // view is reused as a scratch variable for each clickable view in turn.
    view = Utils.findRequiredView(source, R.id.need_help, "method 'needHelpClicked'");
    needHelpView = view;
    // The debouncing listener ignores further taps until the first has been handled, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.needHelpClicked();
      }
    });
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
    HistoryDetailsScreen target = this.target;
    // This guard makes a second unbind fail loudly instead of quietly working on a screen that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.transactionId = null;
    target.transactionDate = null;
    target.mapImage = null;
    target.locationIcon = null;
    target.address = null;
    target.listView = null;
    target.subTotal = null;
    target.discount = null;
    target.total = null;
    target.paymentLabel = null;

    // Each listener holds the screen, so removing it keeps a view that outlives the screen from
    // keeping the screen reachable.
    needHelpView.setOnClickListener(null);
    needHelpView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
