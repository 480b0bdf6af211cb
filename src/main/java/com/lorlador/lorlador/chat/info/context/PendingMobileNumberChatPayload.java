/*
 * Builds a "Pending Mobile Number" payload holding the number under "mobile_number"; a null number
 * leaves the details empty.
 */
package com.lorlador.lorlador.chat.info.context;

import com.lorlador.lorlador.chat.info.SupportChatContextData;
import com.lorlador.lorlador.chat.info.SupportChatPayload;

public class PendingMobileNumberChatPayload extends SupportChatPayload {

    public PendingMobileNumberChatPayload(String mobileNumber) {
        super(NamePendingMobileNumber, new SupportChatContextData()
                .withEntry("mobile_number", mobileNumber));
    }
}
