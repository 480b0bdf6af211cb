/*
 * Wrapper for the claims reply. Gson fills claims from the JSON key list, and the setter lets
 * callers replace it.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalClaimsResponse {

    @SerializedName("list")
    private List<MedicalClaimData> claims;

    /**
     * Null if the reply had no list key.
     */
    public List<MedicalClaimData> getClaims() {
        return claims;
    }

    public void setClaims(List<MedicalClaimData> claims) {
        this.claims = claims;
    }
}
