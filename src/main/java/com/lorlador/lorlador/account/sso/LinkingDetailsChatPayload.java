/*
 * Builds the support-chat context for an account-linking conversation, titled "Linking Details",
 * from the SSO request, the signed-in user and an optional typed email.
 */
package com.lorlador.lorlador.account.sso;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.api.data.SsoRequestDetail;
import com.lorlador.lorlador.account.db.UserDetail;
import com.lorlador.lorlador.chat.info.SupportChatContextData;
import com.lorlador.lorlador.chat.info.SupportChatPayload;
import com.lorlador.lorlador.util.AppTextUtils;
import com.lorlador.lorlador.util.ListUtil;

import java.util.Locale;

public class LinkingDetailsChatPayload extends SupportChatPayload {

    /**
     * Entries are the request id, the current user as "id name" or "none", the possible clients
     * formatted as "id email" and joined with "; " (clients 7 and 9 give "7 a; 9 b"), and the
     * entered email, which is null from the Facebook screen. Locale.US keeps the numbers in ASCII
     * digits.
     */
    public static LinkingDetailsChatPayload create(SsoRequestDetail request, String enteredEmail) {
        UserDetail user = AccountManager.getSharedInstance().getCurrentUser();

        SupportChatContextData data = new SupportChatContextData()
            .withEntry("sso_id", request.getRequestId())
            .withEntry("current_user", user != null ? String.format(Locale.US, "%d %s", user.getUserId(), user.getFullName()) : "none")
            .withEntry("matches", AppTextUtils.joinSafe("; ", ListUtil.collect(request.getPossibleClients(), c ->
                String.format(Locale.US, "%d %s", c.getUserId(), c.getEmail()))))
            .withEntry("entered_email", enteredEmail);

        return new LinkingDetailsChatPayload(data);
    }

    private LinkingDetailsChatPayload(SupportChatContextData data) {
        super("Linking Details", data);
    }

}
