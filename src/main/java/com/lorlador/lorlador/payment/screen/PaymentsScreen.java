package com.lorlador.lorlador.payment.screen;

import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;

import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.PayPalAccountNonce;
import com.braintreepayments.api.PayPalClient;
import com.braintreepayments.api.PayPalListener;
import com.braintreepayments.api.PayPalVaultRequest;
import com.braintreepayments.api.UserCanceledException;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenPaymentsBinding;
import com.lorlador.lorlador.interstitials.eligible.manager.EligiblePromosManager;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentGatewayType;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.payment.viewholder.PaymentViewHolder;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cached payment methods and offers adding a card or a PayPal account. Listens on the
 * promo event bus only while resumed.
 */
public class PaymentsScreen extends AppScreen implements AdapterView.OnItemClickListener,
        EventBusInterface {

    private ScreenPaymentsBinding binding;

    private PaymentViewListAdapter listAdapter;

    /** True if this is the initial screen and it also has not requested updated data. */
    private boolean initial = true;

    /**
     * Set when a card add finished without the add screen's animation. It triggers a payment
     * reload on the next view creation and a promo check on the next resume, where it is cleared.
     */
    private boolean hasAdded;

    /**
     * Client token kept for adding PayPal when the screen wasn't resumed. It is consumed and reset
     * to null in onResume().
     */
    private String lastClientToken = null;

    private BraintreeClient braintreeClient;
    private PayPalClient payPalClient;

    /**
     * Public static constructor that adds the arguments to the screen.
     *
     * @param autoDefaultAndDismiss true to set payment and close after being added
     * @return the screen with the passed arguments
     */
    public static PaymentsScreen newInstance(boolean autoDefaultAndDismiss) {
        PaymentsScreen screen = new PaymentsScreen();

        screen.getSafeArguments().putBoolean("autoDefaultAndDismiss", autoDefaultAndDismiss);

        return screen;
    }

    protected boolean isAutoDefaultAndDismiss() {
        return getSafeArguments().getBoolean("autoDefaultAndDismiss", false);
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle(toolbar.getResources().getString(R.string.str_payments));

        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_payments;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenPaymentsBinding.bind(view);

        // Set up click listeners
        setupClickListeners();

        getAppActivity().getWindow().setBackgroundDrawableResource(R.color.purpleBackground);

        binding.listView.setAdapter(listAdapter = new PaymentViewListAdapter());
        binding.listView.setOnItemClickListener(this);

        // Move the footer into the list as its footer view
        View footer = view.findViewById(R.id.footer);
        if (footer != null) {
            if (footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0));
            // Not selectable, so footer taps never reach onItemClick(), whose position must index
            // an adapter item.
            binding.listView.addFooterView(footer, null, false);
        }

        // If this is the initial screen or they just added a payment, reload
        if (initial || hasAdded) {
            initial = false;
            reloadPayments();
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Payments");
    }

    private void setupClickListeners() {
        binding.addPaymentMethod.setOnClickListener(this::addPaymentClicked);
        binding.addPaypal.setOnClickListener(view -> addPaypalClicked());
        binding.btnAcceptCash.setOnClickListener(this::acceptCashClicked);
        binding.btnCreditCharging.setOnClickListener(this::creditChargeButtonTapped);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Register to listen to promotions
        EligiblePromosManager.getSharedInstance().getEventBus().register(this);

        // Refreshes from the cache only; no request is made.
        updateList();

        // Starts a PayPal flow that was put off while the screen was not resumed.
        if (lastClientToken != null) {
            addPaypal(lastClientToken);

            // Resets it so that if they don't finish it, we don't retry
            lastClientToken = null;
        }

        // If they added a card, let's check for promos
        if (hasAdded) {
            hasAdded = false;

            // Check for promos after a card add.
            EligiblePromosManager.getSharedInstance().checkAndShowPromos(this, "eligible_promo");
        }
    }

    @Override
    public void onPause() {
        EligiblePromosManager.getSharedInstance().getEventBus().unregister(this);

        super.onPause();
    }

    @Override
    public void onEventMainThread(Object event) {
        // When payment and promos are updated, the whole activity closes, not just this screen.
        if (event instanceof EligiblePromosManager.PaymentAndPromoUpdated) {
            // Close once the payment and promos have been updated
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    private void reloadPayments() {
        if (getView() == null) {
            return;
        }

        binding.progress.setVisibility(View.VISIBLE);

        // Results arriving after the view is gone are ignored, including the spinner.
        BaseManager.FinishCallback callback = (success, message) -> {
            if (getView() == null) {
                return;
            }

            binding.progress.setVisibility(View.GONE);

            if (success) {
                updateList();
            } else {
                showDialog("ERROR", message);
            }
        };

        PaymentManager.getSharedInstance().reloadPaymentMethods(callback);
    }

    private void addPaymentClicked(View view) {
        Transition.circleRevealScreen(this, CardAddScreen.newInstance(isAutoDefaultAndDismiss())
                .addCallback(new CardAddScreen.AddCallback() {
                    @Override
                    public void onAdd(boolean wasDefault) {
                        // hasAdded is true only when the new card was not saved as default.
                        hasAdded = !wasDefault;
                    }
                }), view);
    }

    private void addPaypalClicked() {
        getToken();
    }

    private void acceptCashClicked(View view) {
        Transition.circleRevealScreen(this, new NoCashPolicyScreen(), view);
    }

    private void creditChargeButtonTapped(View view) {
        Transition.circleRevealScreen(this, new CardFAQScreen(), view);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Transition.nextScreen(this,
                EditPaymentScreen.newInstance(listAdapter.getItem(position).getToken(),
                        isAutoDefaultAndDismiss()));
    }

    // Updates the lists and state
    private void updateList() {
        List<PaymentMethod> methodList = PaymentManager.getSharedInstance()
                .getCachedPaymentMethods();
        // The adapter gets the new list before the refresh. The whole section is hidden while the
        // list is empty.
        listAdapter.updateList(methodList);
        listAdapter.notifyDataSetChanged();

        // don't show if no items
        binding.listSection.setVisibility(methodList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // Just a simple dialog to show message
    private void showDialog(String title, String desc) {
        if (getActivity() == null) {
            return;
        }

        LorladorErrorDialog.createBasicErrorMessage(title, desc)
                .showSafe(getChildFragmentManager(), "PaymentTestScreenDialog");
    }

    /**
     * Requests a Braintree client token and uses it to start adding a PayPal account. This will
     * display the activity indicator while the request runs.
     */
    private void getToken() {
        // The indicator stays up through the PayPal flow. It is hidden on token failure, on PayPal
        // failure or cancel, or in the addPayment() callback.
        showActivityIndicator();

        PaymentManager.ClientTokenCallback callback = new PaymentManager.ClientTokenCallback() {
            @Override
            public void onFinish(String clientToken, String errorMessage) {
                // A token arriving after detach is dropped.
                if (PaymentsScreen.this.getActivity() == null) {
                    return;
                }

                // Let's only continue at this point if we have a client token
                if (clientToken != null) {
                    addPaypal(clientToken);
                } else {
                    hideActivityIndicator();
                    showDialog("Add PayPal Error", errorMessage);
                }
            }
        };

        PaymentManager.getSharedInstance().requestClientToken(PaymentGatewayType.BRAINTREE,
                callback);
    }


    /**
     * Starts the PayPal vault flow with the given client token. If the screen isn't resumed, the
     * token is kept and the flow is started from onResume().
     *
     * @param clientToken the client token for braintree
     */
    private void addPaypal(String clientToken) {
        // Defer until resumed
        if (!isResumed()) {
            // Kept for onResume(). The indicator stays shown meanwhile.
            lastClientToken = clientToken;
            return;
        }

        try {
            // New clients are built for every attempt. requireActivity() throws
            // IllegalStateException when detached, and that exception is caught and logged below.
            braintreeClient = new BraintreeClient(requireActivity(), clientToken);
            payPalClient = new PayPalClient(PaymentsScreen.this, braintreeClient);

            payPalClient.setListener(new PayPalListener() {
                @Override
                public void onPayPalSuccess(PayPalAccountNonce payPalResult) {
                    if (getActivity() == null) {
                        return;
                    }

                    // Passing null as number makes addPayment() use "paypal" as the method.
                    addPayment(payPalResult.getString(), null);
                }

                @Override
                public void onPayPalFailure(Exception error) {
                    if (getActivity() == null) {
                        return;
                    }

                    hideActivityIndicator();

                    // Don't show dialog if cancelled
                    if (error instanceof UserCanceledException) {
                        return;
                    }

                    showDialog("Paypal Error", error.getMessage());
                }
            });

            PayPalVaultRequest request = new PayPalVaultRequest();
            payPalClient.tokenizePayPalAccount(requireActivity(), request);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the PayPal nonce as a payment method. On success an info dialog is shown, and closing it
     * goes back if there was no default payment method or auto default is set. If there was a
     * failure, then a dialog is shown.
     *
     * @param nonce  the nonce acquired to add the payment method
     * @param number the payment method type, or empty to use "paypal"
     */
    private void addPayment(String nonce, String number) {
        // For example, a null or "" number gives "paypal". Any other value is used as is.
        String method = TextUtils.isEmpty(number) ? "paypal" : number;

        PaymentManager manager = PaymentManager.getSharedInstance();

        // Fixed before the request. Closing the success dialog goes back only when there was no
        // default method yet or auto-default mode is on.
        final boolean setDefault = manager.getDefaultPaymentMethod() == null
                || isAutoDefaultAndDismiss();

        PaymentManager.UpdateCallback callback = (paymentMethod, message) -> {
            if (getActivity() == null) {
                return;
            }

            hideActivityIndicator();

            if (paymentMethod != null) {
                updateList();

                PictureDrawable drawable = SVGUtil.drawableFromAsset(getActivity(),
                        "PaymentMethodsStyleKit/icon_paypal.svg");
                new LorladorInfoDialog().setTitle("Added").setIcon(drawable)
                        .setListener(dialog -> {
                            if (getView() == null) {
                                return;
                            }

                            if (setDefault) {
                                getAppActivity().onBackPressed();
                            }
                        }).showSafe(getChildFragmentManager(), "CardAddScreenSuccess");
            } else {
                PictureDrawable drawable = SVGUtil.drawableFromAsset(getActivity(),
                        "LorladorStyleKit/icon_delete_cc.svg");
                new LorladorAlertDialog().setTitle("BILLING ERROR")
                        .setMessage("Please verify your payment information" + " and try again.")
                        .setIcon(drawable).setPositiveButton("OK")
                        .showSafe(getChildFragmentManager(), "PaymentsScreenError");

                LorladorAnalytics.getSharedInstance().trackCreditCardVerifyError(message);
            }
        };

        manager.addPaymentMethod(nonce, "Paypal", true, method, null, PaymentGatewayType.BRAINTREE,
                callback);
    }

    private class PaymentViewListAdapter extends ViewHolderArrayAdapter<PaymentMethod> {

        PaymentViewListAdapter() {
            // Starts empty. updateList() fills it from the cache.
            super(new ArrayList<>(0));
        }

        @Override
        public ViewHolder<PaymentMethod> getNewViewHolder(int viewType) {
            return new PaymentViewHolder();
        }
    }
}
