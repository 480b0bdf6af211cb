/*
 * Wraps a list of top-rated ProviderData entries; it is null until assigned.
 */
package com.lorlador.lorlador.services.api.data;

import java.util.List;

public class GetTopRatedProvidersResponse {
    public List<ProviderData> list;
}
