/*
 * Holds the fetched favorite-provider share link and exposes it as the short link.
 */
package com.lorlador.lorlador.referral.data;

import com.lorlador.lorlador.referral.db.AppLink;

public class ShareFavoriteAppLinkData implements AppLink {
    public String favorite_share_link;

    @Override
    public String getShortLink() {
        return favorite_share_link;
    }
}
