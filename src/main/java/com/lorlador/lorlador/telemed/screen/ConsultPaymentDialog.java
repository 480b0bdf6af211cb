/*
 * Bottom sheet where the user reviews the price of a consultation, picks a promo code and payment
 * method, and confirms. The consultation info and price are kept in the fragment arguments so they
 * survive recreation, and are read lazily. Each resume re-reads the active promo and default
 * payment method, which the promo or payments screens opened from here may have changed, then asks
 * ScheduleManager for a total. Confirm hands the chosen payment method and promo to the listener.
 */
package com.lorlador.lorlador.telemed.screen;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.databinding.ConsultPaymentScreenBinding;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.promo.PromoActivity;
import com.lorlador.lorlador.promo.screen.PromoScreen;
import com.lorlador.lorlador.scheduling.db.ConsultTotal;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.util.CurrencyUtils;

public class ConsultPaymentDialog extends BaseBottomSheetDialog {

    /**
     * Set through listener(); it lives only in this field, not in the arguments.
     */
    private ConsultPaymentDialog.Listener listener;

    private ConsultationInfo info;
    private ConsultPaymentScreenBinding binding;
    /**
     * Boxed so that null means the price has not yet been read from the arguments.
     */
    private Double price;
    private PromoInfo promo;
    private PaymentMethod paymentMethod;
    /**
     * Server-calculated subtotal, discount and total; null while a calculation is pending or when
     * none has succeeded.
     */
    private ConsultTotal total;

    public interface Listener {
        void onDismiss(ConsultPaymentDialog dialog);
        void onProceed(ConsultPaymentDialog dialog, PaymentMethod paymentMethod, PromoInfo promo);
    }

    /**
     * Lets callers implement only onProceed; onDismiss does nothing here.
     */
    public abstract static class SimpleListener implements ConsultPaymentDialog.Listener {
        @Override
        public void onDismiss(ConsultPaymentDialog dialog) {
            // optional to be overriden by subclass
        }
    }

    /**
     * Reads the arguments on the first call and caches the result; it stays null if no info was
     * stored.
     */
    public ConsultationInfo getInfo() {
        if (info == null) {
            info = getArgumentsObject("consultInfo", ConsultationInfo.class);
        }
        return info;
    }

    protected void setInfo(ConsultationInfo info) {
        this.info = info;
        setArgumentsObject("consultInfo", info);
    }

    public double getPrice() {
        if (price == null) {
            Bundle bundle = getSafeArguments();
            // Bundle.getDouble returns 0.0 for a missing key, so a dialog built without a price
            // behaves as free.
            price = bundle.getDouble("price");
        }
        return price;
    }

    /**
     * Keeps the field and the argument in step, so a recreated dialog reads the same price.
     */
    protected void setPrice(double price) {
        this.price = price;
        Bundle bundle = getSafeArguments();
        bundle.putDouble("price", price);
    }

    public ConsultPaymentDialog listener(ConsultPaymentDialog.Listener listener) {
        this.listener = listener;
        return this;
    }

