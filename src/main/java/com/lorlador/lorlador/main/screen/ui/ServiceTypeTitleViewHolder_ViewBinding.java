/*
 * Binds the title and subTitle TextViews and the subTitleBox view of a ServiceTypeTitleViewHolder,
 * then clears all three in unbind, which may run only once.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ServiceTypeTitleViewHolder_ViewBinding implements Unbinder {
  private ServiceTypeTitleViewHolder target;

  public ServiceTypeTitleViewHolder_ViewBinding(ServiceTypeTitleViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    // subTitleBox is bound as a plain View with no cast, so any widget type under this id is
    // accepted.
    target.subTitleBox = Utils.findRequiredView(source, R.id.subTitleBox, "field 'subTitleBox'");
  }

  @Override
  public void unbind() {
    ServiceTypeTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.subTitleBox = null;
  }
}
