/*
 * Binds the triangle pattern view and the base view of MyHealthTransitionView and nulls them in
 * unbind. When the one-argument constructor is used, the view itself is the search root.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.trianglify.views.TrianglifyView;

public class MyHealthTransitionView_ViewBinding implements Unbinder {
  private MyHealthTransitionView target;

  public MyHealthTransitionView_ViewBinding(MyHealthTransitionView target) {
    this(target, target);
  }

  public MyHealthTransitionView_ViewBinding(MyHealthTransitionView target, View source) {
    this.target = target;

    // The element with this id must be a TrianglifyView or construction throws. init in
    // MyHealthTransitionView configures this view right after ButterKnife.bind.
    target.transitionView = Utils.findRequiredViewAsType(source, R.id.triangleTransitionView, "field 'transitionView'", TrianglifyView.class);
    target.bgBase = Utils.findRequiredView(source, R.id.bgBase, "field 'bgBase'");
  }

  @Override
  public void unbind() {
    MyHealthTransitionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transitionView = null;
    target.bgBase = null;
  }
}
