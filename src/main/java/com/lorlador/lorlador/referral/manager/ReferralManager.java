/*
 * A single shared instance that turns link requests into network requests queued on Networking.
 * For both the referral link and the favorite-share link, it builds a typed request with a
 * listener. When the listener receives the parsed response and error string, it posts them to the
 * main thread through runOnMain. There the caller's LinkCallback receives the response as an
 * AppLink. The manager keeps no per-request state of its own, so calls may overlap, and each
 * callback fires once per response.
 */
package com.lorlador.lorlador.referral.manager;

import android.content.Context;

import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.referral.api.GetReferralLinkRequest;
import com.lorlador.lorlador.referral.api.GetShareFavoriteLinkRequest;
import com.lorlador.lorlador.referral.data.ReferralAppLinkData;
import com.lorlador.lorlador.referral.data.ShareFavoriteAppLinkData;
import com.lorlador.lorlador.referral.db.AppLink;
import com.lorlador.lorlador.referral.db.ChannelType;

public class ReferralManager extends BaseManager {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static ReferralManager smSharedInstance = new ReferralManager();
    public static ReferralManager getSharedInstance() {
        return smSharedInstance;
    }

    private ReferralManager() {
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
    }

    public interface LinkCallback {
        /**
         * The link may be null, in which case errorMessage describes the failure.
         */
        void onFinish(AppLink link, String errorMessage);
    }

    public void fetchReferralLink(ChannelType channelType, String referralCode, final LinkCallback callback) {
        GetReferralLinkRequest.Listener listener = new GetReferralLinkRequest.Listener() {
            @Override
            public void onResponse(final ReferralAppLinkData gsonResponse, final String error) {
                // Hops to the main thread so callbacks can update fragments and show toasts.
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(gsonResponse, error);
                    }
                });
            }
        };

        GetReferralLinkRequest request = new GetReferralLinkRequest(channelType, referralCode, listener);

        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * The provider and service-type ids are sent along with the channel and referral code.
     */
    public void fetchShareFavoriteLink(ChannelType channelType, String referralCode, long providerId, long serviceTypeId, final LinkCallback callback) {
        GetShareFavoriteLinkRequest.Listener listener = new GetShareFavoriteLinkRequest.Listener() {
            @Override
            public void onResponse(final ShareFavoriteAppLinkData gsonResponse, final String error) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(gsonResponse, error);
                    }
                });
            }
        };

        GetShareFavoriteLinkRequest request = new GetShareFavoriteLinkRequest(channelType, referralCode, providerId, serviceTypeId, listener);

        Networking.getInstance().enqueueRequest(request);
    }
}
