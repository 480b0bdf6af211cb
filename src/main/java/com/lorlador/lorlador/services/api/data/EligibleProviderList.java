/*
 * Wraps the list of eligible providers read by Gson.
 */
package com.lorlador.lorlador.services.api.data;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class EligibleProviderList {
    @Expose
    protected List<EligibleProvider> list;

    /**
     * Never returns null: a missing list is replaced by an empty ArrayList that is stored, so
     * additions made through the returned list are kept.
     */
    public List<EligibleProvider> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }
}
