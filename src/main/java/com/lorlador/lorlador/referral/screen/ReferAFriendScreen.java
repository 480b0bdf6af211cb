/*
 * Shows the refer-a-friend screen: a reward sentence, the user's referral code, buttons to refer
 * by email, SMS or Facebook Messenger, and an info button that opens a tutorial overlay.
 * newInstance stores the openTutorials flag in the arguments, and initializeData reads it back and
 * asks the account manager to reload user details so the code can be refreshed. createView binds
 * the views and fills the reward text, and when the flag is set it opens the tutorial once, after
 * the info button's first layout. onResume and the reload callback both call updateDisplay, which
 * relies on the binding that createView sets.
 */
package com.lorlador.lorlador.referral.screen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenReferAFriendBinding;
import com.lorlador.lorlador.interstitials.tutorial.screen.ReferralTutorialScreen;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.ui.activity.ScreenWithOverlayActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.ToolbarUtil;

/**
 * Displays options for a user to refer a friend.
 */
public class ReferAFriendScreen extends AppScreen {
    private ScreenReferAFriendBinding binding;
    /**
     * Read from the arguments in initializeData and set to false in createView once the tutorial
     * is scheduled, so a later createView without a fresh initializeData does not schedule it
     * again.
     */
    boolean openTutorials;

    /**
     * Get a new instance of the screen.
     *
     * @param openTutorials true if this screen should immediately open a modal
     *                             with instructions on how to refer friends.
     */
    public static ReferAFriendScreen newInstance(boolean openTutorials) {
        ReferAFriendScreen instance = new ReferAFriendScreen();
        // The bundle must exist before the flag is put into it, because getArguments() returns
        // whatever was set here.
        instance.setArguments(new Bundle());
        instance.getArguments().putBoolean("openTutorials", openTutorials);

        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_refer_a_friend;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle(getActivity().getString(R.string.str_promos_refer));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        openTutorials = getArguments().getBoolean("openTutorials");

        // reload user state from server to get referral code
        AccountManager.getSharedInstance().reloadUserDetails(new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean result, String message) {
                // The reload can finish after the view is gone, and updateDisplay writes to the
                // binding, so it only runs on success while a view is attached.
                if (result && getView() != null) {
                    updateDisplay();
                }
            }
        });
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        getActivity().getWindow().setBackgroundDrawableResource(R.color.prenatalBackground);
        binding = ScreenReferAFriendBinding.bind(view);

        // String.format fills the template's first two format specifiers with the same formatted
        // reward amount.
        final String amount = CurrencyUtils.formatExactAmount(ReferralHelper.ReferralReward);
        final String original = binding.rewardText.getResources().getString(R.string.str_referral_content);
        final String replaced = String.format(original, amount, amount);
        binding.rewardText.setText(replaced);

        if (openTutorials) {
            openTutorials = false;

            // The tutorial is anchored on the info button, so it waits until the button has been
            // laid out and has a real position and size.
            binding.infoButton.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed first so later layout passes, for example on rotation or text
                    // changes, do not open the tutorial again.
                    v.removeOnLayoutChangeListener(this);

                    if (getView() != null) {
                        // The cast requires the host activity to be a ScreenWithOverlayActivity;
                        // any other host throws ClassCastException here and in the info button
                        // handler.
                        final int overlayContainerId = ((ScreenWithOverlayActivity) getActivity()).getOverlayContainerId();

                        ReferralTutorialScreen.newInstance().display(v, getFragmentManager(), overlayContainerId, "referral_tutorial");
                    }
                }
            });
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Refer a friend", Prop.start()
                .set("Pathway", PathwayHelper.get(getClass()))
                .end());

        // SMS and Messenger referrals are delegated to ReferralHelper with this screen's pathway,
        // while email opens SendViaEmailScreen without provider arguments, which puts that screen
        // in its referral flow.
        binding.sendViaEmail.setOnClickListener(v -> Transition.nextScreen(ReferAFriendScreen.this, SendViaEmailScreen.newInstance(), v, Transition.Style.Radial));
        binding.sendViaSms.setOnClickListener(v -> ReferralHelper.referViaSMS(ReferAFriendScreen.this, PathwayHelper.get(getClass())));
        binding.sendViaFacebook.setOnClickListener(v -> ReferralHelper.referViaFacebookMessenger(ReferAFriendScreen.this, PathwayHelper.get(getClass())));
        binding.infoButton.setOnClickListener(v -> {
            final int overlayContainerId = ((ScreenWithOverlayActivity) getActivity()).getOverlayContainerId();

            ReferralTutorialScreen.newInstance().display(v, getFragmentManager(), overlayContainerId, "referral_tutorial");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows whatever code is cached now; the reload started in initializeData may update it
        // again when it finishes.
        updateDisplay();
    }

    private void updateDisplay() {
        // Must only run after createView, since binding is null before that.
        binding.referralCode.setText(ReferralHelper.getCode());
    }
}
