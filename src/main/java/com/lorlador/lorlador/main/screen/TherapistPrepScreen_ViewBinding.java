/*
 * Connects the preparation-stage layout to a TherapistPrepScreen: it assigns its views, including
 * the schedule text, and routes home, cancel and support taps to the screen's handlers.
 * TherapistWaitingScreen_ViewBinding binds the shared views first, and this class adds its own
 * fields and listeners on top. unbind undoes this level and then the parent, and it may run only
 * once per binding.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class TherapistPrepScreen_ViewBinding extends TherapistWaitingScreen_ViewBinding {
  /**
   * Refers to the same screen as the parent's target field, but typed so the prep-specific fields
   * are reachable; it becomes null after unbind.
   */
  private TherapistPrepScreen target;

  /**
   * This reference and the two below let unbind remove listeners without looking the views up
   * again.
   */
  private View homeButtonView;

  private View cancelButtonView;

  private View supportButtonView;

  public TherapistPrepScreen_ViewBinding(final TherapistPrepScreen target, View source) {
    // The parent constructor must run first so its required views are checked and bound before
    // this level's views.
    super(target, source);

    this.target = target;

    View view;
    target.bookingProfileName = Utils.findRequiredViewAsType(source, R.id.bookingProfileName, "field 'bookingProfileName'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // scheduleText is the one field bound here and not in the en-route binding; a layout without
    // R.id.scheduleText makes this line throw IllegalStateException.
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.scheduleText, "field 'scheduleText'", TextView.class);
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
    // Debounced, so a second tap arriving before clicks are re-enabled on the main thread is
    // ignored and homeButtonClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeButtonClicked();
      }
    });
    // The same view becomes target.cancelButton in the parent binding; only this level gives it a
    // click listener.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelButtonClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClicked();
      }
    });
    // target.supportButton refers to this view as well; the listener attached here is what calls
    // supportButtonClicked.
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
    TherapistPrepScreen target = this.target;
    // Once target is null the binding is spent, so repeat calls fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingProfileName = null;
    target.headerTitle = null;
    target.scheduleText = null;
    target.mapContainer = null;
    target.pinView = null;
    target.enrouteView = null;
    target.estimateMins = null;
    target.preparingView = null;
    target.estimateMins2 = null;
    target.locationInPinView = null;
    target.locationInPinTextView = null;

    // Listeners are cleared through the saved views so the removed handlers can no longer call
    // into the screen.
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    supportButtonView.setOnClickListener(null);
    supportButtonView = null;

    // Called after this level is cleared, matching the order of the constructor.
    super.unbind();
  }
}
