/*
 * Binds the favorites screen's profile header, pager, booking-preference progress and message, and
 * list views into the screen, and routes profile-button and back-button taps to it. The profile
 * button is bound first, before the other lookups, and is the only view here kept both as a screen
 * field and as a listener owner in this binding. unbind clears the eight screen fields, then
 * detaches both listeners; a second call throws.
 */
package com.lorlador.lorlador.favorites.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class FavoritesScreen_ViewBinding implements Unbinder {
  private FavoritesScreen target;

  private View profileButton;

  private View backButton;

  public FavoritesScreen_ViewBinding(final FavoritesScreen target, View source) {
    this.target = target;

    View view;
    // A missing profileButton id throws at once, so no later field is set and no listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.profileButton, "field 'profileButton' and method 'profileButtonClicked'");
    target.profileButton = view;
    profileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileButtonClicked(p0);
      }
    });
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profileIcon, "field 'profileIcon'", ImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    // Throws unless the pager id resolves to an androidx ViewPager.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pagerDetail = Utils.findRequiredView(source, R.id.pagerDetail, "field 'pagerDetail'");
    target.bookingPreferenceProgress = Utils.findRequiredView(source, R.id.bookingPreferenceProgress, "field 'bookingPreferenceProgress'");
    target.bookingPreferenceMessage = Utils.findRequiredViewAsType(source, R.id.bookingPreferenceMessage, "field 'bookingPreferenceMessage'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonPressed'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesScreen target = this.target;
    // Guards against unbinding twice; target is nulled before the fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileButton = null;
    target.profileIcon = null;
    target.profileName = null;
    target.pager = null;
    target.pagerDetail = null;
    target.bookingPreferenceProgress = null;
    target.bookingPreferenceMessage = null;
    target.listView = null;

    // The listeners are cleared through this binding's own fields, which stay set even though the
    // screen's profileButton is already null.
    profileButton.setOnClickListener(null);
    profileButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
