/*
 * Read-only view that pairs an id with a category id and a photo URL.
 */
package com.lorlador.lorlador.medical.db;

public interface ExtPackageItemDetail {
    long getId();
    long getCategoryId();
    String getDescPhotoUrl();
}
