/*
 * Records one contact with a provider: the provider, when it was contacted and received, the
 * action taken and when, and whether it was contacted as a favorite.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.services.api.data.ProviderData;

import java.util.Date;

public class ContactedProviderData {
    public ProviderData provider;
    public Date date_contacted;
    public Date date_received;
    public String action;
    public Date date_action;
    public boolean as_favorite;
}
