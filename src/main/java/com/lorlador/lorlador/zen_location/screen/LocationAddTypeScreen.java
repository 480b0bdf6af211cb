/*
 * Starts a new add-location flow and lets the user pick what kind of place it is. initializeData
 * clears the shared AddClientLocationHelper info, and the first createView after that animates the
 * title and four type buttons in with staggered delays. A tap writes a type string into the shared
 * info and disables all type buttons. It then plays a tap animation on the chosen button. When
 * that animation ends it re-enables the buttons and moves on to LocationAddVerifyScreen, which
 * reads the same shared info.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenLocationAddTypeBinding;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.zen_location.helper.AddClientLocationHelper;

public class LocationAddTypeScreen extends AppScreen {

    private ScreenLocationAddTypeBinding binding;
    /**
     * True after initializeData and cleared by the next createView, so the entrance animations
     * play once; any later createView call shows the views without them.
     */
    private boolean initial;

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        // The toolbar is hidden; leaving the screen goes through the layout's own close button,
        // wired in setupClickListeners.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_add_type;
    }

    @Override
    public void initializeData(Bundle arguments) {
        // Clears the shared info so the record built by the following screens starts empty instead
        // of carrying fields from an earlier flow.
        AddClientLocationHelper.clearInfo();
        initial = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void createView(View rootView, Bundle savedState) {
        binding = ScreenLocationAddTypeBinding.bind(rootView);

        setupClickListeners();

        if (initial) {
            initial = false;

            // Animate in title
            View titleRef = binding.title;
            // The title stays invisible through the 400 ms start offset and only becomes visible
            // from onAnimationStart.
            titleRef.setVisibility(View.INVISIBLE);

            Animation titleAnim = AnimationUtils.loadAnimation(titleRef.getContext(), R.anim.location_add_type_title_enter);
            titleAnim.setStartOffset(400L);
            titleAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    titleRef.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            titleRef.startAnimation(titleAnim);

            // Animate in type buttons
            Animation homeAnim = AnimationUtils.loadAnimation(titleRef.getContext(), R.anim.location_add_type_item_enter);
            homeAnim.setStartOffset(400L);
            binding.homeBtn.startAnimation(homeAnim);

            Animation condoAnim = AnimationUtils.loadAnimation(titleRef.getContext(), R.anim.location_add_type_item_enter);
            condoAnim.setStartOffset(500L);
            binding.condoBtn.startAnimation(condoAnim);

            Animation hotelAnim = AnimationUtils.loadAnimation(titleRef.getContext(), R.anim.location_add_type_item_enter);
            hotelAnim.setStartOffset(600L);
            binding.hotelBtn.startAnimation(hotelAnim);

            Animation officeAnim = AnimationUtils.loadAnimation(titleRef.getContext(), R.anim.location_add_type_item_enter);
            officeAnim.setStartOffset(600L);
            binding.officeBtn.startAnimation(officeAnim);
        }

        // Tracked on every createView, whether or not the entrance animations ran.
        LorladorAnalytics.getSharedInstance().trackScreen("Add Location");
    }

    private void setupClickListeners() {
        binding.closeButton.setOnClickListener((view) -> closeButtonOnClick());

        binding.homeBtn.setOnClickListener((view) -> homeButtonClicked(view));

        binding.condoBtn.setOnClickListener((view) -> condoButtonClicked(view));

        binding.hotelBtn.setOnClickListener((view) -> hotelButtonClicked(view));

        binding.officeBtn.setOnClickListener((view -> officeButtonClicked(view)));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Click Events
    ///////////////////////////////////////////////////////////////////////////

    void closeButtonOnClick() {
        getAppActivity().onBackPressed();
    }

    void homeButtonClicked(View view) {
        // These type strings are stored on the shared info; the verify screen compares the type
        // with "home" to choose between filling the street name and filling the location name.
        AddClientLocationHelper.getInfo().setType("home");

        animateAndProceed(view);
    }

    void condoButtonClicked(View view) {
        AddClientLocationHelper.getInfo().setType("condo");

        animateAndProceed(view);
    }

    void hotelButtonClicked(View view) {
        AddClientLocationHelper.getInfo().setType("hotel");

        animateAndProceed(view);
    }

    void officeButtonClicked(View view) {
        AddClientLocationHelper.getInfo().setType("office");

        animateAndProceed(view);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Navigation Events
    ///////////////////////////////////////////////////////////////////////////

    private void animateAndProceed(View view) {
        // Skips everything once the fragment's view is gone. Otherwise it plays the tap animation
        // on the tapped button and navigates only when that animation ends.
        if (getView() == null) return;

        // All four are disabled during the tap animation so a second tap cannot overwrite the
        // chosen type or queue another navigation.
        binding.homeBtn.setEnabled(false);
        binding.condoBtn.setEnabled(false);
        binding.hotelBtn.setEnabled(false);
        binding.officeBtn.setEnabled(false);

        Animation itemAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.location_add_type_item_tap);
        itemAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation can finish after the screen has left its activity; in that case
                // the buttons stay disabled and no navigation happens.
                if (getActivity() == null) return;

                // The buttons are re-enabled before navigating so they respond again if this
                // screen is shown again.
                binding.homeBtn.setEnabled(true);
                binding.condoBtn.setEnabled(true);
                binding.hotelBtn.setEnabled(true);
                binding.officeBtn.setEnabled(true);

                Transition.nextScreen(LocationAddTypeScreen.this, new LocationAddVerifyScreen());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(itemAnim);
    }

}
