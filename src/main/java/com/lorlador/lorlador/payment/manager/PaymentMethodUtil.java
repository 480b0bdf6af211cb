package com.lorlador.lorlador.payment.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorlador.lorlador.history.db.TransactionPayment;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.util.SVGUtil;

/**
 * Static formatting helpers. The type is matched case-insensitively against "card" and "paypal",
 * and any other type falls through to a fallback.
 */
public final class PaymentMethodUtil {

    /**
     * Returns a string that is pretty printed and includes a way to identify the method.
     *
     * @param method The {@link PaymentMethod} to pretty print.
     * @return A pretty printed payment method information string.
     */
    public static String identifier(PaymentMethod method) {
        if ("card".equalsIgnoreCase(method.getType())) {
            return String.format("%s %s", method.getLabel(), cardIdentifier(method));
        } else if ("paypal".equalsIgnoreCase(method.getType())) {
            // PayPal separates the label and email with " - ", while cards use a single space, for
            // example "Personal ****1234".
            return String.format("%s - %s", method.getLabel(), cardIdentifier(method));
        }
        // Unknown types return the raw type string without the label.
        return method.getType();
    }

    /**
     * Returns a string that shows the last 4 digits of a card, or the e-mail of a PayPal method.
     *
     * @param method The {@link PaymentMethod} to pretty print.
     * @return The last 4 digits of a card or the PayPal e-mail as a string.
     */
    public static String cardIdentifierShort(PaymentMethod method) {
        if ("card".equalsIgnoreCase(method.getType())) {
            // A last4 of "1234" gives "*1234".
            return String.format("*%s", method.getLast4());
        } else if ("paypal".equalsIgnoreCase(method.getType())) {
            return method.getEmail();
        }
        // Unknown types give an empty string, never null.
        return "";
    }

    /**
     * Returns a string that represents the payment method.
     *
     * @param method The {@link PaymentMethod} to pretty print.
     * @return A pretty printed string identifying the payment method.
     */
    public static String cardIdentifier(PaymentMethod method) {
        if ("card".equalsIgnoreCase(method.getType())) {
            // A last4 of "1234" gives "****1234".
            return String.format("****%s", method.getLast4());
        } else if ("paypal".equalsIgnoreCase(method.getType())) {
            return method.getEmail();
        }
        return "";
    }

    /**
     * Returns a string that represents a way to identify a previous payment method.
     *
     * @param paymentMethod The {@link TransactionPayment} to pretty print.
     * @return A pretty printed string identifying the previous payment method.
     */
    public static String cardIdentifier(TransactionPayment paymentMethod) {
        if ("card".equalsIgnoreCase(paymentMethod.getType())) {
            return String.format("****%s", paymentMethod.getLast4());
        } else if ("paypal".equalsIgnoreCase(paymentMethod.getType())) {
            return paymentMethod.getEmail();
        }
        return "";
    }

    /**
     * Returns a string that represents the masked credit card number in a readable fashion.
     *
     * @param method The {@link PaymentMethod} to pretty print.
     * @return A pretty printed string that shows the masked full credit card number.
     */
    public static String cardIdentifierFull(PaymentMethod method) {
        if ("card".equalsIgnoreCase(method.getType())) {
            // A last4 of "1234" gives "**** **** **** 1234".
            return String.format("**** **** **** %s", method.getLast4());
        } else if ("paypal".equalsIgnoreCase(method.getType())) {
            return method.getEmail();
        }
        return "";
    }

    /**
     * Returns the generic card logo.
     *
     * @param context The context
     * @return The image representation of a card logo.
     */
    public static Bitmap imageIcon(Context context) {
        // Empty type and cardType match no branch, so this always yields the generic card icon.
        return imageIcon(context, "", "");
    }

    public static Bitmap imageIcon(Context context, PaymentMethod method) {
        return imageIcon(context, method.getType(), method.getCardType());
    }

    public static Bitmap imageIcon(Context context, TransactionPayment paymentMethod) {
        // History rows use a smaller 21x14 icon, compared with 31x21 elsewhere.
        return imageIcon(context, paymentMethod.getType(), paymentMethod.getCardType(), 21, 14);
    }

    private static Bitmap imageIcon(Context context, String type, String cardType) {
        return imageIcon(context, type, cardType, 31, 21);
    }

    private static Bitmap imageIcon(Context context, String type, String cardType,
                                    float width, float height) {
        String pathname = null;
        if ("card".equalsIgnoreCase(type)) {
            if ("MasterCard".equalsIgnoreCase(cardType)) {
                pathname = "PaymentMethodsStyleKit/mastercard.svg";
            } else if ("Visa".equalsIgnoreCase(cardType)) {
                pathname = "PaymentMethodsStyleKit/visa.svg";
            } else if ("Discover".equalsIgnoreCase(cardType)) {
                pathname = "PaymentMethodsStyleKit/discover.svg";
            } else if ("American Express".equalsIgnoreCase(cardType)) {
                pathname = "PaymentMethodsStyleKit/amex.svg";
            }
        } else if ("paypal".equalsIgnoreCase(type)) {
            pathname = "PaymentMethodsStyleKit/paypal.svg";
        }

        // An unmatched brand or type leaves pathname null, which selects the generic credit card
        // icon.
        return SVGUtil.bitmapFromAsset(context,
                TextUtils.isEmpty(pathname) ? "LorladorStyleKit/icon_credit_card.svg" : pathname,
                width, height, 1);
    }

    /**
     * Returns a pretty printed card expiry date, the raw value if it can't be parsed, or an
     * empty string if none is set.
     *
     * @param method The {@link PaymentMethod} with an expiration date.
     * @return The pretty printed card expiration date.
     */
    public static String prettyPrintExpiry(PaymentMethod method) {
        String paymentExpiry = method.getExpiryDate();
        if (TextUtils.isEmpty(paymentExpiry)) {
            return "";
        }

        // String.split drops trailing empty parts, so "12/" yields one component and is returned
        // raw. Values without exactly one "/" come back unchanged.
        String[] components = paymentExpiry.split("[/]");

        if (components.length != 2) {
            return paymentExpiry;
        }
        // Only the year is shortened to its last two digits, for example "12/2025" becomes
        // "12/25". The month is kept as given.
        if (components[1].length() > 2) {
            components[1] = components[1].substring(components[1].length() - 2);
        }

        return String.format("%s/%s", components[0], components[1]);
    }
}
