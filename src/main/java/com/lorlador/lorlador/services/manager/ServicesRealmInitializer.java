/*
 * Opens the services Realm database, which holds the service, pricing, provider, add-on and
 * package models, and upgrades older files to schema version 21. createInstance builds a
 * configuration limited to the classes in the nested module and supplies a migration that moves
 * the stored version forward one block at a time. If opening fails for any reason, the file is
 * deleted and the error is reported to analytics. A fresh, empty database is then opened with the
 * same name, version and classes.
 */
package com.lorlador.lorlador.services.manager;

import android.content.Context;
import android.util.Log;

import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseRealmInitializer;
import com.lorlador.lorlador.medical.db.CategoryItemModel;
import com.lorlador.lorlador.medical.db.CategoryModel;
import com.lorlador.lorlador.medical.db.DescriptionSlideModel;
import com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel;
import com.lorlador.lorlador.medical.db.ExtPackageItemsModel;
import com.lorlador.lorlador.medical.db.ExtPackageModel;
import com.lorlador.lorlador.medical.db.IntegerItemModel;
import com.lorlador.lorlador.services.db.AddOnChoiceModel;
import com.lorlador.lorlador.services.db.AddOnOptionModel;
import com.lorlador.lorlador.services.db.AddOnTypeModel;
import com.lorlador.lorlador.services.db.CategoryVisibilityModel;
import com.lorlador.lorlador.services.db.PackagePriceModel;
import com.lorlador.lorlador.services.db.PriceModel;
import com.lorlador.lorlador.services.db.ProviderFavoriteModel;
import com.lorlador.lorlador.services.db.ProviderModel;
import com.lorlador.lorlador.services.db.ServiceCategoryModel;
import com.lorlador.lorlador.services.db.ServiceHoursModel;
import com.lorlador.lorlador.services.db.ServiceInfoModel;
import com.lorlador.lorlador.services.db.ServiceTypeModel;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.annotations.RealmModule;

////////////////////////////////////////////////////////////////////////////////////////
class ServicesRealmInitializer extends BaseRealmInitializer {

	/**
	 * Schema version recorded in the file. It must equal the target of the last migration block,
	 * so a schema change means raising this value and appending a block that ends by setting
	 * oldVersion to the new number.
	 */
	private static final int Realm_Version = 21;
	/**
	 * File name of the database; the fallback in createInstance deletes and reopens this same
	 * name.
	 */
	private static final String Realm_Name = "ServicesManager.realm";

	//////////////////////////////////////////////////////////////////////////////////////////////////
	@RealmModule(classes = { ServiceTypeModel.class, PriceModel.class, PackagePriceModel.class, ServiceHoursModel.class,
		ServiceInfoModel.class, ProviderModel.class, AddOnTypeModel.class, AddOnOptionModel.class, AddOnChoiceModel.class,
		CategoryVisibilityModel.class, ProviderFavoriteModel.class, ExtPackageModel.class, ExtPackageCategoriesModel.class,
		ExtPackageItemsModel.class, CategoryModel.class, CategoryItemModel.class, DescriptionSlideModel.class,
		IntegerItemModel.class, ServiceCategoryModel.class })
	private static class ServicesManagerModule { }

