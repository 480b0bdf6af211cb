/*
 * Binds AddOnPreviewActivity's layout views to the activity's fields and routes back-button clicks
 * to backButtonClicked, following Butter Knife's Unbinder contract. The constructor fills the
 * fields, and unbind clears them and detaches the listener, which may happen only once.
 */
package com.lorlador.lorlador.main.preferences;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class AddOnPreviewActivity_ViewBinding implements Unbinder {
  private AddOnPreviewActivity target;

  private View backButtonView;

  /**
   * With no view given, lookups start at the activity window's decor view, so the activity's
   * content must already be set when this runs.
   */
  public AddOnPreviewActivity_ViewBinding(AddOnPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOnPreviewActivity_ViewBinding(final AddOnPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.message2 = Utils.findRequiredViewAsType(source, R.id.message2, "field 'message2'", TextView.class);
    // The back button is kept in a field of this class rather than the activity, so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddOnPreviewActivity target = this.target;
    // A second call to unbind throws here instead of going on to touch fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.message = null;
    target.message2 = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
