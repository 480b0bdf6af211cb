/*
 * Runs the first-run welcome flow: a four-page swipe pager with animated pages, plus buttons for
 * Facebook login, email login, support chat and legal text. onCreateContent binds the views,
 * builds the page fragments from parallel string arrays, and attaches two page listeners: one
 * passes colour arrays to BackgroundColorUpdatingPageListener, the other logs an analytics screen
 * and replays the animation of each selected page. The adapter serves fragments from the shared
 * pageScreens list and keeps that list pointed at the instances the fragment manager attaches.
 * onResume runs the onboarding and SSO helpers each time the activity comes to the front.
 */
package com.lorlador.lorlador.oobe;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.onboarding.AccountOnboardingHelper;
import com.lorlador.lorlador.account.sso.AccountSsoHelper;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ActivityOobeBinding;
import com.lorlador.lorlador.legal.LegalActivity;
import com.lorlador.lorlador.login.BaseLoginActivity;
import com.lorlador.lorlador.login.LoginActivity;
import com.lorlador.lorlador.ui.pager.BackgroundColorUpdatingPageListener;
import com.lorlador.lorlador.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class OOBEActivity extends BaseLoginActivity {

    /**
     * Indexed by pager position; filled in onCreateContent and updated by the adapter's
     * instantiateItem.
     */
    List<OOBEPageScreen> pageScreens = new ArrayList<>();
    OOBEViewPagerAdapter mAdapter;

    private ActivityOobeBinding binding;

    public static void launch(Activity activity) {
        Intent launchIntent = new Intent(activity, OOBEActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so this
        // screen starts as the only one in it.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(launchIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oobe;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Bind to the UI
        binding = ActivityOobeBinding.bind(findViewById(R.id.oobe_container));
        setupClickListeners();

        ActivityUtil.renderAsFullscreen2(this);

        // Builds exactly four pages, positions 0 to 3, matching the cases in trackScreen; each of
        // the four string arrays needs at least four entries, or indexing throws
        // ArrayIndexOutOfBoundsException. The four-argument newInstance is used, so every page
        // gets an SVG, a Lottie asset, a title and a message.
        for (int index = 0; index <= 3; index++) {
            Resources res = getResources();
            pageScreens.add(OOBEPageScreen.newInstance(res.getStringArray(R.array.oobe_svg_image_list)[index],
                    res.getStringArray(R.array.oobe_lottie_res_list)[index],
                    res.getStringArray(R.array.oobe_title_list)[index],
                    res.getStringArray(R.array.oobe_message_list)[index])
            );
        }

        // Set up the pager adapter.
        mAdapter = new OOBEViewPagerAdapter(getSupportFragmentManager());
        binding.oobePager.setAdapter(mAdapter);

        // Add change listener and set indicator view.
        binding.oobePager.clearOnPageChangeListeners();
        binding.oobePager.addOnPageChangeListener(new BackgroundColorUpdatingPageListener(binding.oobeContainer,
                binding.oobePager,
                R.array.oobe_start_color_list,
                R.array.oobe_end_color_list)
        );

        // Track the screen and restart the animation on page change.
        binding.oobePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackScreen();
                restartAnimation();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Attached after setAdapter, so the indicator sees the pager with its pages already set.
        binding.oobePageindicator.setViewPager(binding.oobePager);

        // Track the screen.
        trackScreen();
    }

    private void setupClickListeners() {
        binding.oobeBtnFb.setOnClickListener(v -> facebookButtonClicked());
        binding.oobeBtnEmail.setOnClickListener(v -> emailButtonClicked());
        binding.contactUsButton.setOnClickListener(v -> contactUsButtonClicked());
        binding.legalButton.setOnClickListener(v -> legalButtonClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Evaluate Onboarding.
        AccountOnboardingHelper.evaluate(this, "account_onboarding");

        // Evaluate SSO.
        AccountSsoHelper.evaluate(this, "account_sso");
    }

    private void trackScreen(){
        // Reads the pager's current item rather than a passed position; an index outside 0 to 3
        // tracks nothing.
        int currentIndex = binding.oobePager.getCurrentItem();
        switch (currentIndex) {
            case 0:
                LorladorAnalytics.getSharedInstance().trackScreen("OOBE - Welcome to lorlador");
                break;
            case 1:
                LorladorAnalytics.getSharedInstance().trackScreen("OOBE - Currently Serving");
                break;
            case 2:
                LorladorAnalytics.getSharedInstance().trackScreen("OOBE - Quality Guaranteed");
                break;
            case 3:
                LorladorAnalytics.getSharedInstance().trackScreen("OOBE - Convenience");
                break;
        }
    }

    private void restartAnimation() {
        int currentIndex = binding.oobePager.getCurrentItem();
        // Goes through pageScreens, so it reaches the fragment instance that instantiateItem last
        // stored for that position.
        mAdapter.reanimate(currentIndex);
    }

    void facebookButtonClicked() {
        // Trigger the FB Sign In.
        facebookLogin();
    }

    void emailButtonClicked() {
        // Open the Email Login.
        LoginActivity.launch(this);
    }

    void contactUsButtonClicked() {
        // Open the Support Chat.
        SupportChatHelper.launch(this, SupportChatChannel.CUSTOMER,
                SupportChatContextBuilder.create("Initial or Welcome").build());
    }

    void legalButtonClicked() {
        // Open the Legal.
        LegalActivity.launch(this);
    }

    private class OOBEViewPagerAdapter extends FragmentPagerAdapter {
        private OOBEViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public OOBEPageScreen getItem(int position) {
            // Returns the prebuilt fragment for the position rather than creating a new one.
            return pageScreens.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager may hand back a restored fragment instead of
            // calling getItem, so keep pageScreens pointing at the attached instance.
            OOBEPageScreen screen = (OOBEPageScreen) super.instantiateItem(container, position);
            pageScreens.set(position, screen);
            return screen;
        }

        @Override
        public int getCount() {
            // Four, as built in onCreateContent.
            return pageScreens.size();
        }

        void reanimate(int index) {
            pageScreens.get(index).reanimate();
        }
    }
}
