/*
 * Binds a package price to a tinted background and an icon loaded by Picasso, and leaves the tint
 * color to subclasses.
 */
package com.lorlador.lorlador.main.dialog.view;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderPackagePriceIconBinding;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public abstract class PackagePriceIconViewHolder extends ViewHolder<PackagePrice> {
  private ViewholderPackagePriceIconBinding binding;

  @Override
  protected int getResourceId() {
    return R.layout.viewholder_package_price_icon;
  }

  /**
   * Must return a color value, not a resource id, since it goes straight into
   * ColorStateList.valueOf.
   */
  protected abstract int getTintColor();

  @Override
  protected ViewBinding initializeViewBinding(final View view) {
    binding = ViewholderPackagePriceIconBinding.bind(view);
    return binding;
  }

  @Override
  public void updateObject(final PackagePrice object) {
    // binding is assigned in initializeViewBinding, which has to run before this method.
    binding.bgColor.setBackgroundTintList(ColorStateList.valueOf(getTintColor()));

    final String url = object.getIconUrl();
    if (!TextUtils.isEmpty(url)) {
      // NetworkPolicy.OFFLINE makes Picasso skip the network and serve the icon from its cache.
      Picasso.with(binding.icon.getContext())
              .load(url)
              .networkPolicy(NetworkPolicy.OFFLINE).into(binding.icon);
    } else {
      // Clearing the image keeps a recycled holder from showing the previous item's icon.
      binding.icon.setImageBitmap(null);
    }
  }
}
