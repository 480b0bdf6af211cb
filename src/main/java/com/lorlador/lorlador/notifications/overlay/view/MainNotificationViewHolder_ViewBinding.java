/*
 * Wires the close view of a main notification item to the holder's closeButtonClicked method.
 * Subclass bindings call this constructor first and call its unbind last. Unbind detaches the
 * listener, and a second call throws.
 */
package com.lorlador.lorlador.notifications.overlay.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MainNotificationViewHolder_ViewBinding implements Unbinder {
  private MainNotificationViewHolder target;

  private View closeView;

  public MainNotificationViewHolder_ViewBinding(final MainNotificationViewHolder target, View source) {
    this.target = target;

    // The close view is required in every subclass layout, and a missing id throws when binding.
    View view = Utils.findRequiredView(source, R.id.close, "method 'closeButtonClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This binding assigns no fields on the target, so only the listener needs clearing.
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
