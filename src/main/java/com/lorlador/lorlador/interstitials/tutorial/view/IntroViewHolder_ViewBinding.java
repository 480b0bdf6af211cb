/*
 * Fills the intro holder's text, bubble and icon view fields from the source view, and nulls every
 * one of them on unbind. Two text views may be absent; the bubbles and icons must be present.
 * Intro2ViewHolder_ViewBinding builds on this class and calls its constructor and unbind.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class IntroViewHolder_ViewBinding implements Unbinder {
  private IntroViewHolder target;

  public IntroViewHolder_ViewBinding(IntroViewHolder target, View source) {
    this.target = target;

    // The two text views are optional lookups: a missing id leaves the field null instead of
    // throwing, so code using rewardText or referralCode must handle null.
    target.rewardText = Utils.findOptionalViewAsType(source, R.id.rewardText, "field 'rewardText'", TextView.class);
    target.referralCode = Utils.findOptionalViewAsType(source, R.id.referral_code, "field 'referralCode'", TextView.class);
    // The six bubbles and four icons are required, so a layout missing any of them throws during
    // construction.
    target.bubble1 = Utils.findRequiredView(source, R.id.bubble1, "field 'bubble1'");
    target.bubble2 = Utils.findRequiredView(source, R.id.bubble2, "field 'bubble2'");
    target.bubble3 = Utils.findRequiredView(source, R.id.bubble3, "field 'bubble3'");
    target.bubble4 = Utils.findRequiredView(source, R.id.bubble4, "field 'bubble4'");
    target.bubble5 = Utils.findRequiredView(source, R.id.bubble5, "field 'bubble5'");
    target.bubble6 = Utils.findRequiredView(source, R.id.bubble6, "field 'bubble6'");
    target.icon1 = Utils.findRequiredView(source, R.id.icon1, "field 'icon1'");
    target.icon2 = Utils.findRequiredView(source, R.id.icon2, "field 'icon2'");
    target.icon3 = Utils.findRequiredView(source, R.id.icon3, "field 'icon3'");
    target.icon4 = Utils.findRequiredView(source, R.id.icon4, "field 'icon4'");
  }

  @Override
  public void unbind() {
    IntroViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null check makes unbind once-only; a subclass reaches this line through its own
    // super.unbind call.
    this.target = null;

    // The optional fields are nulled too, even when the lookup already left them null.
    target.rewardText = null;
    target.referralCode = null;
    target.bubble1 = null;
    target.bubble2 = null;
    target.bubble3 = null;
    target.bubble4 = null;
    target.bubble5 = null;
    target.bubble6 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.icon4 = null;

  }
}
