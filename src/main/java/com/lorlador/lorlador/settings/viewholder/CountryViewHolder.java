/*
 * Fills one recycled row from a Country. The ViewHolder base receives the layout id and binding
 * from this class, and updateObject then sets the name and dial code, tagging the country that
 * matches CountryUtil's locale or current choice.
 */
package com.lorlador.lorlador.settings.viewholder;

import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderCountryBinding;
import com.lorlador.lorlador.settings.data.Country;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CountryUtil;

public class CountryViewHolder extends ViewHolder<Country> {
    /**
     * Set in initializeViewBinding and read by updateObject, so binding has to happen before any
     * update.
     */
    private ViewholderCountryBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_country;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        this.binding = ViewholderCountryBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(Country country) {
        // A null country is only logged, and the row keeps whatever text it showed before.
        if (country == null) {
            Log.d("VIEWHOLDER", "Object is empty.");
            return;
        }

        // The locale is checked first, so a country that is both the locale and the current choice
        // shows "(default)". Both checks ignore case, so "us" matches "US".
        if (CountryUtil.getInstance().getCountryLocale().equalsIgnoreCase(country.code)) {
            binding.countryName.setText(country.name + " (default)");
        } else if (CountryUtil.getInstance().getCurrent().equalsIgnoreCase(country.code)) {
            binding.countryName.setText(country.name + " (current)");
        } else {
            binding.countryName.setText(country.name);
        }

        binding.countryCode.setText(country.dial_code);
    }
}
