/*
 * Holds nearby providers with two ETA values and a fallback URL, each starting at its initializer
 * value.
 */
package com.lorlador.lorlador.services.api.data;

import java.util.List;

public class NearbyProvidersResponse {
    public double eta_padding = 600;
    public double eta_nearest = -1;
    public List<ProviderData> providers;
    public String fallback_url = "";
}
