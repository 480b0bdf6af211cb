/*
 * Hosts the login flow in a full-screen layout without a toolbar, placing the screen returned by
 * getFragment, SignInScreen by default, in the fragment container. The Facebook login and sign-up
 * flow is inherited from BaseLoginActivity.
 */
package com.lorlador.lorlador.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.login.screen.SignInScreen;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

/**
 * Login/signup coordinator
 */
public class LoginActivity extends BaseLoginActivity {

    //<editor-fold desc="Launch">

    /**
     * Launches activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    //</editor-fold>

    //<editor-fold desc="Initialization">

    @Override
    public final int getLayoutId() {
        return R.layout.ac_activity_screen_notoolbar;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Add initial fragment
        if (savedInstanceState == null) {
            // Added only on first creation. After recreation the fragment manager restores the
            // existing screen, and adding again would stack a second copy.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, getFragment())
                    .commit();
        }

        // Set fullscreen
        ActivityUtil.renderAsFullscreen2(this);
    }

    /**
     * Subclasses can override this to start with a different screen.
     */
    public AppScreen getFragment() {
        return new SignInScreen();
    }

    //</editor-fold>

}
