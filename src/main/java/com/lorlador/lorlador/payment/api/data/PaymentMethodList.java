/*
 * Wraps a list of PaymentMethod objects in one public field.
 */
package com.lorlador.lorlador.payment.api.data;

import java.util.List;

public class PaymentMethodList {

    // list of PaymentMethod
    public List<PaymentMethod> list;
}
