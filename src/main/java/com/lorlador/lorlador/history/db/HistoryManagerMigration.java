/*
 * Upgrades the history Realm schema step by step from the stored version. Each block handles one
 * starting version and raises a local counter, so the blocks after it run in the same call and an
 * old database catches up in one pass.
 */
package com.lorlador.lorlador.history.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Realm migration is used to upgrade realm database to meet new schema requirement
 */
public class HistoryManagerMigration implements RealmMigration {

    @Override public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Local step counter. For example, oldVersion 0 runs the create block, becomes 1, then
        // runs the additionalData block; oldVersion 1 runs only the second block; 2 or more runs
        // neither.
        long migratingVersion = oldVersion;

        if (migratingVersion == 0) {
            // Creates HistoryModel from scratch, and HistoryPaymentModel and HistoryAddOnModel
            // must already be in the schema for the two list fields to link. Boxed Long fields may
            // hold null in Realm, while primitive double and int fields are required.
            schema.create("HistoryModel")
                .addField("appointmentId", Long.class)
                .addField("providerId", Long.class)
                .addField("providerFirstName", String.class)
                .addField("providerLastName", String.class)
                .addField("amount", double.class)
                .addField("bookingFeeAmount", double.class)
                .addField("tip", double.class)
                .addField("totalAmount", double.class)
                .addField("totalChargedAmount", double.class)
                .addField("startDate", Date.class)
                .addField("endDate", Date.class)
                .addField("duration", double.class)
                .addField("extension", double.class)
                .addField("rating", double.class)
                .addField("status", String.class)
                .addField("massageType", String.class)
                .addField("massageLabel", String.class)
                .addField("locationAddress", String.class)
                .addField("locationLabel", String.class)
                .addField("locationLatitude", double.class)
                .addField("locationLongitude", double.class)
                .addRealmListField("payments", schema.get("HistoryPaymentModel"))
                .addField("serviceAmount", double.class)
                .addField("extensionAmount", double.class)
                .addField("serviceIconUrl", String.class)
                .addRealmListField("serviceAddOns", schema.get("HistoryAddOnModel"))

                .addField("groupId", Long.class)
                .addField("sessionIndex", int.class)
                .addField("sessionType", String.class)

                .addField("profileName", String.class)
                .addField("promoCode", String.class)
                .addField("pricingRaw", String.class)
                .addField("packagesRaw", String.class)
            ;

            // Without this step the version-1 block would be skipped for databases that start at
            // version 0.
            migratingVersion++;
        }

        if (migratingVersion == 1) {
            // Links each HistoryModel to a list of AdditionalData objects, so that class must
            // already exist in the schema.
            schema.get("HistoryModel")
                .addRealmListField("additionalData", schema.get("AdditionalData"));
        }
    }

}
