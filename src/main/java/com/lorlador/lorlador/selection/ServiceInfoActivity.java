/*
 * Opens a full-screen activity that shows service information for a featured booking. launch and
 * getLaunchAddIntent turn the booking, category and corporate partner into JSON strings in the
 * intent extras. On creation, the activity reads them back through the protected getters and
 * passes them, still as strings, to ServiceInfoScreen.newInstance as its first screen.
 */
package com.lorlador.lorlador.selection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.api.data.CorporatePartnerData;
import com.lorlador.lorlador.featured.api.data.FeaturedCategoryData;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.selection.screen.ServiceInfoScreen;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.ActivityUtil;
import com.lorlador.lorlador.util.DataUtil;

public class ServiceInfoActivity extends AppActivity implements Transition.Container {


    /**
     * Starts for a result so that the caller's onActivityResult receives requestCode. The slide-in
     * and fade-out animation is set right after startActivityForResult so that it applies to this
     * transition.
     */
    public static void launch(Activity context, FeaturedBooking featuredBooking, FeaturedCategoryData featuredCategory, CorporatePartnerData corpDetail, int requestCode, boolean isCorporate) {
        context.startActivityForResult(getLaunchAddIntent(context, featuredBooking, featuredCategory, corpDetail, isCorporate), requestCode);
        context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
    }
    public static void close() {
    }

    /**
     * Each object goes in as a JSON string under a fixed key, and the getters below must read the
     * same keys.
     */
    public static Intent getLaunchAddIntent(Activity context, FeaturedBooking featuredBooking, FeaturedCategoryData featuredCategory, CorporatePartnerData corpDetail, boolean isCorporate) {
        Intent intent = new Intent(context, ServiceInfoActivity.class);

        intent.putExtra("featuredBooking", DataUtil.objectToJson(featuredBooking));
        intent.putExtra("featuredCategory", DataUtil.objectToJson(featuredCategory));
        intent.putExtra("corpDetail", DataUtil.objectToJson(corpDetail));
        intent.putExtra("isCorporate", isCorporate);
        return intent;
    }

    protected String getFeaturedBooking() {
        // Reads the raw JSON string and expects getExtras() to be non-null, which holds when the
        // activity was started with the intent built above.
        return getIntent().getExtras().getString("featuredBooking");
    }

    protected String getFeaturedCategory() {
        return getIntent().getExtras().getString("featuredCategory");
    }

    protected String getCorpDetail() {
        return getIntent().getExtras().getString("corpDetail");
    }

    protected boolean isCorporate() {
        // Defaults to false when the extra is missing.
        return getIntent().getBooleanExtra("isCorporate", false);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        ActivityUtil.renderAsFullscreenAdjustResize(this, findViewById(R.id.rootLayout));

        // Fullscreen adjust-resize rendering is applied to the root layout before the first screen
        // is shown.
        Transition.initialScreen(this, getFragment());
    }

    public AppScreen getFragment() {
        return ServiceInfoScreen.newInstance(getFeaturedBooking(), getFeaturedCategory(), getCorpDetail(), isCorporate());
    }

    @Override
    public void onDestroyContent() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    public int getMainContainerId() {
        return R.id.mainContainer;
    }
}
