/*
 * Collects a payment card through the card-entry form or a card.io camera scan, lets the user pick
 * a preset or custom label in a pager, and registers the card with the payment backend. Once the
 * form reports a valid card, the screen moves to the name and label step and refreshes the menu so
 * the save action appears. Saving trims and requires the holder name and fetches a client token
 * for the preferred gateway. It then either encrypts the card with the Adyen library or tokenizes
 * it with Braintree, and hands the result to PaymentManager.addPaymentMethod. Network callbacks
 * stop early once the screen has no activity, and a success dialog notifies the optional
 * AddCallback before the screen closes or goes back.
 */
package com.lorlador.lorlador.payment.screen;

import adyen.com.adyencse.encrypter.exception.EncrypterException;
import adyen.com.adyencse.pojo.Card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.CardClient;
import com.devmarvel.creditcardentry.library.CreditCard;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenPaymentsCardAddBinding;
import com.lorlador.lorlador.payment.manager.PaymentGatewayType;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.CameraCapturePermissionRule;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.util.ViewUtils;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import io.card.payment.CardIOActivity;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CardAddScreen extends AppScreen {
    /**
     * Request code for the card.io scan; onActivityResult only reads results that carry this code.
     */
    private final static int RequestCodeScanCard = 1002;

    private ScreenPaymentsCardAddBinding binding;
    /**
     * Preset labels from PaymentManager, loaded in createView; the label pager shows one page per
     * entry plus a trailing custom page.
     */
    private List<String> labels;
    /**
     * Set lazily by InnerAdapter the first time the custom page is instantiated and reused after
     * that; they stay null until then, which is why the page listener checks customEditText for
     * null.
     */
    private EditText customEditText;
    private View customView;
    private AppPermissionsHelper cameraCapturePermissionHelper;
    /**
     * Resolved once in initializeData from the preferred raw gateway value; it selects both the
     * client token request and the branch in addCard.
     */
    private PaymentGatewayType gatewayType;
    /**
     * Optional listener set through addCallback(); it is invoked only after a successful add, when
     * the success dialog is dismissed.
     */
    private AddCallback addCallback;

    /**
     * Stores the flag in the fragment arguments so isAutoDefaultAndDismiss can read it back; when
     * true, the new card is saved as default and the whole activity finishes after success.
     */
    public static CardAddScreen newInstance(boolean isAutoDefaultAndDismiss) {
        CardAddScreen screen = new CardAddScreen();
        screen.getSafeArguments().putBoolean("autoDefaultAndDismiss", isAutoDefaultAndDismiss);

        return screen;
    }

    protected boolean isAutoDefaultAndDismiss() {
        // Defaults to false when the screen was created without newInstance.
        return getSafeArguments().getBoolean("autoDefaultAndDismiss", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_payments_card_add;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // Required so that onCreateOptionsMenu and onPrepareOptionsMenu are called for the save
        // action.
        setHasOptionsMenu(true);

        gatewayType = PaymentGatewayType.fromRaw(IdentificationManager.getSharedInstance().getPaymentMethodGatewayTypePreferredRaw());
        cameraCapturePermissionHelper = new AppPermissionsHelper(this, CameraCapturePermissionRule.forPaymentCard());
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle(toolbar.getResources().getString(R.string.str_add_card));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_payment_card_add, menu);

        // The save item is shown through an action view; its text is set here and its click
        // listener is attached in onPrepareOptionsMenu.
        View actionView = menu.findItem(R.id.save).getActionView();
        if (actionView != null)
            ((TextView)actionView).setText(R.string.str_save);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.save);

        // Save stays hidden until the form holds a valid card; proceedToNextStep calls
        // invalidateOptionsMenu so this runs again and reveals it. The listener is reattached on
        // each visible pass because the action view's listener is the only route into save().
        if (binding.cardForm == null || !binding.cardForm.isCreditCardValid()) {
            item.setVisible(false);
        }
        else {
            item.setVisible(true);
            if (item.getActionView() != null)
                item.getActionView().setOnClickListener((v) -> save());
        }
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenPaymentsCardAddBinding.bind(view);

        // Sets the activity window background to the purple colour resource while this screen is
        // shown.
        requireActivity().getWindow().setBackgroundDrawableResource(R.color.purpleBackground);

        //Alter creditcard number font
        View cardLayout = binding.cardForm.findViewById(com.devmarvel.creditcardentry.R.id.cc_card);
        // Every TextView child of the card number field's parent, including the number field
        // itself, gets 22sp text and the bundled font; the number field also gets a 20-character
        // input cap.
        if (cardLayout != null && cardLayout.getParent() instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) cardLayout.getParent();
            int childCount = layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if(layout.getChildAt(i) instanceof TextView) {
                    TextView ccLabel = (TextView) layout.getChildAt(i);
                    ccLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    ccLabel.setTypeface(ViewUtils.getTypeFace(view.getContext(), "BrandonG-Medium.otf"));
                }
            }
            TextView ccNum = (TextView) cardLayout;
            ccNum.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20) });
        }

        // Each time the form reports a valid card, the screen advances to the holder-name and
        // label step.
        binding.cardForm.setOnCardValidCallback((card) -> proceedToNextStep());

        labels = PaymentManager.getSharedInstance().getPaymentMethodLabels();
        binding.labelPager.setAdapter(new InnerAdapter());
        binding.labelPager.clearOnPageChangeListeners();
        binding.labelPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The last page, at index labels.size(), is the custom label page; for example,
                // with 3 presets it is index 3. Selecting it focuses its text field so the user
                // can type at once.
                if (position == labels.size() && customEditText != null)
                    customEditText.requestFocus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //Step to first page
        binding.cardForm.focusCreditCard();

        //Show keyboard
        InputMethodManager mgr = (InputMethodManager)requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the card number can be typed without tapping the field
        // first.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // A quarter of the screen width is used as padding on each side, so the centre page is
        // half the width and its neighbours peek in; a 1080-pixel screen gives 270 pixels per
        // side.
        int pageOffset = binding.labelPager.getResources().getDisplayMetrics().widthPixels / 4;
        binding.labelPager.setPadding(pageOffset, 0, pageOffset, 0);

        binding.scanBtn.setOnClickListener((v) -> scanButtonClicked());
        binding.supportBtn.setOnClickListener(this::supportButtonClicked);

        LorladorAnalytics.getSharedInstance().trackScreen("Add payment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores results for other request codes and results without a scan extra, such as a
        // cancelled scan.
        if (requestCode == RequestCodeScanCard && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            if (binding.cardForm == null)
                return;

            io.card.payment.CreditCard card = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            if (card == null) {
                return;
            }

            //Number
            binding.cardForm.setCardNumber(card.cardNumber, false);

            //Exp date
            if (card.isExpiryValid()) {
                // card.io reports a full year, so only its last two digits are kept; month 3 and
                // year 2027 give "3/27". The expiry is filled only when card.io marks it valid.
                String expDate = card.expiryMonth + "/" + (card.expiryYear % 100);
                binding.cardForm.setExpDate(expDate, false);
                binding.cardForm.focusExp();
            }

            //Sec code
            binding.cardForm.setSecurityCode(card.cvv, false);
            binding.cardForm.requestFocus();

            //name
            binding.holderName.setText(card.cardholderName);
            // The scanned holder name is written first, then read back and written again trimmed.
            binding.holderName.setText(binding.holderName.getText().toString().trim());
        }
    }

    void scanButtonClicked() {
        // The scan starts only inside the permission helper's callback, and only if card.io
        // reports that the device camera can read cards; otherwise an error dialog is shown.
        cameraCapturePermissionHelper.evaluate((h) -> {
            if (!CardIOActivity.canReadCardWithCamera())
                showDialog("Error", "Card scanning is not supported on your device.");
            else {
                Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);

                // Expiry is scanned but not required, CVV and postal code are not requested,
                // manual entry inside card.io is suppressed, and card.io does not keep the app
                // theme.
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
                scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
                scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
                scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, false);

                startActivityForResult(scanIntent, RequestCodeScanCard);

                LorladorAnalytics.getSharedInstance().trackScreen("Scan Credit Card");
            }
        });
    }

    void supportButtonClicked(View anchor) {
        Transition.circleRevealScreen(this, new CardSupportScreen(), anchor);
    }

    /**
     * Returns the preset at the current pager index. On the custom page it returns the trimmed
     * custom text, or the first preset when that text is blank; with presets "Personal" and
     * "Work", index 2 with "  Travel " gives "Travel" and a blank entry gives "Personal".
     */
    private String getLabel() {
        int current = binding.labelPager.getCurrentItem();
        if (current < labels.size())
            return labels.get(current);

        String custom = customEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(custom))
            return custom;

        return labels.get(0);
    }

    /**
     * Called from the form's valid-card callback. It advances the middle layout to its next child
     * only while the label layout is not visible, so a repeated callback does not flip further. It
     * then refreshes the menu to show save and, when the holder name is empty, focuses that field
     * and opens the keyboard.
     */
    private void proceedToNextStep() {
        if (binding.labelLayout.getVisibility() != View.VISIBLE)
            binding.middleLayout.showNext();

        requireActivity().invalidateOptionsMenu();

        if (binding.holderName.length() == 0) {
            binding.holderName.requestFocus();

            //Show keyboard
            InputMethodManager mgr = (InputMethodManager)requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Starts the save chain: the name check here, then requestClientToken, addCard, the gateway
     * method and addPayment. The activity indicator shown below is hidden on each failure branch
     * and in addPayment's final callback.
     */
    private void save() {
        // The trimmed name is written back so both gateway methods read it trimmed; a name made
        // only of spaces counts as empty.
        binding.holderName.setText(binding.holderName.getText().toString().trim());
        if (binding.holderName.length() == 0) {
            showDialog(null, "Please enter the card holder's name.");
            return;
        }

        showActivityIndicator();

        PaymentManager.ClientTokenCallback callback =
                (token, errorMessage) -> {
                    // The token arrives asynchronously; if the screen has lost its activity by
                    // then, nothing further happens.
                    if (getActivity() == null)
                        return;

                    if (token != null) {
                        addCard(token);
                    } else {
                        hideActivityIndicator();
                        showDialog("Add Card Error", errorMessage);
                        LorladorAnalytics.getSharedInstance().trackCreditCardVerifyError(errorMessage);
                    }
                };

        PaymentManager.getSharedInstance().requestClientToken(gatewayType, callback);
    }

    private void addCard(String clientToken) {
        // Only ADYEN and BRAINTREE can add a card; any other gateway value ends the flow with a
        // message, and the same text is tracked as an error.
        if (gatewayType == PaymentGatewayType.ADYEN)
            addCardAdyen(clientToken);
        else if(gatewayType == PaymentGatewayType.BRAINTREE)
            addCardBraintree(clientToken);
        else {
            hideActivityIndicator();
            showDialog("Add Credit Card",
                    "Adding a card currently not supported. Please update to latest version and try again.");
            LorladorAnalytics.getSharedInstance().trackCreditCardVerifyError("Adding a card currently not supported. Please update to latest version and try again.");
        }
    }

    private void addCardAdyen(String clientToken) {
        try {
            CreditCard card = binding.cardForm.getCreditCard();

            Card adyenCard = new Card();
            adyenCard.setCardHolderName(binding.holderName.getText().toString());
            adyenCard.setCvc(card.getSecurityCode());
            adyenCard.setExpiryMonth(String.valueOf(card.getExpMonth()));

            // A year shorter than four digits is widened; for example, 27 becomes "2027", and
            // four-digit values pass through unchanged.
            String expYear = String.valueOf(card.getExpYear());
            if (expYear.length() < 4)
                expYear = String.valueOf(2000 + Integer.parseInt(expYear));

            adyenCard.setExpiryYear(expYear);
            adyenCard.setGenerationTime(new Date());
            adyenCard.setNumber(card.getCardNumber());

            String cardType = card.getCardType() == null ? null : card.getCardType().name();
            // The client token is passed to the Adyen library, which serializes the card fields
            // into the encrypted string that is sent in place of the raw card data.
            String encryptedCard = adyenCard.serialize(clientToken);
            // The month is zero-padded and followed by the full year, so month 3 and year 27 give
            // "03/2027"; Locale.US keeps the digits ASCII.
            String expiry = String.format(Locale.US, "%02d/%s", card.getExpMonth(), expYear);

            addPayment(encryptedCard, cardType, expiry);
        }
        catch (EncrypterException | ArrayIndexOutOfBoundsException ex) {
            hideActivityIndicator();
            showDialog("Add Credit Card", "Failed to validate card from merchant");
            LorladorAnalytics.getSharedInstance().trackCreditCardVerifyError("Failed to validate card from merchant");
        }
    }

    private void addCardBraintree(String clientToken) {
        // A new client is built from the freshly fetched token on each save.
        BraintreeClient braintreeClient = new BraintreeClient(getAppActivity(), clientToken);
        CardClient cardClient = new CardClient(braintreeClient);

        CreditCard creditCard = binding.cardForm.getCreditCard();
        final com.braintreepayments.api.Card braintreeCard = new com.braintreepayments.api.Card();
        braintreeCard.setCardholderName(binding.holderName.getText().toString());
        braintreeCard.setNumber(creditCard.getCardNumber());
        braintreeCard.setCvv(creditCard.getSecurityCode());
        braintreeCard.setExpirationMonth(String.valueOf(creditCard.getExpMonth()));

        // Same two-digit year widening as the Adyen path, so both gateways receive a four-digit
        // year.
        String expYear = String.valueOf(creditCard.getExpYear());
        if (expYear.length() < 4)
            expYear = String.valueOf(2000 + Integer.parseInt(expYear));

        braintreeCard.setExpirationYear(expYear);

        // Final locals computed before tokenizing so the asynchronous callback can pass them to
        // addPayment.
        final String cardType = creditCard.getCardType() == null ? null : creditCard.getCardType().name();
        final String expiry = String.format(Locale.US, "%02d/%s", creditCard.getExpMonth(), expYear);

        // Tokenization is asynchronous. A null nonce shows the failure dialog; otherwise the nonce
        // string is sent to addPayment in place of encrypted card data.
        cardClient.tokenize(braintreeCard, (cardNonce, ex) -> {
            if (getActivity() == null)
                return;

            if (cardNonce == null) {
                hideActivityIndicator();
                showDialog("Add Credit Card", "Failed to validate card from merchant");
                LorladorAnalytics.getSharedInstance().trackCreditCardVerifyError("Failed to validate card from merchant");
            }
            else {
                String nativeNonce = cardNonce.getString();

                addPayment(nativeNonce, cardType, expiry);
            }
        });
    }

    private void addPayment(String encryptedCard, String cardType, String expiry) {
        PaymentManager manager = PaymentManager.getSharedInstance();
        // The card becomes default when none exists yet or when the screen was opened with the
        // auto-default flag; the same value later decides whether to finish the activity or go
        // back.
        final boolean setAsDefault = manager.getDefaultPaymentMethod() == null || isAutoDefaultAndDismiss();
        PaymentManager.UpdateCallback callback =
                (paymentMethod, errorMessage) -> {
                    if (getActivity() == null)
                        return;

                    hideActivityIndicator();

                    if (paymentMethod != null) {
                        PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_alert_credit_card.svg");

                        new LorladorInfoDialog()
                                .setTitle("Added")
                                .setIcon(icon)
                                .setListener((dialog) -> {
                                    if (getActivity() == null)
                                        return;

                                    if (addCallback != null)
                                        addCallback.onAdd(setAsDefault);

                                    if (setAsDefault)
                                        getActivity().finish();
                                    else
                                        getActivity().onBackPressed();
                                })
                                .showSafe(getChildFragmentManager(), "CardAddScreenSuccess");
                    }
                    else {
                        // An empty server message is replaced by a generic prompt in the dialog,
                        // while the original message is what gets tracked.
                        String message = errorMessage;
                        if(TextUtils.isEmpty(message))
                            message = "Please verify your payment information and try again.";

                        PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_delete_cc.svg");

                        new LorladorAlertDialog()
                                .setTitle("BILLING INFORMATION ERROR")
                                .setMessage(message)
                                .setIcon(icon)
                                .setPositiveButton("OK")
                                .showSafe(getChildFragmentManager(), "CardAddScreenDialog");

                        LorladorAnalytics.getSharedInstance().trackCreditCardVerifyError(errorMessage);
                    }
                };

        // The label is read from the pager at submission time, so the page selected at that moment
        // is the one saved.
        manager.addPaymentMethod(encryptedCard, getLabel(), setAsDefault, cardType, expiry, gatewayType, callback);
    }

    /**
     * Shared by the error paths; every dialog uses the same fragment tag.
     */
    private void showDialog(String title, String message) {
        LorladorErrorDialog.createBasicErrorMessage(title, message)
                .showSafe(getChildFragmentManager(), "CardAddScreenDialog");
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public CardAddScreen addCallback(AddCallback callback) {
        addCallback = callback;
        return this;
    }

    /**
     * Pages 0 to labels.size()-1 show presets, and the final page holds the single custom-label
     * view, which is created once and added again whenever the pager asks for that page.
     */
    private class InnerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per preset plus the custom page.
            return labels.size() + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());

            View view;
            if (position < labels.size()) {
                view = inflater.inflate(R.layout.viewholder_payment_card_label, null);

                TextView labelText = view.findViewById(R.id.label);
                labelText.setText(labels.get(position));

                container.addView(view);
            }
            else {
                // The custom view is inflated only once, so text typed there survives when the
                // page is removed and instantiated again.
                if (customView == null) {
                    view = inflater.inflate(R.layout.viewholder_payment_card_label_custom, null);
                    customEditText = view.findViewById(R.id.label_custom);
                    customView = view;
                }

                container.addView(customView);

                view = customView;
            }

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return (view == object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            //Force page re-creation
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * onAdd receives the setAsDefault value computed in addPayment.
     */
    interface AddCallback {
        void onAdd(boolean wasDefault);
    }
}
