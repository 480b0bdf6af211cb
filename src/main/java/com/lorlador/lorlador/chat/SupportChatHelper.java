/*
 * Builds launch intents for the support chat, choosing the medical channel from a service
 * category. It also keeps a process-wide set of the channels whose chat page is showing, which
 * only SupportChatActivity's page listener changes through the package-private setVisible.
 */
package com.lorlador.lorlador.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorlador.lorlador.chat.info.SupportChatContext;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.services.db.ServiceType;

import java.util.HashSet;
import java.util.Set;

public final class SupportChatHelper {

    /**
     * The set is static, so it outlives any single activity and is shared by all callers of
     * isVisible.
     */
    private static final Set<SupportChatChannel> visibleFlags = new HashSet<>();

    private SupportChatHelper() {

    }

    public static void launch(Activity activity, final ServiceType.Category category, final SupportChatContext chatContext) {

        activity.startActivity(getLaunchIntent(activity, category, chatContext));
    }

    public static void launch(Activity activity, final SupportChatChannel channel, final SupportChatContext chatContext) {

        activity.startActivity(getLaunchIntent(activity, channel, chatContext));
    }

    public static Intent getLaunchIntent(final Context context, final ServiceType.Category category, final SupportChatContext chatContext) {

        // Only the Medical category maps to CUSTOMER_MEDICAL. Every other category, null included,
        // opens the CUSTOMER channel.
        return getLaunchIntent(context, category == ServiceType.Category.Medical ?
                SupportChatChannel.CUSTOMER_MEDICAL : SupportChatChannel.CUSTOMER, chatContext);
    }

    public static Intent getLaunchIntent(final Context context, final SupportChatChannel channel, final SupportChatContext chatContext) {

        return SupportChatActivity.getLaunchIntent(context, channel, chatContext);
    }

    public static boolean isVisible(SupportChatChannel channel) {

        return visibleFlags.contains(channel);
    }

    static void setVisible(SupportChatChannel channel, boolean state) {

        // Adding an existing channel or removing an absent one leaves the set unchanged, so
        // repeated page events are harmless.
        if (state) {
            visibleFlags.add(channel);
        } else {
            visibleFlags.remove(channel);
        }
    }
}
