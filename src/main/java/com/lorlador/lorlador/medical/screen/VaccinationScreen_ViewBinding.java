/*
 * Wires a VaccinationScreen: a CarouselViewPager, a header subtitle and icon, and two buttons
 * where back calls backButtonPressed and done calls doneButtonPressed. The local view variable is
 * reused for each button, so each one is copied into its own field before the next lookup. unbind
 * clears three fields and both listeners, and a second call throws.
 */
package com.lorlador.lorlador.medical.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.CarouselViewPager;

public class VaccinationScreen_ViewBinding implements Unbinder {
  private VaccinationScreen target;

  private View viewBackButton;

  private View viewBtnDone;

  public VaccinationScreen_ViewBinding(VaccinationScreen target, View source) {
    this.target = target;

    View view;
    // The pager must be the app's CarouselViewPager type, or binding throws.
    target.vaccinationPager = Utils.findRequiredViewAsType(source, R.id.vaccinationPager, "field 'vaccinationPager'", CarouselViewPager.class);
    target.headerSubTitle = Utils.findRequiredViewAsType(source, R.id.headerSubTitle, "field 'headerSubTitle'", TextView.class);
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.headerIcon, "field 'headerIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonPressed'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backButtonPressed();
      }
    });
    // Reassigning view here is safe only because viewBackButton already kept the back button
    // reference.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'doneButtonPressed'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    VaccinationScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vaccinationPager = null;
    target.headerSubTitle = null;
    target.headerIcon = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    // Done is detached after back; the order does not matter, but both must run to release the
    // screen.
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
