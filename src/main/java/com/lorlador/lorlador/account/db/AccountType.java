/*
 * Turns raw account-type strings from the server into enum constants through a lookup table built
 * once when the class loads. A string with no match yields the caller's default, or Unknown when
 * no default is given.
 */
package com.lorlador.lorlador.account.db;

import java.util.HashMap;
import java.util.Map;

public enum AccountType {

    Client("Client", "client"),
    Provider("Provider","provider"),
    Driver("Driver","driver"),
    Staff("Operations", "staff"),
    Unknown("", "");

    private static final Map<String, AccountType> REVERSE_MAPPING = new HashMap<>();
    public final String label;
    public final String serverRaw;

    static {
        for (AccountType e : AccountType.values()) {
            REVERSE_MAPPING.put(e.serverRaw, e);
        }
    }

    AccountType(String label, String serverRaw) {
        this.label = label;
        this.serverRaw = serverRaw;
    }

    public static AccountType fromServerRaw(String serverRaw) {
        return fromServerRaw(serverRaw, Unknown);
    }

    public static AccountType fromServerRaw(String serverRaw, AccountType defaultVal) {
        // A null input finds no entry, because every key is a non-null serverRaw, so it also
        // returns the default.
        AccountType accountType = REVERSE_MAPPING.get(serverRaw);
        if (accountType != null) return accountType;
        return defaultVal;
    }
}
