/*
 * Holds the fetched referral link and exposes it as the short link.
 */
package com.lorlador.lorlador.referral.data;

import com.lorlador.lorlador.referral.db.AppLink;

public class ReferralAppLinkData implements AppLink {
    public String referral_link;

    @Override
    public String getShortLink() {
        return referral_link;
    }
}
