/*
 * Read-only contract for the icon URL, title and message that BinWarningDialog displays.
 */
package com.lorlador.lorlador.payment.db;

public interface BINWarning {

    public String getIconUrl();
    public String getTitle();
    public String getMessage();

}
