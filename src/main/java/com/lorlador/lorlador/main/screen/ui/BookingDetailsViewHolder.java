/*
 * An abstract list row showing one booking detail: header, subheader, the icon of a service or
 * add-on, text and price. Tapping the price shows a delete button and calls onShowDelete. Tapping
 * delete hides it, fades the row out and then calls onDelete. Subclasses decide through
 * shouldEnableDelete whether the price can be tapped. updateObject resets the delete button and
 * any running animation, so reused rows start clean.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderBookingDetailsBinding;
import com.lorlador.lorlador.main.screen.model.BookingDetails;
import com.lorlador.lorlador.ui.animation.AnimationListenerAdapter;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CurrencyUtils;

public abstract class BookingDetailsViewHolder extends ViewHolder<BookingDetails> {

    protected ViewholderBookingDetailsBinding binding;

    /**
     * The last entry bound. The delete handler captures it when tapped so the fade ends with that
     * entry.
     */
    private BookingDetails entry;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_booking_details;
    }

    @Override
    protected ViewholderBookingDetailsBinding initializeViewBinding(View view) {
        return binding = ViewholderBookingDetailsBinding.bind(view);
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        if (binding != null) {
            // Clicks arrive only while cost is enabled, which updateObject allows only when the
            // price is shown and shouldEnableDelete returns true.
            binding.cost.setOnClickListener(v -> {
                setDeleteVisible(true);
                onShowDelete(this);
            });

            binding.delete.setOnClickListener(v -> {
                setDeleteVisible(false);

                // 250 ms fade from opaque to transparent. onDelete runs only when it ends, with
                // the entry that was bound when delete was tapped.
                final BookingDetails tappedEntry = entry;
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(250);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.setAnimationListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        onDelete(BookingDetailsViewHolder.this, tappedEntry);
                    }
                });

                // Runs on the whole row. A later updateObject clears it with clearAnimation.
                view.startAnimation(animation);
            });
        }
    }

    @Override
    public void updateObject(BookingDetails entry) {
        this.entry = entry;

        // An entry needs a service type or an add-on type. With neither, it is stored but the row
        // keeps its previous content, delete state and animation.
        final boolean isService = entry.serviceType != null;
        if (!isService && entry.addOnType == null) {
            return;
        }

        setDeleteVisible(false);
        // Stops any fade left running from a delete on this reused row.
        view.clearAnimation();

        if (binding != null) {
            binding.headerText.setText(entry.header);
            binding.headerText.setVisibility(TextUtils.isEmpty(entry.header) ? View.GONE : View.VISIBLE);

            binding.subheaderText.setText(entry.subHeader);
            binding.subheaderText.setVisibility(TextUtils.isEmpty(entry.subHeader) ? View.GONE : View.VISIBLE);

            // Services use the icon for the profile's gender; add-ons use their single icon.
            String urlString = isService ?
                    entry.serviceType.getIconUrlGender(entry.profileGender) :
                    entry.addOnType.getIconUrl();
            if (!TextUtils.isEmpty(urlString)) {
                // Loads from Picasso's cache only and never from the network.
                Picasso.with(binding.icon.getContext()).load(urlString).networkPolicy(NetworkPolicy.OFFLINE).into(binding.icon);
            } else {
                binding.icon.setImageBitmap(null);
            }

            binding.text.setText(entry.text);

            binding.cost.setText(CurrencyUtils.formatPrice(entry.cost));
            // The price is tappable only if it is shown and the subclass allows delete.
            binding.cost.setEnabled(entry.showCost && shouldEnableDelete(this, entry));
            binding.cost.setVisibility(entry.showCost ? View.VISIBLE : View.GONE);
        }
    }

    public void setDeleteVisible(boolean visible) {
        if (binding != null && binding.delete != null) {
            // A pressed delete button stays visible even when asked to hide. For example,
            // setDeleteVisible(false) while delete is held leaves it shown, while
            // setDeleteVisible(true) always shows it.
            visible = visible || (!visible && binding.delete.isPressed());
            binding.delete.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected abstract void onShowDelete(BookingDetailsViewHolder viewHolder);
    protected abstract void onDelete(BookingDetailsViewHolder viewHolder, BookingDetails entry);
    /**
     * Called on every updateObject for an entry with a type, with that entry, to decide whether
     * the price opens the delete button.
     */
    protected abstract boolean shouldEnableDelete(BookingDetailsViewHolder viewHolder, BookingDetails entry);
}
