/*
 * Creates a screen that shows the service info landing layout, with an empty argument bundle and
 * no further behaviour.
 */
package com.lorlador.lorlador.selection.screen;

import android.os.Bundle;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class ServiceInfoLandingScreen extends AppScreen {


    public static ServiceInfoLandingScreen newInstance() {
        // An empty bundle keeps getArguments() non-null.
        Bundle bundle = new Bundle();
        ServiceInfoLandingScreen fragment = new ServiceInfoLandingScreen();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_service_info_landing;
    }

}
