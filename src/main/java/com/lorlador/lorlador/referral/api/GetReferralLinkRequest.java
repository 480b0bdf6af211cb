/*
 * Builds a GET request asking the API to generate a referral app link for a channel and invite
 * code. getParams adds both to the base parameters. The nested Listener turns the base success and
 * error callbacks into one onResponse that gets either the parsed ReferralAppLinkData or an error
 * string.
 */
package com.lorlador.lorlador.referral.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.referral.data.ReferralAppLinkData;
import com.lorlador.lorlador.referral.db.ChannelType;

import java.util.Locale;
import java.util.Map;

public class GetReferralLinkRequest extends BaseRequest {
    private final ChannelType channelType;
    private final String      referralCode;

    public GetReferralLinkRequest(ChannelType channelType, String referralCode, Listener listener) {
        super(listener);
        this.channelType = channelType;
        this.referralCode = referralCode;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-app.example/api/1/appLinks/generateReferralLink";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // Locale.ROOT keeps lower-casing independent of the device locale, so a toString() of
        // "EMAIL" is sent as "email", not with a locale-specific dotless i.
        params.put("channel_type", channelType.toString().toLowerCase(Locale.ROOT));
        params.put("invite_id", referralCode);

        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<ReferralAppLinkData> {
        public Listener() {
            super(ReferralAppLinkData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ReferralAppLinkData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // The cast selects the abstract two-argument overload; the response is null whenever
            // error is set.
            onResponse((ReferralAppLinkData)null, error);
        }

        public abstract void onResponse(ReferralAppLinkData response, String error);
    }
}
