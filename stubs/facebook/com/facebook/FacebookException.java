// Stands in for the Facebook SDK (not served; the real one signs in through Facebook's servers): a failed Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
