/*
 * Lets the user pick between two genders and hands the choice back through the activity's fragment
 * manager under result key "gender". The starting value comes from the field set by newInstance
 * or, failing that, the "gender" argument, and updateView highlights the matching card once when
 * the view is created. Tapping a card highlights it, resets the other card if that was the current
 * value, and stores the enum name. Save publishes the stored name, which may still be null, and
 * then goes back; close goes back without publishing anything.
 */
package com.lorlador.lorlador.settings.screen;

import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenSettingSelectGenderBinding;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class GenderSelectScreen extends AppScreen{

    private ScreenSettingSelectGenderBinding binding;

    /**
     * Holds a Gender enum name, or null when nothing was passed in or chosen.
     */
    private String gender;

    /**
     * This is an instance method, not a static one. The value is kept in a field of the new
     * screen and in its fragment arguments.
     */
    public GenderSelectScreen newInstance(String gender){
        GenderSelectScreen screen = new GenderSelectScreen();
        screen.gender = gender;
        Bundle args = new Bundle();
        args.putString("gender", gender);
        screen.setArguments(args);
        return screen;
    }

    @Override
    public int getLayoutId(){
        return R.layout.screen_setting_select_gender;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState){
        super.createView(view, savedInstanceState);

        binding = ScreenSettingSelectGenderBinding.bind(view);

        // A recreated instance starts with a null field, so the value is read back from the
        // arguments.
        if(gender == null && getArguments() != null){
            gender = getArguments().getString("gender");
        }

        updateView();

        binding.male.setOnClickListener(view1 -> {
            // Only a previously selected Female card is reset; with an unknown starting value
            // there is no other highlighted card to clear.
            if(gender != null && !gender.isEmpty() && gender.equals(Gender.Female.name())){
                binding.female.setBackground(getResources().getDrawable(R.drawable.bg_location_card_white));
            }
            gender = Gender.Male.name();
            binding.male.setBackground(getResources().getDrawable(R.drawable.bg_location_card_blue_dark));
        });

        binding.female.setOnClickListener(view12 -> {
            if(gender != null && !gender.isEmpty() && gender.equals(Gender.Male.name())){
                binding.male.setBackground(getResources().getDrawable(R.drawable.bg_location_card_white));
            }
            gender = Gender.Female.name();
            binding.female.setBackground(getResources().getDrawable(R.drawable.bg_location_card_blue_dark));
        });

        binding.save.setOnClickListener(view13 -> {
            Bundle result = new Bundle();
            result.putString("gender", gender);
            // Listeners registered for the "gender" key on the activity's fragment manager receive
            // this bundle.
            requireActivity().getSupportFragmentManager().setFragmentResult("gender", result);
            requireActivity().onBackPressed();
        });

        binding.closeButton.setOnClickListener(view14 -> {
           requireActivity().onBackPressed();
        });
    }

    private void updateView(){
        // Values other than the two enum names leave both cards in their layout state.
        if(gender != null && !gender.isEmpty()){
            if(gender.equals(Gender.Male.name())){
                binding.male.setBackground(getResources().getDrawable(R.drawable.bg_location_card_blue_dark));
            } else if(gender.equals(Gender.Female.name())){
                binding.female.setBackground(getResources().getDrawable(R.drawable.bg_location_card_blue_dark));
            }
        }
    }
}
