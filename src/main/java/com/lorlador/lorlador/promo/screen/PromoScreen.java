package com.lorlador.lorlador.promo.screen;

import android.content.DialogInterface;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenPromoBinding;
import com.lorlador.lorlador.interstitials.tutorial.screen.ReferralTutorialScreen;
import com.lorlador.lorlador.referral.screen.ReferAFriendScreen;
import com.lorlador.lorlador.ui.activity.ScreenWithOverlayActivity;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

public class PromoScreen extends AppScreen {

    private ScreenPromoBinding binding;
    private String promoCodeOverride;
    private boolean hasPromo = false;

    /**
     * Creates a promo screen.
     *
     * @param promoCodeOverride Pre-fills the promo field with a promo code and auto activates if not
     *                          null. Used for situations where another entry point requests this
     *                          screen but passes along the promo for auto activation purposes.
     * @return                  Returns the created screen.
     */
    public static PromoScreen newInstance(String promoCodeOverride) {
        PromoScreen screen = new PromoScreen();
        // Keeping the override in the arguments bundle lets initializeData read it back when the
        // screen is recreated.
        screen.setArguments(new Bundle());
        screen.getArguments().putString("promoCode", promoCodeOverride);
        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_promo;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        getAppActivity().setCenterTitle(getActivity().getString(R.string.str_promos));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        promoCodeOverride = getArguments().getString("promoCode");
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenPromoBinding.bind(view);
        binding.codeClear.setOnClickListener((v) -> this.codeClearButtonClicked());
        binding.codeBtn.setOnClickListener((v) -> this.codeButtonClicked());
        binding.referBtn.setOnClickListener((v) -> this.referButtonClicked(v));
        binding.infoButton.setOnClickListener((v) -> this.infoButtonClicked(v));

        // Sets the whole window's background, so the colour applies to the host activity, not just
        // this layout.
        getActivity().getWindow().setBackgroundDrawableResource(R.color.prenatalBackground);
        binding.codeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                evaluateButtonStatus();
            }
        });

        // The pathway is whatever PathwayHelper recorded for this class before the screen was
        // opened.
        LorladorAnalytics.getSharedInstance().trackScreen("Promos",
                Prop.start().set("Pathway", PathwayHelper.get(this.getClass())).end());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Update locally to have current state while updating from the server.
        updateDetails();
        // The server reload runs only without an override. With an override, the activation
        // callback refreshes the details on success instead.
        if (promoCodeOverride == null) {
            binding.progress.setVisibility(View.VISIBLE);
            AccountManager.getSharedInstance().reloadUserDetails(new BaseManager.FinishCallback() {
                @Override
                public void onFinish(boolean success, String error) {
                    // The reload can finish after this screen's view is gone. Touching binding
                    // then would update a detached layout.
                    if (PromoScreen.this.getView() == null) {
                        return;
                    }

                    binding.progress.setVisibility(View.INVISIBLE);
                    if (success) {
                        updateDetails();
                    }
                }
            });
        } else {
            binding.progress.setVisibility(View.INVISIBLE);
        }

        // Check if there is a new promo to apply.
        if (promoCodeOverride != null) {

            // Clear to ensure this basically only ever triggers when first presented.
            final String newCode = promoCodeOverride;
            // The override is cleared before anything is shown or submitted. A later onResume, for
            // example after the dialog closes, then neither prompts again nor re-submits the same
            // code.
            promoCodeOverride = null;
            getArguments().remove("promoCode");

            // Check for promos explicitly to ensure there is not one applied.
            Promo existingPromo = AccountManager.getSharedInstance().getActivePromo();
            String existingCode = existingPromo != null ? existingPromo.getCode() : null;

            // Blank promo entries that have no code still count as applied.
            if (existingPromo != null && TextUtils.isEmpty(existingCode)) {
                // The "-" placeholder makes existingCode non-null, so a promo with no code still
                // triggers the replace prompt and gives the message something to display.
                existingCode = "-";
            }

            if (existingCode != null) {
                // If a dialog with this tag is already in the child fragment manager, such as one
                // restored with the screen, no second replace prompt is stacked on top of it.
                if (getChildFragmentManager().findFragmentByTag("override_dialog") != null) {
                    // Dialog already showing.
                    return;
                }

                // Ask the user if they intend to replace the current promo.
                String message = String.format("'%s' is already applied. Do you want to apply '%s' instead?",
                        existingCode, newCode);
                new LorladorAlertDialog()
                        .setTitle("APPLY PROMO CODE")
                        .setMessage(message)
                        .setNegativeButton("No")
                        .setPositiveButton("Yes")
                        .setListener(new LorladorAlertDialog.Listener() {
                            @Override
                            public void onClick(int button, String tag) {
                                if (button == DialogInterface.BUTTON_POSITIVE) {
                                    // The old promo is dropped and the screen refreshed before
                                    // submitting, so the input is no longer in the applied,
                                    // disabled state when newCode is written into it.
                                    AccountManager.getSharedInstance().clearActivePromo();
                                    updateDetails(); // Clear immediately.
                                    activate(newCode);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).showSafe(getChildFragmentManager(), "override_dialog");
            } else {
                activate(newCode);
            }
        }

    }

    /**
     * Refreshes the credits and promo state.
     */
    private void updateDetails() {
        AccountManager am = AccountManager.getSharedInstance();
        float credits = 0;
        Promo promo = null;
        if (am.isLoggedIn()) {
            credits = (float) am.getCurrentUser().getCredits();
            promo = am.getActivePromo();
        }

        // Fill in the credit fields.
        binding.creditsText.setText(CurrencyUtils.formatExactAmount(credits));

        // Fill in the promo fields.
        String code = null;
        // Referral promos are not shown as applied. They leave the input editable and the button
        // in apply mode.
        if (promo != null && Promo.Type.Referral != promo.getPromoType()) {
            code = promo.getCode();
            if (TextUtils.isEmpty(code)) {
                // Blank promos are still considered as applied.
                code = "-";
            }
        }

        // hasPromo decides what codeButtonClicked does: true removes the active promo, false
        // submits the typed code.
        hasPromo = !TextUtils.isEmpty(code);

        if (hasPromo) {
            binding.promosHeader.setVisibility(View.INVISIBLE);
            binding.promosHeaderActivated.setVisibility(View.VISIBLE);
            binding.codeBtn.setText(R.string.str_promos_remove);
            binding.codeText.setGravity(Gravity.CENTER);
        } else {
            binding.promosHeader.setVisibility(View.VISIBLE);
            binding.promosHeaderActivated.setVisibility(View.INVISIBLE);
            binding.codeBtn.setText(R.string.str_promos_apply);
            binding.codeText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // Active promos should make the input disabled.
        binding.codeText.setEnabled(!hasPromo);
        // The parent is enabled or disabled with the input so the whole field looks and reacts the
        // same.
        if ((binding.codeText.getParent() instanceof View)) {
            ((View) binding.codeText.getParent()).setEnabled(!hasPromo);
        }
        binding.codeText.setText(code);
        // Called explicitly so both buttons reflect the new enabled state and text without
        // depending on the text watcher.
        evaluateButtonStatus();
    }

    /**
     * Evaluates the state of the button and input based on text values.
     */
    private void evaluateButtonStatus() {
        if (binding.codeText == null) {
            // Can't evaluate buttons if they are not set.
            return;
        }

        // Hide the clear and apply buttons when there isn't a promo code.
        boolean hasCode = !TextUtils.isEmpty(binding.codeText.getText());
        // The clear button only appears for editable, non-empty input, so an applied code cannot
        // be wiped locally. An empty field hides the apply button but keeps its space.
        binding.codeClear.setVisibility(hasCode && binding.codeText.isEnabled() ? View.VISIBLE : View.GONE);
        binding.codeBtn.setVisibility(hasCode ? View.VISIBLE : View.INVISIBLE);
        binding.codeBtn.requestLayout();
    }

    /**
     * Handles the code clear button being clicked.
     */
    private void codeClearButtonClicked() {
        // Clearing fires the text watcher, which then hides the clear and apply buttons.
        binding.codeText.setText(null);
    }

    /**
     * Handles the code apply/remove button being clicked.
     */
    private void codeButtonClicked() {
        if (hasPromo) {
            deactivate();
        } else {
            activate();
        }
    }

    /**
     * Deactivates the active promo.
     */
    private void deactivate() {
        showActivityIndicator();
        AccountManager.getSharedInstance().deactivateActivePromo(new BaseManager.FinishCallback() {

            @Override
            public void onFinish(boolean success, String error) {
                // The request can finish after the screen is detached. Dialogs and
                // getChildFragmentManager need an attached fragment, so the result is dropped
                // instead.
                if (PromoScreen.this.getActivity() == null) {
                    return;
                }

                hideActivityIndicator();
                if (success) {
                    updateDetails();
                    PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_alert_check.svg");
                    new LorladorInfoDialog()
                            .setTitle("Promo Code\nRemoved")
                            .setIcon(icon)
                            .showSafe(getChildFragmentManager(), "PromoScreenInfo");
                } else {
                    LorladorErrorDialog.createBasicErrorMessage("PROMO CODE ERROR", error).showSafe(getChildFragmentManager(), "PromoScreenError");
                }
            }

        });
    }

    /**
     * Replaces the promo input with the specified input and submits it for activation.
     *
     * @param promoCode Promo code to activate.
     */
    private void activate(String promoCode) {
        binding.codeText.setText(promoCode);
        activate();
    }

    /**
     * Submits the current promo as active.
     */
    private void activate() {
        // Submits whatever the input holds at this moment, including text placed by
        // activate(String). An empty field is sent as an empty string.
        String code = binding.codeText.getText().toString();
        showActivityIndicator();
        AccountManager.getSharedInstance().activatePromo(code, PathwayHelper.get(this.getClass()), new BaseManager.FinishCallback() {

            @Override
            public void onFinish(boolean success, String error) {
                // Same detachment guard as in deactivate. The success dialog later finishes the
                // host activity.
                if (PromoScreen.this.getActivity() == null) {
                    return;
                }

                hideActivityIndicator();
                if (success) {
                    updateDetails();
                    PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_alert_check.svg");
                    new LorladorInfoDialog()
                            .setTitle("Promo Code\nSubmitted")
                            .setIcon(icon)
                            .setListener(new LorladorInfoDialog.Listener() {
                                @Override
                                public void onDismiss(LorladorInfoDialog dialog) {
                                    // The activity may already be gone when the dialog is
                                    // dismissed.
                                    if (PromoScreen.this.getActivity() == null) {
                                        return;
                                    }

                                    // Close the screen once the promo is applied.
                                    getActivity().finish();
                                }
                            })
                            .showSafe(getChildFragmentManager(), "PromoScreenInfo");
                } else {
                    LorladorErrorDialog.createBasicErrorMessage("PROMO CODE ERROR", error).showSafe(getChildFragmentManager(), "PromoScreenError");
                }
            }

        });
    }

    /**
     * Handles the refer button being clicked.
     *
     * @param anchorView    Used for the launch animation.
     */
    private void referButtonClicked(View anchorView) {
        // Record the pathway the referral screen was reached from.
        PathwayHelper.set(ReferAFriendScreen.class, "Promos Screen");
        Transition.circleRevealScreen(this, ReferAFriendScreen.newInstance(false), anchorView);
    }

    /**
     * Handles the info button being clicked.
     *
     * @param anchorView    Used for the launch animation.
     */
    private void infoButtonClicked(View anchorView) {
        // The host must be a ScreenWithOverlayActivity, as PromoActivity is, because the tutorial
        // is placed in its overlay container.
        int bodyContainerId = ((ScreenWithOverlayActivity)getActivity()).getOverlayContainerId();
        ReferralTutorialScreen screen = ReferralTutorialScreen.newInstance();
        // Uses the parent fragment manager so the tutorial lives beside this screen in the
        // activity's overlay, not as one of its children.
        screen.display(anchorView, getFragmentManager(), bodyContainerId, "referral_tutorial");
    }

}
