/*
 * Holds a count and the list of wrapped affiliation entries.
 */
package com.lorlador.lorlador.personal_info.api.data;

import java.util.List;

public class CorporateAffiliationsListData {

    public int count;
    public List<CorporateAffiliationResponse> list;
}
