/*
 * Binds the views shared by rebook-style screens into a ServiceBaseRebookScreen: the
 * booking-preference pager, service details and add-on details. Taps on reBook go to
 * reBookButtonClicked. This class sits between the appointment binding it extends and the screen
 * bindings that extend it. A subclass constructor therefore runs this one after the base, and a
 * subclass unbind clears its own fields before calling this unbind, which then calls the base's.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ServiceBaseRebookScreen_ViewBinding extends BaseAppointmentScreen_ViewBinding {
  /**
   * Private to this class; a subclass binding keeps its own target, so each level's unbind checks
   * and clears only its own copy.
   */
  private ServiceBaseRebookScreen target;

  private View view7f09055d;

  public ServiceBaseRebookScreen_ViewBinding(ServiceBaseRebookScreen target, View source) {
    super(target, source);

    this.target = target;

    target.bookingPreferenceSection = Utils.findRequiredView(source, R.id.bookingPreferenceSection, "field 'bookingPreferenceSection'");
    target.bookingPreferencePager = Utils.findRequiredViewAsType(source, R.id.bookingPreferencePager, "field 'bookingPreferencePager'", ViewPager.class);
    target.bookingPreferencePagerDetail = Utils.findRequiredView(source, R.id.bookingPreferencePagerDetail, "field 'bookingPreferencePagerDetail'");
    target.serviceIcon = Utils.findRequiredViewAsType(source, R.id.serviceIcon, "field 'serviceIcon'", ImageView.class);
    target.serviceDetails = Utils.findRequiredViewAsType(source, R.id.serviceDetails, "field 'serviceDetails'", TextView.class);
    target.plus = Utils.findRequiredView(source, R.id.plus, "field 'plus'");
    target.addonContainer = Utils.findRequiredView(source, R.id.addonContainer, "field 'addonContainer'");
    // addOnIcon is typed as a ViewGroup, so the layout's addOnIcon element must be a container or
    // the type check throws.
    target.addOnIcon = Utils.findRequiredViewAsType(source, R.id.addOnIcon, "field 'addOnIcon'", ViewGroup.class);
    target.addonDetails = Utils.findRequiredViewAsType(source, R.id.addonDetails, "field 'addonDetails'", TextView.class);
    target.reBook = Utils.findRequiredView(source, R.id.reBook, "field 'reBook' and method 'reBookButtonClicked'");
    // A second reference to reBook, needed because unbind nulls the screen's field before
    // detaching the listener.
    view7f09055d = target.reBook;
    target.reBook.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reBookButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceBaseRebookScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingPreferenceSection = null;
    target.bookingPreferencePager = null;
    target.bookingPreferencePagerDetail = null;
    target.serviceIcon = null;
    target.serviceDetails = null;
    target.plus = null;
    target.addonContainer = null;
    target.addOnIcon = null;
    target.addonDetails = null;
    target.reBook = null;

    view7f09055d.setOnClickListener(null);
    view7f09055d = null;

    super.unbind();
  }
}
