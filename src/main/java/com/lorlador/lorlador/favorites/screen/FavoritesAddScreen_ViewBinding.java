/*
 * Binds the add screen's content, list, all, empty and progress views into the screen's fields and
 * routes the book and back buttons to bookButtonClicked and backButtonPressed. unbind releases
 * these references and may run only once per binding.
 */
package com.lorlador.lorlador.favorites.screen;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class FavoritesAddScreen_ViewBinding implements Unbinder {
  private FavoritesAddScreen target;

  private View bookButton;

  private View backButton;

  public FavoritesAddScreen_ViewBinding(final FavoritesAddScreen target, View source) {
    this.target = target;

    // A required lookup throws if its id is missing from source, so the layout passed in must hold
    // all seven ids used here.
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    View view;
    view = Utils.findRequiredView(source, R.id.book_btn, "method 'bookButtonClicked'");
    bookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, unlike the back handler, which takes no argument.
        target.bookButtonClicked(p0);
      }
    });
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
    FavoritesAddScreen target = this.target;
    // Throws on a repeat call, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.listView = null;
    target.allView = null;
    target.emptyView = null;
    target.progress = null;

    bookButton.setOnClickListener(null);
    bookButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
