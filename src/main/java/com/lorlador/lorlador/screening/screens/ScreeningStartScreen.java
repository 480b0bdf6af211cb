/*
 * The intro screen shown before the questions: it greets the person by first name, shows their
 * full name and photo, and offers Back and Let's Start. The binding created in
 * initializeViewBinding is read by createView and by the click listeners, so view creation depends
 * on it having been set. If no screening data is available, only analytics and the listeners are
 * set up. Let's Start passes this screen to ScreeningActivity, which decides what comes next.
 */
package com.lorlador.lorlador.screening.screens;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalScreeningStartBinding;
import com.lorlador.lorlador.screening.ScreeningActivity;
import com.lorlador.lorlador.screening.api.data.ScreeningData;
import com.lorlador.lorlador.screening.screens.base.ScreeningBaseScreen;

public class ScreeningStartScreen extends ScreeningBaseScreen {

    /**
     * Set in initializeViewBinding; null before that point.
     */
    private ScreenMedicalScreeningStartBinding binding;

    public static ScreeningStartScreen newInstance() {
        ScreeningStartScreen screen = new ScreeningStartScreen();

        Bundle args = new Bundle();
        screen.setArguments(args);

        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_screening_start;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The false flag leaves attaching the root view to the caller, which receives it through
        // the returned binding.
        binding = ScreenMedicalScreeningStartBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        // Track fragment with analytics
        LorladorAnalytics.getSharedInstance().trackScreen("Screening Initial");

        // Setup click listeners
        setupClickListeners();

        // Update text
        ScreeningData screeningData = getScreening();
        // With no screening data, the name, greeting and photo keep whatever the layout shows by
        // default.
        if(screeningData != null) {
            // Update profile image
            Picasso.with(getActivity()).load(screeningData.getPersonalInfo().getPhotoUrl()).into(new Target() {
                // A successful load replaces the placeholder with the photo.
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Update profile icon
                    binding.imgProfileIcon.setImageBitmap(bitmap);
                    binding.imgProfileIcon.setVisibility(View.VISIBLE);
                    binding.imgPlaceholder.setVisibility(View.GONE);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // If the photo cannot be loaded, the placeholder stays visible and the profile
                    // image is hidden.
                    binding.imgProfileIcon.setVisibility(View.GONE);
                    binding.imgPlaceholder.setVisibility(View.VISIBLE);
                }

                // Nothing changes while loading, so the layout's initial state stays on screen
                // until one of the two callbacks runs.
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });

            binding.txtProfileName.setText(screeningData.getPersonalInfo().getFullName());

            // Builds "Hi <first name>, " followed by the resource text. For example, a first name
            // of Alex gives "Hi Alex, " and then the checklist start text.
            String startTitle = String.format("Hi %s, %s",screeningData.getPersonalInfo().getFirstName(),getResources().getString(R.string.screening_checklist_start));
            binding.txtContent.setText(startTitle);

        }
    }

    private void setupClickListeners() {

        // Back Button
        binding.backButton.setOnClickListener(view -> {
            backButtonOnClick();
        });

        // Let's Start Button
        binding.btnLetsStart.setOnClickListener(view -> {
            btnLetsStartOnClick();
        });
    }

    void backButtonOnClick() {
        // Back is handed to the host activity's normal back handling.
        getAppActivity().onBackPressed();
    }

    /**
     * The cast requires this screen to be hosted by ScreeningActivity; passing itself lets the
     * activity choose the next screen.
     */
    void btnLetsStartOnClick() {
        ((ScreeningActivity)getAppActivity()).transitionToNextScreen(ScreeningStartScreen.this);
    }
}
