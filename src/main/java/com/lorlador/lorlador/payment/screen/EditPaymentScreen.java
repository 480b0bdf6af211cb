package com.lorlador.lorlador.payment.screen;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenEditPaymentBinding;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

/**
 * Shows one saved payment method, card or PayPal, with actions to edit its label, make it the
 * default or delete it. The method is looked up by token in the PaymentManager cache each time the
 * screen reloads.
 */
public class EditPaymentScreen extends AppScreen {

    private ScreenEditPaymentBinding binding;

    /** True if editing details is enabled. */
    boolean enableEditFlag;

    /** The payment method being displayed. */
    PaymentMethod paymentMethod;

    /**
     * Public static constructor. Only the payment token is passed; the payment details are fetched
     * from the cached list.
     *
     * @param token the token of the payment method to edit
     * @param autoDefaultAndDismiss true to set payment and close after being added
     * @return the screen with the passed arguments
     */
    public static EditPaymentScreen newInstance(String token, boolean autoDefaultAndDismiss) {
        EditPaymentScreen screen = new EditPaymentScreen();

        // reload() leaves the screen at once if this "token" argument is missing.
        screen.getSafeArguments().putString("token", token);
        screen.getSafeArguments().putBoolean("autoDefaultAndDismiss", autoDefaultAndDismiss);

        return screen;
    }

    /**
     * Defaults to false when the argument was never set.
     */
    protected boolean isAutoDefaultAndDismiss() {
        return getSafeArguments().getBoolean("autoDefaultAndDismiss", false);
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle("Payment");

        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_edit_payment;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_location_list, menu);

        // The action view is treated as a TextView. Cancel leaves edit mode, and setEditing(false)
        // writes the cached values back over any typed text.
        View cancelItem = menu.findItem(R.id.cancel).getActionView();
        if (cancelItem != null) {
            ((TextView) cancelItem).setText(R.string.str_cancel);

            cancelItem.setOnClickListener(v -> setEditing(false));
        }

        MenuItem editSaveItem = menu.findItem(R.id.edit_save);
        if (editSaveItem.getActionView() != null) {
            // One button does two things: the first tap enters edit mode, and the next tap saves.
            // enableEditFlag decides which happens.
            editSaveItem.getActionView().setOnClickListener(view -> {
                if (paymentMethod == null) {
                    return;
                }
                if (!enableEditFlag) {
                    setEditing(true);
                } else {
                    saveDetails();
                }
            });
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // setEditing() calls invalidateOptionsMenu() so this runs again. Cancel shows only while
        // editing, and the shared button reads Save or Edit to match.
        menu.findItem(R.id.cancel).setVisible(enableEditFlag);

        View editSaveItem = menu.findItem(R.id.edit_save).getActionView();
        if (editSaveItem != null) {
            if (enableEditFlag) {
                ((TextView) editSaveItem).setText(R.string.str_save);
            } else {
                ((TextView) editSaveItem).setText(R.string.str_edit);
            }
        }
    }

    @Override
    public void createView(View view, android.os.Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenEditPaymentBinding.bind(view);

        getAppActivity().getWindow().setBackgroundDrawableResource(R.color.purpleBackground);

        binding.btnSetDefault.setOnClickListener(view1 -> setDefaultClicked());
        binding.btnRemove.setOnClickListener(view1 -> removeClicked());

        // Start read-only. If paymentMethod has not been loaded yet, the resetDetails() call
        // inside returns early, and reload() below fills the views.
        setEditing(false);

        reload();

        LorladorAnalytics.getSharedInstance().trackScreen("Payment Details");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from the cache on every resume, so changes made elsewhere appear here. This also
        // overwrites any text typed into the fields.
        reload();
    }

    private void reload() {
        Bundle bundle = getSafeArguments();
        // With no token there is nothing to show. paymentMethod is cleared so the click handlers
        // return early, and the screen goes back.
        if (!bundle.containsKey("token")) {
            paymentMethod = null;
            getAppActivity().onBackPressed();
            return;
        }

        // resetDetails() and the click handlers all return early on a null paymentMethod.
        paymentMethod = PaymentManager.getSharedInstance()
                .getPaymentMethod(bundle.getString("token"));
        resetDetails();
    }

