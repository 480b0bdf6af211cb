/*
 * Wraps one corporate affiliation entry inside an affiliations list response.
 */
package com.lorlador.lorlador.personal_info.api.data;

public class CorporateAffiliationResponse {
    public CorporateAffiliationData affiliation;
    public CorporateAffiliationData getAffiliation() {
        return affiliation;
    }
}
