/*
 * Binds the en-route layout's views onto a TherapistEnrouteScreen through Butter Knife and sends
 * home, cancel and support taps to that screen's handler methods. The constructor first lets
 * TherapistWaitingScreen_ViewBinding bind the shared fields, then adds this screen's own fields
 * and listeners. unbind works in reverse: it clears this level before it calls the parent. A
 * binding serves once, because unbind drops the target and a second call throws.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class TherapistEnrouteScreen_ViewBinding extends TherapistWaitingScreen_ViewBinding {
  /**
   * Holds the same object the parent binding holds, but with the narrower type so this level can
   * reach the en-route fields; nulling it in unbind marks the binding as spent.
   */
  private TherapistEnrouteScreen target;

  /**
   * These views are kept only so unbind can detach the listeners attached in the constructor.
   */
  private View homeButtonView;

  private View cancelButtonView;

  private View supportButtonView;

  public TherapistEnrouteScreen_ViewBinding(final TherapistEnrouteScreen target, View source) {
    // The parent binds first, so a shared view missing from the layout fails before any field here
    // is assigned.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the layout
    // has no view with that id or the view is of a different type.
    target.bookingProfileName = Utils.findRequiredViewAsType(source, R.id.bookingProfileName, "field 'bookingProfileName'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.mapContainer = Utils.findRequiredView(source, R.id.mapContainer, "field 'mapContainer'");
    target.pinView = Utils.findRequiredView(source, R.id.pinView, "field 'pinView'");
    target.enrouteView = Utils.findRequiredView(source, R.id.enrouteView, "field 'enrouteView'");
    target.estimateMins = Utils.findRequiredViewAsType(source, R.id.estimateMins, "field 'estimateMins'", TextView.class);
    target.preparingView = Utils.findRequiredView(source, R.id.preparingView, "field 'preparingView'");
    target.estimateMins2 = Utils.findRequiredViewAsType(source, R.id.estimateMins2, "field 'estimateMins2'", TextView.class);
    target.locationInPinView = Utils.findRequiredView(source, R.id.locationInPinView, "field 'locationInPinView'");
    target.locationInPinTextView = Utils.findRequiredViewAsType(source, R.id.locationInPinTextView, "field 'locationInPinTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homeButton, "method 'homeButtonClicked'");
    homeButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // next main-thread post, so a fast double tap reaches homeButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeButtonClicked();
      }
    });
    // The parent also binds this view, as target.cancelButton, but attaches no listener to it, so
    // cancel taps are handled only here.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelButtonClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.supportButton, "method 'supportButtonClicked'");
    supportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supportButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TherapistEnrouteScreen target = this.target;
    // A second unbind call stops here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingProfileName = null;
    target.headerTitle = null;
    target.mapContainer = null;
    target.pinView = null;
    target.enrouteView = null;
    target.estimateMins = null;
    target.preparingView = null;
    target.estimateMins2 = null;
    target.locationInPinView = null;
    target.locationInPinTextView = null;

    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    supportButtonView.setOnClickListener(null);
    supportButtonView = null;

    // The parent is cleared last, mirroring the constructor order; it then nulls
    // target.cancelButton and target.supportButton, whose listeners were already removed above.
    super.unbind();
  }
}
