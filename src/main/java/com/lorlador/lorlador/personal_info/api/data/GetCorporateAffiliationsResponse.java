/*
 * Holds a list of corporate affiliations together with a separately carried count.
 */
package com.lorlador.lorlador.personal_info.api.data;

import java.util.List;

public class GetCorporateAffiliationsResponse {

    public int count;
    public List<CorporateAffiliationResponse> list;

}
