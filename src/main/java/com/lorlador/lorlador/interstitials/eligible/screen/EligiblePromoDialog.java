/*
 * Shows one eligible promo and lets the user activate it, first switching the default payment
 * method to one the promo accepts when needed. The promo arrives through newInstance and is also
 * stored in the arguments so createView can restore it. Both action buttons run begin, which
 * chains ensurePayment and then AccountManager.activatePromo, and reports success to the
 * FinishListener before dismissing. The cancel button reports onCancel instead, and the back key
 * is swallowed while the dialog is shown.
 */
package com.lorlador.lorlador.interstitials.eligible.screen;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenEligiblePromoBinding;
import com.lorlador.lorlador.interstitials.eligible.api.data.EligiblePromoData;
import com.lorlador.lorlador.interstitials.eligible.manager.EligiblePromo;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EligiblePromoDialog extends BaseInterstitialDialog {

    private ScreenEligiblePromoBinding binding;

    /**
     * Set by the caller before showing. It isn't kept in the arguments, so a re-created dialog has
     * none, and the null checks below then skip reporting.
     */
    protected FinishListener finishListener;

    /**
     * Set directly by newInstance, or restored from the arguments in createView.
     */
    private EligiblePromo promo;

    public static EligiblePromoDialog newInstance(EligiblePromo promo) {
        Bundle args = new Bundle();

        EligiblePromoDialog f = new EligiblePromoDialog();
        f.setArguments(args);

        // The promo is also kept in the arguments, so a re-created dialog reads it back.
        f.promo = promo;
        f.setArgumentsObject("promo", promo);

        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_eligible_promo;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        return binding = ScreenEligiblePromoBinding.inflate(inflater, container, false);
    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {
        super.createView(v, savedInstanceState);

        // A re-created instance has no field value, so the promo is read back from the arguments
        // as the concrete EligiblePromoData.
        if (promo == null) promo = getArgumentsObject("promo", EligiblePromoData.class);

        setupClickListeners();
        setupViews();
    }

    private void setupClickListeners() {
        binding.usePromoButton.setOnClickListener(v -> usePromoButtonClicked());
        binding.replacePromoButton.setOnClickListener(v -> replacePromoButtonClicked());
        binding.cancelButton.setOnClickListener(v -> cancelButtonClicked());
    }

    private void setupViews() {
        if (promo != null) {
            // An empty icon URL, title or message hides that view instead of filling it.
            if (!TextUtils.isEmpty(promo.getIconUrl())) {
                Picasso
                        .with(binding.iconView.getContext())
                        .load(promo.getIconUrl())
                        .noFade()
                        .into(binding.iconView);
            } else {
                binding.iconView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(promo.getTitle())) {
                binding.title.setText(promo.getTitle());
            } else {
                binding.title.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(promo.getMessage())) {
                binding.message.setText(promo.getMessage());
            } else {
                binding.message.setVisibility(View.GONE);
            }
        }

        PromoInfo promoInfo = AccountManager.getSharedInstance().getActivePromoInfo();

        String currentPromoCode = null;

        if (promoInfo != null && promoInfo.getPromoType() != Promo.Type.Referral) { // referral promos aren't shown as current
            currentPromoCode = promoInfo.getCode();
        }

        // With a current promo, for example code X, the dialog shows Replace, the note "(Current
        // Promo: X)" and Cancel. Without one, only Use is shown, so there is no cancel button.
        if (!TextUtils.isEmpty(currentPromoCode)) {
            binding.usePromoButton.setVisibility(View.GONE);
            binding.replacePromoButton.setVisibility(View.VISIBLE);
            binding.promoNotes.setVisibility(View.VISIBLE);
            binding.promoNotes.setText(String.format("(Current Promo: %s)", currentPromoCode));
            binding.cancelButton.setVisibility(View.VISIBLE);
        } else {
            binding.usePromoButton.setVisibility(View.VISIBLE);
            binding.replacePromoButton.setVisibility(View.GONE);
            binding.promoNotes.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.GONE);
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Eligible Promo Dialog", Prop.start()
                .set("promo_code", promo.getPromoCode())
                .end()
        );
    }

    @Override
    public void onStart() {
        super.onStart();

        // Don't allow back key to dismiss.

        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the key-up of Back is consumed; other keys and the key-down event pass
                    // through.
                    return (event.getAction() == KeyEvent.ACTION_UP &&
                            keyCode == KeyEvent.KEYCODE_BACK);
                }
            });
        }
    }

    /**
     * Use and Replace run the same flow; the two buttons differ only in which one is visible.
     */
    void usePromoButtonClicked() {
        begin();
    }

    void replacePromoButtonClicked() {
        begin();
    }

    /**
     * Shows the indicator, makes sure a suitable default payment method is set, then activates the
     * promo. A payment failure or an activation failure hides the indicator and shows the message
     * in a toast. On success, the listener's onFinish runs before dismiss, so the manager records
     * the code and posts its update event.
     */
    private void begin() {
        final String promoCode = promo.getPromoCode();

        showActivityIndicator();

        ensurePayment(new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String message) {

                if (!success) {
                    if (getView() == null) {
                        return; // we've been destroyed
                    }

                    hideActivityIndicator();

                    Toast.makeText(getActivity(), "Error: " + message, Toast.LENGTH_SHORT).show();

                    return;
                }

                AccountManager.getSharedInstance().activatePromo(promoCode, "Eligible Promo Dialog", new BaseManager.FinishCallback() {
                    @Override
                    public void onFinish(boolean success, String message) {

                        // Activation may answer after the dialog is gone; in that case no view or
                        // listener is touched.
                        if (getView() == null) {
                            return; // we've been destroyed
                        }

                        hideActivityIndicator();

                        if (!success) {
                            Toast.makeText(getActivity(), "Error: " + message, Toast.LENGTH_SHORT).show();

                            return;
                        }

                        if (finishListener != null) {
                            finishListener.onFinish();
                        }

                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * Reports success without any change when the promo names no tokens, when the default method's
     * token is among them, or when no cached method matches. Otherwise the first cached match
     * becomes the default, and the same callback receives the result of that update. Example:
     * tokens [t2, t3], default t1 and cached [t1, t3] make t3 the default.
     */
    private void ensurePayment(BaseManager.FinishCallback callback) {

        List<String> promoTokens = promo.getPaymentMethodTokens();

        if (promoTokens.size() == 0) {
            callback.onFinish(true, null);
            return;
        }

        // The set gives constant-time token lookups for the default method and each cached method.
        Set<String> promoTokenSet = new HashSet<>();

        for (String token : promo.getPaymentMethodTokens()) {
            promoTokenSet.add(token);
        }

        PaymentMethod defaultMethod = PaymentManager.getSharedInstance().getDefaultPaymentMethod();

        if (defaultMethod != null && promoTokenSet.contains(defaultMethod.getToken())) {
            callback.onFinish(true, null);
            return;
        }

        PaymentMethod eligibleMethod = null;

        for (PaymentMethod method : PaymentManager.getSharedInstance().getCachedPaymentMethods()) {
            if (promoTokenSet.contains(method.getToken())) {
                eligibleMethod = method;
                break;
            }
        }

        // When no cached method matches, activation still goes ahead with the current default.
        if (eligibleMethod == null) {
            callback.onFinish(true, null);
            return;
        }

        // The default payment method isn't eligible for the promo; make a matching one the default.

        PaymentManager.getSharedInstance().updateDefaultPaymentMethod(eligibleMethod, callback);
    }

    /**
     * Cancel is visible only when a current promo exists. Through the manager's listener it
     * records the code, so this promo isn't offered again.
     */
    void cancelButtonClicked() {
        if (finishListener != null) {
            finishListener.onCancel();
        }

        dismiss();
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * onFinish follows a successful activation; onCancel follows the cancel button.
     */
    public interface FinishListener {
        void onFinish();
        void onCancel();
    }

}
