// Stands in for the Facebook SDK (not served; the real one signs in through Facebook's servers): the result of a login or share.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
