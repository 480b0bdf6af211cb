/*
 * Binds a ForcedFBLoginDialog to its view with ButterKnife: the base binding runs first, then the
 * message TextView is stored on the dialog and the fbButton view gets a debounced click listener
 * that calls fbButtonClicked. unbind reverses this and may run only once.
 */
package com.lorlador.lorlador.login.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class ForcedFBLoginDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private ForcedFBLoginDialog target;

  private View view7f0902bd;

  public ForcedFBLoginDialog_ViewBinding(final ForcedFBLoginDialog target, View source) {
    super(target, source);

    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // view7f0902bd is kept only so unbind can detach the listener; the dialog itself gets no field
    // for this button.
    view7f0902bd = Utils.findRequiredView(source, R.id.fbButton, "method 'fbButtonClicked'");
    view7f0902bd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fbButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    ForcedFBLoginDialog target = this.target;
    this.target = null;

    target.message = null;

    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;

    super.unbind();
  }
}
