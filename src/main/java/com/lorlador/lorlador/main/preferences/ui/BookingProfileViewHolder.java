package com.lorlador.lorlador.main.preferences.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderProfileButtonWrapBinding;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

/**
 * One page of the profile picker: a profile button (name and gender icon) inside a wrapper, so the
 * button keeps margin layout params that the picker resizes. Click and long click go to the hooks.
 */
public class BookingProfileViewHolder extends ViewHolder<BookingProfile> {

    private ViewholderProfileButtonWrapBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_profile_button_wrap;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderProfileButtonWrapBinding.bind(view);
        binding.actual.getRoot().setOnClickListener(v -> onItemClicked());
        binding.actual.getRoot().setOnLongClickListener(v -> onItemLongClicked());
        return binding;
    }

    public ViewholderProfileButtonWrapBinding getActual() {
        return binding;
    }

    @Override
    public void updateObject(BookingProfile profile) {
        MainScreenUIBuilder.formatProfilePreferenceButton(binding.actual.getRoot(), profile);
    }

    public void onItemClicked() {
    }

    public boolean onItemLongClicked() {
        return false;
    }
}
