/*
 * One label and value pair of an add-on option, both defaulting to empty strings and read through
 * AddOnOptionTransaction.
 */
package com.lorlador.lorlador.history.api.data;

import com.lorlador.lorlador.history.db.AddOnOptionTransaction;

public class TransactionAddOnOptionData implements AddOnOptionTransaction {

    public String option_label = "";
    public String option_value = "";

    @Override public String getOptionValue() {
        return option_value;
    }

    @Override public String getOptionLabel() {
        return option_label;
    }

}
