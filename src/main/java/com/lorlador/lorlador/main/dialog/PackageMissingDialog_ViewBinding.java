/*
 * Attaches a debounced click listener to selectPackage that calls
 * PackageMissingDialog.selectPackageButtonClicked, after the base binding runs; unbind detaches
 * it, runs the base unbind, and throws if called a second time.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class PackageMissingDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private PackageMissingDialog target;

  private View view7f0905af;

  public PackageMissingDialog_ViewBinding(final PackageMissingDialog target, View source) {
    super(target, source);

    this.target = target;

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
    // The dialog has no fields bound here, so only the listener needs releasing.
    this.target = null;

    view7f0905af.setOnClickListener(null);
    view7f0905af = null;

    super.unbind();
  }
}
