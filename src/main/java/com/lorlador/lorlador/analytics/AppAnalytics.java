/*
 * Sends user identity, user properties, screen views and events to Segment, Facebook app events
 * and Firebase Analytics, with each backend used only when its own condition holds. Subclasses
 * supply configuration and user data through the abstract hooks. startAnalytics must run first,
 * because it creates the Segment client, the Facebook logger and the Firebase instance that every
 * later call relies on. Identify, screen and event calls run only for a logged-in user or when
 * anonymous tracking is allowed. Firebase gets renamed property names and normalized event names,
 * and Facebook event properties lose a fixed set of keys.
 */
package com.lorlador.lorlador.analytics;

import android.app.Application;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.segment.analytics.Analytics;
import com.segment.analytics.Options;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AppAnalytics {
  /**
   * Maps trait keys to the names used as Firebase user properties; any key not listed is sent
   * unchanged.
   */
  private static final Map<String, String> firebaseSpecialProperties = new HashMap<>();
  protected Analytics analytics;
  private AppEventsLogger appEventsLogger;
  private FirebaseAnalytics firebaseAnalytics;

  static {
    // Property names that are renamed before being sent to Firebase
    firebaseSpecialProperties.put("gender", "gender_");
    firebaseSpecialProperties.put("First Time", "First_Time");
    firebaseSpecialProperties.put("Operating System", "Operating_System");
    firebaseSpecialProperties.put("App Open", "App_Open");
  }

  public abstract String getSegmentWriteKey();
  public abstract Traits getUserTraits();
  public abstract String getDistinctId();
  public abstract boolean shouldActivateFBEvents();
  public abstract boolean isLoggedIn();
  public abstract boolean allowAnonymous();
  public abstract boolean shouldUseCrashlytics();

  public void startAnalytics(Application application) {
    // analytics is built only when a write key exists, so every other method repeats this null
    // check before using it.
    if (getSegmentWriteKey() != null) {
      analytics = new Analytics.Builder(application, getSegmentWriteKey()).build();
      Analytics.setSingletonInstance(analytics);
    }

    // appEventsLogger is assigned only here, so later calls that check shouldActivateFBEvents
    // depend on the hook giving the same answer it gave at startup.
    if (shouldActivateFBEvents()) {
      AppEventsLogger.activateApp(application);
      appEventsLogger = AppEventsLogger.newLogger(application);
    }

    // If getting Firebase fails, firebaseAnalytics stays null, which turns off every Firebase
    // branch below instead of stopping startup.
    try {
      firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A logged-out user is tracked only when allowAnonymous returns true.
   */
  protected boolean shouldTrack() {
    return isLoggedIn() || allowAnonymous();
  }

  public void logException(Exception e, String message) {
    if (shouldUseCrashlytics()) {
      // Without a message, e is wrapped with no extra text; otherwise the message becomes the
      // wrapper's message and e its cause.
      if (message == null) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(e));
      } else {
        FirebaseCrashlytics.getInstance().recordException(new Exception(message, e));
      }
    }
  }

  public void identifyUser() {
    if (!shouldTrack()) return;

    String userId = getDistinctId();
    Traits traits = getUserTraits();

    if (getSegmentWriteKey() != null) {
      analytics.identify(userId, traits, makeOptions());
    }

    if (firebaseAnalytics != null) {
      firebaseAnalytics.setUserId(userId);

      // getUserTraits must not return null while Firebase is active; each trait becomes a user
      // property, so "First Time" is sent as "First_Time".
      Map<String, String> propertyMap  = traits.toStringMap();
      for (String key : propertyMap.keySet()) {
        String value = firebaseSpecialProperties.get(key);
        value = value != null ? value : key;

        firebaseAnalytics.setUserProperty(value, propertyMap.get(key));
      }
    }
  }

  public void aliasUser() {
    // Unlike identifyUser, only a logged-in user is aliased, whatever allowAnonymous returns.
    if (!isLoggedIn()) return;
    aliasUserId(getDistinctId());
  }

  protected void aliasUserId(String oldUserId) {
    if (getSegmentWriteKey() != null) {
      analytics.alias(oldUserId, makeOptions());
    }

    if (firebaseAnalytics != null) {
      firebaseAnalytics.setUserId(oldUserId);
    }
  }

  /**
   * Drops the current identity in both Segment and Firebase; this call does not depend on
   * shouldTrack.
   */
  public void clearUser() {
    if (getSegmentWriteKey() != null) {
      analytics.reset();
    }

    if (firebaseAnalytics != null) {
      firebaseAnalytics.setUserId(null);
    }
  }

  public void setPeopleProperty(String propertyName, Object propertyValue) {
    setPeopleProperties(new MapBuilder<String, Object>().putOpt(propertyName, propertyValue).build());
  }

  public void setPeopleProperties(Map<String, Object> properties) {
    // A null or empty map returns before any identify call; unlike identifyUser, this path does
    // not depend on shouldTrack.
    if (properties == null || properties.isEmpty()) return;

    Traits traits = new Traits();
    for (Map.Entry<String, Object> entry : properties.entrySet()) {
      traits.put(entry.getKey(), entry.getValue());
    }

    String userId = getDistinctId();

    if (getSegmentWriteKey() != null) {
      analytics.identify(userId, traits, makeOptions());
    }

    if (firebaseAnalytics != null) {
      firebaseAnalytics.setUserId(userId);

      Map<String, String> propertyMap  = traits.toStringMap();
      for (String key : propertyMap.keySet()) {
        String value = firebaseSpecialProperties.get(key);
        value = value != null ? value : key;

        firebaseAnalytics.setUserProperty(value, propertyMap.get(key));
      }
    }
  }

  public void trackScreen(String screenName) {
    trackScreen(screenName, null);
  }

  public void trackScreen(String screenName, Properties properties) {
    if (!shouldTrack()) return;

    properties = properties == null ? Prop.start().end() : properties;

    try {
      if (getSegmentWriteKey() != null) {
        // The Segment screen call is sent with a null category, so the screen name alone
        // identifies it.
        analytics.screen(null, screenName, properties, makeOptions());
      }

      if (shouldActivateFBEvents()) {
        if (properties != null) {
          // Facebook receives "Viewed " plus the screen name, with the listed keys stripped, while
          // Firebase below receives the full property map.
          appEventsLogger.logEvent("Viewed " + screenName, toBundle(facebookCleanProperties(properties.toStringMap())));
        } else {
          appEventsLogger.logEvent("Viewed " + screenName);
        }
      }

      if (firebaseAnalytics != null) {
        String eventName = "Viewed " + screenName;
        // "Viewed Home Screen" becomes "viewed_home_screen".
        eventName = normalizedEventName(eventName);

        if (properties != null) {
          firebaseAnalytics.logEvent(eventName, toBundle(properties.toStringMap()));
        } else {
          firebaseAnalytics.logEvent(eventName, new Bundle());
        }
      }

    } catch (Exception e) {
      // Any backend exception is reported through logException instead of reaching the caller; a
      // failure in one backend skips the backends after it.
      logException(e, "Analytics: " + e.getMessage());
    }
  }

  public void trackEvent(String eventName, Properties properties) {
    if (!shouldTrack()) return;

    properties = properties == null ? Prop.start().end() : properties;

    try {
      if (getSegmentWriteKey() != null) {
        analytics.track(eventName, properties, makeOptions());
      }

      if (shouldActivateFBEvents()) {
        if (properties != null) {
          appEventsLogger.logEvent(eventName, toBundle(facebookCleanProperties(properties.toStringMap())));
        } else {
          appEventsLogger.logEvent(eventName);
        }
      }

      if (firebaseAnalytics != null) {
        // eventName is reassigned only after Segment and Facebook have used it, so only Firebase
        // sees the normalized form.
        eventName = normalizedEventName(eventName);

        if (properties != null) {
          firebaseAnalytics.logEvent(eventName, toBundle(properties.toStringMap()));
        } else {
          firebaseAnalytics.logEvent(eventName, new Bundle());
        }
      }
    } catch (Exception e) {
      logException(e, "Analytics: " + e.getMessage());
    }
  }

  private Bundle toBundle(Map<String, String> stringMap) {
    Bundle bundle = new Bundle();

    for (String key : stringMap.keySet()) {
      bundle.putString(key, stringMap.get(key));
    }

    return bundle;
  }

  private Options makeOptions() {
    Options options = new Options();
    // Turns on every Segment integration for each identify, alias, screen and track call.
    options.setIntegration("ALL", true);

    return options;
  }

  private String normalizedEventName(String eventName) {
    // Every character outside ASCII letters and digits becomes an underscore before lowercasing,
    // so "Sign Up!" becomes "sign_up_".
    return eventName.replaceAll("[^A-Za-z0-9]", "_").toLowerCase();
  }

  /**
   * Keys that are removed from event properties before they are logged to Facebook.
   */
  private static final Set<String> facebookUnsupportedEventKeys = new HashSet<>(Arrays.asList("device", "email", "fb_token"));

  private static Map<String, String> facebookCleanProperties(Map<String, String> original) {
    // Null input returns null; otherwise a new map without the listed keys is built, leaving the
    // caller's map unchanged.
    if (original == null) return null;

    Map<String, String> clean = new HashMap<>();
    for (Map.Entry<String, String> entry : original.entrySet()) {
      if (facebookUnsupportedEventKeys.contains(entry.getKey())) continue;
      clean.put(entry.getKey(), entry.getValue());
    }

    return clean;
  }
}
