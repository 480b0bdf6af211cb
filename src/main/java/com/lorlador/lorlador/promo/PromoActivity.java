package com.lorlador.lorlador.promo;

import android.content.Context;
import android.content.Intent;

import com.lorlador.lorlador.promo.screen.PromoScreen;
import com.lorlador.lorlador.ui.activity.ScreenWithOverlayActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

/**
 * Presents the promo screen at a different entry point.
 */
public class PromoActivity extends ScreenWithOverlayActivity {

    /**
     * See {@link PromoScreen#newInstance(String)}
     * @param context      context
     * @param promoCode    optional promo code
     * @return Returns the intent that launches this activity.
     */
    public static Intent getLaunchIntent(Context context, String promoCode) {
        Intent intent = new Intent(context, PromoActivity.class);
        // Stored under "promoCode", the key getFragment reads. A null code is stored as null, so
        // PromoScreen gets no override and applies nothing automatically.
        intent.putExtra("promoCode", promoCode);
        return intent;
    }

    @Override
    public AppScreen getFragment() {
        return PromoScreen.newInstance(getIntent().getStringExtra("promoCode"));
    }

}
