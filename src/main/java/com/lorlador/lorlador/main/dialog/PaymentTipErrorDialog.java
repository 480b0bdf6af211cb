/*
 * Shows a payment error dialog that lists the service cost and tip, lets the user pick one of six
 * tip amounts, and reports that choice back with the payment action. All inputs are stored in the
 * fragment's arguments Bundle through the setters, so createView reads them back from there rather
 * than from fields. The radio group listener writes each new selection into that same Bundle, and
 * the wrapped select listener reads it at tap time, so the index reported is the one checked when
 * the user acts.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenPaymentTipErrorBinding;

import java.util.ArrayList;
import java.util.List;

public class PaymentTipErrorDialog extends PaymentErrorBaseDialog {

    private ScreenPaymentTipErrorBinding binding;

    private RadioButton[] tipButtons;

    /**
     * Needs an arguments Bundle to already exist on the new instance, since each setter writes
     * straight into getArguments(). For createView to succeed, tipOptions must hold at least six
     * entries and tipIndex must lie in 0..5.
     */
    public static PaymentTipErrorDialog newInstance(String token, double serviceCost, double tip,
                                                    String errorMsg, List<String> tipOptions, int tipIndex) {
        PaymentTipErrorDialog dialog = new PaymentTipErrorDialog();
        dialog.setToken(token);
        dialog.setServiceCost(serviceCost);
        dialog.setTip(tip);
        dialog.setMessage(errorMsg);
        dialog.setTipOptions(tipOptions);
        dialog.setTipIndex(tipIndex);
        return dialog;
    }

    protected void setServiceCost(double serviceCost) {
        getArguments().putDouble("serviceCost", serviceCost);
    }

    protected double getServiceCost() {
        return getArguments().getDouble("serviceCost", 0);
    }

    protected void setTip(double tip) {
        getArguments().putDouble("tip", tip);
    }

    protected double getTip() {
        return getArguments().getDouble("tip", 0);
    }

    protected void setTipOptions(List<String> tipOptions) {
        // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type, which
        // also separates the stored list from the caller's.
        getArguments().putStringArrayList("tipOptions", new ArrayList<>(tipOptions));
    }

    protected List<String> getTipOptions() {
        return getArguments().getStringArrayList("tipOptions");
    }

    protected void setTipIndex(int tipIndex) {
        getArguments().putInt("tipIndex", tipIndex);
    }

    protected int getTipIndex() {
        return getArguments().getInt("tipIndex", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_payment_tip_error;
    }

    @Override
    public void createView(View rootView, Bundle savedInstanceState) {
        super.createView(rootView, savedInstanceState);

        binding = ScreenPaymentTipErrorBinding.bind(rootView);
        tipButtons = new RadioButton[] {
                binding.tip1,
                binding.tip2,
                binding.tip3,
                binding.tip4,
                binding.tip5,
                binding.tip6
        };

        String message = getMessage();
        if (!TextUtils.isEmpty(message)) {
            binding.message.setText(message);
        }

        updateTransaction(binding.serviceTransaction.getRoot(),
                "Services", getServiceCost(), true);
        updateTransaction(binding.tipTransaction.getRoot(),
                "Tip", getTip(), false);

        List<String> tipOptions = getTipOptions();
        // Only the first six options are used, and a list shorter than the six buttons fails here
        // with an index error.
        for (int i = 0; i < tipButtons.length; i++) {
            tipButtons[i].setText(tipOptions.get(i));
        }

        // Restore the stored selection without triggering the listener
        binding.tipGroup.setOnCheckedChangeListener(null);
        binding.tipGroup.check(tipButtons[getTipIndex()].getId());
        binding.tipGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stays 0 when no button matches, for example when RadioGroup reports -1 after the
                // selection is cleared.
                int tipIndex = 0;
                for (int i = 0; i < tipButtons.length; i++) {
                    if (tipButtons[i].getId() == checkedId) {
                        tipIndex = i;
                        break;
                    }
                }
                setTipIndex(tipIndex);
            }
        });

        LorladorAnalytics.getSharedInstance().trackScreen("Payments Tip Error", new Prop()
                .opt("payment_token", getToken())
                .opt("payment_label", getPaymentLabel())
                .end());
    }

    @Override
    public PaymentTipErrorDialog paymentSelectListener(SelectListener selectListener) {
        // Blocked so the tip index is never dropped; callers go through paymentSelectTipListener,
        // which reaches the parent method by super.
        throw new IllegalStateException("Please use paymentSelectTipListener instead.");
    }

    public PaymentTipErrorDialog paymentSelectTipListener(SelectTipListener selectListener) {
        // Wraps the tip listener in a plain SelectListener that reads getTipIndex() only when
        // onSelect or onAdd fires, so a selection made after attaching is still reported. A null
        // listener is passed through as null.
        return (PaymentTipErrorDialog) super.paymentSelectListener(selectListener == null ? null : new SelectListener() {
            @Override
            public void onSelect(String token) {
                selectListener.onSelect(token, getTipIndex());
            }

            @Override
            public void onAdd() {
                selectListener.onAdd(getTipIndex());
            }
        });
    }

    public interface SelectTipListener {
        void onSelect(String token, int tipIndex);
        void onAdd(int tipIndex);
    }

}
