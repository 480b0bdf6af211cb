/*
 * Holds a list of ProviderFavoriteData behind a getter and a setter; getList returns null until a
 * list is set.
 */
package com.lorlador.lorlador.services.api.data;

import java.util.List;

public class ProviderFavoriteDataList {
    protected List<ProviderFavoriteData> list;

    public List<ProviderFavoriteData> getList () {
        return list;
    }

    public void setList (List<ProviderFavoriteData> list) {
        this.list = list;
    }
}
