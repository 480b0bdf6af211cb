/*
 * Opens a screen activity whose content fragment is a new FavoritesScreen; launch starts it from
 * any activity via getLaunchIntent, which carries no extras.
 */
package com.lorlador.lorlador.favorites;

import android.app.Activity;
import android.content.Intent;

import com.lorlador.lorlador.favorites.screen.FavoritesScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class FavoritesActivity extends AppScreenActivity {

  public static void launch(Activity activity) {
    activity.startActivity(getLaunchIntent(activity));
  }

  public static Intent getLaunchIntent(Activity activity) {
    return new Intent(activity, FavoritesActivity.class);
  }

  @Override
  public AppScreen getFragment() {
    // A fresh screen instance is created each time the fragment is requested.
    return FavoritesScreen.newInstance();
  }
}
