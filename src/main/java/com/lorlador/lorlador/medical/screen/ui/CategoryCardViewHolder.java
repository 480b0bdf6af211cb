/*
 * Binds an ExtPackageCategory to a card with name and description text, a two-color diagonal
 * gradient background and an optional icon. The binding stored by initializeViewBinding must exist
 * before updateObject runs, since updateObject writes every value through it.
 */
package com.lorlador.lorlador.medical.screen.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderMedicalCategoryCardBinding;
import com.lorlador.lorlador.medical.db.ExtPackageCategory;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class CategoryCardViewHolder extends ViewHolder<ExtPackageCategory> {

    private ViewholderMedicalCategoryCardBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_medical_category_card;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderMedicalCategoryCardBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(ExtPackageCategory object) {
        binding.name.setText(object.getLabel());
        binding.description.setText(object.getDescription());
        GradientDrawable gd = new GradientDrawable();
        // The colors are expected as hex digits without '#', e.g. "93C9EA" becomes "#93C9EA"; a
        // value Color.parseColor cannot parse makes it throw IllegalArgumentException.
        gd.setColors(new int[]{
                Color.parseColor(String.format("#%s", object.getStartColor())),
                Color.parseColor(String.format("#%s", object.getEndColor()))
        });
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setOrientation(GradientDrawable.Orientation.BL_TR);
        gd.setShape(GradientDrawable.RECTANGLE);
        // This only sets the drawable's intrinsic size; as a view background it is stretched to
        // the view's bounds.
        gd.setSize(450, 150);
        binding.background.setBackground(gd);
        // The OFFLINE policy makes Picasso serve the icon only from its cache, and an empty URL
        // skips the load, leaving whatever image the view already shows.
        if (!TextUtils.isEmpty(object.getIconUrl())) {
            Picasso.with(binding.iconCategory.getContext())
                    .load(object.getIconUrl())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.iconCategory);
        }
    }
}
