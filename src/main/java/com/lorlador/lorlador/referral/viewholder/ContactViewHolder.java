/*
 * Shows one contact row with its email, its name and a checked or unchecked icon, leaving the
 * checked test to subclasses through isChecked. The base ViewHolder is given the layout id and the
 * binding. createAndHoldView renders both icons once after the base set-up, and updateObject then
 * only chooses between them for each contact.
 */
package com.lorlador.lorlador.referral.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderContactBinding;
import com.lorlador.lorlador.referral.data.Contact;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.SVGUtil;

public abstract class ContactViewHolder extends ViewHolder<Contact> {

    /**
     * Set in initializeViewBinding and null until then, so every use below depends on the base
     * having bound the view first.
     */
    private ViewholderContactBinding binding;

    /**
     * Both bitmaps are rendered once per holder and reused by every updateObject call, so
     * rebinding a row never renders the SVG again.
     */
    private Bitmap iconChecked;
    private Bitmap iconUnchecked;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_contact;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderContactBinding.bind(view);
        return binding;
    }

    @Override
    public void createAndHoldView(Context context) {
        // Must run first: the icon lines below read binding, which initializeViewBinding sets
        // during this set-up.
        super.createAndHoldView(context);

        iconChecked = SVGUtil.bitmapFromAsset(binding.checkIcon.getContext(), "LorladorStyleKit/icon_location_check.svg", 20,20,1 );

        iconUnchecked = SVGUtil.bitmapFromAsset(binding.checkIcon.getContext(), "LorladorStyleKit/icon_location_uncheck.svg", 20,20,1 );

    }

    @Override
    public void updateObject(Contact contact) {
        // A null contact leaves the row showing whatever the previous contact set.
        if(contact == null)
            return;

        binding.email.setText(contact.email);
        binding.name.setText(contact.name);

        // The subclass decides the state, so the same holder can serve different selection models.
        if(isChecked(contact)){
            binding.checkIcon.setImageBitmap(iconChecked);
        } else {
            binding.checkIcon.setImageBitmap(iconUnchecked);
        }
    }

    /**
     * Returns whether the given contact is checked.
     * @param contact - The contact to check for.
     */
    protected abstract boolean isChecked(Contact contact);
}
