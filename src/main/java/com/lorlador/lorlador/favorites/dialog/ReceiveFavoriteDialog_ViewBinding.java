/*
 * Finds the receive dialog's views inside a source view, stores them in the dialog's fields and
 * routes accept-button taps to acceptButtonClicked, on top of what the base binding sets up.
 * unbind undoes this subclass's part and then calls the base unbind.
 */
package com.lorlador.lorlador.favorites.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class ReceiveFavoriteDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private ReceiveFavoriteDialog target;

  private View acceptButton;

  public ReceiveFavoriteDialog_ViewBinding(final ReceiveFavoriteDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when its id is missing from source, and the typed lookups also
    // throw when the view found is of another class.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.acceptButton, "method 'acceptButtonClicked'");
    acceptButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveFavoriteDialog target = this.target;
    // A second unbind fails here, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.progress = null;
    target.title = null;
    target.photo = null;
    target.name = null;
    target.description = null;

    // Dropping the listener releases its captured reference to the dialog.
    acceptButton.setOnClickListener(null);
    acceptButton = null;

    super.unbind();
  }
}
