/*
 * Exposes three public dialog fields (icon URL, title and message) through the BINWarning getters,
 * so an instance can be passed to BinWarningDialog.newInstance.
 */
package com.lorlador.lorlador.payment.api.data;

import com.lorlador.lorlador.payment.db.BINWarning;

public class BINWarningData extends Object implements BINWarning {

    @Override
    public String getIconUrl() {
        return this.dialog_icon_url;
    }

    @Override
    public String getTitle() {
        return this.dialog_title;
    }

    @Override
    public String getMessage() {
        return this.dialog_message;
    }


    public String dialog_icon_url, dialog_title, dialog_message;
}
