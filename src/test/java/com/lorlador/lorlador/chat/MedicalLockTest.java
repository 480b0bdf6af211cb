package com.lorlador.lorlador.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Switch;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.chat.manager.SupportChatManager;
import com.lorlador.lorlador.chat.model.SupportChatChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

// The medical chat's PIN lock: set and confirm a PIN, a wrong PIN refused, the right one unlocks;
// on a device with an enrolled fingerprint the settings offer it once, and then a matching touch unlocks
// the medical chat's tab.
@RunWith(RobolectricTestRunner.class)
public class MedicalLockTest {

    @Test
    public void pinIsSetWrongOneRefusedRightOneUnlocksThenAFingerprintDoes() {
        System.setProperty("goldfinger.fingerprint", "match");
        AppTest.signUp();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("key_medical_chat_pin_code").commit();
        MedicalLockActivity activity = Robolectric.buildActivity(MedicalLockActivity.class,
                MedicalLockActivity.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppTest.waitFor(() -> true);
        EditText pin = activity.findViewById(R.id.txtPinEntry);
        type(pin, "1234");
        type(pin, "1234");
        // The PIN is kept only as a salted hash; the PIN itself still unlocks below.
        String stored = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("key_medical_chat_pin_code", null);
        assertNotNull(stored);
        assertNotEquals("1234", stored);

        type(pin, "0000");
        assertFalse(activity.isFinishing());
        type(pin, "1234");
        // The settings say what the switch does.
        assertEquals(activity.getString(R.string.enable_touch_id), ((Switch) activity.findViewById(R.id.switchTouchId)).getText().toString());
        activity.findViewById(R.id.switchTouchId).performClick();
        activity.findViewById(R.id.btnDone).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MedicalLockActivity.RESULT_AUTHENTICATED, shadowOf(activity).getResultCode());

        // The medical tab asks for the lock, the touch opens the medical chat, and its visible Send sends.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SupportChatActivity chat = Robolectric.buildActivity(SupportChatActivity.class,
                SupportChatActivity.getLaunchIntent(activity)).setup().visible().get();
        AppTest.waitFor(() -> !SupportChatManager.getSharedInstance().getMessages(SupportChatChannel.CUSTOMER_MEDICAL).isEmpty());
        AppTest.tap(AppTest.withText(chat.getWindow().getDecorView(), "medical"));
        Intent lock = shadowOf(chat).getNextStartedActivity();
        MedicalLockActivity next = Robolectric.buildActivity(MedicalLockActivity.class, lock).setup().get();
        AppTest.waitFor(next::isFinishing);
        assertEquals(MedicalLockActivity.RESULT_AUTHENTICATED, shadowOf(next).getResultCode());
        System.clearProperty("goldfinger.fingerprint");
        shadowOf(chat).receiveResult(lock, MedicalLockActivity.RESULT_AUTHENTICATED, null);
        // The pager scrolls to the medical page as a device's frames draw it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chat.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        ((EditText) SupportChatTest.shown(chat, R.id.messageText)).setText("Is my result in?");
        AppTest.tap(SupportChatTest.shown(chat, R.id.sendButton));
        AppTest.waitFor(() -> SupportChatManager.getSharedInstance().getMessages(SupportChatChannel.CUSTOMER_MEDICAL).stream()
                .anyMatch(message -> "Is my result in?".equals(message.getText()) && message.getId() > 0));
    }

    // The PIN view reports a full PIN when its pop-in animation ends.
    private static void type(EditText pin, String digits) {
        pin.setText(digits);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
