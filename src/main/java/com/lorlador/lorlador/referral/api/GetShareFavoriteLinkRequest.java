/*
 * Builds a GET request for a shareable link to a favorite provider and service type, sent with the
 * channel and invite code. getParams adds channel_type, invite_id, provider_id and service_type_id
 * to the base parameters. The nested Listener funnels success and failure into one onResponse that
 * gets either parsed ShareFavoriteAppLinkData or an error message, never both.
 */
package com.lorlador.lorlador.referral.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.referral.data.ShareFavoriteAppLinkData;
import com.lorlador.lorlador.referral.db.ChannelType;

import java.util.Locale;
import java.util.Map;

public class GetShareFavoriteLinkRequest extends BaseRequest {
    private final ChannelType channelType;
    private final String      referralCode;
    private final long        providerId;
    private final long        serviceTypeId;

    public GetShareFavoriteLinkRequest(ChannelType channelType,
                                       String referralCode,
                                       long providerId,
                                       long serviceTypeId,
                                       Listener listener)
    {
        super(listener);
        this.channelType = channelType;
        this.referralCode = referralCode;
        this.providerId = providerId;
        this.serviceTypeId = serviceTypeId;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-app.example/api/1/appLinks/generateFavoriteShareLink";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // Lower-cased with Locale.ROOT so the channel name does not change with the device
        // language.
        params.put("channel_type", channelType.toString().toLowerCase(Locale.ROOT));
        // The field named referralCode is sent under the invite_id key, as in the referral link
        // request.
        params.put("invite_id", referralCode);
        // Both ids go into the map as long values, not strings.
        params.put("provider_id", providerId);
        params.put("service_type_id", serviceTypeId);

        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<ShareFavoriteAppLinkData> {
        public Listener() {
            super(ShareFavoriteAppLinkData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ShareFavoriteAppLinkData response) {
            // Success reaches the abstract callback with a null error, so implementations can
            // branch on error alone.
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((ShareFavoriteAppLinkData)null, error);
        }

        public abstract void onResponse(ShareFavoriteAppLinkData response, String error);
    }
}