	//////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public Realm createInstance(Context context) {
		// The module limits this database to the listed model classes. A new model has to be added
		// to the module, and existing files also need a migration block that creates it.
		RealmConfiguration config = new RealmConfiguration.Builder()
			.name(Realm_Name)
			.schemaVersion(Realm_Version)
			.modules(new ServicesManagerModule())
			.migration((DynamicRealm realm, long oldVersion, long newVersion) -> {
				// Each block below runs only when the stored version is under its threshold, then
				// sets oldVersion to that threshold, so the blocks chain. For example, a file at
				// version 15 runs the blocks for 16 through 21 in order and ends at 21. There is
				// no block for 3, so a file at 2 or 3 goes to the block for 4 next.
				RealmSchema schema = realm.getSchema();
				// oldVersion is advanced step by step below; keep the starting version for the log
				final long fromVersion = oldVersion;

				if (oldVersion < 2) {
					RealmObjectSchema providerFavoriteSchema = schema.get("ProviderFavoriteModel");
					// REQUIRED on a boxed type makes the new column non-nullable.
					providerFavoriteSchema.addField("profileId", Long.class, FieldAttribute.REQUIRED);
					oldVersion = 2;
				}

				if (oldVersion < 4) {
					RealmObjectSchema serviceTypeSchema = schema.get("ServiceTypeModel");
					serviceTypeSchema.addField("overlayHtmlUrl", String.class);
					serviceTypeSchema.addField("rawTags", String.class);
					oldVersion = 4;
				}

				if (oldVersion < 5) {
					RealmObjectSchema providerFavoriteSchema = schema.get("ProviderFavoriteModel");
					providerFavoriteSchema.addField("sharedBy", String.class);
					oldVersion = 5;
				}

				if (oldVersion < 6) {
					RealmObjectSchema serviceTypeSchema = schema.get("ServiceTypeModel");
					serviceTypeSchema.addField("subLabel", String.class);
					oldVersion = 6;
				}

				if (oldVersion < 7) {
					RealmObjectSchema serviceInfoSchema = schema.get("ServiceInfoModel");
					serviceInfoSchema.addField("maxAddons", Integer.class, FieldAttribute.REQUIRED);
					oldVersion = 7;
				}

				if (oldVersion < 8) {
					RealmObjectSchema serviceTypeSchema = schema.get("ServiceTypeModel");
					serviceTypeSchema.addField("ordering", Integer.class, FieldAttribute.REQUIRED);

					serviceTypeSchema.addField("newService", Boolean.class, FieldAttribute.REQUIRED);
					serviceTypeSchema.addField("introPrice", Boolean.class, FieldAttribute.REQUIRED);

					RealmObjectSchema addOnTypeSchema = schema.get("AddOnTypeModel");
					addOnTypeSchema.addField("ordering", Integer.class, FieldAttribute.REQUIRED);

					oldVersion = 8;
				}

				if (oldVersion < 9) {
					// The new class must be created before the list field below links to it,
					// because schema.get returns null for a class that does not exist yet.
					schema.create("PackagePriceModel")
						.addField("id", Long.class, FieldAttribute.PRIMARY_KEY)
						.addField("description", String.class)
						.addField("descriptionShort", String.class)
						.addField("iconUrl", String.class)
						.addField("category", String.class)
						.addField("title", String.class)
						.addField("duration", Long.class, FieldAttribute.REQUIRED)
						.addField("fee", Double.class, FieldAttribute.REQUIRED)
						.addField("cancellationFee", Double.class, FieldAttribute.REQUIRED);

					RealmObjectSchema serviceTypeSchema = schema.get("ServiceTypeModel");
					serviceTypeSchema.addField("pricingRaw", String.class);
					serviceTypeSchema.addField("iconUrlMale", String.class);
					serviceTypeSchema.addField("descriptionMale", String.class);
					serviceTypeSchema.addField("rawTagIcons", String.class);
					serviceTypeSchema.addField("rawTagIconsMale", String.class);
					serviceTypeSchema.addField("overlayHtmlUrlMale", String.class);
					serviceTypeSchema.addField("color", String.class);
					serviceTypeSchema.addField("colorMale", String.class);
					serviceTypeSchema.addRealmListField("packagePriceModels", schema.get("PackagePriceModel"));

					oldVersion = 9;
				}

				if (oldVersion < 10) {
					RealmObjectSchema serviceTypeSchema = schema.get("ServiceTypeModel");
					serviceTypeSchema.addField("availabilityTypeRaw", String.class);
					serviceTypeSchema.addField("availabilityNotes", String.class);

					RealmObjectSchema addOnTypeSchema = schema.get("AddOnTypeModel");
					addOnTypeSchema.addField("availabilityTypeRaw", String.class);
					addOnTypeSchema.addField("availabilityNotes", String.class);

					oldVersion = 10;
				}

				if (oldVersion < 11) {
					// Created before ServiceTypeModel gets its list of these, for the same reason
					// as PackagePriceModel above.
					schema.create("CategoryVisibilityModel")
						.addField("category", String.class);

					RealmObjectSchema serviceTypeSchema = schema.get("ServiceTypeModel");
					serviceTypeSchema.addField("categoryRaw", String.class);
					serviceTypeSchema.addRealmListField("categoryVisibilityModels", schema.get("CategoryVisibilityModel"));

					oldVersion = 11;
				}

				if (oldVersion < 12) {
					// CategoryItemModel and CategoryModel are created ahead of the package classes
					// whose list fields point to them, so the order of these create calls matters.
					schema.create("CategoryItemModel")
						.addField("categoryItem", Integer.class, FieldAttribute.REQUIRED);

					schema.create("ExtPackageModel")
						.addField("id", Long.class, FieldAttribute.PRIMARY_KEY)
						.addField("label", String.class)
						.addField("description", String.class)
						.addField("fee", Double.class, FieldAttribute.REQUIRED)
						.addField("start_color", String.class)
						.addField("end_color", String.class)
						.addRealmListField("item_ids", schema.get("CategoryItemModel"));

					schema.create("CategoryModel")
						.addField("categoryId", Integer.class, FieldAttribute.REQUIRED);

					schema.create("ExtPackageItemsModel")
						.addField("id", Long.class, FieldAttribute.PRIMARY_KEY)
						.addField("label", String.class)
						.addField("fee", Double.class, FieldAttribute.REQUIRED)
						.addRealmListField("category_ids", schema.get("CategoryModel"));

					schema.create("ExtPackageCategoriesModel")
						.addField("id", Long.class, FieldAttribute.PRIMARY_KEY)
						.addField("label", String.class)
						.addField("description", String.class)
						.addField("icon_url", String.class)
						.addField("start_color", String.class)
						.addField("end_color", String.class);

					oldVersion = 12;
				}

				if (oldVersion < 13) {
					schema.create("DescriptionSlideModel")
						.addField("title", String.class)
						.addField("description", String.class)
						.addField("start_color", String.class)
						.addField("end_color", String.class)
						.addField("icon_url", String.class);

					oldVersion = 13;
				}

				if (oldVersion < 14) {
					RealmObjectSchema extPackageItemsModelSchema = schema.get("ExtPackageItemsModel");
					extPackageItemsModelSchema.addField("adhoc_enabled", String.class);

					RealmObjectSchema serviceTypeSchema = schema.get("ServiceTypeModel");
					serviceTypeSchema.addField("baseFee", Double.class, FieldAttribute.REQUIRED);

					oldVersion = 14;
				}

				if (oldVersion < 15) {
					RealmObjectSchema serviceTypeSchema = schema.get("ServiceTypeModel");
					serviceTypeSchema.addField("pricingSub", String.class);

					oldVersion = 15;
				}

				if (oldVersion < 16) {
					RealmObjectSchema extPackageCategoriesModelSchema = schema.get("ExtPackageCategoriesModel");
					extPackageCategoriesModelSchema.addField("criteria_age_min_months", Integer.class, FieldAttribute.REQUIRED);
					extPackageCategoriesModelSchema.addField("criteria_age_max_months", Integer.class, FieldAttribute.REQUIRED);

					oldVersion = 16;
				}

				if (oldVersion < 17) {
					RealmObjectSchema extPackageItemsModelSchema = schema.get("ExtPackageItemsModel");
					extPackageItemsModelSchema.addField("icon_url", String.class);
					extPackageItemsModelSchema.addField("description", String.class);
					extPackageItemsModelSchema.addField("start_color", String.class);
					extPackageItemsModelSchema.addField("end_color", String.class);

					oldVersion = 17;
				}

				if (oldVersion < 18) {
					RealmObjectSchema serviceTypeSchema = schema.get("ServiceTypeModel");
					serviceTypeSchema.addField("prepping_instructions_url", String.class);
					// Dropping the preparation column discards its stored values; nothing here
					// copies them into the new URL field.
					serviceTypeSchema.removeField("preparation");

					RealmObjectSchema providerSchema = schema.get("ProviderModel");
					providerSchema.addField("provider_type", String.class);

					oldVersion = 18;
				}

				if (oldVersion < 19) {
					// Both parent_ids and child_ids link to this one class, so it must exist
					// before either list is added.
					schema.create("IntegerItemModel")
						.addField("itemId", Integer.class, FieldAttribute.REQUIRED);

					RealmObjectSchema extPackageItemsModelSchema = schema.get("ExtPackageItemsModel");
					extPackageItemsModelSchema.addRealmListField("parent_ids", schema.get("IntegerItemModel"));
					extPackageItemsModelSchema.addRealmListField("child_ids", schema.get("IntegerItemModel"));

					oldVersion = 19;
				}

				if (oldVersion < 20) {
					schema.create("ServiceCategoryModel")
						.addField("category", String.class)
						.addField("groupMaxSessions", Integer.class, FieldAttribute.REQUIRED);

					oldVersion = 20;
				}

				if (oldVersion < 21) {
					RealmObjectSchema extPackageModelSchema = schema.get("ExtPackageModel");
					extPackageModelSchema.addField("ordering", Integer.class, FieldAttribute.REQUIRED);

					oldVersion = 21;
				}

				// Logs the starting version next to the version reached and the one requested;
				// after a full run, the last two are both 21.
				Log.d("ServicesManager", String.format("Migrate: from %d to %d/%d", fromVersion, oldVersion, newVersion));
			})
			.deleteRealmIfMigrationNeeded()
			.build();

		// Any exception while opening lands in the catch. Realm.deleteRealm then removes the file,
		// so all stored data is lost before the reopen.
		try {
			return Realm.getInstance(config);
		} catch (Exception ex) {
			Realm.deleteRealm(config);

			// The exception is reported with a ServicesManager prefix before the retry.
			LorladorAnalytics.getSharedInstance().logException(ex, "ServicesManager: " + ex.getMessage());

			// Reopens with the same name, version and module but without a migration, so the new
			// file starts directly at version 21. An exception here is not caught and reaches the
			// caller.
			return Realm.getInstance(new RealmConfiguration.Builder()
				.name(Realm_Name)
				.schemaVersion(Realm_Version)
				.modules(new ServicesManagerModule())
				.deleteRealmIfMigrationNeeded()
				.build());
		}
	}
}
