/*
 * Binds thirteen views of a PackageDetailsScreen layout into the screen's fields and hooks the
 * back button to backButtonPressed. Every lookup is required, so a layout lacking any of these ids
 * fails when the binding is built, not later when a field is used. Text fields, price, icon,
 * details container and scroll view are type-checked, while background, indDragTop and
 * contentSpacer are taken as plain Views. unbind clears all thirteen fields and the listener, and
 * a second call throws.
 */
package com.lorlador.lorlador.medical.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppScrollView;

public class PackageDetailsScreen_ViewBinding implements Unbinder {
  private PackageDetailsScreen target;

  private View viewBackButton;

  public PackageDetailsScreen_ViewBinding(PackageDetailsScreen target, View source) {
    this.target = target;

    View view;
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The select view is bound only as a field here, with no click handler attached by this
    // binding.
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
    target.detailsContainer = Utils.findRequiredViewAsType(source, R.id.detailsContainer, "field 'detailsContainer'", LinearLayout.class);
    // The scroll content must be the app's own AppScrollView type, not a framework ScrollView.
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", AppScrollView.class);
    // This view and contentSpacer are stored untyped, so any view class satisfies them.
    target.indDragTop = Utils.findRequiredView(source, R.id.indDragTop, "field 'indDragTop'");
    target.contentSpacer = Utils.findRequiredView(source, R.id.contentSpacer, "field 'contentSpacer'");
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonPressed'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    PackageDetailsScreen target = this.target;
    // Guards against double unbinding, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.title = null;
    target.select = null;
    target.description = null;
    target.note = null;
    target.author = null;
    target.occupation = null;
    target.txtPrice = null;
    target.iconImage = null;
    target.detailsContainer = null;
    target.scrollContent = null;
    target.indDragTop = null;
    target.contentSpacer = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
