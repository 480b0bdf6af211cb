/*
 * Opens the customer support chat when a logged-in user follows the app/help path. The chat
 * context is built with the fixed label "Deep Link".
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.chat.SupportChatActivity;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.model.SupportChatChannel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class HelpAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return SupportChatActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Channel and context are fixed, so the link's segments and query values never reach the
        // chat.
        activity.startActivity(SupportChatHelper.getLaunchIntent(
            activity, SupportChatChannel.CUSTOMER, SupportChatContextBuilder.create("Deep Link").build()
        ));
    }

    @Override
    public List<String> getSegmentsList() {
        // Only this exact path, compared without case, selects the chat; app/help/x falls through
        // to later links.
        return Arrays.asList("app/help");
    }
}