    /**
     * Sets this payment method as the default payment method being used if the request is
     * acknowledged by the server.
     */
    void setDefaultClicked() {
        if (paymentMethod == null) {
            return;
        }

        showActivityIndicator();

        // Returns before touching the indicator if the screen was detached. On success it normally
        // goes back one screen. In auto-default mode it finishes the whole activity.
        BaseManager.FinishCallback callback = (success, message) -> {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            hideActivityIndicator();

            if (success) {
                if (!isAutoDefaultAndDismiss()) {
                    activity.onBackPressed();
                } else {
                    activity.finish();
                }
            } else {
                showDialog("Set Default Error", message);
                LorladorAnalytics.getSharedInstance().trackCreditCardActionError("Set Default", message);
            }
        };

        PaymentManager.getSharedInstance().updateDefaultPaymentMethod(paymentMethod, callback);
    }

    /**
     * Displays a confirmation alert to verify the user wants to delete this payment method. If the
     * user wants to proceed, the payment method is removed.
     */
    void removeClicked() {
        PictureDrawable drawable = SVGUtil.drawableFromAsset(getActivity(),
                "LorladorStyleKit/icon_delete_cc.svg");

        String msg = "Are you sure you want to delete this credit card?";

        LorladorAlertDialog dialog = new LorladorAlertDialog().setMessage(msg).setIcon(drawable)
                .setNegativeButton("CANCEL").setPositiveButton("DELETE")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int button, String text) {
                        // Only the positive (DELETE) button removes the card. Any other button,
                        // and onCancel, leave the card in place.
                        if (button == DialogInterface.BUTTON_POSITIVE) {
                            removePayment();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

        dialog.showSafe(getChildFragmentManager(), "EditPaymentScreenDelete");
    }

    /**
     * Removes the payment method entirely from potential use and removes the data in the back end.
     */
    void removePayment() {
        if (paymentMethod == null) {
            return;
        }

        showActivityIndicator();

        BaseManager.FinishCallback callback = (success, message) -> {
            hideActivityIndicator();

            if (getActivity() == null) {
                return;
            }

            if (success) {
                getActivity().onBackPressed();
            } else {
                showDialog("Delete Card Error", message);
                LorladorAnalytics.getSharedInstance().trackCreditCardActionError("Delete", message);
            }
        };

        // The card is removed by its token only. Success goes back one screen.
        PaymentManager.getSharedInstance().removePaymentMethod(paymentMethod.getToken(), callback);
    }

    /**
     * Fills the views with the details of the current payment method.
     */
    private void resetDetails() {
        if (paymentMethod == null) {
            return;
        }
        // The type is compared ignoring case. For a type other than "card" or "paypal", neither
        // container is changed, and only the default button below is updated.
        if (paymentMethod.getType().equalsIgnoreCase("card")) {
            binding.cardDetailsContainer.setVisibility(View.VISIBLE);
            binding.paypalDetailsContainer.setVisibility(View.GONE);
            binding.cardNo.setText(PaymentMethodUtil.cardIdentifierFull(paymentMethod));
            // The month is the first two characters and the year the last two. For example,
            // "12/2027" gives "12" and "27". A two-character value fills both fields with the same
            // two characters. Shorter values show "-".
            if (paymentMethod.getExpiryDate().length() >= 2) {
                binding.expirationMonth.setText(paymentMethod.getExpiryDate().substring(0, 2));
                binding.expirationYear.setText(paymentMethod.getExpiryDate()
                        .substring(paymentMethod.getExpiryDate().length() - 2));
            } else {
                binding.expirationMonth.setText("-");
                binding.expirationYear.setText("-");
            }

            binding.paymentLabel.setText(paymentMethod.getLabel());
            binding.cardIcon.setImageBitmap(PaymentMethodUtil
                    .imageIcon(getActivity(), paymentMethod));
        } else if (paymentMethod.getType().equalsIgnoreCase("paypal")) {
            binding.cardDetailsContainer.setVisibility(View.GONE);
            binding.paypalDetailsContainer.setVisibility(View.VISIBLE);
            binding.paypalLabel.setText(paymentMethod.getLabel());
            binding.paypalEmail.setText(paymentMethod.getEmail());
        }

        // The button is hidden when this method is already the default.
        binding.btnSetDefault.setVisibility(paymentMethod
                .isDefaultMethod() ? View.GONE : View.VISIBLE);
    }

    /**
     * Enables or disables editing the controls in the screen.
     *
     * @param enabled if editing should be enabled
     */
    private void setEditing(boolean enabled) {
        // Without a view, nothing changes, not even enableEditFlag.
        if (getView() == null) {
            return;
        }

        // In read mode, blocking descendant focus keeps the fields from taking focus. Edit mode
        // lets them take focus again.
        enableEditFlag = enabled;

        ((ViewGroup) getView()).setDescendantFocusability(enabled ? ViewGroup.FOCUS_BEFORE_DESCENDANTS
                : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.expirationMonth.setEnabled(enabled);
        binding.expirationYear.setEnabled(enabled);
        binding.cvv.setEnabled(enabled);
        binding.paymentLabel.setEnabled(enabled);
        binding.paypalLabel.setEnabled(enabled);

        if (!enabled) {
            // Moving focus to the root takes it off the fields. resetDetails() then throws away
            // unsaved edits.
            getView().requestFocus();
            resetDetails();
        } else {
            // Focuses the label field for this type and places the cursor at the end of its text.
            if (paymentMethod.getType().equalsIgnoreCase("paypal")) {
                binding.paypalLabel.requestFocus();
                binding.paypalLabel.setSelection(binding.paypalLabel.getText().length());
            } else {
                binding.paymentLabel.requestFocus();
                binding.paymentLabel.setSelection(binding.paymentLabel.getText().length());
            }
            InputMethodManager i = (InputMethodManager) getAppActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks the keyboard to show for the focused field.
            i.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        // This updates option menu state
        getAppActivity().invalidateOptionsMenu();
    }

    /**
     * Sends the details to the server to verify and change them if successful. Once the changes are
     * successfully recorded, this will disable editing to provide visual feedback.
     */
    private void saveDetails() {
        // Only the label is sent; the CVV argument is always null here. The indicator shown here
        // is hidden in the updateToServer() callback.
        showActivityIndicator();
        if (paymentMethod.getType().equalsIgnoreCase("card")) {
            updateToServer(binding.paymentLabel.getText().toString(), null);
        } else if (paymentMethod.getType().equalsIgnoreCase("paypal")) {
            updateToServer(binding.paypalLabel.getText().toString(), null);
        }
    }

    /**
     * Sends the new details to the server and if successful, stops editing and closes the screen.
     * If it fails, then a dialog is shown of the problem.
     *
     * @param newLabel the new label of the item if it has changed
     * @param newCVV   the new CVV of the card if it has changed
     */
    public void updateToServer(String newLabel, String newCVV) {
        // The lambda's paymentMethod hides the field of the same name. A non-null value means the
        // update succeeded. Returns without hiding the indicator once the view is gone.
        PaymentManager.UpdateCallback callback = (paymentMethod, message) -> {
            if (getView() == null) {
                return;
            }

            hideActivityIndicator();

            if (paymentMethod != null) {
                // Leaves edit mode, which resets fields and menu, before going back.
                setEditing(false);
                getAppActivity().onBackPressed();
            } else {
                showDialog("Save Payment Error", message);
                LorladorAnalytics.getSharedInstance().trackCreditCardActionError("Edit", message);
            }
        };

        // Argument order is token, CVV, label. This differs from this method's own order of label,
        // CVV.
        PaymentManager.getSharedInstance().updatePaymentMethod(paymentMethod.getToken(), newCVV,
                newLabel, callback);
    }

    /**
     * Shows a dialog with a specific title and message.
     *
     * @param title   the title of the dialog
     * @param message the message of the dialog
     */
    private void showDialog(String title, String message) {
        // No dialog is shown once the screen is detached.
        if (getActivity() == null) {
            return;
        }
        LorladorErrorDialog.createBasicErrorMessage(title, message)
                .showSafe(getChildFragmentManager(), "EditPaymentScreenDialog");
    }
}
