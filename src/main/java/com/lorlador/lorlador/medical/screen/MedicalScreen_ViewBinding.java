/*
 * Wires a MedicalScreen to its layout: two LockViewPager fields, an overlay container and image,
 * and a back button whose clicks call backButtonPressed through a debouncing listener. The
 * constructor fails as soon as any required id is missing or has the wrong type. unbind nulls the
 * four fields and the listener, and throws if called a second time.
 */
package com.lorlador.lorlador.medical.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.LockViewPager;

public class MedicalScreen_ViewBinding implements Unbinder {
  private MedicalScreen target;

  private View viewBackButton;

  public MedicalScreen_ViewBinding(MedicalScreen target, View source) {
    this.target = target;

    View view;
    // Both pagers must be LockViewPager instances in the layout, or the typed lookup throws.
    target.packagePager = Utils.findRequiredViewAsType(source, R.id.packagePager, "field 'packagePager'", LockViewPager.class);
    target.finderPager = Utils.findRequiredViewAsType(source, R.id.finderPager, "field 'finderPager'", LockViewPager.class);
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
    MedicalScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packagePager = null;
    target.finderPager = null;
    target.overlayContainer = null;
    target.overlayImage = null;

    // Detaching here lets the screen be released even while the button view lives on.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
