// Stands in for the R class of com.devmarvel.creditcardentry (not served): the id of the card
// number field that CreditCardForm builds in code (no layout is inflated, so no resource backs it).
package com.devmarvel.creditcardentry;

public final class R {
    private R() {
    }

    public static final class id {
        // Below aapt's 0x7f000000 ids and above View.generateViewId's usual range.
        public static final int cc_card = 0x00fcc001;
    }
}
