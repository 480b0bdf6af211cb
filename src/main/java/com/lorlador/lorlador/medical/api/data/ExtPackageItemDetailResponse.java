/*
 * Wraps a counted list of item details; getExtPackageItemDetail returns only the first entry,
 * ignores count, and throws if the list is null or empty.
 */
package com.lorlador.lorlador.medical.api.data;

import com.lorlador.lorlador.medical.db.ExtPackageItemDetail;

import java.util.List;

public class ExtPackageItemDetailResponse {
    public long count;
    public List<ExtPackageItemDetailData> list;

    public ExtPackageItemDetail getExtPackageItemDetail() {
        return list.get(0);
    }
}
