/*
 * Names the supported payment gateways by their raw strings. A raw string is resolved back to a
 * constant through a lookup map that the static block fills once.
 */
package com.lorlador.lorlador.payment.manager;

import java.util.HashMap;
import java.util.Map;

public enum PaymentGatewayType {

    BRAINTREE( "BRAINTREE" ),
    ADYEN( "ADYEN" );

    public final String raw;

    PaymentGatewayType(String s) {
        this.raw = s;
    }

    public static PaymentGatewayType fromRaw(String r) {
        return( PaymentGatewayType.fromRaw( r, PaymentGatewayType.BRAINTREE ) );
    }

    public static PaymentGatewayType fromRaw(String r, PaymentGatewayType defValue) {
        // The lookup is exact and case-sensitive: "ADYEN" gives ADYEN, while "adyen", null or any
        // unknown string returns defValue.
        PaymentGatewayType t = PaymentGatewayType.map.get( r );
        if( t == null ) {
            return( defValue );
        }
        return( t );
    }

    private static final Map<String, PaymentGatewayType> map = new HashMap<String, PaymentGatewayType>();
    static {
        for (PaymentGatewayType t: PaymentGatewayType.values()) {
            PaymentGatewayType.map.put( t.raw, t );
        }
    }
}
