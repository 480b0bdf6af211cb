/*
 * Bridges Firebase messaging callbacks to call handling. Data messages go to the Twilio Voice SDK,
 * which parses them and reports a new or cancelled call invite. Each result is forwarded to the
 * shared CallsManager, with the messaging service as the reference. Token refreshes are forwarded
 * to the manager as well.
 */
package com.lorlador.lorlador.call.manager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;
import com.twilio.voice.MessageListener;
import com.twilio.voice.Voice;

public class CallsFirebaseMessagingHelper {

	private final FirebaseMessagingService reference;

	public CallsFirebaseMessagingHelper(FirebaseMessagingService reference) {
		this.reference = reference;
	}

	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Messages with an empty data map are ignored and never reach the Voice SDK.
		if (remoteMessage.getData().size() > 0) {
			Voice.handleMessage(reference, remoteMessage.getData(), new MessageListener() {
				@Override
				public void onCallInvite(CallInvite callInvite) {
					// The int cast keeps only the low 32 bits of the millisecond clock, so the id
					// can be negative.
					int notificationId = (int) System.currentTimeMillis();
					handleInvite(callInvite, notificationId);
				}

				@Override
				public void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException) {
					handleCanceledCallInvite(cancelledCallInvite);
				}
			});
		}
	}

	public void onNewToken(String token) {
		// The token value itself is not passed on; the manager is only told that a new one
		// arrived.
		CallsManager.getSharedInstance().newNotificationTokenReceived();
	}

	private void handleInvite(CallInvite callInvite, int notificationId) {
		CallsManager.getSharedInstance().handleIncomingInvite(reference, callInvite, notificationId);
	}

	private void handleCanceledCallInvite(CancelledCallInvite cancelledCallInvite) {
		CallsManager.getSharedInstance().handleCancelledIncomingInvite(reference, cancelledCallInvite);
	}

}
