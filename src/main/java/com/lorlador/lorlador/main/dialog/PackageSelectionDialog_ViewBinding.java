/*
 * Binds PackageSelectionDialog's service and package views: a container, two pagers, packageScroll
 * with packageScrollTop and packageScrollBottom, and the description and duration texts. A
 * debounced click on selectPackage calls selectPackageButtonClicked. The base binding runs first
 * and the base unbind last, and unbind nulls the same eight fields the constructor set.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;
import com.lorlador.lorlador.ui.widget.AppScrollView;
import com.lorlador.lorlador.ui.widget.AppViewPager;

public class PackageSelectionDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private PackageSelectionDialog target;

  private View view7f0905af;

  public PackageSelectionDialog_ViewBinding(final PackageSelectionDialog target, View source) {
    super(target, source);

    this.target = target;

    target.servicesContainer = Utils.findRequiredViewAsType(source, R.id.servicesContainer, "field 'servicesContainer'", ViewGroup.class);
    // servicesPagerIcon must be an AppViewPager while servicesPager may be any ViewPager; a view
    // of the wrong type makes findRequiredViewAsType throw.
    target.servicesPagerIcon = Utils.findRequiredViewAsType(source, R.id.servicesPagerIcon, "field 'servicesPagerIcon'", AppViewPager.class);
    target.servicesPager = Utils.findRequiredViewAsType(source, R.id.servicesPager, "field 'servicesPager'", ViewPager.class);
    // packageScrollTop and packageScrollBottom are taken as plain Views, so only their presence is
    // checked.
    target.packageScrollTop = Utils.findRequiredView(source, R.id.packageScrollTop, "field 'packageScrollTop'");
    target.packageScroll = Utils.findRequiredViewAsType(source, R.id.packageScroll, "field 'packageScroll'", AppScrollView.class);
    target.packageScrollBottom = Utils.findRequiredView(source, R.id.packageScrollBottom, "field 'packageScrollBottom'");
    target.packageDescription = Utils.findRequiredViewAsType(source, R.id.packageDescription, "field 'packageDescription'", TextView.class);
    target.packageDuration = Utils.findRequiredViewAsType(source, R.id.packageDuration, "field 'packageDuration'", TextView.class);
    // selectPackage is only clicked, never stored on the dialog, so this field exists only for
    // unbind to detach the listener.
    view7f0905af = Utils.findRequiredView(source, R.id.selectPackage, "method 'selectPackageButtonClicked'");
    view7f0905af.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPackageButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    PackageSelectionDialog target = this.target;
    this.target = null;

    target.servicesContainer = null;
    target.servicesPagerIcon = null;
    target.servicesPager = null;
    target.packageScrollTop = null;
    target.packageScroll = null;
    target.packageScrollBottom = null;
    target.packageDescription = null;
    target.packageDuration = null;

    view7f0905af.setOnClickListener(null);
    view7f0905af = null;

    super.unbind();
  }
}
