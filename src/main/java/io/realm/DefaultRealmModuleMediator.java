/*
 * Routes persistence operations for a fixed list of 37 model classes to per-class proxy types in
 * the io.realm package, serving as the Realm mediator of a RealmModule. The list is built once in
 * a static block and exposed as one unmodifiable set. Methods keyed by a Class first call the
 * inherited checkClass, while methods keyed by an object work out the model class from the object,
 * taking the superclass when the object is a RealmObjectProxy. Each dispatch method then walks one
 * if-else chain over the same classes in the same order and calls into the matching proxy, or
 * throws the exception from getMissingProxyClassException when no class matches.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The RealmModule annotation and the RealmProxyMediator base give this class its mediator role in
 * the library. The suppressed unchecked warnings come from casting getClass() results to Class<E>
 * or Class<RealmModel> in the object-keyed methods, which the compiler cannot verify.
 */
@RealmModule
@SuppressWarnings("unchecked")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Shared by every instance because it is static final, and getModelClasses hands out this
     * exact object. The unmodifiable wrapper makes add, remove or clear calls from callers throw
     * UnsupportedOperationException, so the 37 entries set up below stay the full membership for
     * the life of the class.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Built in a local HashSet and assigned to MODEL_CLASSES only after all 37 adds, so the
        // field never points at a partly filled set. A HashSet keeps no insertion order, so
        // iterating the published set may visit the classes in an order unlike these lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>();
        // The add order matches the order of the if-else chains in the dispatch methods, starting
        // with CategoryVisibilityModel. The set ignores order, but keeping the two aligned lets a
        // reader check each entry against each chain when a model is added or removed.
        modelClasses.add(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class);
        modelClasses.add(com.lorlador.lorlador.account.db.UserModel.class);
        modelClasses.add(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        modelClasses.add(com.lorlador.lorlador.history.db.HistoryModel.class);
        modelClasses.add(com.lorlador.lorlador.payment.db.MethodModel.class);
        modelClasses.add(com.lorlador.lorlador.profiles.db.BookingProfileModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.AddOnTypeModel.class);
        modelClasses.add(com.lorlador.lorlador.medical.db.CategoryItemModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.ServiceTypeModel.class);
        // Membership is keyed on the Class object, so AdditionalData counts as a model here even
        // though it sits in an api.data package rather than a db package like the others. The
        // mediator makes no distinction by package.
        modelClasses.add(com.lorlador.lorlador.history.api.data.AdditionalData.class);
        modelClasses.add(com.lorlador.lorlador.menu.medical.db.EntryModel.class);
        modelClasses.add(com.lorlador.lorlador.zen_location.db.LocationModel.class);
        modelClasses.add(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class);
        modelClasses.add(com.lorlador.lorlador.medical.db.IntegerItemModel.class);
        modelClasses.add(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.ProviderModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.ServiceCategoryModel.class);
        modelClasses.add(com.lorlador.lorlador.history.db.HistoryPaymentModel.class);
        modelClasses.add(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class);
        modelClasses.add(com.lorlador.lorlador.account.db.PromoModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.ServiceHoursModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.ServiceInfoModel.class);
        modelClasses.add(com.lorlador.lorlador.history.db.HistoryAddOnModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class);
        modelClasses.add(com.lorlador.lorlador.medical.db.ExtPackageModel.class);
        modelClasses.add(com.lorlador.lorlador.menu.medical.db.TestResultModel.class);
        modelClasses.add(com.lorlador.lorlador.messages.db.MessageModel.class);
        modelClasses.add(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.PriceModel.class);
        modelClasses.add(com.lorlador.lorlador.messages.db.ConversationModel.class);
        modelClasses.add(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class);
        modelClasses.add(com.lorlador.lorlador.medical.db.CategoryModel.class);
        modelClasses.add(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class);
        modelClasses.add(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.PackagePriceModel.class);
        modelClasses.add(com.lorlador.lorlador.services.db.AddOnOptionModel.class);
        // AddOnChoiceModel, added last, is also the last test in each chain, which makes it the
        // most costly to look up: 36 failed equals calls before the match.
        modelClasses.add(com.lorlador.lorlador.services.db.AddOnChoiceModel.class);
        // unmodifiableSet wraps the HashSet as a read-only view instead of copying it. The set can
        // stay unchanged afterwards only because no reference to modelClasses outlives this block.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Hands table creation for one model class to that class's proxy initTable, passes the
     * SharedRealm straight through, and returns the proxy's Table as is. Nothing is cached here,
     * so a second call for the same class reaches the proxy again.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // checkClass comes from RealmProxyMediator and runs before any comparison, so whatever it
        // enforces applies ahead of dispatch. The final else still covers a class that gets past
        // it without having a branch.
        checkClass(clazz);

        // Tests use Class.equals, which for Class objects means identity, so only the exact model
        // class matches. A subclass of a model, or a proxy class passed directly, equals none of
        // them and, if it passes checkClass, ends in the final throw.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            // CategoryVisibilityModel is first in the chain, so a request for it costs one
            // comparison. The cost rises by one per position; averaged over the 37 listed classes
            // it is (1+2+…+37)/37 = 703/37 = 19 equals calls.
            return io.realm.CategoryVisibilityModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return io.realm.UserModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return io.realm.NotificationSettingModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            // HistoryModel is the fourth test, so requests for it pay three failed comparisons
            // first. The history classes sit at positions 4, 13, 18 and 23, so the chain is not
            // grouped by package.
            return io.realm.HistoryModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            return io.realm.MethodModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return io.realm.BookingProfileModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            return io.realm.AddOnTypeModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            return io.realm.CategoryItemModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            return io.realm.ServiceTypeModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            // Each branch pairs a model with io.realm plus the model's simple name plus
            // RealmProxy, as AdditionalData pairs with AdditionalDataRealmProxy. Renaming a model
            // therefore means renaming its proxy reference in each chain as well.
            return io.realm.AdditionalDataRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            return io.realm.EntryModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            return io.realm.LocationModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return io.realm.HistoryAddOnOptionModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            return io.realm.IntegerItemModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            return io.realm.CriteriaLevelModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            // ProviderModel at position 16 costs sixteen equals calls per request. The outcome is
            // not remembered between calls, so repeated createTable calls for the same class
            // repeat the walk.
            return io.realm.ProviderModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            return io.realm.ServiceCategoryModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return io.realm.HistoryPaymentModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            return io.realm.ExtPackageCategoriesModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return io.realm.PromoModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            return io.realm.ServiceHoursModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            return io.realm.ServiceInfoModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return io.realm.HistoryAddOnModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            return io.realm.ProviderFavoriteModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            // ExtPackageModel is 25th, between ProviderFavoriteModel and TestResultModel. Because
            // each class matches exactly one branch, the order has no effect on the result, only
            // on how many comparisons run before it.
            return io.realm.ExtPackageModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            return io.realm.TestResultModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return io.realm.MessageModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            return io.realm.DescriptionSlideModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            return io.realm.PriceModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return io.realm.ConversationModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            return io.realm.MeasurementModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            return io.realm.CategoryModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            return io.realm.CriteriaModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            return io.realm.ExtPackageItemsModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            return io.realm.PackagePriceModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            return io.realm.AddOnOptionModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the last of the 37 branches. A request for AddOnChoiceModel matches on the
            // 37th comparison, the same number of comparisons an unlisted class spends before
            // reaching the throw.
            return io.realm.AddOnChoiceModelRealmProxy.initTable(sharedRealm);
        } else {
            // getMissingProxyClassException only builds the exception, and this line throws it.
            // The method has no return after the chain, so this throw is what makes each path
            // either return or throw, as Java requires for a method returning Table.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Asks the matching proxy to build the RealmObjectSchema for its model inside the given
     * RealmSchema, and returns it. The realmSchema reaches exactly one proxy and is neither read
     * nor kept here.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // This is the same guard as in createTable. Both methods test the same 37 classes in the
        // same order, so any class that createTable can dispatch is dispatched here too, and the
        // reverse also holds.
        checkClass(clazz);

        // A match here calls exactly one proxy, and no other proxy touches realmSchema during the
        // call. Describing several models therefore takes one call per class.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            return io.realm.CategoryVisibilityModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return io.realm.UserModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return io.realm.NotificationSettingModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            // The history models at positions 4, 13, 18 and 23 each reach their own proxy.
            // HistoryModel and HistoryAddOnModel, for example, are different Class objects and
            // never match each other's test.
            return io.realm.HistoryModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            return io.realm.MethodModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return io.realm.BookingProfileModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            return io.realm.AddOnTypeModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            // CategoryItemModel (8th) and CategoryModel (32nd) are distinct classes that share a
            // package, and equals keeps them apart. A request for CategoryModel passes
            // CategoryItemModel's test 24 positions earlier.
            return io.realm.CategoryItemModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            return io.realm.ServiceTypeModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return io.realm.AdditionalDataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            return io.realm.EntryModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            return io.realm.LocationModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return io.realm.HistoryAddOnOptionModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            return io.realm.IntegerItemModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            return io.realm.CriteriaLevelModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            // ProviderModel (16th) and ProviderFavoriteModel (24th) have separate proxies. The
            // proxy used is the one whose model the requested class equals, never one picked
            // because the names look alike.
            return io.realm.ProviderModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            return io.realm.ServiceCategoryModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return io.realm.HistoryPaymentModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            return io.realm.ExtPackageCategoriesModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return io.realm.PromoModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            return io.realm.ServiceHoursModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            return io.realm.ServiceInfoModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return io.realm.HistoryAddOnModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            return io.realm.ProviderFavoriteModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            return io.realm.ExtPackageModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            return io.realm.TestResultModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            // MessageModel is tested 27th and ConversationModel 30th. A MessageModel request stops
            // here without evaluating the 10 tests that follow.
            return io.realm.MessageModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            return io.realm.DescriptionSlideModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            return io.realm.PriceModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return io.realm.ConversationModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            return io.realm.MeasurementModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            return io.realm.CategoryModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            return io.realm.CriteriaModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            return io.realm.ExtPackageItemsModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            return io.realm.PackagePriceModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            return io.realm.AddOnOptionModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the last of the 37 branches, so for any listed class the else below is never
            // taken.
            return io.realm.AddOnChoiceModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // Reached only when clazz equals none of the 37 classes, after all 37 comparisons. The
            // exception comes from the inherited getMissingProxyClassException, which is handed
            // the offending class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks the stored table for one model class through its proxy's validateTable and returns
     * the ColumnInfo built there, the same type newInstance later receives as its columnInfo
     * argument. allowExtraColumns is forwarded unchanged, dispatch is the same for true and false,
     * and only the proxy acts on the flag.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // checkClass guards the entry here as well. sharedRealm and the flag are not touched
        // before or after it.
        checkClass(clazz);

        // Only one proxy's validateTable runs per call, so validating the whole listed set takes
        // 37 calls, one per class.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            // The flag reaches the proxy exactly as the caller passed it, because this class
            // supplies no default for it.
            return io.realm.CategoryVisibilityModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return io.realm.UserModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return io.realm.NotificationSettingModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return io.realm.HistoryModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            return io.realm.MethodModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return io.realm.BookingProfileModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            return io.realm.AddOnTypeModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            return io.realm.CategoryItemModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            return io.realm.ServiceTypeModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            // EntryModel at 11 and LocationModel at 12 are neighbours in the chain but come from
            // unrelated packages. Each reaches its own proxy, and the ColumnInfo returned comes
            // from that proxy alone.
            return io.realm.AdditionalDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            return io.realm.EntryModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            return io.realm.LocationModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return io.realm.HistoryAddOnOptionModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            return io.realm.IntegerItemModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            return io.realm.CriteriaLevelModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            return io.realm.ProviderModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            return io.realm.ServiceCategoryModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return io.realm.HistoryPaymentModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            return io.realm.ExtPackageCategoriesModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            // PromoModel is tested 20th. Like every branch, it returns the proxy's result without
            // wrapping or checking it, so whatever the proxy returns passes straight to the
            // caller.
            return io.realm.PromoModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            return io.realm.ServiceHoursModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            return io.realm.ServiceInfoModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return io.realm.HistoryAddOnModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            return io.realm.ProviderFavoriteModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            return io.realm.ExtPackageModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            return io.realm.TestResultModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return io.realm.MessageModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            return io.realm.DescriptionSlideModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            return io.realm.PriceModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return io.realm.ConversationModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            // MeasurementModel at 31 is among the more costly lookups at 31 comparisons. Those are
            // reference checks, and they run before the proxy's own work starts.
            return io.realm.MeasurementModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            return io.realm.CategoryModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            return io.realm.CriteriaModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            return io.realm.ExtPackageItemsModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            return io.realm.PackagePriceModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            return io.realm.AddOnOptionModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the 37th branch, so any class not matched by now is not in the list.
            return io.realm.AddOnChoiceModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // As in the other chains, the exception is thrown here rather than returned. Without
            // the throw, the method would have no value to give back for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list that the matching proxy reports for a model class. The list is
     * handed back as the proxy gives it, with no copy made in this method, so it can be changed
     * only if the proxy's list allows it.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // The guard comes first, as in the other class-keyed methods. This method takes no realm,
        // so the class is its only input.
        checkClass(clazz);

        // This is the first test, so requests for CategoryVisibilityModel return after one
        // comparison and one proxy call.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            return io.realm.CategoryVisibilityModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return io.realm.UserModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return io.realm.NotificationSettingModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return io.realm.HistoryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            return io.realm.MethodModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            // BookingProfileModel at 6 reaches its proxy after five misses. The proxy call passes
            // no arguments, so nothing about the caller's realm is forwarded.
            return io.realm.BookingProfileModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            return io.realm.AddOnTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            return io.realm.CategoryItemModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            return io.realm.ServiceTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return io.realm.AdditionalDataRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            return io.realm.EntryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            return io.realm.LocationModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return io.realm.HistoryAddOnOptionModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            return io.realm.IntegerItemModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            return io.realm.CriteriaLevelModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            // At position 16, a ProviderModel request evaluates 15 failing tests before this
            // branch runs.
            return io.realm.ProviderModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            return io.realm.ServiceCategoryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return io.realm.HistoryPaymentModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            return io.realm.ExtPackageCategoriesModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return io.realm.PromoModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            return io.realm.ServiceHoursModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            return io.realm.ServiceInfoModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return io.realm.HistoryAddOnModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            return io.realm.ProviderFavoriteModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            return io.realm.ExtPackageModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            return io.realm.TestResultModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            // The MessageModel list is returned directly. Unlike newInstance, this method sets up
            // no shared context, so these calls change no state in this class.
            return io.realm.MessageModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            return io.realm.DescriptionSlideModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            return io.realm.PriceModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return io.realm.ConversationModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            return io.realm.MeasurementModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            return io.realm.CategoryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            return io.realm.CriteriaModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            return io.realm.ExtPackageItemsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            return io.realm.PackagePriceModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            return io.realm.AddOnOptionModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the last branch, at position 37.
            return io.realm.AddOnChoiceModelRealmProxy.getFieldNames();
        } else {
            // An unlisted class throws here after 37 tests. There is no empty-list fallback, so
            // callers get an exception rather than an empty result.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name string that the matching proxy reports. This class stores no names,
     * so each model's table name is decided in its proxy alone, and no name can be returned for an
     * unlisted class.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // The guard comes first, and a class that fails the chain throws below instead of yielding
        // a null name.
        checkClass(clazz);

        // CategoryVisibilityModel needs one comparison. The chain order is the same as in
        // getFieldNames, so both methods resolve a class at the same position.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            return io.realm.CategoryVisibilityModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return io.realm.UserModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return io.realm.NotificationSettingModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return io.realm.HistoryModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            // MethodModel is the fifth test, so this call comes after four misses.
            return io.realm.MethodModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return io.realm.BookingProfileModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            return io.realm.AddOnTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            return io.realm.CategoryItemModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            return io.realm.ServiceTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return io.realm.AdditionalDataRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            return io.realm.EntryModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            return io.realm.LocationModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return io.realm.HistoryAddOnOptionModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            return io.realm.IntegerItemModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            return io.realm.CriteriaLevelModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            // The ProviderModel name string comes from the proxy and is passed on without any
            // check here.
            return io.realm.ProviderModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            return io.realm.ServiceCategoryModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return io.realm.HistoryPaymentModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            return io.realm.ExtPackageCategoriesModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return io.realm.PromoModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            return io.realm.ServiceHoursModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            return io.realm.ServiceInfoModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return io.realm.HistoryAddOnModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            return io.realm.ProviderFavoriteModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            return io.realm.ExtPackageModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            return io.realm.TestResultModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return io.realm.MessageModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            return io.realm.DescriptionSlideModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            // PriceModel at 29 and PackagePriceModel at 35 are separate branches. A PriceModel
            // request stops here and never evaluates PackagePriceModel's test.
            return io.realm.PriceModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return io.realm.ConversationModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            return io.realm.MeasurementModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            return io.realm.CategoryModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            return io.realm.CriteriaModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            return io.realm.ExtPackageItemsModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            return io.realm.PackagePriceModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            return io.realm.AddOnOptionModelRealmProxy.getTableName();
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the 37th and final branch.
            return io.realm.AddOnChoiceModelRealmProxy.getTableName();
        } else {
            // An unlisted class ends here with the inherited missing-proxy exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new proxy object for a model class and returns it typed as E. While the proxy is
     * constructed, the realm, row, column info, default-value flag and excluded field names are
     * available through BaseRealm's shared object context. The context is filled before
     * construction and cleared in finally on both success and failure, so it holds those values
     * only during this call.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a local, so the clear in finally acts on the
        // same object that set filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try opens before set, so a ClassCastException from casting baseRealm to BaseRealm
        // inside the set call still reaches the finally and its clear.
        try {
            // Each branch below uses a no-argument proxy constructor, so none of these five values
            // is passed to the proxy directly. Filling the context first is how they are made
            // available during construction.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits after set, inside the try. If it throws, the finally still clears
            // the context, so no realm or row from a rejected call stays in it.
            checkClass(clazz);

            // This is the same 37-way chain as in the other class-keyed methods, but each branch
            // constructs a fresh proxy instead of calling a static method. Two calls for the same
            // class and row therefore give two distinct objects.
            if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of clazz and
                // returns it typed as E. If the proxy were not a subtype, this would throw
                // ClassCastException rather than return a wrongly typed object.
                return clazz.cast(new io.realm.CategoryVisibilityModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                return clazz.cast(new io.realm.UserModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                return clazz.cast(new io.realm.NotificationSettingModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                return clazz.cast(new io.realm.HistoryModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
                return clazz.cast(new io.realm.MethodModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                return clazz.cast(new io.realm.BookingProfileModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
                return clazz.cast(new io.realm.AddOnTypeModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
                return clazz.cast(new io.realm.CategoryItemModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
                return clazz.cast(new io.realm.ServiceTypeModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                // AdditionalData at 10 takes ten comparisons, then one construction. The context
                // set above is still filled while this constructor runs, because clear happens
                // only in finally.
                return clazz.cast(new io.realm.AdditionalDataRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
                return clazz.cast(new io.realm.EntryModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
                return clazz.cast(new io.realm.LocationModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                return clazz.cast(new io.realm.HistoryAddOnOptionModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
                return clazz.cast(new io.realm.IntegerItemModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
                return clazz.cast(new io.realm.CriteriaLevelModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
                return clazz.cast(new io.realm.ProviderModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
                return clazz.cast(new io.realm.ServiceCategoryModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                return clazz.cast(new io.realm.HistoryPaymentModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
                return clazz.cast(new io.realm.ExtPackageCategoriesModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                return clazz.cast(new io.realm.PromoModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
                return clazz.cast(new io.realm.ServiceHoursModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
                return clazz.cast(new io.realm.ServiceInfoModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                return clazz.cast(new io.realm.HistoryAddOnModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
                return clazz.cast(new io.realm.ProviderFavoriteModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
                // For ExtPackageModel at 25, the return runs the finally before the value reaches
                // the caller. By the time the caller holds the proxy, the context is already
                // cleared.
                return clazz.cast(new io.realm.ExtPackageModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
                return clazz.cast(new io.realm.TestResultModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                return clazz.cast(new io.realm.MessageModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
                return clazz.cast(new io.realm.DescriptionSlideModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
                return clazz.cast(new io.realm.PriceModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                return clazz.cast(new io.realm.ConversationModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
                return clazz.cast(new io.realm.MeasurementModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
                return clazz.cast(new io.realm.CategoryModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
                return clazz.cast(new io.realm.CriteriaModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
                return clazz.cast(new io.realm.ExtPackageItemsModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
                return clazz.cast(new io.realm.PackagePriceModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
                return clazz.cast(new io.realm.AddOnOptionModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
                // This is the 37th branch. Like the others, it returns from inside the try, which
                // still triggers the finally.
                return clazz.cast(new io.realm.AddOnChoiceModelRealmProxy());
            } else {
                // The exception is thrown inside the try, so the context is cleared before the
                // exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // This runs on every exit, normal or exceptional. Without it, the realm, row and
            // column info from this call would stay in the context for whatever reads it next.
            objectContext.clear();
        }
    }

    /**
     * Returns MODEL_CLASSES itself rather than a copy, so each call gives the same unmodifiable
     * instance and costs only a field read.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Mutating calls on the returned set throw UnsupportedOperationException, so callers
        // cannot change the static list above.
        return MODEL_CLASSES;
    }

    /**
     * Passes an object to its model's proxy copyOrUpdate along with the realm, the update flag and
     * the caller's cache, and returns the proxy's result typed as E. The cache maps model objects
     * to RealmObjectProxy instances and belongs to the caller, so one map can be shared across
     * several calls.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A RealmObjectProxy instance reports its proxy class from getClass, so the code takes its
        // superclass as the model class, while any other object uses its own class. For example, a
        // RealmObjectProxy whose superclass is UserModel and a plain new UserModel() both yield
        // UserModel and take the same branch. A null obj throws NullPointerException here, because
        // instanceof is false for null and getClass is then called on it.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Unlike the class-keyed methods, no checkClass call precedes this chain. An object whose
        // derived class is unlisted is rejected only by the final throw.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            // The cast to CategoryVisibilityModel cannot fail: reaching this branch means obj's
            // class, or for a proxy its superclass, equals that class, so obj is an instance of
            // it. clazz.cast then checks the proxy's return value against the same class.
            return clazz.cast(io.realm.CategoryVisibilityModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.CategoryVisibilityModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            // update goes to the proxy unchanged and is never read here, so true and false take
            // the same path through the chain.
            return clazz.cast(io.realm.UserModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.account.db.UserModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return clazz.cast(io.realm.NotificationSettingModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return clazz.cast(io.realm.HistoryModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            return clazz.cast(io.realm.MethodModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.payment.db.MethodModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return clazz.cast(io.realm.BookingProfileModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.profiles.db.BookingProfileModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            return clazz.cast(io.realm.AddOnTypeModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.AddOnTypeModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            return clazz.cast(io.realm.CategoryItemModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.medical.db.CategoryItemModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            return clazz.cast(io.realm.ServiceTypeModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceTypeModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            // For AdditionalData (10th), whether the object was a proxy or a plain instance is
            // already folded into clazz, so both forms take this branch.
            return clazz.cast(io.realm.AdditionalDataRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.history.api.data.AdditionalData) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            return clazz.cast(io.realm.EntryModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.EntryModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            return clazz.cast(io.realm.LocationModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.zen_location.db.LocationModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return clazz.cast(io.realm.HistoryAddOnOptionModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            return clazz.cast(io.realm.IntegerItemModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.medical.db.IntegerItemModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            return clazz.cast(io.realm.CriteriaLevelModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            return clazz.cast(io.realm.ProviderModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.ProviderModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            return clazz.cast(io.realm.ServiceCategoryModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceCategoryModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return clazz.cast(io.realm.HistoryPaymentModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryPaymentModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            return clazz.cast(io.realm.ExtPackageCategoriesModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            // For PromoModel at 20, the same map object is passed as cache, so any entries the
            // proxy adds stay in the caller's map after return.
            return clazz.cast(io.realm.PromoModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.account.db.PromoModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            return clazz.cast(io.realm.ServiceHoursModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceHoursModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            return clazz.cast(io.realm.ServiceInfoModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceInfoModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return clazz.cast(io.realm.HistoryAddOnModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            return clazz.cast(io.realm.ProviderFavoriteModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.ProviderFavoriteModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            return clazz.cast(io.realm.ExtPackageModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.medical.db.ExtPackageModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            return clazz.cast(io.realm.TestResultModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.TestResultModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return clazz.cast(io.realm.MessageModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.messages.db.MessageModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            return clazz.cast(io.realm.DescriptionSlideModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.medical.db.DescriptionSlideModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            return clazz.cast(io.realm.PriceModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.PriceModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return clazz.cast(io.realm.ConversationModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.messages.db.ConversationModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            return clazz.cast(io.realm.MeasurementModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.MeasurementModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            // For CategoryModel at 32, a plain CategoryModel and a proxy whose superclass is
            // CategoryModel both arrive here after 31 misses.
            return clazz.cast(io.realm.CategoryModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.medical.db.CategoryModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            return clazz.cast(io.realm.CriteriaModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            return clazz.cast(io.realm.ExtPackageItemsModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.medical.db.ExtPackageItemsModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            return clazz.cast(io.realm.PackagePriceModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.PackagePriceModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            return clazz.cast(io.realm.AddOnOptionModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.AddOnOptionModel) obj, update, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the last branch, at position 37.
            return clazz.cast(io.realm.AddOnChoiceModelRealmProxy.copyOrUpdate(realm, (com.lorlador.lorlador.services.db.AddOnChoiceModel) obj, update, cache));
        } else {
            // An object of an unlisted class ends here after 37 comparisons. This includes a proxy
            // whose superclass is not one of the listed models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its model's proxy insert and returns nothing. The caller supplies
     * the cache, which maps model objects to Long values, so one map can be shared across several
     * calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The model class is derived as in copyOrUpdate: the superclass for a RealmObjectProxy,
        // the object's own class otherwise. A null object throws NullPointerException here.
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // As in copyOrUpdate, no checkClass runs first. An unlisted object is turned away only by
        // the final throw, after 37 comparisons.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            // The downcast is valid in this branch because clazz, derived from object itself,
            // equals CategoryVisibilityModel.
            io.realm.CategoryVisibilityModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.CategoryVisibilityModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            io.realm.UserModelRealmProxy.insert(realm, (com.lorlador.lorlador.account.db.UserModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            io.realm.NotificationSettingModelRealmProxy.insert(realm, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            io.realm.HistoryModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            io.realm.MethodModelRealmProxy.insert(realm, (com.lorlador.lorlador.payment.db.MethodModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            io.realm.BookingProfileModelRealmProxy.insert(realm, (com.lorlador.lorlador.profiles.db.BookingProfileModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            io.realm.AddOnTypeModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.AddOnTypeModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            io.realm.CategoryItemModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.CategoryItemModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            io.realm.ServiceTypeModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ServiceTypeModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            io.realm.AdditionalDataRealmProxy.insert(realm, (com.lorlador.lorlador.history.api.data.AdditionalData) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            io.realm.EntryModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.EntryModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            // For LocationModel (12th), the proxy receives the same map object the caller passed.
            io.realm.LocationModelRealmProxy.insert(realm, (com.lorlador.lorlador.zen_location.db.LocationModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            io.realm.HistoryAddOnOptionModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            io.realm.IntegerItemModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.IntegerItemModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            io.realm.CriteriaLevelModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            io.realm.ProviderModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ProviderModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            io.realm.ServiceCategoryModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ServiceCategoryModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            io.realm.HistoryPaymentModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryPaymentModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            io.realm.ExtPackageCategoriesModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            io.realm.PromoModelRealmProxy.insert(realm, (com.lorlador.lorlador.account.db.PromoModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            io.realm.ServiceHoursModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ServiceHoursModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            // ServiceHoursModel at 21 and ServiceInfoModel at 22 are adjacent, so a
            // ServiceInfoModel insert evaluates the ServiceHoursModel test first and moves on.
            io.realm.ServiceInfoModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ServiceInfoModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            io.realm.HistoryAddOnModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryAddOnModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            io.realm.ProviderFavoriteModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ProviderFavoriteModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            io.realm.ExtPackageModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.ExtPackageModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            io.realm.TestResultModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.TestResultModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            io.realm.MessageModelRealmProxy.insert(realm, (com.lorlador.lorlador.messages.db.MessageModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            io.realm.DescriptionSlideModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.DescriptionSlideModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            io.realm.PriceModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.PriceModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            io.realm.ConversationModelRealmProxy.insert(realm, (com.lorlador.lorlador.messages.db.ConversationModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            io.realm.MeasurementModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.MeasurementModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            io.realm.CategoryModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.CategoryModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            io.realm.CriteriaModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            io.realm.ExtPackageItemsModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.ExtPackageItemsModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            io.realm.PackagePriceModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.PackagePriceModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            io.realm.AddOnOptionModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.AddOnOptionModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the 37th branch.
            io.realm.AddOnChoiceModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.AddOnChoiceModel) object, cache);
        } else {
            // The throw comes before any proxy call, so this method does not touch the realm for
            // an unlisted object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection by sending its first element through the single-object proxy insert and
     * the rest, as an iterator, through the same proxy's bulk insert. One cache, created here, is
     * shared by both calls and dropped when the method returns, so nothing is kept between
     * separate collection inserts.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection throws NullPointerException here. An empty one yields an iterator with
        // no elements, and the method returns without calling any proxy.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The initial capacity is only a sizing hint: HashMap rounds it up to a power of two and
        // resizes at three quarters of that. For 100 objects the table starts at 128 slots and
        // grows once the map holds more than 96 entries. For an empty collection the map is
        // created with capacity 0 and left unused.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // This guards the empty case. With no elements nothing below runs, no exception is raised,
        // and the fresh cache is discarded.
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the whole collection.
            object = iterator.next();
            // The class comes from the first element only, using the same proxy-superclass rule as
            // the single insert. Later elements are not checked against this class here.
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // The class is chosen once per collection, and the remaining elements are routed by
            // the same clazz in the second chain. The comparisons therefore run twice per call,
            // not once per element.
            if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
                // The first element goes through the single-object insert with the cache created
                // above, so anything it records in the cache is there when the bulk call runs on
                // the rest.
                io.realm.CategoryVisibilityModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.CategoryVisibilityModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                io.realm.UserModelRealmProxy.insert(realm, (com.lorlador.lorlador.account.db.UserModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                io.realm.NotificationSettingModelRealmProxy.insert(realm, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                io.realm.HistoryModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
                io.realm.MethodModelRealmProxy.insert(realm, (com.lorlador.lorlador.payment.db.MethodModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                io.realm.BookingProfileModelRealmProxy.insert(realm, (com.lorlador.lorlador.profiles.db.BookingProfileModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
                io.realm.AddOnTypeModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.AddOnTypeModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
                io.realm.CategoryItemModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.CategoryItemModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
                io.realm.ServiceTypeModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ServiceTypeModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                io.realm.AdditionalDataRealmProxy.insert(realm, (com.lorlador.lorlador.history.api.data.AdditionalData) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
                io.realm.EntryModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.EntryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
                io.realm.LocationModelRealmProxy.insert(realm, (com.lorlador.lorlador.zen_location.db.LocationModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                io.realm.HistoryAddOnOptionModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
                io.realm.IntegerItemModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.IntegerItemModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
                io.realm.CriteriaLevelModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
                // ProviderModel at 16 costs sixteen comparisons here, and sixteen more in the
                // second chain when the collection holds two or more elements.
                io.realm.ProviderModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ProviderModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
                io.realm.ServiceCategoryModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ServiceCategoryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                io.realm.HistoryPaymentModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryPaymentModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
                io.realm.ExtPackageCategoriesModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                io.realm.PromoModelRealmProxy.insert(realm, (com.lorlador.lorlador.account.db.PromoModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
                io.realm.ServiceHoursModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ServiceHoursModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
                io.realm.ServiceInfoModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ServiceInfoModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                io.realm.HistoryAddOnModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryAddOnModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
                io.realm.ProviderFavoriteModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.ProviderFavoriteModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
                io.realm.ExtPackageModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.ExtPackageModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
                io.realm.TestResultModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.TestResultModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                io.realm.MessageModelRealmProxy.insert(realm, (com.lorlador.lorlador.messages.db.MessageModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
                io.realm.DescriptionSlideModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.DescriptionSlideModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
                io.realm.PriceModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.PriceModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                io.realm.ConversationModelRealmProxy.insert(realm, (com.lorlador.lorlador.messages.db.ConversationModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
                io.realm.MeasurementModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.MeasurementModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
                io.realm.CategoryModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.CategoryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
                io.realm.CriteriaModelRealmProxy.insert(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
                io.realm.ExtPackageItemsModelRealmProxy.insert(realm, (com.lorlador.lorlador.medical.db.ExtPackageItemsModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
                io.realm.PackagePriceModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.PackagePriceModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
                io.realm.AddOnOptionModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.AddOnOptionModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
                // AddOnChoiceModel is at position 37, so a collection of these objects pays 36
                // misses in each of the two chains.
                io.realm.AddOnChoiceModelRealmProxy.insert(realm, (com.lorlador.lorlador.services.db.AddOnChoiceModel) object, cache);
            } else {
                // If the first element's class is unlisted, this throws before any proxy is
                // called, so none of the collection is inserted by this method.
                throw getMissingProxyClassException(clazz);
            }

            // The remaining objects go through the same proxy as the first one.
            if (iterator.hasNext()) {
                // This block runs only for two or more elements, because with one element the
                // iterator is already exhausted. For three PriceModel objects, the first went
                // through the single insert above, and the proxy below receives the iterator
                // positioned at the second, so two remain for it.
                if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
                    // The iterator is passed as is, positioned after the first element, and the
                    // proxy starts from there. The cache shared with the first insert carries
                    // over.
                    io.realm.CategoryVisibilityModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                    io.realm.UserModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                    io.realm.NotificationSettingModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                    io.realm.HistoryModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
                    io.realm.MethodModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                    io.realm.BookingProfileModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
                    io.realm.AddOnTypeModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
                    io.realm.CategoryItemModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
                    io.realm.ServiceTypeModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                    io.realm.AdditionalDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
                    io.realm.EntryModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
                    // LocationModel collections reach their bulk insert here. Since clazz came
                    // from the first element, this proxy is the one used for every remaining
                    // element.
                    io.realm.LocationModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                    io.realm.HistoryAddOnOptionModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
                    io.realm.IntegerItemModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
                    io.realm.CriteriaLevelModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
                    io.realm.ProviderModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
                    io.realm.ServiceCategoryModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                    io.realm.HistoryPaymentModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
                    io.realm.ExtPackageCategoriesModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                    io.realm.PromoModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
                    io.realm.ServiceHoursModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
                    io.realm.ServiceInfoModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                    io.realm.HistoryAddOnModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
                    io.realm.ProviderFavoriteModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
                    io.realm.ExtPackageModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
                    io.realm.TestResultModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                    io.realm.MessageModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
                    io.realm.DescriptionSlideModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
                    io.realm.PriceModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                    io.realm.ConversationModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
                    io.realm.MeasurementModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
                    io.realm.CategoryModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
                    io.realm.CriteriaModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
                    io.realm.ExtPackageItemsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
                    io.realm.PackagePriceModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
                    io.realm.AddOnOptionModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
                    // This is the last of the 37 bulk branches.
                    io.realm.AddOnChoiceModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    // An unlisted clazz has already thrown in the first chain. Control can reach
                    // this else only with a class matched above, and that class also matches one
                    // branch of this chain, so the throw is not reached.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Works like the single-object insert but calls each proxy's insertOrUpdate. The caller's
     * Long-valued cache is passed through, and nothing is returned.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The class is derived as in insert: proxy objects map to their superclass, other objects
        // to their own class, and null throws NullPointerException.
        Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        // No checkClass precedes this chain; the chain comes straight after the class is derived.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            // The cast matches the branch test, so it holds both for a plain
            // CategoryVisibilityModel and for a proxy whose superclass is that class.
            io.realm.CategoryVisibilityModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.CategoryVisibilityModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            io.realm.UserModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.account.db.UserModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            io.realm.NotificationSettingModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            io.realm.HistoryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            io.realm.MethodModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.payment.db.MethodModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            io.realm.BookingProfileModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.profiles.db.BookingProfileModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            io.realm.AddOnTypeModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.AddOnTypeModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            io.realm.CategoryItemModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.CategoryItemModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            io.realm.ServiceTypeModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceTypeModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            io.realm.AdditionalDataRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.api.data.AdditionalData) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            io.realm.EntryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.EntryModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            io.realm.LocationModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.zen_location.db.LocationModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            io.realm.HistoryAddOnOptionModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            io.realm.IntegerItemModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.IntegerItemModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            io.realm.CriteriaLevelModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            io.realm.ProviderModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ProviderModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            // For ServiceCategoryModel at 17, the caller's cache reaches the proxy as the same map
            // object.
            io.realm.ServiceCategoryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceCategoryModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            io.realm.HistoryPaymentModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryPaymentModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            io.realm.ExtPackageCategoriesModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            io.realm.PromoModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.account.db.PromoModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            io.realm.ServiceHoursModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceHoursModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            io.realm.ServiceInfoModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceInfoModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            io.realm.HistoryAddOnModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            io.realm.ProviderFavoriteModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ProviderFavoriteModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            io.realm.ExtPackageModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.ExtPackageModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            io.realm.TestResultModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.TestResultModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            io.realm.MessageModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.messages.db.MessageModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            io.realm.DescriptionSlideModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.DescriptionSlideModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            // PriceModel at 29 is reached after 28 misses.
            io.realm.PriceModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.PriceModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            io.realm.ConversationModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.messages.db.ConversationModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            io.realm.MeasurementModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.MeasurementModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            io.realm.CategoryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.CategoryModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            io.realm.CriteriaModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            io.realm.ExtPackageItemsModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.ExtPackageItemsModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            io.realm.PackagePriceModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.PackagePriceModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            io.realm.AddOnOptionModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.AddOnOptionModel) obj, cache);
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the last branch, at position 37.
            io.realm.AddOnChoiceModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.AddOnChoiceModel) obj, cache);
        } else {
            // The throw comes before any proxy runs, so this method writes nothing for an unlisted
            // object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Routes a collection the same way as the collection insert: the first object goes through the
     * single-object insertOrUpdate and the rest through the bulk one. All of them share a cache
     * that exists only for this call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection throws NullPointerException here. For an empty collection, the hasNext
        // check below makes no proxy call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The capacity is only a hint, sized to the whole collection. For example, 10 objects give
        // a 16-slot table that resizes once it holds more than 12 entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The method returns without a call or an exception for an empty collection; zero elements
        // is not an error.
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the whole collection.
            object = iterator.next();
            // One class serves the whole call, taken from the first object. A proxy first element
            // resolves to its superclass.
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
                // The first element is handled alone with the shared cache, and the bulk call
                // below receives the same cache.
                io.realm.CategoryVisibilityModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.CategoryVisibilityModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                io.realm.UserModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.account.db.UserModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                io.realm.NotificationSettingModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                io.realm.HistoryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
                io.realm.MethodModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.payment.db.MethodModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                io.realm.BookingProfileModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.profiles.db.BookingProfileModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
                io.realm.AddOnTypeModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.AddOnTypeModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
                io.realm.CategoryItemModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.CategoryItemModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
                io.realm.ServiceTypeModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceTypeModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                io.realm.AdditionalDataRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.api.data.AdditionalData) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
                io.realm.EntryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.EntryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
                io.realm.LocationModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.zen_location.db.LocationModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                io.realm.HistoryAddOnOptionModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
                io.realm.IntegerItemModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.IntegerItemModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
                io.realm.CriteriaLevelModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
                // For ProviderModel at 16, with more elements the second chain repeats these 16
                // comparisons once, not once per element.
                io.realm.ProviderModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ProviderModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
                io.realm.ServiceCategoryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceCategoryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                io.realm.HistoryPaymentModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryPaymentModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
                io.realm.ExtPackageCategoriesModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                io.realm.PromoModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.account.db.PromoModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
                io.realm.ServiceHoursModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceHoursModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
                io.realm.ServiceInfoModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ServiceInfoModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                io.realm.HistoryAddOnModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
                io.realm.ProviderFavoriteModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.ProviderFavoriteModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
                io.realm.ExtPackageModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.ExtPackageModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
                io.realm.TestResultModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.TestResultModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                io.realm.MessageModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.messages.db.MessageModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
                io.realm.DescriptionSlideModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.DescriptionSlideModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
                io.realm.PriceModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.PriceModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                io.realm.ConversationModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.messages.db.ConversationModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
                io.realm.MeasurementModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.MeasurementModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
                io.realm.CategoryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.CategoryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
                io.realm.CriteriaModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.menu.medical.db.CriteriaModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
                io.realm.ExtPackageItemsModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.medical.db.ExtPackageItemsModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
                io.realm.PackagePriceModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.PackagePriceModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
                io.realm.AddOnOptionModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.AddOnOptionModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
                // This is position 37 in the first chain.
                io.realm.AddOnChoiceModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.services.db.AddOnChoiceModel) object, cache);
            } else {
                // If the first element's class is unlisted, the whole collection stops here before
                // any proxy has been called.
                throw getMissingProxyClassException(clazz);
            }

            // The remaining objects go through the same proxy as the first one.
            if (iterator.hasNext()) {
                // This is skipped for a one-element collection, because the iterator has nothing
                // left after the first next().
                if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
                    // The proxy gets the iterator positioned at the second element. The first
                    // element has already been processed above and is not offered again.
                    io.realm.CategoryVisibilityModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                    io.realm.UserModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                    io.realm.NotificationSettingModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                    io.realm.HistoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
                    io.realm.MethodModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                    io.realm.BookingProfileModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
                    io.realm.AddOnTypeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
                    io.realm.CategoryItemModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
                    io.realm.ServiceTypeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                    io.realm.AdditionalDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
                    io.realm.EntryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
                    io.realm.LocationModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                    io.realm.HistoryAddOnOptionModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
                    io.realm.IntegerItemModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
                    io.realm.CriteriaLevelModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
                    io.realm.ProviderModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
                    io.realm.ServiceCategoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                    io.realm.HistoryPaymentModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
                    // PromoModel has the same position, 20, in both chains, because the bulk chain
                    // repeats the first chain's order.
                    io.realm.ExtPackageCategoriesModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                    io.realm.PromoModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
                    io.realm.ServiceHoursModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
                    io.realm.ServiceInfoModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                    io.realm.HistoryAddOnModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
                    io.realm.ProviderFavoriteModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
                    io.realm.ExtPackageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
                    io.realm.TestResultModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                    io.realm.MessageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
                    io.realm.DescriptionSlideModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
                    io.realm.PriceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                    io.realm.ConversationModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
                    io.realm.MeasurementModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
                    io.realm.CategoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
                    io.realm.CriteriaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
                    io.realm.ExtPackageItemsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
                    io.realm.PackagePriceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
                    io.realm.AddOnOptionModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
                    // This is the last bulk branch, at position 37.
                    io.realm.AddOnChoiceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // A class that passed the first chain cannot reach this else, because both
                    // chains test the same 37 classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of the given class from a JSONObject through the matching
     * proxy, passes the realm, the JSON and the update flag through, and returns the proxy's
     * result typed as E. A JSONException from the proxy reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // This method is class-keyed, so checkClass runs first. json is not inspected before
        // dispatch, so a malformed object is noticed only inside the proxy.
        checkClass(clazz);

        // The class picks the branch, not the content of json. The same JSONObject sent with two
        // different classes reaches two different proxies.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            // clazz.cast checks the proxy's return value against CategoryVisibilityModel at run
            // time and returns it typed as E.
            return clazz.cast(io.realm.CategoryVisibilityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return clazz.cast(io.realm.UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return clazz.cast(io.realm.NotificationSettingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return clazz.cast(io.realm.HistoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            return clazz.cast(io.realm.MethodModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return clazz.cast(io.realm.BookingProfileModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            return clazz.cast(io.realm.AddOnTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            return clazz.cast(io.realm.CategoryItemModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            return clazz.cast(io.realm.ServiceTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return clazz.cast(io.realm.AdditionalDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            // For EntryModel at 11, update is forwarded as given and never read here.
            return clazz.cast(io.realm.EntryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            return clazz.cast(io.realm.LocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return clazz.cast(io.realm.HistoryAddOnOptionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            return clazz.cast(io.realm.IntegerItemModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            return clazz.cast(io.realm.CriteriaLevelModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            return clazz.cast(io.realm.ProviderModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            return clazz.cast(io.realm.ServiceCategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return clazz.cast(io.realm.HistoryPaymentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            return clazz.cast(io.realm.ExtPackageCategoriesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return clazz.cast(io.realm.PromoModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            return clazz.cast(io.realm.ServiceHoursModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            return clazz.cast(io.realm.ServiceInfoModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return clazz.cast(io.realm.HistoryAddOnModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            return clazz.cast(io.realm.ProviderFavoriteModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            // TestResultModel at 26 is reached after 25 misses, and json passes to its proxy
            // untouched.
            return clazz.cast(io.realm.ExtPackageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            return clazz.cast(io.realm.TestResultModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return clazz.cast(io.realm.MessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            return clazz.cast(io.realm.DescriptionSlideModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            return clazz.cast(io.realm.PriceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return clazz.cast(io.realm.ConversationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            return clazz.cast(io.realm.MeasurementModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            return clazz.cast(io.realm.CategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            return clazz.cast(io.realm.CriteriaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            return clazz.cast(io.realm.ExtPackageItemsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            return clazz.cast(io.realm.PackagePriceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            return clazz.cast(io.realm.AddOnOptionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the last branch, at position 37.
            return clazz.cast(io.realm.AddOnChoiceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class throws here before json is handed to any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates one object of the given class from an android.util.JsonReader through the matching
     * proxy and returns it typed as E. An IOException from reading reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before anything touches reader, so if it throws, nothing has been read
        // from the stream.
        checkClass(clazz);

        // The branch depends only on clazz; the reader's upcoming tokens play no part in picking
        // the proxy.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            // The reader belongs to the caller and is not reset here, so tokens the proxy reads
            // are no longer available to the caller afterwards.
            return clazz.cast(io.realm.CategoryVisibilityModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return clazz.cast(io.realm.UserModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return clazz.cast(io.realm.NotificationSettingModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return clazz.cast(io.realm.HistoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            return clazz.cast(io.realm.MethodModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return clazz.cast(io.realm.BookingProfileModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            return clazz.cast(io.realm.AddOnTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            return clazz.cast(io.realm.CategoryItemModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            return clazz.cast(io.realm.ServiceTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return clazz.cast(io.realm.AdditionalDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            return clazz.cast(io.realm.EntryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            return clazz.cast(io.realm.LocationModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return clazz.cast(io.realm.HistoryAddOnOptionModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            return clazz.cast(io.realm.IntegerItemModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            // CriteriaLevelModel at 15 and CriteriaModel at 33 use different proxies, and a
            // CriteriaModel request passes CriteriaLevelModel's test on the way.
            return clazz.cast(io.realm.CriteriaLevelModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            return clazz.cast(io.realm.ProviderModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            return clazz.cast(io.realm.ServiceCategoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return clazz.cast(io.realm.HistoryPaymentModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            return clazz.cast(io.realm.ExtPackageCategoriesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return clazz.cast(io.realm.PromoModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            return clazz.cast(io.realm.ServiceHoursModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            return clazz.cast(io.realm.ServiceInfoModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return clazz.cast(io.realm.HistoryAddOnModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            return clazz.cast(io.realm.ProviderFavoriteModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            return clazz.cast(io.realm.ExtPackageModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            return clazz.cast(io.realm.TestResultModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            // MessageModel at 27 is reached after 26 misses, with the reader still where the
            // caller left it.
            return clazz.cast(io.realm.MessageModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            return clazz.cast(io.realm.DescriptionSlideModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            return clazz.cast(io.realm.PriceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return clazz.cast(io.realm.ConversationModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            return clazz.cast(io.realm.MeasurementModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            return clazz.cast(io.realm.CategoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            return clazz.cast(io.realm.CriteriaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            return clazz.cast(io.realm.ExtPackageItemsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            return clazz.cast(io.realm.PackagePriceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            return clazz.cast(io.realm.AddOnOptionModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the last branch, at position 37.
            return clazz.cast(io.realm.AddOnChoiceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unlisted class throws here, and this method has read nothing from the reader.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of an object through its model's proxy createDetachedCopy, forwarding
     * maxDepth and the caller's cache, and returns it typed as E. The cache maps model objects to
     * CacheData entries and belongs to the caller.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The code always takes the superclass, with no RealmObjectProxy check, so only an object
        // whose superclass is one of the listed model classes finds a branch. A plain model object
        // is looked up by its parent class instead of its own. A null realmObject throws
        // NullPointerException here.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // This method calls no checkClass. An object whose superclass is unlisted reaches the
        // final throw after 37 comparisons.
        if (clazz.equals(com.lorlador.lorlador.services.db.CategoryVisibilityModel.class)) {
            // 0 is the starting depth handed to the proxy alongside the caller's maxDepth. This
            // method adds no depth limit of its own.
            return clazz.cast(io.realm.CategoryVisibilityModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.CategoryVisibilityModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return clazz.cast(io.realm.UserModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.account.db.UserModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return clazz.cast(io.realm.NotificationSettingModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.notifications.db.NotificationSettingModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return clazz.cast(io.realm.HistoryModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.db.HistoryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.payment.db.MethodModel.class)) {
            return clazz.cast(io.realm.MethodModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.payment.db.MethodModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return clazz.cast(io.realm.BookingProfileModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.profiles.db.BookingProfileModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnTypeModel.class)) {
            return clazz.cast(io.realm.AddOnTypeModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.AddOnTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryItemModel.class)) {
            return clazz.cast(io.realm.CategoryItemModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.medical.db.CategoryItemModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceTypeModel.class)) {
            return clazz.cast(io.realm.ServiceTypeModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.ServiceTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return clazz.cast(io.realm.AdditionalDataRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.api.data.AdditionalData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.EntryModel.class)) {
            return clazz.cast(io.realm.EntryModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.menu.medical.db.EntryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.zen_location.db.LocationModel.class)) {
            return clazz.cast(io.realm.LocationModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.zen_location.db.LocationModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return clazz.cast(io.realm.HistoryAddOnOptionModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.IntegerItemModel.class)) {
            return clazz.cast(io.realm.IntegerItemModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.medical.db.IntegerItemModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel.class)) {
            return clazz.cast(io.realm.CriteriaLevelModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.menu.medical.db.CriteriaLevelModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderModel.class)) {
            // ProviderModel at 16 is reached when realmObject's superclass is ProviderModel, after
            // 15 misses.
            return clazz.cast(io.realm.ProviderModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.ProviderModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceCategoryModel.class)) {
            return clazz.cast(io.realm.ServiceCategoryModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.ServiceCategoryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return clazz.cast(io.realm.HistoryPaymentModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.db.HistoryPaymentModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel.class)) {
            return clazz.cast(io.realm.ExtPackageCategoriesModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return clazz.cast(io.realm.PromoModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.account.db.PromoModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceHoursModel.class)) {
            return clazz.cast(io.realm.ServiceHoursModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.ServiceHoursModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ServiceInfoModel.class)) {
            return clazz.cast(io.realm.ServiceInfoModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.ServiceInfoModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return clazz.cast(io.realm.HistoryAddOnModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.db.HistoryAddOnModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.ProviderFavoriteModel.class)) {
            return clazz.cast(io.realm.ProviderFavoriteModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.ProviderFavoriteModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageModel.class)) {
            return clazz.cast(io.realm.ExtPackageModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.medical.db.ExtPackageModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.TestResultModel.class)) {
            return clazz.cast(io.realm.TestResultModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.menu.medical.db.TestResultModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return clazz.cast(io.realm.MessageModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.messages.db.MessageModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.DescriptionSlideModel.class)) {
            return clazz.cast(io.realm.DescriptionSlideModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.medical.db.DescriptionSlideModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PriceModel.class)) {
            // For PriceModel at 29, the cast of realmObject holds because its superclass equals
            // PriceModel, which makes it a PriceModel instance.
            return clazz.cast(io.realm.PriceModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.PriceModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return clazz.cast(io.realm.ConversationModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.messages.db.ConversationModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.MeasurementModel.class)) {
            return clazz.cast(io.realm.MeasurementModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.menu.medical.db.MeasurementModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.CategoryModel.class)) {
            return clazz.cast(io.realm.CategoryModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.medical.db.CategoryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.menu.medical.db.CriteriaModel.class)) {
            return clazz.cast(io.realm.CriteriaModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.menu.medical.db.CriteriaModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.medical.db.ExtPackageItemsModel.class)) {
            return clazz.cast(io.realm.ExtPackageItemsModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.medical.db.ExtPackageItemsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.PackagePriceModel.class)) {
            return clazz.cast(io.realm.PackagePriceModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.PackagePriceModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnOptionModel.class)) {
            return clazz.cast(io.realm.AddOnOptionModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.AddOnOptionModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.services.db.AddOnChoiceModel.class)) {
            // This is the last branch, at position 37.
            return clazz.cast(io.realm.AddOnChoiceModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.services.db.AddOnChoiceModel) realmObject, 0, maxDepth, cache));
        } else {
            // Thrown for any object whose superclass is not one of the listed models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true, so no state of this class affects the answer.
     */
    @Override
    public boolean transformerApplied() {
        // The value is fixed, so each call returns true whatever the realm or the model set.
        return true;
    }
}
