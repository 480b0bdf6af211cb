package com.lorlador.lorlador.account.info;

/**
 * Available verification types
 */
public enum MobileVerifyType {
    /**
     * Code may depend on the constant names through name() and valueOf(), so renaming them changes
     * those results.
     */
    Call,

    SMS
}
