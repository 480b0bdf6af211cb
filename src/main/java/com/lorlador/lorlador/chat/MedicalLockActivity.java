/*
 * Hosts the medical lock screen in a screen activity without a toolbar. SupportChatActivity
 * compares its result code with RESULT_AUTHENTICATED to decide whether to unlock the medical tab.
 */
package com.lorlador.lorlador.chat;

import android.content.Context;
import android.content.Intent;

import com.lorlador.lorlador.chat.screen.MedicalLockScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class MedicalLockActivity extends AppScreenActivity {

    public static final int RESULT_AUTHENTICATED = 524421;

    public static Intent getLaunchIntent(Context context) {

        return new Intent(context, MedicalLockActivity.class);
    }

    @Override
    public AppScreen getFragment() {

        return MedicalLockScreen.newInstance();
    }

    @Override
    public boolean hasToolbar() {

        return false;
    }
}
