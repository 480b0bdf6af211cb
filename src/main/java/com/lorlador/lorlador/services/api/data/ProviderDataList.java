/*
 * Holds a list of ProviderData behind a getter and a setter; getList returns null until setList is
 * given a list.
 */
package com.lorlador.lorlador.services.api.data;

import java.util.List;

public class ProviderDataList {
    protected List<ProviderData> list;

    public List<ProviderData> getList () {
        return list;
    }

    public void setList (List<ProviderData> list) {
        this.list = list;
    }
}
