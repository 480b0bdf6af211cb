/*
 * Fills the holder's five item fields from the source view and sends clicks on the button to
 * twitterButtonClicked. Unbind nulls the item fields and removes the listener. A second unbind
 * call fails because the first one clears the stored target.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class TwitterViewHolder_ViewBinding implements Unbinder {
  private TwitterViewHolder target;

  private View twitterButton;

  public TwitterViewHolder_ViewBinding(final TwitterViewHolder target, View source) {
    this.target = target;

    // All five items are required lookups, so any missing id throws during construction.
    target.item1 = Utils.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item2 = Utils.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item3 = Utils.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item4 = Utils.findRequiredView(source, R.id.item4, "field 'item4'");
    target.item5 = Utils.findRequiredView(source, R.id.item5, "field 'item5'");
    View view;
    // The button is required too; its error text names the handler method.
    view = Utils.findRequiredView(source, R.id.twitterButton, "method 'twitterButtonClicked'");
    twitterButton = view;
    // Debouncing drops repeated clicks that arrive before the listener re-enables itself, so one
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to the handler.
        target.twitterButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwitterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    // The listener is removed so the button stops calling into the holder after unbind.
    twitterButton.setOnClickListener(null);
    twitterButton = null;
  }
}
