/*
 * Connects the views of a BookingProfilesScreen layout to that screen's fields and sends clicks on
 * the three add buttons and the close button to its handlers. The constructor stores the scroll
 * view, the category containers and the decorative views on the screen. Each clickable view is
 * kept privately so unbind can detach its debounced listener. unbind also nulls every field set
 * here and throws if called again.
 */
package com.lorlador.lorlador.profiles.screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class BookingProfilesScreen_ViewBinding implements Unbinder {
  private BookingProfilesScreen target;

  /**
   * Raw views kept for unbind; the first three also sit on the screen, and view2131296311 holds
   * the close button, which the screen has no field for.
   */
  private View view2131296328;

  private View view2131296331;

  private View view2131296329;

  private View view2131296311;

  /**
   * Every lookup is required and the containers must really be a ScrollView or LinearLayout,
   * otherwise the helper throws naming the quoted field.
   */
  public BookingProfilesScreen_ViewBinding(final BookingProfilesScreen target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llBookingProfileMain = Utils.findRequiredViewAsType(source, R.id.llBookingProfileMain, "field 'llBookingProfileMain'", LinearLayout.class);
    target.llFriends = Utils.findRequiredViewAsType(source, R.id.llFriends, "field 'llFriends'", LinearLayout.class);
    target.llFamily = Utils.findRequiredViewAsType(source, R.id.llFamily, "field 'llFamily'", LinearLayout.class);
    target.llMyself = Utils.findRequiredViewAsType(source, R.id.llMyself, "field 'llMyself'", LinearLayout.class);
    target.llWorkers = Utils.findRequiredViewAsType(source, R.id.llWorkers, "field 'llWorkers'", LinearLayout.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // Each add button is stored both on the screen and in a binding field, and its listener
    // captures target until unbind.
    view = Utils.findRequiredView(source, R.id.btnAddFamily, "field 'btnAddFamily' and method 'btnAddFamilyClicked'");
    target.btnAddFamily = view;
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddFamilyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddFriend, "field 'btnAddFriend' and method 'btnAddFriendClicked'");
    target.btnAddFriend = view;
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddFriendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddWorker, "field 'btnAddWorker' and method 'btnAddWorkerClicked'");
    target.btnAddWorker = view;
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddWorkerClicked();
      }
    });
    target.arcLayout = Utils.findRequiredView(source, R.id.arcLayout, "field 'arcLayout'");
    target.bottomFooter = Utils.findRequiredView(source, R.id.bottomFooter, "field 'bottomFooter'");
    // closeButton is bound only for its click, so view2131296311 is its sole reference.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButtonClicked'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingProfilesScreen target = this.target;
    // Nulling target first means a repeated unbind fails right at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.llBookingProfileMain = null;
    target.llFriends = null;
    target.llFamily = null;
    target.llMyself = null;
    target.llWorkers = null;
    target.progress = null;
    target.btnAddFamily = null;
    target.btnAddFriend = null;
    target.btnAddWorker = null;
    target.arcLayout = null;
    target.bottomFooter = null;

    // Listeners are cleared last, after the screen's fields, to release the screen held by each
    // captured listener.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
