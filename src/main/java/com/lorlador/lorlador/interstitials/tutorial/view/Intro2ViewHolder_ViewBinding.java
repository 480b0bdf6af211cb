/*
 * Extends the intro binding with the balance and earned text views. The parent binds its fields
 * first, and on unbind this class clears its own two fields before handing off to the parent's
 * unbind.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class Intro2ViewHolder_ViewBinding extends IntroViewHolder_ViewBinding {
  private Intro2ViewHolder target;

  public Intro2ViewHolder_ViewBinding(Intro2ViewHolder target, View source) {
    // The parent constructor runs first, so the shared intro fields are filled before the two
    // extra ones.
    super(target, source);

    this.target = target;

    // Both text views are required and must be TextViews, or construction throws.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.earned = Utils.findRequiredViewAsType(source, R.id.earned, "field 'earned'", TextView.class);
  }

  @Override
  public void unbind() {
    Intro2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;
    target.earned = null;

    // Called last so the parent clears its fields and its own target. Its own once-only check also
    // passes, since only this class's target was nulled above.
    super.unbind();
  }
}
