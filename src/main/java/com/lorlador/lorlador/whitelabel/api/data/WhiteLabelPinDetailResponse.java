/*
 * Response wrapper holding one pin detail, which the manager treats as possibly null.
 */
package com.lorlador.lorlador.whitelabel.api.data;

public class WhiteLabelPinDetailResponse {
    protected WhiteLabelPinDetail request;

    public WhiteLabelPinDetail getRequest() {
        return request;
    }
}
