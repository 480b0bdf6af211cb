/*
 * Puts a login requirement in front of AppLink's path matching. The account check runs first and
 * short-circuits, so while logged out every path is rejected without being compared.
 */
package com.lorlador.lorlador.app.util.links;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.util.AppLink;

import java.util.Map;

public abstract class AuthAppLink extends AppLink {

    @Override
    public boolean canHandleLink(String path, Map<String, String> data) {
        return AccountManager.getSharedInstance().isLoggedIn() && super.canHandleLink(path, data);
    }
}
