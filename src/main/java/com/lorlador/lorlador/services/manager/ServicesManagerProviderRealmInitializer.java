/*
 * Opens the Realm file that holds ProviderModel and ProviderFavoriteModel objects. createInstance
 * first tries a schema-version-1 configuration that drops the file when its schema needs
 * migrating. If opening still throws, it deletes the file, logs the exception, and opens the file
 * again with an equivalent configuration.
 */
package com.lorlador.lorlador.services.manager;

import android.content.Context;

import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseRealmInitializer;
import com.lorlador.lorlador.services.db.ProviderFavoriteModel;
import com.lorlador.lorlador.services.db.ProviderModel;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

class ServicesManagerProviderRealmInitializer extends BaseRealmInitializer {

    private static final String Realm_Name = "ServicesManagerProvider.realm";
    private static final int Realm_Version = 1;

    @Override
    public Realm createInstance(Context context) {
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(Realm_Name)
                .schemaVersion(Realm_Version)
                .modules(new RealmModule())
                .migration(new RealmMigration() {
                    @Override
                    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {}
                })
                .deleteRealmIfMigrationNeeded()
                .build();

        try {
            return Realm.getInstance(config);
        } catch (Exception e) {
            // Deleting the file lets the second open start from an empty database, so stored
            // providers and favorites are lost.
            Realm.deleteRealm(config);

            LorladorAnalytics.getSharedInstance()
                    .logException(e, "ServicesManagerProvider: " + e.getMessage());
        }

        // This retry sits outside any try block, so a second failure propagates to the caller.
        return Realm.getInstance(
                new RealmConfiguration.Builder()
                        .name(Realm_Name)
                        .schemaVersion(Realm_Version)
                        .modules(new RealmModule())
                        .deleteRealmIfMigrationNeeded()
                        .build());
    }

    /**
     * Limits this Realm's schema to the two listed model classes.
     */
    @io.realm.annotations.RealmModule(classes = {ProviderModel.class, ProviderFavoriteModel.class})
    private static class RealmModule {
    }
}
