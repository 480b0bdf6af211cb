/*
 * Adds the HMO coverage type and HMO partner to a consultation result. The raw coverage string
 * becomes an HmoCoverageType through fromString on each getter call.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.db.HmoCoverageType;

public class PrescriptionData extends ConsultationResultData {
    @SerializedName("hmo_coverage_type")
    public String hmoCoverageType;

    @SerializedName("hmo_partner")
    public PrescriptionHmoPartner hmoPartner;

    public HmoCoverageType getHmoCoverageType() {
        return HmoCoverageType.fromString(hmoCoverageType);
    }

    public PrescriptionHmoPartner getHmoPartner() {
        return hmoPartner;
    }
}
