/*
 * Shows a package price as its title and its fee formatted by CurrencyUtils.formatExactAmount,
 * using a binding captured in initializeViewBinding.
 */
package com.lorlador.lorlador.main.dialog.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderPackagePriceBinding;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CurrencyUtils;

public class PackagePriceViewHolder extends ViewHolder<PackagePrice> {

  private ViewholderPackagePriceBinding binding;

  @Override
  protected int getResourceId() {
    return R.layout.viewholder_package_price;
  }

  @Override
  protected ViewBinding initializeViewBinding(final View view) {
    binding = ViewholderPackagePriceBinding.bind(view);
    return binding;
  }

  @Override
  public void updateObject(final PackagePrice object) {
    // binding must already be set by initializeViewBinding before this runs.
    binding.title.setText(object.getTitle());
    binding.subTitle.setText(CurrencyUtils.formatExactAmount(object.getFee()));
  }

  @Override
  protected boolean shouldKeepView() {
    return true;
  }
}
