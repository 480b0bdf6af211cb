/*
 * Binds a ProviderProfileScreen to its layout. The constructor finds four required views by id and
 * casts each to its field's type, and unbind clears them again. No click handlers are set.
 */
package com.lorlador.lorlador.providers.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProviderProfileScreen_ViewBinding implements Unbinder {
  private ProviderProfileScreen target;

  public ProviderProfileScreen_ViewBinding(ProviderProfileScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a CircleImageView, and
    // the quoted text names the field in the error message.
    target.imgProvider = Utils.findRequiredViewAsType(source, R.id.imgProvider, "field 'imgProvider'", CircleImageView.class);
    target.txtProviderName = Utils.findRequiredViewAsType(source, R.id.txtProviderName, "field 'txtProviderName'", TextView.class);
    target.txtProviderType = Utils.findRequiredViewAsType(source, R.id.txtProviderType, "field 'txtProviderType'", TextView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'txtRating'", TextView.class);
  }

  @Override
  public void unbind() {
    ProviderProfileScreen target = this.target;
    // A second unbind throws, because this.target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProvider = null;
    target.txtProviderName = null;
    target.txtProviderType = null;
    target.txtRating = null;
  }
}
