/*
 * Shows a male/female choice for the medical profile wizard and reports each tap to the parent
 * wizard screen, which stores the choice and moves to the next step. The highlight is drawn from
 * the data object the parent supplies through setData. It is redrawn whenever refreshView runs
 * while both data and a view are present.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalProfileGenderBinding;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class MedicalProfileGenderScreen extends AppScreen {

    private ScreenMedicalProfileGenderBinding binding;
    private NewProfileInfo data;


    private MedicalProfileCreationListener listener;

    /**
     * The listener is the parent fragment, so this screen must be hosted as a child of a screen
     * that implements MedicalProfileCreationListener.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            listener = (MedicalProfileCreationListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MedicalProfileCreationListener");
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        try {
            listener = (MedicalProfileCreationListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MedicalProfileCreationListener");
        }
    }

    public void setData(NewProfileInfo data){
        this.data = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_profile_gender;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {

        binding = ScreenMedicalProfileGenderBinding.bind(v);

        LorladorAnalytics.getSharedInstance().trackScreen("Medical ID - Edit (Gender)");

        binding.btnMale.setOnClickListener(v1 -> btnMaleOnClick());
        binding.btnFemale.setOnClickListener(v1 -> btnFemaleOnClick());

        // Draws the current choice here because a refreshView from the parent can run before this
        // view exists.
        refreshView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that later refreshView calls from the parent return early instead of touching
        // a destroyed view.
        binding = null;
    }

    /**
     * Only reports the tap; the highlight changes when the parent calls setData and refreshView.
     */
    void btnMaleOnClick() {
        listener.onGenderChange(Gender.Male);
    }

    void btnFemaleOnClick() {
        listener.onGenderChange(Gender.Female);
    }

    /**
     * Resets both buttons first so that only one choice is ever highlighted.
     */
    private void maleSelected(){
        resetViewState();

        binding.imgMaleCheck.setVisibility(View.VISIBLE);
        binding.btnMale.setBackgroundColor(getResources().getColor(R.color.wildSand));
    }

    private void femaleSelected(){
        resetViewState();

        binding.imgFemaleCheck.setVisibility(View.VISIBLE);
        binding.btnFemale.setBackgroundColor(getResources().getColor(R.color.wildSand));
    }

    private void resetViewState(){
        binding.imgMaleCheck.setVisibility(View.GONE);
        binding.imgFemaleCheck.setVisibility(View.GONE);
        binding.btnFemale.setBackgroundColor(getResources().getColor(R.color.lightText));
        binding.btnMale.setBackgroundColor(getResources().getColor(R.color.lightText));
    }

    /**
     * When neither gender is set, both buttons are left unselected.
     */
    public void refreshView(){

        if (data == null || binding == null) {
            return;
        }

        if(data.getGender() == Gender.Female){
            femaleSelected();
        } else if(data.getGender() == Gender.Male){
            maleSelected();
        } else {
            resetViewState();
        }

    }
}
