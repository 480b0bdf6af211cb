/*
 * Read-only view of a queued promotion: its dialog type, title, body text and string extras keyed
 * by name.
 */
package com.lorlador.lorlador.interstitials.promotions.helper;

import java.util.Map;

public interface Message {

    enum DialogType {
        Promos,
        Referrals,
        Graphic1,
        Graphic2,
        Default,
    }

    DialogType getDialogType();

    String getTitle();

    String getMessage();

    Map<String, String> getExtras();

}
