/*
 * Builds invite and favorite-provider messages, fetches a link for each sharing channel through
 * ReferralManager, and passes the message to the SMS, Messenger, Facebook share or Twitter sender.
 * Analytics are recorded only after the sender reports success. Separately, it keeps a pending
 * invite id and a pending share payload in the default SharedPreferences. These stay there until a
 * logged-in user can redeem the invite or be shown the receive-favorite dialog. Everything here
 * runs on the main thread, because ReferralManager posts its results there before the fetch
 * callbacks touch the fragment.
 */
package com.lorlador.lorlador.referral.helper;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.gson.Gson;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.favorites.FavoritesRankActivity;
import com.lorlador.lorlador.favorites.dialog.ReceiveFavoriteDialog;
import com.lorlador.lorlador.referral.db.ChannelType;
import com.lorlador.lorlador.referral.manager.ReferralManager;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.screen.IAppFragment;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.FacebookUtil;
import com.lorlador.lorlador.util.SMSUtil;
import com.lorlador.lorlador.util.TwitterUtil;

public final class ReferralHelper {
    /**
     * The reward amount, formatted into the invite message text and the refer screen.
     */
    public final static float ReferralReward = 200.0f;

    /**
     * Preference key under which an invite id waits until a logged-in user can redeem it.
     */
    private final static String KeyReferralId = "INVITE_ID";

