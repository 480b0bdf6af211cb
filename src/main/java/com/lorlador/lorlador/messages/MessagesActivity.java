package com.lorlador.lorlador.messages;

import android.app.Activity;
import android.content.Intent;

import com.lorlador.lorlador.messages.db.Conversation;
import com.lorlador.lorlador.messages.manager.MessagesManager;
import com.lorlador.lorlador.messages.screen.MessagesScreen;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class MessagesActivity extends AppScreenActivity {

    /**
     * The "appointmentId" extra set here is the only source of the id that getFragment, onResume
     * and onPause read back.
     */
    public static Intent getLaunchIntent(Activity activity, String appointmentId) {
        Intent it = new Intent(activity, MessagesActivity.class);
        it.putExtra("appointmentId", appointmentId);
        return it;
    }

    @Override
    public AppScreen getFragment() {
        return MessagesScreen.newInstance(getIntent().getStringExtra("appointmentId"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String apptId = getIntent().getStringExtra("appointmentId");
        // Push state is cleared on both resume and pause. apptId is null when the intent was built
        // without the extra.
        MessagesManager.getSharedInstance().clearReceivedBackgroundPush();
        MessagesManager.getSharedInstance().clearReceivedPushMessage(apptId);
        // Only client-type booking chat notifications are cancelled here.
        LorladorListenerService.cancelBookingChatNotifications(this, Conversation.Type.Client);
    }

    @Override
    protected void onPause() {
        String apptId = getIntent().getStringExtra("appointmentId");
        MessagesManager.getSharedInstance().clearReceivedBackgroundPush();
        MessagesManager.getSharedInstance().clearReceivedPushMessage(apptId);
        super.onPause();
    }
}
