/*
 * Binds a ranked favorite row's swipe layout, photo, rank, name and shared-by views into its view
 * holder and routes taps on the remove and share buttons to it. unbind clears the five holder
 * fields, detaches both listeners and throws if run again.
 */
package com.lorlador.lorlador.favorites.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.lorlador.lorlador.R;

public class FavoriteRankViewHolder_ViewBinding implements Unbinder {
  private FavoriteRankViewHolder target;

  private View removeButton;

  private View shareButton;

  public FavoriteRankViewHolder_ViewBinding(final FavoriteRankViewHolder target, View source) {
    this.target = target;

    // Throws unless the swipe id resolves to a SwipeLayout from the com.daimajia.swipe library.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
    target.photoImage = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoImage'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rankText, "field 'rankText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.sharedByText = Utils.findRequiredViewAsType(source, R.id.sharedBy, "field 'sharedByText'", TextView.class);
    View view;
    // Only the click handlers need the remove and share buttons, so they live in this binding's
    // fields and not on the holder.
    view = Utils.findRequiredView(source, R.id.remove, "method 'removeButtonClicked'");
    removeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareButtonClicked'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteRankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.photoImage = null;
    target.rankText = null;
    target.nameText = null;
    target.sharedByText = null;

    // Detaching both listeners keeps the button views from holding or calling into this holder
    // after unbind.
    removeButton.setOnClickListener(null);
    removeButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
