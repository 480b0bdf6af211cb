/*
 * Variant of the intro page with its own layout that also shows the current user's credit balance
 * and total referral earnings. It has no reward text, so the parent skips its reward-text setup,
 * but the referral code is still filled in.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.databinding.ViewholderTutorialReferralIntro2Binding;

import java.util.Locale;

public class Intro2ViewHolder extends IntroViewHolder {

    private ViewholderTutorialReferralIntro2Binding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_tutorial_referral_intro_2;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderTutorialReferralIntro2Binding.bind(view);
        return binding;
    }

    @Override
    protected TextView getRewardText() {
        return null;
    }

    @Override
    protected TextView getReferralCode() {
        return binding.referralCode;
    }

    @Override
    public void updateObject(Boolean showingItem) {
        super.updateObject(showingItem);

        // Refreshed on every update, shown or not, since there is no early return; with no current
        // user both fields show ₱0.
        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        binding.balance.setText(String.format(
                Locale.US,
                "₱%.0f",
                currentUser != null ? currentUser.getCredits() : 0.0));
        // Earnings are 200 per referral, so 3 referrals give "TOTAL CREDITS EARNED: ₱600". %.0f
        // drops the decimals, so a balance of 152.6 shows as ₱153.
        int referralCount = (currentUser != null) ? currentUser.getReferralCount() : 0;
        binding.earned.setText(String.format(
                Locale.US,
                "TOTAL CREDITS EARNED: ₱%.0f",
                200.0f * referralCount));
    }
}
