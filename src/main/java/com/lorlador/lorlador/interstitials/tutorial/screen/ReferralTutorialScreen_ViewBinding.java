/*
 * Fills the tutorial screen's pager and page indicator fields from the source view and routes
 * back-button clicks to backButtonClicked. Unbind clears those fields and detaches the listener,
 * and it may run only once.
 */
package com.lorlador.lorlador.interstitials.tutorial.screen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.lorlador.lorlador.R;

public class ReferralTutorialScreen_ViewBinding implements Unbinder {
  private ReferralTutorialScreen target;

  private View backButton;

  public ReferralTutorialScreen_ViewBinding(final ReferralTutorialScreen target, View source) {
    this.target = target;

    // Each view here is required: if the id is absent or the view is not of the given class, the
    // lookup throws, and the quoted text names the field in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
    View view;
    // The back button is kept in a field only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    backButton = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself, so
    // a fast double tap runs backButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields below can still be
    // cleared through it.
    ReferralTutorialScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.pageIndicator = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
