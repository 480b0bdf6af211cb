/*
 * Opens a full screen, toolbar-less activity showing the favorites ranking for one profile and
 * service type. getLaunchIntent stores both ids as long extras, and getFragment reads them back to
 * build the FavoritesRankScreen.
 */
package com.lorlador.lorlador.favorites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.favorites.screen.FavoritesRankScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class FavoritesRankActivity extends AppScreenActivity {

  public static void launch(Activity activity, long profileId, long serviceTypeId) {
    activity.startActivity(getLaunchIntent(activity, profileId, serviceTypeId));
  }

  public static Intent getLaunchIntent(Activity activity, long profileId, long serviceTypeId) {
    Intent i = new Intent(activity, FavoritesRankActivity.class);
    i.putExtra("profileId", profileId);
    i.putExtra("serviceTypeId", serviceTypeId);
    return i;
  }

  @Override
  public AppScreen getFragment() {
    // Missing extras fall back to 0; for example, an intent built without getLaunchIntent yields
    // profile id 0 and service type id 0.
    return FavoritesRankScreen.newInstance(
            getIntent().getLongExtra("profileId", 0), getIntent().getLongExtra("serviceTypeId", 0));
  }

  @Override
  public boolean hasToolbar() {
    return false;
  }

  @Override
  public void onCreateContent(@Nullable Bundle savedInstanceState) {
    super.onCreateContent(savedInstanceState);

    // Make the top container full screen.
    ActivityUtil.renderAsFullscreenAdjustResize(this, getMainContainerView());
  }
}
