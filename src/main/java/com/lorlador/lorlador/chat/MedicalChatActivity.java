/*
 * Chat activity for the CUSTOMER_MEDICAL channel. Its launch intent comes from the base helper
 * with this class as the target. The screen it shows depends on the shared SupportChatManager: any
 * stored medical-channel messages send the user to a lock screen first, otherwise the chat screen
 * opens directly.
 */
package com.lorlador.lorlador.chat;

import android.content.Context;
import android.content.Intent;

import com.lorlador.lorlador.chat.info.SupportChatContext;
import com.lorlador.lorlador.chat.manager.SupportChatManager;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.chat.screen.MedicalChatScreen;
import com.lorlador.lorlador.chat.screen.MedicalLockScreen;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class MedicalChatActivity extends BaseChatActivity {

    public static Intent getLaunchIntent(
            final Context context,
            final SupportChatContext supportChatContext
    ) {
        return getLaunchIntent(MedicalChatActivity.class, context, supportChatContext);
    }

    @Override
    public AppScreen getFragment() {
        // With zero stored messages MedicalChatScreen is returned; one or more, for example a
        // single earlier reply, yields MedicalLockScreen.
        if (SupportChatManager.getSharedInstance()
                .getMessages(SupportChatChannel.CUSTOMER_MEDICAL).size() > 0) {
            return MedicalLockScreen.newInstance();
        } else {
            return MedicalChatScreen.newInstance();
        }
    }

    @Override
    protected SupportChatChannel getChannel() {
        return SupportChatChannel.CUSTOMER_MEDICAL;
    }
}
