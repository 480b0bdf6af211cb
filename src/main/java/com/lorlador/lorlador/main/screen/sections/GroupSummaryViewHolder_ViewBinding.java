/*
 * Wires a GroupSummaryViewHolder to views found under a root view: the item container, add button,
 * selection indicator and overlay. Add-button clicks go to addButtonClicked with the clicked view.
 * The constructor fills the holder's fields, and unbind nulls them and detaches the click
 * listener. A second unbind throws because target is already null.
 */
package com.lorlador.lorlador.main.screen.sections;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class GroupSummaryViewHolder_ViewBinding implements Unbinder {
  private GroupSummaryViewHolder target;

  /**
   * Kept apart from target.addButton so unbind can still reach the view to remove its listener
   * after the holder's fields are cleared.
   */
  private View addButtonView;

  public GroupSummaryViewHolder_ViewBinding(GroupSummaryViewHolder target) {
    this(target, target);
  }

  public GroupSummaryViewHolder_ViewBinding(final GroupSummaryViewHolder target, View source) {
    this.target = target;

    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'addButtonClicked'");
    target.addButton = view;
    addButtonView = view;
    // The listener captures the constructor's final target, not this.target, so it keeps the
    // holder reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addButtonClicked(p0);
      }
    });
    target.selectionIndicator = Utils.findRequiredView(source, R.id.selectionIndicator, "field 'selectionIndicator'");
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
  }

  @Override
  public void unbind() {
    GroupSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.addButton = null;
    target.selectionIndicator = null;
    target.overlay = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
