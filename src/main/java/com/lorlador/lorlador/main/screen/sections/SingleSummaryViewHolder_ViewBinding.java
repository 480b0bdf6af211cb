/*
 * Fills a SingleSummaryViewHolder with the views that show a profile name, a service icon and
 * text, and add-on icons and text. Each view is found by id under a root view, and unbind clears
 * those fields again. No click listeners are attached, so unbind only nulls holder fields and
 * guards against a second call.
 */
package com.lorlador.lorlador.main.screen.sections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SingleSummaryViewHolder_ViewBinding implements Unbinder {
  private SingleSummaryViewHolder target;

  /**
   * Uses the holder itself as the root, which requires SingleSummaryViewHolder to be a View
   * containing every id looked up below.
   */
  public SingleSummaryViewHolder_ViewBinding(SingleSummaryViewHolder target) {
    this(target, target);
  }

  public SingleSummaryViewHolder_ViewBinding(SingleSummaryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is of the wrong class.
    // Fields bound before the failing one stay assigned.
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.serviceIcon = Utils.findRequiredViewAsType(source, R.id.serviceIcon, "field 'serviceIcon'", ImageView.class);
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.serviceText, "field 'serviceText'", TextView.class);
    // plain findRequiredView is used where the holder keeps only a View, so no class check is made
    // for plus, addOnsContainer, iconLock or iconAddOnContainer.
    target.plus = Utils.findRequiredView(source, R.id.plus, "field 'plus'");
    target.addOnsContainer = Utils.findRequiredView(source, R.id.addOnsContainer, "field 'addOnsContainer'");
    target.addOnIconsContainer = Utils.findRequiredViewAsType(source, R.id.addOnIconsContainer, "field 'addOnIconsContainer'", ViewGroup.class);
    target.addOnText = Utils.findRequiredViewAsType(source, R.id.addOnText, "field 'addOnText'", TextView.class);
    target.iconLock = Utils.findRequiredView(source, R.id.iconLock, "field 'iconLock'");
    target.iconAddOn = Utils.findRequiredViewAsType(source, R.id.iconAddOn, "field 'iconAddOn'", ImageView.class);
    target.iconAddOnContainer = Utils.findRequiredView(source, R.id.iconAddOnContainer, "field 'iconAddOnContainer'");
  }

  /**
   * Can run only once per binding, and it touches nothing but the holder's fields.
   */
  @Override
  public void unbind() {
    SingleSummaryViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileName = null;
    target.serviceIcon = null;
    target.serviceText = null;
    target.plus = null;
    target.addOnsContainer = null;
    target.addOnIconsContainer = null;
    target.addOnText = null;
    target.iconLock = null;
    target.iconAddOn = null;
    target.iconAddOnContainer = null;
  }
}
