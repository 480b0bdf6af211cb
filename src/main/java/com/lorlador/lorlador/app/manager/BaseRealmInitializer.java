package com.lorlador.lorlador.app.manager;

import android.content.Context;

import io.realm.Realm;

/**
 * Opens one manager's Realm: its file name, schema version, module and migration.
 */
public abstract class BaseRealmInitializer {

    public abstract Realm createInstance(Context context);
}
