/*
 * Binds an ExtPackageItem to a pager card with icon, name, description, price, gradient and a
 * select toggle, leaving the cart lookup, base fee and the selection and info callbacks to a
 * subclass. updateObject stores the item that the click handlers later read, so a bind must come
 * before any click. The shown price is the item fee plus getBaseFee. The checkmark's visibility
 * holds the selection state, which btnSelectClicked flips and reports through onSelected.
 */
package com.lorlador.lorlador.medical.screen.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderMedicalVaccinationViewpagerBinding;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CurrencyUtils;

public abstract class VaccinationPagerViewHolder extends ViewHolder<ExtPackageItem> {

    /**
     * Item from the latest updateObject call; the select and more-info handlers act on it.
     */
    private ExtPackageItem extPackageItem;

    private ViewholderMedicalVaccinationViewpagerBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_medical_vaccination_viewpager;
    }

    @Override
    protected ViewholderMedicalVaccinationViewpagerBinding initializeViewBinding(View view) {
        binding = ViewholderMedicalVaccinationViewpagerBinding.bind(view);
        return binding;
    }

    /**
     * Listeners are attached once when the view is created, not on every bind, so they read the
     * current item from the field instead of capturing one.
     */
    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);
        binding.btnSelect.setOnClickListener(view -> btnSelectClicked());
        binding.btnMoreInfo.setOnClickListener(view -> btnMoreInfoClicked());
    }

    @Override
    public void updateObject(ExtPackageItem object) {
        extPackageItem = object;
        if (!TextUtils.isEmpty(object.getIconUrl())) {
            Picasso.with(binding.icon.getContext())
                    .load(object.getIconUrl())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.icon);
        }
        binding.txtName.setText(object.getLabel());
        binding.txtDetails.setText(object.getDescription());
        // E.g. a fee of 500 and a base fee of 250 show as the formatted price of 750.
        binding.txtPrice.setText(CurrencyUtils.formatPrice(object.getFee() + getBaseFee()));
        GradientDrawable d = new GradientDrawable();
        d.setColors(new int[]{
                Color.parseColor(String.format("#%s", object.getStartColor())),
                Color.parseColor(String.format("#%s", object.getEndColor()))
        });
        d.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        d.setOrientation(GradientDrawable.Orientation.BL_TR);
        d.setShape(GradientDrawable.RECTANGLE);
        d.setSize(450, 150);
        binding.background.setBackground(d);
        // Items not enabled for ad hoc selection read Coming Soon, and select and deselect return
        // early for them, so that label is not overwritten below.
        if (!extPackageItem.getAdhocEnabled()) {
            binding.txtSelect.setText("Coming Soon");
        }
        // Marks the card selected when the item is in the cart and unmarks it otherwise.
        if (isInCart(object)) {
            select();
        } else {
            deselect();
        }
    }

    /**
     * The subclass answers whether the item is already in the cart; updateObject uses the answer
     * to set the initial checkmark.
     */
    public abstract boolean isInCart(ExtPackageItem object);

    public void deselect() {
        if (!extPackageItem.getAdhocEnabled()) {
            return;
        }
        binding.imgCheck.setVisibility(View.GONE);
        binding.txtSelect.setText("Select");
    }

    public void select() {
        if (!extPackageItem.getAdhocEnabled()) {
            return;
        }
        binding.imgCheck.setVisibility(View.VISIBLE);
        binding.txtSelect.setText("Selected");
    }

    /**
     * GONE on the checkmark means unselected, so a click selects and reports true, and otherwise
     * deselects and reports false; the card changes before the callback runs.
     */
    void btnSelectClicked() {
        if (!extPackageItem.getAdhocEnabled()) {
            return;
        }
        if (binding.imgCheck.getVisibility() == View.GONE) {
            select();
            onSelected(true, extPackageItem);
        } else {
            deselect();
            onSelected(false, extPackageItem);
        }
    }

    void btnMoreInfoClicked() {
        onMoreInfo(extPackageItem);
    }

    /**
     * Receives the new selection state and the bound item after the card has already been updated.
     */
    protected abstract void onSelected(boolean selected, ExtPackageItem object);

    protected abstract void onMoreInfo(ExtPackageItem object);

    protected abstract BookingProfile getBookingProfile();

    /**
     * Amount added to each item's fee in the shown price.
     */
    protected abstract double getBaseFee();
}
