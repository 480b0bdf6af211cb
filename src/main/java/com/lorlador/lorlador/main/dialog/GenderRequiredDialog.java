/*
 * Asks the user to choose a gender using two toggle buttons, with female preselected. The update
 * button sends the choice through AccountManager.updateGender and shows an activity indicator
 * while waiting. On success it clears the cancelled flag, dismisses and notifies the listener. On
 * failure it shows an error dialog with the returned message.
 */
package com.lorlador.lorlador.main.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenGenderRequiredBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.util.DrawableUtil;
import com.lorlador.lorlador.util.SVGUtil;

public class GenderRequiredDialog extends BaseInterstitialDialog {

    public static GenderRequiredDialog newInstance() {
        GenderRequiredDialog fragment = new GenderRequiredDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private ScreenGenderRequiredBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_gender_required;
    }

    @Override
    public void createView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenGenderRequiredBinding.bind(view);


        Context context = view.getContext();

        // Each icon gets two bitmaps rendered from SVG assets at the same size: a disabled version
        // and a normal version.
        binding.femaleIcon.setImageDrawable(DrawableUtil.createActivateDrawable(
                new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_gender_female_disabled.svg", 75, 80, 1)),
                new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_gender_female.svg", 75, 80, 1))));
        binding.maleIcon.setImageDrawable(DrawableUtil.createActivateDrawable(
                new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_gender_male_disabled.svg", 75, 80, 1)),
                new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_gender_male.svg", 75, 80, 1))));

        binding.female.setOnClickListener(v -> femaleButtonClicked(v));
        binding.male.setOnClickListener(v -> maleButtonClicked(v));
        binding.updateButton.setOnClickListener(v -> updateButtonClicked());

        // Preselecting female means exactly one button is activated from the start.
        genderButtonClicked(binding.female);

        LorladorAnalytics.getSharedInstance().trackScreen("Gender Required", new Prop()
                .end());
    }

    /**
     * Activates the sender and deactivates the other, so at most one button is active at a time.
     */
    private void genderButtonClicked(View sender) {
        binding.female.setActivated(sender == binding.female);
        binding.male.setActivated(sender == binding.male);
    }

    private void femaleButtonClicked(View sender) {
        genderButtonClicked(sender);
    }

    private void maleButtonClicked(View sender) {
        genderButtonClicked(sender);
    }

    private void updateButtonClicked() {
        String gender;
        // Any state other than male-only selects "female", including neither button activated.
        if (!binding.female.isActivated() && binding.male.isActivated()) {
            gender = "male";
        } else {
            gender = "female";
        }

        showActivityIndicator();

        BaseManager.FinishCallback callback = new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String message) {
                // A null view means the dialog's view was destroyed before the callback arrived,
                // so no UI work is done.
                if (getView() == null) return;

                hideActivityIndicator();
                if (success) {
                    cancelled = false;
                    // Allowing state loss avoids an exception if the result arrives after state
                    // was saved.
                    dismissAllowingStateLoss();
                    if (listener != null)
                        listener.onUpdateGender();
                } else {
                    // Shown through the child fragment manager, so the error dialog is tied to
                    // this dialog. The dialog itself stays open so the user can retry.
                    LorladorErrorDialog.createBasicErrorMessage(null, message).showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        };

        AccountManager.getSharedInstance().updateGender(gender, callback);
    }

    public interface Listener {
        void onUpdateGender();
    }

    private Listener listener;

    public GenderRequiredDialog listener(Listener listener) {
        this.listener = listener;
        return this;
    }

}
