/*
 * Wraps a list of ProviderFavoriteData; it is null until assigned.
 */
package com.lorlador.lorlador.services.api.data;

import java.util.List;

public class FavoriteListResponse {
    public List<ProviderFavoriteData> list;
}
