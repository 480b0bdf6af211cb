/*
 * Wires a CategoryDetailsScreen to its inflated layout by storing seven looked-up views in the
 * screen's fields and sending back-button clicks to backButtonPressed. Each lookup uses a required
 * find that throws when the id is absent or the view has the wrong type, and the quoted text names
 * the field in that error. unbind reverses every assignment and may run only once.
 */
package com.lorlador.lorlador.medical.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class CategoryDetailsScreen_ViewBinding implements Unbinder {
  private CategoryDetailsScreen target;

  /**
   * Kept so unbind can detach the click listener after the screen's fields are cleared.
   */
  private View viewBackButton;

  public CategoryDetailsScreen_ViewBinding(CategoryDetailsScreen target, View source) {
    this.target = target;

    View view;
    target.testList = Utils.findRequiredViewAsType(source, R.id.testList, "field 'testList'", RecyclerView.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.iconCategory = Utils.findRequiredViewAsType(source, R.id.iconCategory, "field 'iconCategory'", ImageView.class);
    target.overlayContainer = Utils.findRequiredViewAsType(source, R.id.overlayContainer, "field 'overlayContainer'", FrameLayout.class);
    target.overlayImage = Utils.findRequiredViewAsType(source, R.id.overlayImage, "field 'overlayImage'", ImageView.class);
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
    CategoryDetailsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call reaches the guard and throws.
    this.target = null;

    target.testList = null;
    target.background = null;
    target.title = null;
    target.description = null;
    target.iconCategory = null;
    target.overlayContainer = null;
    target.overlayImage = null;

    // Removing the listener drops the anonymous class's reference to the screen.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
