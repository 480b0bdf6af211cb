/*
 * Binds the ranking screen's content, drag-sort list, empty and progress views plus the add
 * button, and routes add and back taps to the screen. unbind clears those fields, detaches both
 * listeners and can run only once.
 */
package com.lorlador.lorlador.favorites.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.favorites.ui.AppDragSortListView;

public class FavoritesRankScreen_ViewBinding implements Unbinder {
  private FavoritesRankScreen target;

  private View addButton;

  private View backButton;

  public FavoritesRankScreen_ViewBinding(final FavoritesRankScreen target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    // Throws unless the list_view id resolves to an AppDragSortListView, so a plain list in the
    // layout fails at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", AppDragSortListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    View view;
    // The add button is both a screen field and a click target, so it is kept in the screen's
    // field and in this binding's own field, and unbind clears both.
    view = Utils.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'addButtonClicked'");
    target.addButton = view;
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addButtonClicked();
      }
    });
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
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
    FavoritesRankScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.listView = null;
    target.emptyView = null;
    target.addButton = null;
    target.progress = null;

    // Detaching stops the listeners from holding the screen.
    addButton.setOnClickListener(null);
    addButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
