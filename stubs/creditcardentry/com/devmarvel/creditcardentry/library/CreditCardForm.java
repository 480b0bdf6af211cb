// Stands in for creditcardentry's CreditCardForm (not served): a working card entry row of three
// fields: number (id R.id.cc_card; Luhn-checked, brand from its prefix), expiry MM/YY (not past)
// and security code (4 digits for AMEX, else 3). Each time the whole card turns valid the
// callback is told; a finished field moves the focus on.
package com.devmarvel.creditcardentry.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.devmarvel.creditcardentry.R;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditCardForm extends LinearLayout {
    private static final Pattern EXPIRY = Pattern.compile("^(\\d{1,2})/(\\d{2})$");

    private final EditText number;
    private final EditText expiry;
    private final EditText securityCode;
    private CardValidCallback callback;
    private boolean wasValid;
    private boolean quiet;

    public CreditCardForm(Context context) {
        this(context, null);
    }

    public CreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        number = field(context, "1234 5678 9012 3456", 3f);
        number.setId(R.id.cc_card);
        expiry = field(context, "MM/YY", 1.2f);
        expiry.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        securityCode = field(context, "CVV", 1f);
    }

    private EditText field(Context context, String hint, float weight) {
        EditText text = new EditText(context);
        text.setHint(hint);
        text.setSingleLine(true);
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onFieldChanged(text);
            }
        });
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return text;
    }

    public void setOnCardValidCallback(CardValidCallback callback) {
        this.callback = callback;
    }

    public void setCardNumber(String cardNumber, boolean sendCallback) {
        setQuietly(number, cardNumber, sendCallback);
    }

    public void setExpDate(String expDate, boolean sendCallback) {
        setQuietly(expiry, expDate, sendCallback);
    }

    public void setSecurityCode(String code, boolean sendCallback) {
        setQuietly(securityCode, code, sendCallback);
    }

    private void setQuietly(EditText field, String value, boolean sendCallback) {
        quiet = !sendCallback;
        field.setText(value);
        quiet = false;
    }

    public void focusCreditCard() {
        number.requestFocus();
    }

    public void focusExp() {
        expiry.requestFocus();
    }

    public boolean isCreditCardValid() {
        return numberValid() && expiryValid() && codeValid();
    }

    public CreditCard getCreditCard() {
        Matcher m = EXPIRY.matcher(expiry.getText().toString().trim());
        Integer month = null, year = null;
        if (m.matches()) {
            month = Integer.valueOf(m.group(1));
            year = Integer.valueOf(m.group(2));
        }
        String digits = digits();
        return new CreditCard(digits, securityCode.getText().toString().trim(), month, year, CardType.of(digits));
    }

    private String digits() {
        return number.getText().toString().replaceAll("[^0-9]", "");
    }

    private void onFieldChanged(EditText field) {
        if (field == number && numberValid() && number.hasFocus()) {
            expiry.requestFocus();
        } else if (field == expiry && expiryValid() && expiry.hasFocus()) {
            securityCode.requestFocus();
        }
        boolean valid = isCreditCardValid();
        if (valid && !wasValid && !quiet && callback != null) {
            callback.cardValid(getCreditCard());
        }
        wasValid = valid;
    }

    private boolean numberValid() {
        String d = digits();
        if (d.length() < 13 || d.length() > 19 || CardType.of(d) == null) return false;
        int sum = 0;
        for (int i = 0; i < d.length(); i++) {
            int n = d.charAt(d.length() - 1 - i) - '0';
            if (i % 2 == 1) n = n * 2 > 9 ? n * 2 - 9 : n * 2;
            sum += n;
        }
        return sum % 10 == 0;
    }

    private boolean expiryValid() {
        Matcher m = EXPIRY.matcher(expiry.getText().toString().trim());
        if (!m.matches()) return false;
        int month = Integer.parseInt(m.group(1));
        int year = 2000 + Integer.parseInt(m.group(2));
        if (month < 1 || month > 12) return false;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR), thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }

    private boolean codeValid() {
        String code = securityCode.getText().toString().trim();
        int length = CardType.of(digits()) == CardType.AMEX ? 4 : 3;
        return code.matches("\\d{" + length + "}");
    }
}
