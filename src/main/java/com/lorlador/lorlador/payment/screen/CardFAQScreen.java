/*
 * Shows a fixed card-charging information layout with a centred title and a back button in the
 * toolbar; it binds no data.
 */
package com.lorlador.lorlador.payment.screen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ToolbarUtil;

public class CardFAQScreen extends AppScreen {

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle(toolbar.getResources().getString(R.string.str_credit_charging));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_card_faq;
    }

    /**
     * Nothing to bind: the layout from getLayoutId is shown as inflated.
     */
    @Override
    public void createView(View view, Bundle savedInstanceState) {}

    @Override
    public void initializeData(Bundle savedInstanceState) {}
}
