/*
 * Holds one package item detail (its id, category id and description photo URL) and returns each
 * value unchanged through the ExtPackageItemDetail getters.
 */
package com.lorlador.lorlador.medical.api.data;

import com.lorlador.lorlador.medical.db.ExtPackageItemDetail;

public class ExtPackageItemDetailData implements ExtPackageItemDetail {
    public long id;
    public long category_id;
    public String desc_photo_url;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getCategoryId() {
        return category_id;
    }

    @Override
    public String getDescPhotoUrl() {
        return desc_photo_url;
    }
}
