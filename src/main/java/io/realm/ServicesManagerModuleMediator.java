/*
 * Routes every persistence operation for nineteen model classes to the matching static method on
 * each class's proxy type. Each overridden method tests the incoming class, or the class recovered
 * from an object, against the same fixed list in the same order and delegates on the first exact
 * match. A class outside that list reaches getMissingProxyClassException, and the exception it
 * returns is thrown. MODEL_CLASSES is the only shared state; it is built once in a static
 * initializer and never changed. Methods that take a Class parameter run checkClass before
 * dispatch, while those that take an object derive the class from that object instead.
 */
package io.realm;

import android.util.JsonReader;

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

@RealmModule
class ServicesManagerModuleMediator extends RealmProxyMediator {

    /**
     * Holds the nineteen model classes this mediator handles: seven from the medical.db package
     * and twelve from services.db. Each class added here also has a branch in every dispatch chain
     * below. A class added to only one of the two places is either left out of getModelClasses or
     * routed to the missing-proxy exception by every method.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet holds the classes while they are collected. The iteration order of
        // MODEL_CLASSES therefore follows hashing, not the order of the add calls below, and a
        // repeated add would collapse into one entry with no error.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(CategoryVisibilityModel.class);
        modelClasses.add(ProviderFavoriteModel.class);
        modelClasses.add(ExtPackageModel.class);
        modelClasses.add(AddOnTypeModel.class);
        modelClasses.add(CategoryItemModel.class);
        modelClasses.add(DescriptionSlideModel.class);
        modelClasses.add(ServiceTypeModel.class);
        modelClasses.add(PriceModel.class);
        modelClasses.add(IntegerItemModel.class);
        modelClasses.add(ProviderModel.class);
        modelClasses.add(CategoryModel.class);
        modelClasses.add(ServiceCategoryModel.class);
        modelClasses.add(AddOnOptionModel.class);
        modelClasses.add(PackagePriceModel.class);
        modelClasses.add(ExtPackageItemsModel.class);
        modelClasses.add(ExtPackageCategoriesModel.class);
        modelClasses.add(ServiceHoursModel.class);
        modelClasses.add(ServiceInfoModel.class);
        modelClasses.add(AddOnChoiceModel.class);
        // The set is wrapped as unmodifiable before it is stored, so any add or remove made
        // through getModelClasses throws UnsupportedOperationException. The static field is
        // assigned only here, during class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the Table for one model class by handing the SharedRealm to that class's proxy
     * initTable method. No table work happens in this class itself, and the SharedRealm is passed
     * on without being stored.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // checkClass runs before the chain, so its checks on clazz apply ahead of any proxy call.
        // The same first step appears in every method here that receives a Class parameter.
        checkClass(clazz);

        // equals compares exact Class objects, so only a listed model class itself matches. A
        // proxy class, or a subclass of a model, passed as clazz falls through every branch to the
        // exception.
        if (clazz.equals(CategoryVisibilityModel.class)) {
            return CategoryVisibilityModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            return ProviderFavoriteModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ExtPackageModel.class)) {
            return ExtPackageModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AddOnTypeModel.class)) {
            return AddOnTypeModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CategoryItemModel.class)) {
            return CategoryItemModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            return DescriptionSlideModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ServiceTypeModel.class)) {
            return ServiceTypeModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PriceModel.class)) {
            return PriceModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(IntegerItemModel.class)) {
            return IntegerItemModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ProviderModel.class)) {
            return ProviderModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CategoryModel.class)) {
            return CategoryModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            return ServiceCategoryModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AddOnOptionModel.class)) {
            return AddOnOptionModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PackagePriceModel.class)) {
            return PackagePriceModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            return ExtPackageItemsModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            return ExtPackageCategoriesModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ServiceHoursModel.class)) {
            return ServiceHoursModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ServiceInfoModel.class)) {
            return ServiceInfoModelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            // AddOnChoiceModel is the last class tested. A new model class needs a branch before
            // the final else here and in each of the other chains, in addition to its entry in
            // MODEL_CLASSES.
            return AddOnChoiceModelRealmProxy.initTable(sharedRealm);
        } else {
            // Reached only when clazz is none of the nineteen. The exception object comes from the
            // inherited getMissingProxyClassException and is thrown here rather than returned, so
            // this method never returns null from this path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the schema description for one model class by delegating to its proxy's
     * createRealmObjectSchema. The RealmSchema is passed through unchanged, and whatever the proxy
     * builds is returned as is. The branches follow the same order as createTable.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz,
                                                     RealmSchema realmSchema) {
        checkClass(clazz);

        if (clazz.equals(CategoryVisibilityModel.class)) {
            return CategoryVisibilityModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            return ProviderFavoriteModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ExtPackageModel.class)) {
            return ExtPackageModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AddOnTypeModel.class)) {
            return AddOnTypeModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CategoryItemModel.class)) {
            return CategoryItemModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            return DescriptionSlideModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ServiceTypeModel.class)) {
            return ServiceTypeModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PriceModel.class)) {
            return PriceModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(IntegerItemModel.class)) {
            return IntegerItemModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ProviderModel.class)) {
            return ProviderModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CategoryModel.class)) {
            return CategoryModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            return ServiceCategoryModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AddOnOptionModel.class)) {
            return AddOnOptionModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PackagePriceModel.class)) {
            return PackagePriceModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            return ExtPackageItemsModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            return ExtPackageCategoriesModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ServiceHoursModel.class)) {
            return ServiceHoursModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ServiceInfoModel.class)) {
            return ServiceInfoModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            return AddOnChoiceModelRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // A class outside the nineteen ends here before any proxy method has been called for
            // it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks the stored table for one model class through its proxy's validateTable and returns
     * the ColumnInfo that the proxy produces. allowExtraColumns is forwarded unchanged, so the
     * caller alone decides whether extra columns are tolerated; this method adds no rule of its
     * own.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm,
                                    boolean allowExtraColumns) {
        checkClass(clazz);

        if (clazz.equals(CategoryVisibilityModel.class)) {
            return CategoryVisibilityModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            return ProviderFavoriteModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ExtPackageModel.class)) {
            return ExtPackageModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AddOnTypeModel.class)) {
            return AddOnTypeModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CategoryItemModel.class)) {
            return CategoryItemModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            return DescriptionSlideModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ServiceTypeModel.class)) {
            return ServiceTypeModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PriceModel.class)) {
            return PriceModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(IntegerItemModel.class)) {
            return IntegerItemModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ProviderModel.class)) {
            return ProviderModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CategoryModel.class)) {
            return CategoryModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            return ServiceCategoryModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AddOnOptionModel.class)) {
            return AddOnOptionModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PackagePriceModel.class)) {
            return PackagePriceModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            return ExtPackageItemsModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            return ExtPackageCategoriesModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ServiceHoursModel.class)) {
            return ServiceHoursModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ServiceInfoModel.class)) {
            return ServiceInfoModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            return AddOnChoiceModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // As in the other Class-based methods, an unlisted class is rejected without any table
            // being read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list that the proxy of the requested class publishes. The list object
     * comes straight from the proxy, so whether it can be modified depends on the proxy and not on
     * this method.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(CategoryVisibilityModel.class)) {
            return CategoryVisibilityModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            return ProviderFavoriteModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ExtPackageModel.class)) {
            return ExtPackageModelRealmProxy.getFieldNames();
        } else if (clazz.equals(AddOnTypeModel.class)) {
            return AddOnTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(CategoryItemModel.class)) {
            return CategoryItemModelRealmProxy.getFieldNames();
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            return DescriptionSlideModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceTypeModel.class)) {
            return ServiceTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(PriceModel.class)) {
            return PriceModelRealmProxy.getFieldNames();
        } else if (clazz.equals(IntegerItemModel.class)) {
            return IntegerItemModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ProviderModel.class)) {
            return ProviderModelRealmProxy.getFieldNames();
        } else if (clazz.equals(CategoryModel.class)) {
            return CategoryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            return ServiceCategoryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(AddOnOptionModel.class)) {
            return AddOnOptionModelRealmProxy.getFieldNames();
        } else if (clazz.equals(PackagePriceModel.class)) {
            return PackagePriceModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            return ExtPackageItemsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            return ExtPackageCategoriesModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceHoursModel.class)) {
            return ServiceHoursModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceInfoModel.class)) {
            return ServiceInfoModelRealmProxy.getFieldNames();
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            return AddOnChoiceModelRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the table name string its proxy's getTableName returns, unaltered.
     * Because every listed class has a branch, each class in MODEL_CLASSES can be resolved to a
     * name here.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(CategoryVisibilityModel.class)) {
            return CategoryVisibilityModelRealmProxy.getTableName();
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            return ProviderFavoriteModelRealmProxy.getTableName();
        } else if (clazz.equals(ExtPackageModel.class)) {
            return ExtPackageModelRealmProxy.getTableName();
        } else if (clazz.equals(AddOnTypeModel.class)) {
            return AddOnTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(CategoryItemModel.class)) {
            return CategoryItemModelRealmProxy.getTableName();
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            return DescriptionSlideModelRealmProxy.getTableName();
        } else if (clazz.equals(ServiceTypeModel.class)) {
            return ServiceTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(PriceModel.class)) {
            return PriceModelRealmProxy.getTableName();
        } else if (clazz.equals(IntegerItemModel.class)) {
            return IntegerItemModelRealmProxy.getTableName();
        } else if (clazz.equals(ProviderModel.class)) {
            return ProviderModelRealmProxy.getTableName();
        } else if (clazz.equals(CategoryModel.class)) {
            return CategoryModelRealmProxy.getTableName();
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            return ServiceCategoryModelRealmProxy.getTableName();
        } else if (clazz.equals(AddOnOptionModel.class)) {
            return AddOnOptionModelRealmProxy.getTableName();
        } else if (clazz.equals(PackagePriceModel.class)) {
            return PackagePriceModelRealmProxy.getTableName();
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            return ExtPackageItemsModelRealmProxy.getTableName();
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            return ExtPackageCategoriesModelRealmProxy.getTableName();
        } else if (clazz.equals(ServiceHoursModel.class)) {
            return ServiceHoursModelRealmProxy.getTableName();
        } else if (clazz.equals(ServiceInfoModel.class)) {
            return ServiceInfoModelRealmProxy.getTableName();
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            return AddOnChoiceModelRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object of the requested class bound to an existing row. The realm, row,
     * column info, default-value flag and excluded field names are not passed to the proxy
     * constructor. Instead, they are placed in the RealmObjectContext from BaseRealm.objectContext
     * just before the no-argument constructor runs, and they are cleared afterwards.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context is fetched once and held in a local, so the set and clear calls below act on
        // the same object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of any other type
            // throws ClassCastException inside the try, and the finally block still clears the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Called only after the context is set, so a rejected class also passes through the
            // finally block and leaves the context cleared.
            checkClass(clazz);

            if (clazz.equals(CategoryVisibilityModel.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of E. The branch
                // matched clazz exactly, so the proxy of that model is returned typed as the
                // model.
                return clazz.cast(new CategoryVisibilityModelRealmProxy());
            } else if (clazz.equals(ProviderFavoriteModel.class)) {
                return clazz.cast(new ProviderFavoriteModelRealmProxy());
            } else if (clazz.equals(ExtPackageModel.class)) {
                return clazz.cast(new ExtPackageModelRealmProxy());
            } else if (clazz.equals(AddOnTypeModel.class)) {
                return clazz.cast(new AddOnTypeModelRealmProxy());
            } else if (clazz.equals(CategoryItemModel.class)) {
                return clazz.cast(new CategoryItemModelRealmProxy());
            } else if (clazz.equals(DescriptionSlideModel.class)) {
                return clazz.cast(new DescriptionSlideModelRealmProxy());
            } else if (clazz.equals(ServiceTypeModel.class)) {
                return clazz.cast(new ServiceTypeModelRealmProxy());
            } else if (clazz.equals(PriceModel.class)) {
                return clazz.cast(new PriceModelRealmProxy());
            } else if (clazz.equals(IntegerItemModel.class)) {
                return clazz.cast(new IntegerItemModelRealmProxy());
            } else if (clazz.equals(ProviderModel.class)) {
                return clazz.cast(new ProviderModelRealmProxy());
            } else if (clazz.equals(CategoryModel.class)) {
                return clazz.cast(new CategoryModelRealmProxy());
            } else if (clazz.equals(ServiceCategoryModel.class)) {
                return clazz.cast(new ServiceCategoryModelRealmProxy());
            } else if (clazz.equals(AddOnOptionModel.class)) {
                return clazz.cast(new AddOnOptionModelRealmProxy());
            } else if (clazz.equals(PackagePriceModel.class)) {
                return clazz.cast(new PackagePriceModelRealmProxy());
            } else if (clazz.equals(ExtPackageItemsModel.class)) {
                return clazz.cast(new ExtPackageItemsModelRealmProxy());
            } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
                return clazz.cast(new ExtPackageCategoriesModelRealmProxy());
            } else if (clazz.equals(ServiceHoursModel.class)) {
                return clazz.cast(new ServiceHoursModelRealmProxy());
            } else if (clazz.equals(ServiceInfoModel.class)) {
                return clazz.cast(new ServiceInfoModelRealmProxy());
            } else if (clazz.equals(AddOnChoiceModel.class)) {
                return clazz.cast(new AddOnChoiceModelRealmProxy());
            } else {
                // For an unknown class, the thrown exception also leaves through finally, so the
                // context is empty again before the exception reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, whether a normal return or a thrown exception. No row or
            // column info from this call therefore remains in the context for the next object
            // created through it.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call without making a copy, so all callers share
     * one instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates it when update is true, through the proxy of the
     * object's model class. There is no checkClass call: the class is recovered from obj itself,
     * and an unmatched class reaches the missing-proxy exception. The cache map is forwarded to
     * the proxy call unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case: obj is a CategoryModelRealmProxy instance, which is a RealmObjectProxy.
        // getSuperclass then yields CategoryModel, and the CategoryModel branch runs. An unmanaged
        // CategoryModel gives CategoryModel directly from getClass and takes the same branch.
        if (clazz.equals(CategoryVisibilityModel.class)) {
            // The downcast of obj matches the class just compared. clazz.cast then retypes the
            // proxy's return value as E and checks it at run time.
            return clazz.cast(CategoryVisibilityModelRealmProxy.copyOrUpdate(realm, (CategoryVisibilityModel) obj, update, cache));
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            return clazz.cast(ProviderFavoriteModelRealmProxy.copyOrUpdate(realm, (ProviderFavoriteModel) obj, update, cache));
        } else if (clazz.equals(ExtPackageModel.class)) {
            return clazz.cast(ExtPackageModelRealmProxy.copyOrUpdate(realm, (ExtPackageModel) obj, update, cache));
        } else if (clazz.equals(AddOnTypeModel.class)) {
            return clazz.cast(AddOnTypeModelRealmProxy.copyOrUpdate(realm, (AddOnTypeModel) obj, update, cache));
        } else if (clazz.equals(CategoryItemModel.class)) {
            return clazz.cast(CategoryItemModelRealmProxy.copyOrUpdate(realm, (CategoryItemModel) obj, update, cache));
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            return clazz.cast(DescriptionSlideModelRealmProxy.copyOrUpdate(realm, (DescriptionSlideModel) obj, update, cache));
        } else if (clazz.equals(ServiceTypeModel.class)) {
            return clazz.cast(ServiceTypeModelRealmProxy.copyOrUpdate(realm, (ServiceTypeModel) obj, update, cache));
        } else if (clazz.equals(PriceModel.class)) {
            return clazz.cast(PriceModelRealmProxy.copyOrUpdate(realm, (PriceModel) obj, update, cache));
        } else if (clazz.equals(IntegerItemModel.class)) {
            return clazz.cast(IntegerItemModelRealmProxy.copyOrUpdate(realm, (IntegerItemModel) obj, update, cache));
        } else if (clazz.equals(ProviderModel.class)) {
            return clazz.cast(ProviderModelRealmProxy.copyOrUpdate(realm, (ProviderModel) obj, update, cache));
        } else if (clazz.equals(CategoryModel.class)) {
            return clazz.cast(CategoryModelRealmProxy.copyOrUpdate(realm, (CategoryModel) obj, update, cache));
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            return clazz.cast(ServiceCategoryModelRealmProxy.copyOrUpdate(realm, (ServiceCategoryModel) obj, update, cache));
        } else if (clazz.equals(AddOnOptionModel.class)) {
            return clazz.cast(AddOnOptionModelRealmProxy.copyOrUpdate(realm, (AddOnOptionModel) obj, update, cache));
        } else if (clazz.equals(PackagePriceModel.class)) {
            return clazz.cast(PackagePriceModelRealmProxy.copyOrUpdate(realm, (PackagePriceModel) obj, update, cache));
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            return clazz.cast(ExtPackageItemsModelRealmProxy.copyOrUpdate(realm, (ExtPackageItemsModel) obj, update, cache));
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            return clazz.cast(ExtPackageCategoriesModelRealmProxy.copyOrUpdate(realm, (ExtPackageCategoriesModel) obj, update, cache));
        } else if (clazz.equals(ServiceHoursModel.class)) {
            return clazz.cast(ServiceHoursModelRealmProxy.copyOrUpdate(realm, (ServiceHoursModel) obj, update, cache));
        } else if (clazz.equals(ServiceInfoModel.class)) {
            return clazz.cast(ServiceInfoModelRealmProxy.copyOrUpdate(realm, (ServiceInfoModel) obj, update, cache));
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            return clazz.cast(AddOnChoiceModelRealmProxy.copyOrUpdate(realm, (AddOnChoiceModel) obj, update, cache));
        } else {
            // Also reached when obj is an instance of a subclass of a model class that is not a
            // proxy. In that case getClass returns the subclass itself, which is not among the
            // nineteen.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its model class's proxy and returns nothing. The class is derived
     * from the object the same way as in copyOrUpdate, and the caller's cache map is handed to the
     * proxy unchanged.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The set of classes and their order are the same as in copyOrUpdate; only the proxy
        // method called differs.
        if (clazz.equals(CategoryVisibilityModel.class)) {
            CategoryVisibilityModelRealmProxy.insert(realm, (CategoryVisibilityModel) object, cache);
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            ProviderFavoriteModelRealmProxy.insert(realm, (ProviderFavoriteModel) object, cache);
        } else if (clazz.equals(ExtPackageModel.class)) {
            ExtPackageModelRealmProxy.insert(realm, (ExtPackageModel) object, cache);
        } else if (clazz.equals(AddOnTypeModel.class)) {
            AddOnTypeModelRealmProxy.insert(realm, (AddOnTypeModel) object, cache);
        } else if (clazz.equals(CategoryItemModel.class)) {
            CategoryItemModelRealmProxy.insert(realm, (CategoryItemModel) object, cache);
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            DescriptionSlideModelRealmProxy.insert(realm, (DescriptionSlideModel) object, cache);
        } else if (clazz.equals(ServiceTypeModel.class)) {
            ServiceTypeModelRealmProxy.insert(realm, (ServiceTypeModel) object, cache);
        } else if (clazz.equals(PriceModel.class)) {
            PriceModelRealmProxy.insert(realm, (PriceModel) object, cache);
        } else if (clazz.equals(IntegerItemModel.class)) {
            IntegerItemModelRealmProxy.insert(realm, (IntegerItemModel) object, cache);
        } else if (clazz.equals(ProviderModel.class)) {
            ProviderModelRealmProxy.insert(realm, (ProviderModel) object, cache);
        } else if (clazz.equals(CategoryModel.class)) {
            CategoryModelRealmProxy.insert(realm, (CategoryModel) object, cache);
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            ServiceCategoryModelRealmProxy.insert(realm, (ServiceCategoryModel) object, cache);
        } else if (clazz.equals(AddOnOptionModel.class)) {
            AddOnOptionModelRealmProxy.insert(realm, (AddOnOptionModel) object, cache);
        } else if (clazz.equals(PackagePriceModel.class)) {
            PackagePriceModelRealmProxy.insert(realm, (PackagePriceModel) object, cache);
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            ExtPackageItemsModelRealmProxy.insert(realm, (ExtPackageItemsModel) object, cache);
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            ExtPackageCategoriesModelRealmProxy.insert(realm, (ExtPackageCategoriesModel) object, cache);
        } else if (clazz.equals(ServiceHoursModel.class)) {
            ServiceHoursModelRealmProxy.insert(realm, (ServiceHoursModel) object, cache);
        } else if (clazz.equals(ServiceInfoModel.class)) {
            ServiceInfoModelRealmProxy.insert(realm, (ServiceInfoModel) object, cache);
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            AddOnChoiceModelRealmProxy.insert(realm, (AddOnChoiceModel) object, cache);
        } else {
            // An object whose derived class is unknown is rejected before this method calls any
            // proxy, so nothing is written through it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one shared cache, routing every element by the class of the
     * first element alone. The first element goes through the proxy's single-object insert. The
     * iterator, already past that element, is then handed to the same proxy's iterator-based
     * insert for the rest.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. Its position after the first next() is what keeps the
        // first element from being handed to the proxy a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Starts as null but is assigned before any use, inside the non-empty branch.
        RealmModel object = null;
        // The cache is sized from objects.size() and created fresh for each call. Both the
        // single-object call and the iterator call add to this same map, and nothing carries over
        // from an earlier collection insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is derived, no proxy is called and no
        // exception is raised.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked case with three PriceModel objects: the first is inserted here through
            // PriceModelRealmProxy.insert with the object. hasNext is then true, so the iterator
            // holding the remaining two goes to PriceModelRealmProxy.insert with the iterator.
            if (clazz.equals(CategoryVisibilityModel.class)) {
                CategoryVisibilityModelRealmProxy.insert(realm, (CategoryVisibilityModel) object, cache);
            } else if (clazz.equals(ProviderFavoriteModel.class)) {
                ProviderFavoriteModelRealmProxy.insert(realm, (ProviderFavoriteModel) object, cache);
            } else if (clazz.equals(ExtPackageModel.class)) {
                ExtPackageModelRealmProxy.insert(realm, (ExtPackageModel) object, cache);
            } else if (clazz.equals(AddOnTypeModel.class)) {
                AddOnTypeModelRealmProxy.insert(realm, (AddOnTypeModel) object, cache);
            } else if (clazz.equals(CategoryItemModel.class)) {
                CategoryItemModelRealmProxy.insert(realm, (CategoryItemModel) object, cache);
            } else if (clazz.equals(DescriptionSlideModel.class)) {
                DescriptionSlideModelRealmProxy.insert(realm, (DescriptionSlideModel) object, cache);
            } else if (clazz.equals(ServiceTypeModel.class)) {
                ServiceTypeModelRealmProxy.insert(realm, (ServiceTypeModel) object, cache);
            } else if (clazz.equals(PriceModel.class)) {
                PriceModelRealmProxy.insert(realm, (PriceModel) object, cache);
            } else if (clazz.equals(IntegerItemModel.class)) {
                IntegerItemModelRealmProxy.insert(realm, (IntegerItemModel) object, cache);
            } else if (clazz.equals(ProviderModel.class)) {
                ProviderModelRealmProxy.insert(realm, (ProviderModel) object, cache);
            } else if (clazz.equals(CategoryModel.class)) {
                CategoryModelRealmProxy.insert(realm, (CategoryModel) object, cache);
            } else if (clazz.equals(ServiceCategoryModel.class)) {
                ServiceCategoryModelRealmProxy.insert(realm, (ServiceCategoryModel) object, cache);
            } else if (clazz.equals(AddOnOptionModel.class)) {
                AddOnOptionModelRealmProxy.insert(realm, (AddOnOptionModel) object, cache);
            } else if (clazz.equals(PackagePriceModel.class)) {
                PackagePriceModelRealmProxy.insert(realm, (PackagePriceModel) object, cache);
            } else if (clazz.equals(ExtPackageItemsModel.class)) {
                ExtPackageItemsModelRealmProxy.insert(realm, (ExtPackageItemsModel) object, cache);
            } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
                ExtPackageCategoriesModelRealmProxy.insert(realm, (ExtPackageCategoriesModel) object, cache);
            } else if (clazz.equals(ServiceHoursModel.class)) {
                ServiceHoursModelRealmProxy.insert(realm, (ServiceHoursModel) object, cache);
            } else if (clazz.equals(ServiceInfoModel.class)) {
                ServiceInfoModelRealmProxy.insert(realm, (ServiceInfoModel) object, cache);
            } else if (clazz.equals(AddOnChoiceModel.class)) {
                AddOnChoiceModelRealmProxy.insert(realm, (AddOnChoiceModel) object, cache);
            } else {
                // Thrown after only the first element has been inspected; no insert call has been
                // made at this point.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here, because the first next() already consumed its
            // only element.
            if (iterator.hasNext()) {
                // This second chain repeats the class tests instead of reusing the branch taken
                // above. Both chains must list the same classes, or a class could be inserted
                // singly here and then fail for the remaining elements.
                if (clazz.equals(CategoryVisibilityModel.class)) {
                    CategoryVisibilityModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProviderFavoriteModel.class)) {
                    ProviderFavoriteModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExtPackageModel.class)) {
                    ExtPackageModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddOnTypeModel.class)) {
                    AddOnTypeModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategoryItemModel.class)) {
                    CategoryItemModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DescriptionSlideModel.class)) {
                    DescriptionSlideModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceTypeModel.class)) {
                    ServiceTypeModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PriceModel.class)) {
                    PriceModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IntegerItemModel.class)) {
                    IntegerItemModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProviderModel.class)) {
                    ProviderModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategoryModel.class)) {
                    CategoryModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceCategoryModel.class)) {
                    ServiceCategoryModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddOnOptionModel.class)) {
                    AddOnOptionModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PackagePriceModel.class)) {
                    PackagePriceModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExtPackageItemsModel.class)) {
                    ExtPackageItemsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
                    ExtPackageCategoriesModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceHoursModel.class)) {
                    ServiceHoursModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceInfoModel.class)) {
                    ServiceInfoModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddOnChoiceModel.class)) {
                    AddOnChoiceModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Not reached for a class that matched in the first chain, because both chains
                    // test the same nineteen classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Uses the same routing as the single-object insert but calls each proxy's insertOrUpdate, so
     * a matching existing row can be updated instead of only added. The cache map is forwarded
     * unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(CategoryVisibilityModel.class)) {
            CategoryVisibilityModelRealmProxy.insertOrUpdate(realm, (CategoryVisibilityModel) obj, cache);
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            ProviderFavoriteModelRealmProxy.insertOrUpdate(realm, (ProviderFavoriteModel) obj, cache);
        } else if (clazz.equals(ExtPackageModel.class)) {
            ExtPackageModelRealmProxy.insertOrUpdate(realm, (ExtPackageModel) obj, cache);
        } else if (clazz.equals(AddOnTypeModel.class)) {
            AddOnTypeModelRealmProxy.insertOrUpdate(realm, (AddOnTypeModel) obj, cache);
        } else if (clazz.equals(CategoryItemModel.class)) {
            CategoryItemModelRealmProxy.insertOrUpdate(realm, (CategoryItemModel) obj, cache);
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            DescriptionSlideModelRealmProxy.insertOrUpdate(realm, (DescriptionSlideModel) obj, cache);
        } else if (clazz.equals(ServiceTypeModel.class)) {
            ServiceTypeModelRealmProxy.insertOrUpdate(realm, (ServiceTypeModel) obj, cache);
        } else if (clazz.equals(PriceModel.class)) {
            PriceModelRealmProxy.insertOrUpdate(realm, (PriceModel) obj, cache);
        } else if (clazz.equals(IntegerItemModel.class)) {
            IntegerItemModelRealmProxy.insertOrUpdate(realm, (IntegerItemModel) obj, cache);
        } else if (clazz.equals(ProviderModel.class)) {
            ProviderModelRealmProxy.insertOrUpdate(realm, (ProviderModel) obj, cache);
        } else if (clazz.equals(CategoryModel.class)) {
            CategoryModelRealmProxy.insertOrUpdate(realm, (CategoryModel) obj, cache);
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            ServiceCategoryModelRealmProxy.insertOrUpdate(realm, (ServiceCategoryModel) obj, cache);
        } else if (clazz.equals(AddOnOptionModel.class)) {
            AddOnOptionModelRealmProxy.insertOrUpdate(realm, (AddOnOptionModel) obj, cache);
        } else if (clazz.equals(PackagePriceModel.class)) {
            PackagePriceModelRealmProxy.insertOrUpdate(realm, (PackagePriceModel) obj, cache);
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            ExtPackageItemsModelRealmProxy.insertOrUpdate(realm, (ExtPackageItemsModel) obj, cache);
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            ExtPackageCategoriesModelRealmProxy.insertOrUpdate(realm, (ExtPackageCategoriesModel) obj, cache);
        } else if (clazz.equals(ServiceHoursModel.class)) {
            ServiceHoursModelRealmProxy.insertOrUpdate(realm, (ServiceHoursModel) obj, cache);
        } else if (clazz.equals(ServiceInfoModel.class)) {
            ServiceInfoModelRealmProxy.insertOrUpdate(realm, (ServiceInfoModel) obj, cache);
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            AddOnChoiceModelRealmProxy.insertOrUpdate(realm, (AddOnChoiceModel) obj, cache);
        } else {
            // Rejects an object of an unlisted class before any proxy call is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two-phase pattern as the collection insert.
     * The first element is routed and written alone, the remaining elements go as an iterator to
     * the same proxy, and one cache serves both phases.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Created per call, so no cached entries are shared between separate collection writes.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty input returns without calling any proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked case with a list holding one ServiceHoursModel proxy: getSuperclass gives
            // ServiceHoursModel, and this chain calls ServiceHoursModelRealmProxy.insertOrUpdate
            // with the object. hasNext below is then false, so the iterator form is never called.
            if (clazz.equals(CategoryVisibilityModel.class)) {
                CategoryVisibilityModelRealmProxy.insertOrUpdate(realm, (CategoryVisibilityModel) object, cache);
            } else if (clazz.equals(ProviderFavoriteModel.class)) {
                ProviderFavoriteModelRealmProxy.insertOrUpdate(realm, (ProviderFavoriteModel) object, cache);
            } else if (clazz.equals(ExtPackageModel.class)) {
                ExtPackageModelRealmProxy.insertOrUpdate(realm, (ExtPackageModel) object, cache);
            } else if (clazz.equals(AddOnTypeModel.class)) {
                AddOnTypeModelRealmProxy.insertOrUpdate(realm, (AddOnTypeModel) object, cache);
            } else if (clazz.equals(CategoryItemModel.class)) {
                CategoryItemModelRealmProxy.insertOrUpdate(realm, (CategoryItemModel) object, cache);
            } else if (clazz.equals(DescriptionSlideModel.class)) {
                DescriptionSlideModelRealmProxy.insertOrUpdate(realm, (DescriptionSlideModel) object, cache);
            } else if (clazz.equals(ServiceTypeModel.class)) {
                ServiceTypeModelRealmProxy.insertOrUpdate(realm, (ServiceTypeModel) object, cache);
            } else if (clazz.equals(PriceModel.class)) {
                PriceModelRealmProxy.insertOrUpdate(realm, (PriceModel) object, cache);
            } else if (clazz.equals(IntegerItemModel.class)) {
                IntegerItemModelRealmProxy.insertOrUpdate(realm, (IntegerItemModel) object, cache);
            } else if (clazz.equals(ProviderModel.class)) {
                ProviderModelRealmProxy.insertOrUpdate(realm, (ProviderModel) object, cache);
            } else if (clazz.equals(CategoryModel.class)) {
                CategoryModelRealmProxy.insertOrUpdate(realm, (CategoryModel) object, cache);
            } else if (clazz.equals(ServiceCategoryModel.class)) {
                ServiceCategoryModelRealmProxy.insertOrUpdate(realm, (ServiceCategoryModel) object, cache);
            } else if (clazz.equals(AddOnOptionModel.class)) {
                AddOnOptionModelRealmProxy.insertOrUpdate(realm, (AddOnOptionModel) object, cache);
            } else if (clazz.equals(PackagePriceModel.class)) {
                PackagePriceModelRealmProxy.insertOrUpdate(realm, (PackagePriceModel) object, cache);
            } else if (clazz.equals(ExtPackageItemsModel.class)) {
                ExtPackageItemsModelRealmProxy.insertOrUpdate(realm, (ExtPackageItemsModel) object, cache);
            } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
                ExtPackageCategoriesModelRealmProxy.insertOrUpdate(realm, (ExtPackageCategoriesModel) object, cache);
            } else if (clazz.equals(ServiceHoursModel.class)) {
                ServiceHoursModelRealmProxy.insertOrUpdate(realm, (ServiceHoursModel) object, cache);
            } else if (clazz.equals(ServiceInfoModel.class)) {
                ServiceInfoModelRealmProxy.insertOrUpdate(realm, (ServiceInfoModel) object, cache);
            } else if (clazz.equals(AddOnChoiceModel.class)) {
                AddOnChoiceModelRealmProxy.insertOrUpdate(realm, (AddOnChoiceModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator form receives the second element onward. Their classes are not derived
            // again here; only the first element's class chose the proxy.
            if (iterator.hasNext()) {
                if (clazz.equals(CategoryVisibilityModel.class)) {
                    CategoryVisibilityModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProviderFavoriteModel.class)) {
                    ProviderFavoriteModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtPackageModel.class)) {
                    ExtPackageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddOnTypeModel.class)) {
                    AddOnTypeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryItemModel.class)) {
                    CategoryItemModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DescriptionSlideModel.class)) {
                    DescriptionSlideModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceTypeModel.class)) {
                    ServiceTypeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PriceModel.class)) {
                    PriceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IntegerItemModel.class)) {
                    IntegerItemModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProviderModel.class)) {
                    ProviderModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryModel.class)) {
                    CategoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceCategoryModel.class)) {
                    ServiceCategoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddOnOptionModel.class)) {
                    AddOnOptionModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PackagePriceModel.class)) {
                    PackagePriceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtPackageItemsModel.class)) {
                    ExtPackageItemsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
                    ExtPackageCategoriesModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceHoursModel.class)) {
                    ServiceHoursModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceInfoModel.class)) {
                    ServiceInfoModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddOnChoiceModel.class)) {
                    AddOnChoiceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Not reached after a match in the first chain, since the class list is
                    // identical.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject by delegating to the
     * proxy's createOrUpdateUsingJsonObject with the update flag. A JSONException raised while the
     * proxy reads the object propagates to the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,
                                                                  JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(CategoryVisibilityModel.class)) {
            // The proxy's result is retyped to E with clazz.cast, which is checked at run time
            // against the requested class.
            return clazz.cast(CategoryVisibilityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            return clazz.cast(ProviderFavoriteModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtPackageModel.class)) {
            return clazz.cast(ExtPackageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddOnTypeModel.class)) {
            return clazz.cast(AddOnTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoryItemModel.class)) {
            return clazz.cast(CategoryItemModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            return clazz.cast(DescriptionSlideModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceTypeModel.class)) {
            return clazz.cast(ServiceTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PriceModel.class)) {
            return clazz.cast(PriceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IntegerItemModel.class)) {
            return clazz.cast(IntegerItemModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProviderModel.class)) {
            return clazz.cast(ProviderModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoryModel.class)) {
            return clazz.cast(CategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            return clazz.cast(ServiceCategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddOnOptionModel.class)) {
            return clazz.cast(AddOnOptionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PackagePriceModel.class)) {
            return clazz.cast(PackagePriceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            return clazz.cast(ExtPackageItemsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            return clazz.cast(ExtPackageCategoriesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceHoursModel.class)) {
            return clazz.cast(ServiceHoursModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceInfoModel.class)) {
            return clazz.cast(ServiceInfoModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            return clazz.cast(AddOnChoiceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class is rejected before the JSONObject is read at all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader through the proxy's
     * createUsingJsonStream. Unlike the JSONObject path, it takes no update flag. An IOException
     * from reading the stream propagates out of this method.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm,
                                                          JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(CategoryVisibilityModel.class)) {
            return clazz.cast(CategoryVisibilityModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            return clazz.cast(ProviderFavoriteModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExtPackageModel.class)) {
            return clazz.cast(ExtPackageModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddOnTypeModel.class)) {
            return clazz.cast(AddOnTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryItemModel.class)) {
            return clazz.cast(CategoryItemModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            return clazz.cast(DescriptionSlideModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceTypeModel.class)) {
            return clazz.cast(ServiceTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PriceModel.class)) {
            return clazz.cast(PriceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IntegerItemModel.class)) {
            return clazz.cast(IntegerItemModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProviderModel.class)) {
            return clazz.cast(ProviderModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryModel.class)) {
            return clazz.cast(CategoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            return clazz.cast(ServiceCategoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddOnOptionModel.class)) {
            return clazz.cast(AddOnOptionModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PackagePriceModel.class)) {
            return clazz.cast(PackagePriceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            return clazz.cast(ExtPackageItemsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            return clazz.cast(ExtPackageCategoriesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceHoursModel.class)) {
            return clazz.cast(ServiceHoursModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceInfoModel.class)) {
            return clazz.cast(ServiceInfoModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            return clazz.cast(AddOnChoiceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unlisted class is rejected before any token is consumed from the reader.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of an object through its proxy's createDetachedCopy. It passes
     * maxDepth together with a current depth of 0, so depth counting starts at the object itself.
     * The cache map is forwarded unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, the class here always comes from getSuperclass, with no
        // RealmObjectProxy check. For a CategoryVisibilityModelRealmProxy, the superclass is
        // CategoryVisibilityModel and that branch runs. An unmanaged model object yields its own
        // parent class, which matches no branch unless that parent is itself one of the listed
        // models.
        if (clazz.equals(CategoryVisibilityModel.class)) {
            // The literal 0 is the starting depth handed to the proxy alongside maxDepth. Every
            // branch passes the same starting value.
            return clazz.cast(CategoryVisibilityModelRealmProxy.createDetachedCopy((CategoryVisibilityModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProviderFavoriteModel.class)) {
            return clazz.cast(ProviderFavoriteModelRealmProxy.createDetachedCopy((ProviderFavoriteModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExtPackageModel.class)) {
            return clazz.cast(ExtPackageModelRealmProxy.createDetachedCopy((ExtPackageModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddOnTypeModel.class)) {
            return clazz.cast(AddOnTypeModelRealmProxy.createDetachedCopy((AddOnTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryItemModel.class)) {
            return clazz.cast(CategoryItemModelRealmProxy.createDetachedCopy((CategoryItemModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DescriptionSlideModel.class)) {
            return clazz.cast(DescriptionSlideModelRealmProxy.createDetachedCopy((DescriptionSlideModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceTypeModel.class)) {
            return clazz.cast(ServiceTypeModelRealmProxy.createDetachedCopy((ServiceTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PriceModel.class)) {
            return clazz.cast(PriceModelRealmProxy.createDetachedCopy((PriceModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IntegerItemModel.class)) {
            return clazz.cast(IntegerItemModelRealmProxy.createDetachedCopy((IntegerItemModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProviderModel.class)) {
            return clazz.cast(ProviderModelRealmProxy.createDetachedCopy((ProviderModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryModel.class)) {
            return clazz.cast(CategoryModelRealmProxy.createDetachedCopy((CategoryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceCategoryModel.class)) {
            return clazz.cast(ServiceCategoryModelRealmProxy.createDetachedCopy((ServiceCategoryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddOnOptionModel.class)) {
            return clazz.cast(AddOnOptionModelRealmProxy.createDetachedCopy((AddOnOptionModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PackagePriceModel.class)) {
            return clazz.cast(PackagePriceModelRealmProxy.createDetachedCopy((PackagePriceModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExtPackageItemsModel.class)) {
            return clazz.cast(ExtPackageItemsModelRealmProxy.createDetachedCopy((ExtPackageItemsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExtPackageCategoriesModel.class)) {
            return clazz.cast(ExtPackageCategoriesModelRealmProxy.createDetachedCopy((ExtPackageCategoriesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceHoursModel.class)) {
            return clazz.cast(ServiceHoursModelRealmProxy.createDetachedCopy((ServiceHoursModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceInfoModel.class)) {
            return clazz.cast(ServiceInfoModelRealmProxy.createDetachedCopy((ServiceInfoModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddOnChoiceModel.class)) {
            return clazz.cast(AddOnChoiceModelRealmProxy.createDetachedCopy((AddOnChoiceModel) realmObject, 0, maxDepth, cache));
        } else {
            // Thrown when the superclass matches none of the nineteen, which includes the
            // unmanaged-object case described above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports true on every call. The value is fixed in this class and depends on no argument or
     * state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
