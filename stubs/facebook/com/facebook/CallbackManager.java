// Stands in for the Facebook SDK (not served; the real one signs in through Facebook's servers): routes activity results to login and share callbacks.
// Logins and shares here answer without an activity, so no result needs routing.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
