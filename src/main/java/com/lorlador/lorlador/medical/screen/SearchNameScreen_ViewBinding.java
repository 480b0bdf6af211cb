/*
 * Connects a SearchNameScreen to its layout: the search text field, the results RecyclerView, an
 * overlay container and image, and the back button calling backButtonPressed. Required lookups
 * make a missing or mistyped id fail while binding. unbind nulls those four fields and detaches
 * the listener, throwing on a second call.
 */
package com.lorlador.lorlador.medical.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SearchNameScreen_ViewBinding implements Unbinder {
  private SearchNameScreen target;

  private View viewBackButton;

  public SearchNameScreen_ViewBinding(SearchNameScreen target, View source) {
    this.target = target;

    View view;
    // Must be an EditText or a subclass, otherwise the typed lookup throws.
    target.etSearchCopy = Utils.findRequiredViewAsType(source, R.id.etSearchCopy, "field 'etSearchCopy'", EditText.class);
    target.testList = Utils.findRequiredViewAsType(source, R.id.testList, "field 'testList'", RecyclerView.class);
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
    SearchNameScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchCopy = null;
    target.testList = null;
    target.overlayContainer = null;
    target.overlayImage = null;

    // The listener is removed last, after target was set to null, so no click can reach a screen
    // that is being torn down.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
