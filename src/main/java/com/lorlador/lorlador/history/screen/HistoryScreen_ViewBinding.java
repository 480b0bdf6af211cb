/*
 * Binds a HistoryScreen to its layout. Required views are looked up in source and stored in the
 * screen's fields, and three buttons get click handlers that forward to the screen. unbind clears
 * both the fields and the listeners. The load-more button is both a field of the screen and a
 * click source, so a reference to it is stored on both sides.
 */
package com.lorlador.lorlador.history.screen;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;

public class HistoryScreen_ViewBinding implements Unbinder {
  private HistoryScreen target;

  private View loadMoreButtonView;

  private View bookButtonView;

  private View backButtonView;

  public HistoryScreen_ViewBinding(final HistoryScreen target, View source) {
    this.target = target;

    View view;
    target.emptyContainer = Utils.findRequiredView(source, R.id.empty_history_container, "field 'emptyContainer'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // One lookup serves both uses, which is why the description names the field and the method; a
    // missing view fails with that text.
    view = Utils.findRequiredView(source, R.id.loadMoreButton, "field 'loadMoreButton' and method 'loadMoreButtonClicked'");
    target.loadMoreButton = view;
    loadMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMoreButtonClicked();
      }
    });
    // The two lists and the tab layout must be of exactly these classes, or the cast check throws
    // during construction.
    target.lvConsultations = Utils.findRequiredViewAsType(source, R.id.lvConsultations, "field 'lvConsultations'", ListView.class);
    target.lvServices = Utils.findRequiredViewAsType(source, R.id.lvServices, "field 'lvServices'", ListView.class);
    target.tabHistory = Utils.findRequiredViewAsType(source, R.id.tabHistory, "field 'tabHistory'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.book_btn, "method 'bookButtonClicked'");
    bookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, the back handler receives the view that was clicked.
        target.backButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyContainer = null;
    target.progress = null;
    // This clears only the screen's reference; the listener stays attached until the copy held in
    // loadMoreButtonView is cleared below.
    target.loadMoreButton = null;
    target.lvConsultations = null;
    target.lvServices = null;
    target.tabHistory = null;

    loadMoreButtonView.setOnClickListener(null);
    loadMoreButtonView = null;
    bookButtonView.setOnClickListener(null);
    bookButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
