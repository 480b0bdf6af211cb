/*
 * Smallest of these bindings: it stores the testList RecyclerView in the screen and routes
 * back-button clicks to backButtonPressed. unbind clears that field and the listener, and throws
 * if called again.
 */
package com.lorlador.lorlador.medical.screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SearchCategoriesScreen_ViewBinding implements Unbinder {
  private SearchCategoriesScreen target;

  private View viewBackButton;

  public SearchCategoriesScreen_ViewBinding(SearchCategoriesScreen target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing or non-RecyclerView testList throws at bind time.
    target.testList = Utils.findRequiredViewAsType(source, R.id.testList, "field 'testList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonPressed'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCategoriesScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testList = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