    /**
     * Returns "" when nothing is stored, so callers treat an empty string as "nothing pending".
     */
    private static String cachedString(String key) {
        return PreferenceManager.getDefaultSharedPreferences(AndroidApp.getAppContext()).getString(key, "");
    }
    /**
     * apply() writes to disk in the background, but a following cachedString read already sees the
     * new value.
     */
    private static void cacheString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(AndroidApp.getAppContext()).edit().putString(key, value).apply();
    }

    /**
     * Falls back to an empty code when no user is logged in, so messages and requests then carry
     * an empty code.
     */
    public static String getCode() {
        User user = AccountManager.getSharedInstance().getCurrentUser();
        return user != null ? user.getReferralCode() : "";
    }

    /**
     * Fills the template in order: the current user's code, the reward formatted by CurrencyUtils,
     * then the link.
     */
    public static String getMessage(String detailedLink) {
        return String.format(
                "Use my invite code %s and get %s OFF on your first lorlador service. Redeem it at %s",
                getCode(),
                CurrencyUtils.formatExactAmount(ReferralReward),
                detailedLink
        );
    }

    /**
     * Shows the spinner, requests a channel-specific link, and forwards only a non-null result, so
     * callbacks may call getShortLink without a null check. On failure it shows a toast with the
     * error instead.
     */
    private static void fetchReferralLink(final IAppFragment ctx, final ChannelType channelType, final ReferralManager.LinkCallback callback) {
        ctx.showActivityIndicator();

        ReferralManager.getSharedInstance().fetchReferralLink(channelType, getCode(), (appLinkData, error) -> {
            // The fragment's view is gone, so there is nothing left to update
            if (ctx.getFragmentSelf().getView() == null) return;

            ctx.hideActivityIndicator();

            if (appLinkData == null) {
                Toast.makeText(ctx.getAppActivity(), "Error: " + error, Toast.LENGTH_SHORT).show();
                return;
            }

            callback.onFinish(appLinkData, error);
        });
    }

    /**
     * The pathway is passed through only for analytics, and tracking happens only when
     * SMSUtil.send reports the message was sent.
     */
    public static void referViaSMS(final IAppFragment ctx, final String pathway) {
        fetchReferralLink(ctx, ChannelType.SMS, (appLinkData, errorMessage) -> {
            boolean didSend = SMSUtil.send(ctx, getMessage(appLinkData.getShortLink()));

            if (didSend) {
                LorladorAnalytics.getSharedInstance().trackSharedReferralsWithPathway("sms", getCode(), pathway);
            }
        });
    }

    public static void referViaFacebookMessenger(final IAppFragment ctx, final String pathway) {
        // When the Messenger check fails, no spinner is shown and no link is requested.
        if (!FacebookUtil.evaluateFacebookMessengerInstalled(ctx.getAppActivity())) return;

        fetchReferralLink(ctx, ChannelType.FACEBOOK_MESSENGER, (appLinkData, errorMessage) -> {
            boolean success = FacebookUtil.sendViaMessenger(ctx, getMessage(appLinkData.getShortLink()));

            if (success) {
                LorladorAnalytics.getSharedInstance().trackSharedReferralsWithPathway("facebook", getCode(), pathway);
            }
        });
    }

    /**
     * Success here is reported asynchronously through facebookCallback via the caller's
     * CallbackManager, not by a return value. Only onSuccess records analytics; cancel and error
     * are ignored.
     */
    public static void referViaFacebookShare(final IAppFragment ctx, final String pathway, final CallbackManager callbackManager) {
        fetchReferralLink(ctx, ChannelType.FACEBOOK_SHARE, (appLinkData, errorMessage) -> {
            FacebookCallback<Sharer.Result> facebookCallback = new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    LorladorAnalytics.getSharedInstance().trackSharedReferralsWithPathway("facebook share", getCode(), pathway);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException e) {

                }
            };

            // The same short link goes both into the message text and as the link being shared.
            final String appLink = appLinkData.getShortLink();
            FacebookUtil.sendViaShare(ctx, getMessage(appLink), appLink, callbackManager, facebookCallback);
        });
    }

    public static void referViaTwitter(final IAppFragment ctx, final String pathway) {
        fetchReferralLink(ctx, ChannelType.TWITTER, (appLinkData, errorMessage) -> {
            boolean success = TwitterUtil.send(ctx, getMessage(appLinkData.getShortLink()));

            if (success) {
                LorladorAnalytics.getSharedInstance().trackSharedReferralsWithPathway("twitter", getCode(), pathway);
            }
        });
    }

    /**
     * Preference key holding a ShareInfo as Gson JSON, or "" when none is pending.
     */
    private final static String KeyShareInfo = "SHARE_INFO";

    /**
     * Fills the template with provider name, service name and link in that order; the user's code
     * is not part of the text.
     */
    public static String getFavoriteMessage(String detailedLink, String providerName, String serviceName) {
        return String.format(
                "I recommend getting a lorlador service from %s, my favorite %s provider. Add provider via %s",
                providerName,
                serviceName,
                detailedLink
        );
    }

    /**
     * Has the same contract as fetchReferralLink: spinner handling, the dead-view check, a toast
     * on a null link, and a callback only with a link.
     */
    private static void fetchShareLink(final IAppFragment ctx, final ChannelType channelType, long providerId, long serviceTypeId, final ReferralManager.LinkCallback callback) {
        ctx.showActivityIndicator();

        ReferralManager.getSharedInstance().fetchShareFavoriteLink(channelType, ReferralHelper.getCode(), providerId, serviceTypeId, (appLinkData, error) -> {
            // The fragment's view is gone, so there is nothing left to update
            if (ctx.getFragmentSelf().getView() == null) return;

            ctx.hideActivityIndicator();

            if (appLinkData == null) {
                Toast.makeText(ctx.getAppActivity(), "Error: " + error, Toast.LENGTH_SHORT).show();
                return;
            }

            callback.onFinish(appLinkData, error);
        });
    }

    /**
     * Analytics record the provider and service names rather than a pathway.
     */
    public static void shareViaSMS(final IAppFragment ctx, final String providerName, final String serviceName, long providerId, long serviceTypeId) {
        fetchShareLink(ctx, ChannelType.SMS, providerId, serviceTypeId, (appLinkData, errorMessage) -> {
            boolean didSend = SMSUtil.send(ctx, getFavoriteMessage(appLinkData.getShortLink(), providerName, serviceName));

            if (didSend) {
                LorladorAnalytics.getSharedInstance().trackSharedFavoriteProviderWithPathway("sms", getCode(), providerName, serviceName);
            }
        });
    }

    public static void shareViaFacebookMessenger(final IAppFragment ctx, final String providerName, final String serviceName, long providerId, long serviceTypeId) {
        fetchShareLink(ctx, ChannelType.FACEBOOK_MESSENGER, providerId, serviceTypeId, (appLinkData, errorMessage) -> {
            boolean success = FacebookUtil.sendViaMessenger(ctx, getFavoriteMessage(appLinkData.getShortLink(), providerName, serviceName));

            if (success) {
                LorladorAnalytics.getSharedInstance().trackSharedFavoriteProviderWithPathway("facebook", getCode(), providerName, serviceName);
            }
        });
    }

    /**
     * Applies the id immediately only when it is non-empty and someone is logged in. Otherwise it
     * stores the id as given, so an empty id clears any pending one.
     */
    public static void setInviteId(String id) {
        if (!TextUtils.isEmpty(id) && AccountManager.getSharedInstance().isLoggedIn()) {
            applyInviteId(id);
        } else {
            cacheString(KeyReferralId, id);
        }
    }

    /**
     * Replays the stored id through setInviteId; while logged out this rewrites the same value,
     * and after login it applies the id.
     */
    public static void evaluateReferrals() {
        String cachedId = cachedString(KeyReferralId);
        setInviteId(cachedId);
    }

    private static void applyInviteId(String id) {
        // Clears the stored id first, so each id is tried at most once even when a check below
        // returns early.
        cacheString(KeyReferralId, "");

        User user = AccountManager.getSharedInstance().getCurrentUser();
        if (user == null) return;

        // An already active promo wins; the invite id is dropped in that case.
        if (AccountManager.getSharedInstance().getActivePromo() != null) return;

        // A user cannot redeem their own invite code
        if (user.getReferralCode() != null && user.getReferralCode().equalsIgnoreCase(id)) return;

        AccountManager.getSharedInstance().activatePromo(id, null, null);
    }

    public static void setShareInfo(ShareInfo shareInfo) {
        // A null argument stores "", which evaluateShareFavorites treats as nothing pending.
        cacheString(KeyShareInfo, shareInfo != null ? new Gson().toJson(shareInfo) : "");
    }

    /**
     * Shows the receive-favorite dialog for a pending ShareInfo. Unparseable JSON is logged and
     * treated like no pending info.
     */
    public static void evaluateShareFavorites(FragmentActivity ctx, final String tag) {
        final String cachedString = cachedString(KeyShareInfo);
        ShareInfo shareInfo = null;
        try {
            if (!TextUtils.isEmpty(cachedString))
                shareInfo = new Gson().fromJson(cachedString, ShareInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (shareInfo == null) return;

        // Gives the lambdas below a final reference, since shareInfo is reassigned.
        final ShareInfo finalShareInfo = shareInfo;

        FragmentManager fragmentManager = ctx.getSupportFragmentManager();

        // Skips when a dialog with this tag is already showing, so repeated calls do not stack
        // dialogs.
        if (fragmentManager.findFragmentByTag(tag) instanceof ReceiveFavoriteDialog) return;

        User user = AccountManager.getSharedInstance().getCurrentUser();
        if (user == null) return;

        // When the invite code is the user's own, the stored payload is cleared so later calls do
        // not show it again. The dialog below is still built and shown this time.
        if (user.getReferralCode() != null && user.getReferralCode().equalsIgnoreCase(shareInfo.inviteCode)) {
            cacheString(KeyShareInfo, "");
        }

        ReceiveFavoriteDialog dialog = ReceiveFavoriteDialog.newInstance(finalShareInfo.inviteCode, finalShareInfo.providerId, finalShareInfo.serviceTypeId);
        dialog.setCancelListener(() -> {
            // Clears only if the stored JSON is still the one read at the start, so a newer share
            // saved meanwhile is kept.
            if (cachedString.equals(cachedString(KeyShareInfo))) {
                cacheString(KeyShareInfo, "");
            }
        });
        // The callback supplies the provider id; the ranking screen opens only when the service
        // type is already in the local ServicesManager cache.
        dialog.setCallback((providerId) -> {
            if (cachedString.equals(cachedString(KeyShareInfo))) {
                cacheString(KeyShareInfo, "");
            }

            long serviceTypeId = finalShareInfo.serviceTypeId;

            if (ServicesManager.getSharedInstance().getCachedServiceType(serviceTypeId) != null) {
                FavoritesRankActivity.launch(ctx, providerId, serviceTypeId);
            }
        });
        dialog.showSafe(fragmentManager, tag);
    }
}
