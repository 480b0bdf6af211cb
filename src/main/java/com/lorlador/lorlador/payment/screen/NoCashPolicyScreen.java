/*
 * Shows a fixed no-cash policy page, with a centered title and a back button on the toolbar; it
 * loads no data and binds no views, so everything shown comes from its layout.
 */
package com.lorlador.lorlador.payment.screen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ToolbarUtil;

public class NoCashPolicyScreen extends AppScreen {

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        // The title comes from a string resource, read through the toolbar's resources.
        getAppActivity().setCenterTitle(toolbar.getResources()
                .getString(R.string.str_no_cash_policy));

        // Adds the back button that leaves this screen.
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_no_cash_policy;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        // Nothing to do
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // Nothing to do
    }
}
