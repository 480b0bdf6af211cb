package com.lorlador.lorlador.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.os.Looper;
import android.widget.EditText;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

// Job 2: the medical chat's PIN lock: set and confirm a PIN, a wrong PIN refused, the right one unlocks;
// on a device with an enrolled fingerprint the settings offer it once, and then a matching touch unlocks.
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
        assertEquals("1234", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("key_medical_chat_pin_code", null));

        type(pin, "0000");
        assertFalse(activity.isFinishing());
        type(pin, "1234");
        activity.findViewById(R.id.switchTouchId).performClick();
        activity.findViewById(R.id.btnDone).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(524421, shadowOf(activity).getResultCode());

        MedicalLockActivity next = Robolectric.buildActivity(MedicalLockActivity.class,
                MedicalLockActivity.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppTest.waitFor(next::isFinishing);
        assertEquals(524421, shadowOf(next).getResultCode());
        System.clearProperty("goldfinger.fingerprint");
    }

    // The PIN view reports a full PIN when its pop-in animation ends.
    private static void type(EditText pin, String digits) {
        pin.setText(digits);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