    public static ConsultPaymentDialog newInstance(ConsultationInfo info, double price) {
        ConsultPaymentDialog dialog = new ConsultPaymentDialog();
        dialog.setInfo(info);
        dialog.setPrice(price);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.consult_payment_screen;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ConsultPaymentScreenBinding.bind(view);
        setupClickListeners();
        ConsultationInfo info = getInfo();

        // Without consultation info there is nothing to price, so the sheet closes at once.
        if (info == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The promo row is offered only when the price is above zero.
        boolean showPromo = getPrice() > 0;
        binding.promoSection.setVisibility(
                showPromo ? View.VISIBLE : View.GONE
        );

        // The sub-total and discount rows stay hidden until a calculated total arrives.
        binding.subTotalSection.setVisibility(View.GONE);
        binding.promoAppliedSection.setVisibility(View.GONE);
    }

    private void setupClickListeners() {
        binding.promoSection.setOnClickListener(view -> promoSectionClicked());
        binding.paymentSection.setOnClickListener(view -> paymentSectionClicked());
        binding.btnCancel.setOnClickListener(view -> btnCancelClicked());
        binding.btnConfirm.setOnClickListener(view -> btnConfirmClicked());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: the promo must be read before reloadTotal sends it for calculation.
        updatePromo();
        updatePaymentMethod();
        reloadTotal();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this);
        }
    }

    private void updatePromo() {
        PromoInfo promoInfo;
        // A zero price leaves promo null, so no promo is shown or sent for a free consultation.
        if (getPrice() > 0) {
            promoInfo = AccountManager.getSharedInstance().getActivePromoInfo();
        }
        else {
            promoInfo = null;
        }
        promo = promoInfo;
        if (promo != null) {
            binding.promoTextView.setText(promo.getCode());
        }
        else {
            binding.promoTextView.setText(null);
        }
    }

    private void updatePaymentMethod() {
        paymentMethod = PaymentManager.getSharedInstance().getDefaultPaymentMethod();
        // The default method may be null; then a generic icon and empty text are shown.
        if (paymentMethod != null) {
            binding.paymentCardView.setImageBitmap(PaymentMethodUtil.imageIcon(binding.paymentCardView.getContext(), paymentMethod));
            binding.paymentTextView.setText(PaymentMethodUtil.identifier(paymentMethod));
        }
        else {
            binding.paymentCardView.setImageBitmap(PaymentMethodUtil.imageIcon(binding.paymentCardView.getContext()));
            binding.paymentTextView.setText(null);
        }
    }

    private void reloadTotal() {
        ConsultationInfo info = getInfo();
        if (info == null) {
            return;
        }
        // Clearing the old total shows the plain price while the new one loads, and confirm is
        // re-enabled in case an earlier failure disabled it.
        total = null;
        updateTotals();
        binding.btnConfirm.setEnabled(true);
        ScheduleManager.getSharedInstance().calculatePromo(info, promo, new ScheduleManager.CalculatePromoCode() {
            @Override
            public void onSuccess(ConsultTotal data) {
                if (getView() == null) {
                    return;
                }
                total = data;
                updateTotals();
            }

            @Override
            public void onError(ResponseError error) {
                if (getView() == null) {
                    return;
                }
                // Without a checked total a promo cannot be confirmed; the next resume retries.
                binding.btnConfirm.setEnabled(promo == null);
                Toast.makeText(getView().getContext(), "Unable to calculate the total. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Example: with price 50.0 and a total of subtotal 50.0, discount 10.0 and total 40.0, the
     * subtotal, a negative discount row and 40.0 are shown; with no total yet, only the price 50.0
     * is shown; a zero price always shows 0.0.
     */
    private void updateTotals() {
        double price = getPrice();
        if (price > 0) {
            if (total != null) {
                binding.subTotalSection.setVisibility(View.VISIBLE);
                binding.subTotalTextView.setText(CurrencyUtils.formatExactAmount(total.getSubTotal()));

                // The discount row appears only for a positive discount, so a promo that yields no
                // discount leaves it hidden.
                if (total.getDiscount() > 0) {
                    binding.promoAppliedSection.setVisibility(View.VISIBLE);
                    binding.promoAppliedTextView.setText(CurrencyUtils.formatExactAmountNegative(total.getDiscount()));
                }
                else {
                    binding.promoAppliedSection.setVisibility(View.GONE);
                }

                binding.totalTextView.setText(CurrencyUtils.formatPrice(total.getTotal()));
            }
            else {
                binding.subTotalSection.setVisibility(View.GONE);
                binding.promoAppliedSection.setVisibility(View.GONE);
                binding.totalTextView.setText(CurrencyUtils.formatPrice(price));
            }
        }
        else {
            binding.subTotalSection.setVisibility(View.GONE);
            binding.promoAppliedSection.setVisibility(View.GONE);
            binding.totalTextView.setText(CurrencyUtils.formatPrice(0.0));
        }
    }

    void promoSectionClicked() {
        PathwayHelper.set(PromoScreen.class, "Consult Payment");
        // updatePromo reads the active promo again when this dialog next resumes.
        Intent intent = PromoActivity.getLaunchIntent(getAppActivity(), null);
        startActivity(intent);
    }

    void paymentSectionClicked() {
        // As with the promo row, updatePaymentMethod reads the default method again on resume.
        Intent intent = PaymentsActivity.getLaunchIntent(getAppActivity(), true);
        startActivity(intent);
    }

    void btnCancelClicked() {
        // Uses the state-loss variant so that closing still works after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    void btnConfirmClicked() {
        // Does not close the sheet itself; the listener receives the current payment method, which
        // may be null, and the promo, which is null for free consultations.
        if (listener != null) {
            listener.onProceed(this, paymentMethod, promo);
        }
    }
}
