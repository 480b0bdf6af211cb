/*
 * Fills the holder's five item fields from the source view and sends clicks on the button to
 * fbButtonClicked. Unbind nulls the item fields and detaches the click listener. It may run only
 * once, since the binding's own target is also cleared.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class FacebookViewHolder_ViewBinding implements Unbinder {
  private FacebookViewHolder target;

  private View fbButton;

  public FacebookViewHolder_ViewBinding(final FacebookViewHolder target, View source) {
    this.target = target;

    // All five item views are required. If any id is missing, construction throws, and the quoted
    // text names the field in the error.
    target.item1 = Utils.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item2 = Utils.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item3 = Utils.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item4 = Utils.findRequiredView(source, R.id.item4, "field 'item4'");
    target.item5 = Utils.findRequiredView(source, R.id.item5, "field 'item5'");
    View view;
    // The description names the handler method, so an error for a missing button points to
    // fbButtonClicked.
    view = Utils.findRequiredView(source, R.id.fbButton, "method 'fbButtonClicked'");
    fbButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the handler receives the button itself.
        target.fbButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FacebookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    // The listener is removed so the button no longer refers to the holder after unbind.
    fbButton.setOnClickListener(null);
    fbButton = null;
  }
}
