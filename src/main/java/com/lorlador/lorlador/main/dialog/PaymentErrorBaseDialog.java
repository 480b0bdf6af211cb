/*
 * Base for dialogs that report a failed payment and offer the cached payment methods as retry
 * choices, plus an optional add-new action. The failed method's token and a message live in the
 * arguments. updatePayments moves the method with that token to the top, labels it "Try again" and
 * fills one reused or inflated row per method in the payment container. Rows are rebuilt on each
 * payment manager event while the view exists, from registration in initializeData until
 * cleanupData. A choice goes to the SelectListener and then dismisses the dialog; subclasses
 * supply the layout and fill in the message and transaction rows.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.databinding.ViewPaymentErrorOptionsBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.List;
import java.util.Locale;

public abstract class PaymentErrorBaseDialog extends BaseInterstitialDialog {

    // Data //

    private ViewPaymentErrorOptionsBinding binding;

    private final EventBusInterface events = new EventBusInterface() {
        @Override public void onEventMainThread(Object event) {
            // Any payment manager event triggers a refresh; events before the view exists or after
            // it is gone are dropped, because updatePayments reads getView().
            if (getView() == null) return;

            updatePayments();
        }
    };

    // Properties //

    protected void setMessage(String value) {
        getSafeArguments().putString("message", value);
    }

    protected String getMessage() {
        // Empty-string defaults let updatePayments call equals on the token without a null check.
        return getSafeArguments().getString("message", "");
    }

    protected void setToken(String value) {
        getSafeArguments().putString("token", value);
    }

    protected String getToken() {
        return getSafeArguments().getString("token", "");
    }

    // Actions //

    protected PaymentMethod getPaymentMethod() {
        PaymentManager paymentManager = PaymentManager.getSharedInstance();
        return paymentManager.getPaymentMethod(getToken());
    }

    protected String getPaymentLabel() {
        PaymentMethod paymentMethod = getPaymentMethod();
        // A null payment method, e.g. a token that matches no cached method, gives a null label.
        return paymentMethod != null ? PaymentMethodUtil.cardIdentifierShort(paymentMethod) : null;
    }

    // Lifecycle //

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        PaymentManager paymentManager = PaymentManager.getSharedInstance();

        // Registered here rather than in onResume, so updates keep arriving while paused; the
        // events handler covers a missing view.
        paymentManager.getEventBus().register(events);
    }

    @Override
    public void cleanupData() {
        PaymentManager paymentManager = PaymentManager.getSharedInstance();

        paymentManager.getEventBus().unregister(events);

        super.cleanupData();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        // Not every layout has an addNew view, so a click handler is attached only when one is
        // found.
        View addNew = view.findViewById(R.id.addNew);
        if (addNew != null) addNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewButtonClicked();
            }
        });

        updatePayments();
    }

    // Actions //

    void addNewButtonClicked() {
        if (selectListener != null) selectListener.onAdd();
        dismiss();
    }

    void selectPayment(PaymentMethod paymentMethod) {
        if (selectListener != null) selectListener.onSelect(paymentMethod.getToken());
        dismiss();
    }

    // Drawing //

    void updateTransaction(View view, String serviceName, double cost, boolean paid) {
        ((TextView) view.findViewById(R.id.label)).setText(serviceName);
        ((TextView) view.findViewById(R.id.label)).setActivated(!paid);
        ((TextView) view.findViewById(R.id.cost)).setText(CurrencyUtils.formatExactAmount(cost));
        ((TextView) view.findViewById(R.id.cost)).setActivated(!paid);
        // Paid transactions show the settle text and icon; unpaid ones keep them INVISIBLE so the
        // row keeps its size, while the label and cost are activated.
        view.findViewById(R.id.settleText).setVisibility(paid ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.settleIcon).setVisibility(paid ? View.VISIBLE : View.INVISIBLE);
    }

    private void updatePayments() {
        PaymentManager paymentManager = PaymentManager.getSharedInstance();
        String paymentToken = getToken();

        List<PaymentMethod> paymentMethods = paymentManager.getCachedPaymentMethods();
        // Moves the failed method to index 0 and keeps the others in order; with no matching token
        // the cached order stays.
        for (int i = 0; i < paymentMethods.size(); i++) {
            PaymentMethod paymentMethod = paymentMethods.get(i);
            if (paymentToken.equals(paymentMethod.getToken())) {
                paymentMethods.remove(i);
                paymentMethods.add(0, paymentMethod);
                break;
            }
        }

        int cardCount = paymentMethods.size();

        ViewGroup container = (ViewGroup) getView().findViewById(R.id.paymentContainer);
        if (container == null) return;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        // Rows are only ever added; rows beyond the current count are hidden below, so a shorter
        // list reuses the existing views.
        while (container.getChildCount() < cardCount) {
                inflater.inflate(R.layout.viewholder_payment_method_error, container, true);
        }

        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            PaymentHolder holder;
            // A row gets a PaymentHolder in its tag, which also sets its click handler, the first
            // time it is seen; later passes reuse it.
            if (!(view.getTag() instanceof PaymentHolder)) {
                view.setTag(holder = new PaymentHolder(view));
            } else {
                holder = (PaymentHolder) view.getTag();
            }

            if (i < cardCount) {
                view.setVisibility(View.VISIBLE);
                PaymentMethod paymentMethod = paymentMethods.get(i);
                // Only the row whose token matches the failed one gets the try-again text and the
                // failed marker.
                holder.update(paymentMethod, paymentToken.equals(paymentMethod.getToken()));
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    private class PaymentHolder {

        final ImageView icon;
        final TextView label;
        final View failed;

        /**
         * Replaced on each update, so the click handler set once in the constructor selects the
         * method currently shown.
         */
        PaymentMethod paymentMethod;

        PaymentHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            label = (TextView) view.findViewById(R.id.label);
            failed = view.findViewById(R.id.failed);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPayment(paymentMethod);
                }
            });
        }

        void update(PaymentMethod paymentMethod, boolean tryAgain) {
            this.paymentMethod = paymentMethod;

            icon.setImageBitmap(PaymentMethodUtil.imageIcon(icon.getContext(), paymentMethod));
            // E.g. the failed card reads "Try again with" followed by its short identifier, and
            // every other card reads "Pay with" it.
            label.setText(String.format(Locale.US, "%s with %s",
                    tryAgain ? "Try again" : "Pay", PaymentMethodUtil.cardIdentifierShort(paymentMethod)));
            failed.setVisibility(tryAgain ? View.VISIBLE : View.GONE);
        }
    }

    // Listener //

    protected SelectListener selectListener;

    public interface SelectListener {
        void onAdd();
        void onSelect(String paymentToken);
    }

    /**
     * Returns this for chaining after newInstance; subclasses override it only to narrow the
     * return type.
     */
    public PaymentErrorBaseDialog paymentSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

}
