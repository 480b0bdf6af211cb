/*
 * Holds the store status with a title and message.
 */
package com.lorlador.lorlador.services.api.data;

public class StoreStatusData {
    public String status = "";
    public String title = "";
    public String message = "";

    /**
     * A null status counts as closed; any other status except "closed", in any letter case, counts
     * as open.
     */
    public boolean isOpen () {
        return status != null && !status.equalsIgnoreCase ("closed");
    }
}
