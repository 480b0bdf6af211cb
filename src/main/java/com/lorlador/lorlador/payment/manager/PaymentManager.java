/*
 * Keeps a per-user local store of payment methods in a dedicated Realm database in step with a
 * remote service, and keeps the card list only in memory. Each mutating method enqueues a request
 * through Networking. Its listener writes the response into Realm inside runOnMain and then calls
 * the caller's callback. initialize must run first: it opens the Realm that every query and
 * transaction uses and starts a method list reload. Setting a default, and adding or updating a
 * method that comes back as default, first clears the default flag on all of that user's rows.
 */
package com.lorlador.lorlador.payment.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.payment.api.AddMethodRequest;
import com.lorlador.lorlador.payment.api.GetBINWarningRequest;
import com.lorlador.lorlador.payment.api.GetCardListRequest;
import com.lorlador.lorlador.payment.api.GetClientTokenRequest;
import com.lorlador.lorlador.payment.api.GetMethodListRequest;
import com.lorlador.lorlador.payment.api.RemoveMethodListRequest;
import com.lorlador.lorlador.payment.api.RemoveMethodRequest;
import com.lorlador.lorlador.payment.api.UpdateDefaultMethodRequest;
import com.lorlador.lorlador.payment.api.UpdateMethodRequest;
import com.lorlador.lorlador.payment.api.data.BINWarningData;
import com.lorlador.lorlador.payment.api.data.CardItem;
import com.lorlador.lorlador.payment.api.data.CardItemList;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.db.BINWarning;
import com.lorlador.lorlador.payment.db.MethodModel;
import com.lorlador.lorlador.util.ListUtil;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one instance exists, reached through getSharedInstance, so its Realm handle, event bus and
 * card cache are shared by every caller.
 */
public class PaymentManager extends BaseManager {

    // NOTE: Bump version & add a migration when creating new Realm schemas.
    private static final String Realm_Name = "PaymentManager.realm";
    private static final int Realm_Version = 1;

    // -------------------------------- Singleton Instance -------------------------------- //

    private static final PaymentManager smSharedInstance = new PaymentManager();

    private PaymentManager() {
    }

    public static PaymentManager getSharedInstance() {
        return smSharedInstance;
    }

    // -------------------------------- Initialization -------------------------------- //

    @RealmModule(classes = {
            MethodModel.class
    })
    private static class PaymentManagerModule {
    }

    @Override
    public void initialize(final Context context) {
        super.initialize(context);

        // The configuration names its own Realm file and, through PaymentManagerModule, limits the
        // schema to MethodModel, so this store is kept apart from other Realm files.
        final RealmConfiguration config = new RealmConfiguration.Builder()
                .name(Realm_Name)
                .schemaVersion(Realm_Version)
                .modules(new PaymentManagerModule())
                .build();

        // Every query and transaction below goes through mRealm, so no other member that reads or
        // writes stored methods may be called before initialize.
        mRealm = Realm.getInstance(config);

        // eagerly populate cache
        reloadPaymentMethods(null);
    }

    @Override
    public void reset() {
        super.reset();
        // Deletes every MethodModel row of every user, not only the current user's rows.
        mRealm.beginTransaction();
        mRealm.delete(MethodModel.class);
        mRealm.commitTransaction();
    }

    // -------------------------------- Members -------------------------------- //

    private Realm mRealm;
    /**
     * This is a private bus rather than a shared default one, so listeners must register on the
     * instance returned by getEventBus to receive PaymentListUpdated.
     */
    private final EventBus mEventBus = new EventBus();
    /*
        card data is stored only in the in-memory cache so we don't store any card info on the
        device
     */
    private List<CardItem> cachedCardData = new ArrayList<>();

    private MethodModel methodModel(final String token) {
        // Matches by token alone, with no user filter, so a row stored for another user id can be
        // found here.
        return mRealm.where(MethodModel.class).equalTo("token", token).findFirst();
    }

    // a non-positive userId falls back to the current user
    private RealmQuery<MethodModel> methodModelList(final long userId) {
        final long pinnedUserId =
                userId <= 0 ? AccountManager.getSharedInstance().getCurrentUserId() : userId;
        return mRealm.where(MethodModel.class).equalTo("userId", pinnedUserId);
    }

    private RealmQuery<MethodModel> methodModelList() {
        return methodModelList(-1);
    }

    // -------------------------------- Events -------------------------------- //

    public static final class PaymentListUpdated {
        // signals that there has been a change in the list of methods
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    // -------------------------------- Main store/retrieval -------------------------------- //

    public List<String> getPaymentMethodLabels() {
        // The two fixed labels always come first. Stored labels follow in query order, and a label
        // already present is skipped by an exact, case-sensitive match. For example, stored labels
        // Business, Travel and Travel give Personal, Business, Travel.
        final List<String> result = new ArrayList<>();
        result.add("Personal");
        result.add("Business");

        final List<MethodModel> models = methodModelList().findAll();
        for (MethodModel model : models) {
            if (!result.contains(model.getLabel())) {
                result.add(model.getLabel());
            }
        }

        return result;
    }

    public List<CardItem> getCachedCardList() {
        return cachedCardData;
    }

    public List<PaymentMethod> getCachedPaymentMethods() {
        final List<MethodModel> models = methodModelList().findAll();
        // Turns each stored row of the current user into a PaymentMethod with dataFromModel. An
        // empty store gives an empty list.
        return ListUtil.collect(models, PaymentMethod::dataFromModel);
    }

    public PaymentMethod getDefaultPaymentMethod() {
        return getDefaultPaymentMethod(getCachedPaymentMethods());
    }

    /**
     * Returns null for an empty list, otherwise the first method flagged as default, otherwise the
     * first element. For example, [A, B(default)] gives B, and [A, B] with no flag gives A.
     */
    public static PaymentMethod getDefaultPaymentMethod(List<PaymentMethod> methods) {
        if (methods.size() == 0) {
            return null;
        }
        for (PaymentMethod method : methods) {
            if (method.isDefaultMethod()) {
                return method;
            }
        }
        return methods.get(0);
    }

    public PaymentMethod getPaymentMethod(String token) {
        final MethodModel model = methodModel(token);
        // Gives null when no stored row has this token.
        return model != null
                ? PaymentMethod.dataFromModel(model)
                : null;
    }

    public void updateDefaultPaymentMethod(final PaymentMethod method,
                                           final FinishCallback finishCallback) {
        final FinishCallback fCallback = finishCallback != null ? finishCallback : DefaultFinishCallback;
        // The user id is captured before the request is sent. The response is applied to the
        // account that made the request even if the current user changes meanwhile. The same
        // pattern is used in the other request methods.
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();

        // a successful response immediately updates the locally stored default
        final String token = method.getToken();
        final String label = method.getLabel();
        UpdateDefaultMethodRequest.Listener listener = new UpdateDefaultMethodRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String message) {
                runOnMain(() -> {
                    final MethodModel model = methodModel(token);
                    // The local store changes only on success with a matching local row. On
                    // success without one, the callback still reports success and nothing is
                    // stored.
                    if (success && model != null) {
                        // Must run before beginTransaction, because clearDefaults opens and
                        // commits its own transaction and Realm does not allow nested
                        // transactions.
                        clearDefaults(userId);
                        mRealm.beginTransaction();
                        model.setDefaultMethod(true);
                        mRealm.copyToRealmOrUpdate(model);
                        mRealm.commitTransaction();
                    }
                    fCallback.onFinish(success, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new UpdateDefaultMethodRequest(token, label, listener));
    }

    public void reloadPaymentMethods(final FinishCallback finishCallback) {
        final FinishCallback fCallback = finishCallback != null ? finishCallback : DefaultFinishCallback;
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();

        GetMethodListRequest.Listener listener = new GetMethodListRequest.Listener() {
            @Override
            public void onResponse(final List<PaymentMethod> methods, final String message) {
                runOnMain(() -> {
                    if (methods != null) {
                        mRealm.beginTransaction();

                        // Collects the returned tokens so that rows missing from the response can
                        // be pruned after the upserts.
                        final List<String> auditTokens = new ArrayList<>(methods.size());
                        for (PaymentMethod method : methods) {
                            final MethodModel model = method.asModel();
                            // The fresh model from asModel carries no owner, so it is tagged with
                            // the requesting user before it is stored.
                            model.setUserId(userId);

                            final MethodModel existing = methodModel(method.getToken());
                            if (existing != null) {
                                // keep the stored card type and expiry date when the list omits them
                                if (TextUtils.isEmpty(model.getCardType())) {
                                    model.setCardType(existing.getCardType());
                                }

                                if (TextUtils.isEmpty(model.getExpiryDate())) {
                                    model.setExpiryDate(existing.getExpiryDate());
                                }
                            }
                            // Inserts the row or replaces the stored row with the same primary
                            // key. Default flags from the response are copied as they are, without
                            // calling clearDefaults.
                            mRealm.copyToRealmOrUpdate(model);
                            auditTokens.add(method.getToken());
                        }

                        /*
                            delete all stored methods whose tokens are not in the returned list,
                            if the list is not empty
                         */
                        if (auditTokens.size() > 0) {
                            // The notEqualTo conditions are ANDed. For tokens A and B, this
                            // deletes every row of this user whose token is neither A nor B. Rows
                            // of other users are kept. An empty response
                            // deletes nothing.
                            RealmQuery<MethodModel> query = methodModelList(userId);
                            for (int i = 0; i < auditTokens.size(); i++) {
                                final String token = auditTokens.get(i);
                                query = query.notEqualTo("token", token);
                            }
                            // Runs inside the same transaction as the upserts, so the new list and
                            // the pruning are committed together.
                            query.findAll().deleteAllFromRealm();
                        }

                        mRealm.commitTransaction();
                        // Posted only after a non-null list has been committed, so listeners
                        // reading the cache see the new rows.
                        mEventBus.post(new PaymentListUpdated());
                    }

                    // An empty but non-null list counts as success and still posts
                    // PaymentListUpdated, while a null list reports failure and leaves the store
                    // untouched.
                    fCallback.onFinish(methods != null, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetMethodListRequest(listener));
    }

    public void reloadCardsList(final FinishCallback successCallback) {
        final FinishCallback fCallback = successCallback != null ? successCallback : DefaultFinishCallback;

        GetCardListRequest.Listener listener = new GetCardListRequest.Listener() {
            @Override
            public void onResponse(final CardItemList models, final String message) {
                runOnMain(() -> {
                    if (models != null) {
                        // A null response leaves the old cache in place. A response whose list is
                        // null empties the cache. The list object from the response is kept as the
                        // cache, and getCachedCardList returns it.
                        cachedCardData = (models.list != null)
                                ? models.list
                                : new ArrayList<>();
                    }
                    fCallback.onFinish(models != null, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetCardListRequest(listener));
    }

    public void addPaymentMethod(final String key, final String label, final boolean defaultMethod,
                                 final String cardType, final String expiryDate,
                                 final PaymentGatewayType gateway,
                                 final UpdateCallback callback) {

        // A null callback is replaced with a no-op, so the listener can call it without checks.
        final UpdateCallback fCallback = callback != null ? callback : (x, y) -> {
        };
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();

        AddMethodRequest.Listener listener = new AddMethodRequest.Listener() {
            @Override
            public void onResponse(final PaymentMethod method, final String message) {
                runOnMain(() -> {
                    if (method != null) {
                        final MethodModel model = method.asModel();
                        model.setUserId(userId);

                        // fill in card type and expiry date from the request when the response lacks them
                        if (TextUtils.isEmpty(model.getCardType())) {
                            // Card type and expiry come from this call's arguments, so a response
                            // that omits them still stores what the caller sent.
                            model.setCardType(cardType);
                        }

                        if (TextUtils.isEmpty(model.getExpiryDate())) {
                            model.setExpiryDate(expiryDate);
                        }

                        // A new default first clears the user's other flags. This happens outside
                        // the transaction below, for the same nesting reason as in
                        // updateDefaultPaymentMethod.
                        if (model.isDefaultMethod()) {
                            clearDefaults(userId);
                        }

                        mRealm.beginTransaction();
                        mRealm.copyToRealmOrUpdate(model);
                        mRealm.commitTransaction();

                        // The analytics event uses the cardType argument, not the value stored in
                        // the model.
                        LorladorAnalytics.getSharedInstance().trackAddedAPaymentMethod(cardType);
                    }

                    // The callback receives the returned method, or null on failure, together with
                    // the message.
                    fCallback.onFinish(method, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new AddMethodRequest(key, label, defaultMethod, gateway, listener));
    }

    public void updatePaymentMethod(final String token, final String nonce,
                                    final String label, final UpdateCallback callback) {

        final UpdateCallback fCallback = callback != null ? callback : (x, y) -> {
        };
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();

        UpdateMethodRequest.Listener listener = new UpdateMethodRequest.Listener() {
            @Override
            public void onResponse(final PaymentMethod method, final String message) {
                runOnMain(() -> {
                    if (method != null) {
                        // Unlike addPaymentMethod, missing card type and expiry are not filled in
                        // here, so an empty value in the response replaces the stored one.
                        final MethodModel model = method.asModel();
                        model.setUserId(userId);

                        if (model.isDefaultMethod()) {
                            clearDefaults(userId);
                        }

                        mRealm.beginTransaction();
                        mRealm.copyToRealmOrUpdate(model);
                        mRealm.commitTransaction();
                    }

                    fCallback.onFinish(method, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new UpdateMethodRequest(token, nonce, label, listener));
    }

    public void removePaymentMethod(final String token, final FinishCallback finishCallback) {
        final FinishCallback fCallback = finishCallback != null ? finishCallback : DefaultFinishCallback;
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();

        RemoveMethodRequest.Listener listener = new RemoveMethodRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String message) {
                runOnMain(() -> {
                    // The lookup happens after the response, so a row already deleted locally
                    // simply skips the local removal while the callback still gets the server's
                    // result.
                    final MethodModel model = methodModel(token);
                    if (success && model != null) {
                        // Read before deleteFromRealm, because the flag cannot be read from the
                        // model once its row is deleted.
                        final boolean isDefault = model.isDefaultMethod();
                        mRealm.beginTransaction();
                        model.deleteFromRealm();
                        mRealm.commitTransaction();

                        // flag the first payment method in the list for this account as default
                        if (isDefault) {
                            // Called after commitTransaction because flagFirstAsDefault opens its
                            // own transaction. The new default is whichever row the user query
                            // returns first.
                            flagFirstAsDefault(userId);
                        }

                        LorladorAnalytics.getSharedInstance().trackRemovedPaymentMethod();
                    }
                    fCallback.onFinish(success, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new RemoveMethodRequest(token, listener));
    }

    public void removePaymentMethods(final FinishCallback finishCallback) {
        final FinishCallback fCallback = finishCallback != null ? finishCallback : DefaultFinishCallback;
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();

        RemoveMethodListRequest.Listener listener = new RemoveMethodListRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String message) {
                runOnMain(() -> {
                    if (success) {
                        // Only the requesting user's rows are removed. Rows of other user ids stay
                        // in the store.
                        final List<MethodModel> models = methodModelList(userId).findAll();
                        if (models.size() > 0) {
                            mRealm.beginTransaction();
                            // Counting down means that if the live results shrink as rows are
                            // deleted, the rows not yet visited keep their indexes.
                            for (int i = models.size() - 1; i >= 0; i--) {
                                final MethodModel model = models.get(i);
                                model.deleteFromRealm();
                            }
                            mRealm.commitTransaction();
                        }
                    }
                    fCallback.onFinish(success, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new RemoveMethodListRequest(listener));
    }

    public void requestClientToken(final PaymentGatewayType gateway, final ClientTokenCallback callback) {
        GetClientTokenRequest.Listener listener = new GetClientTokenRequest.Listener() {
            @Override
            public void onResponse(final String token, final String message) {
                // Token and message are passed through unchanged. A failed request reaches the
                // callback as whatever token the request delivered.
                runOnMain(() -> callback.onFinish(token, message));
            }
        };

        Networking.getInstance().enqueueRequest(new GetClientTokenRequest(gateway, listener));
    }

    public void fetchBINWarning(final String paymentMethodToken, final BINWarningCallback callback) {
        GetBINWarningRequest.Listener listener = new GetBINWarningRequest.Listener() {
            @Override
            public void onResponse(final BINWarningData warningData, final String message) {
                // Success means any warning data arrived, but the warning is passed only when it
                // has a dialog message. Data with no dialog message therefore gives success true
                // with a null warning.
                runOnMain(() -> callback.onFinish(warningData != null,
                        warningData != null && warningData.dialog_message != null
                                ? warningData : null, message));

            }
        };

        Networking.getInstance().enqueueRequest(new GetBINWarningRequest(paymentMethodToken, listener));
    }

    private void clearDefaults(final long userId) {
        // Filters on user id only, so clearing the flag never removes rows from these results and
        // the cached size stays valid through the loop.
        final List<MethodModel> models = methodModelList(userId).findAll();
        if (models.size() > 0) {
            // The transaction is opened only when there are rows, so an empty store causes no
            // write.
            mRealm.beginTransaction();
            for (int i = 0, size = models.size(); i < size; i++) {
                final MethodModel model = models.get(i);
                model.setDefaultMethod(false);
            }
            mRealm.commitTransaction();
        }
    }

    private void flagFirstAsDefault(final long userId) {
        // findFirst gives null when the user has no rows left, for example after removing their
        // only method, and then nothing is flagged.
        final MethodModel model = methodModelList(userId).findFirst();
        if (model != null) {
            mRealm.beginTransaction();
            model.setDefaultMethod(true);
            mRealm.commitTransaction();
        }
    }

    // -------------------------------- Callback interfaces -------------------------------- //

    public interface UpdateCallback {

        /**
         * method is null when the add or update failed, and message carries the service's text
         * either way.
         */
        void onFinish(PaymentMethod method, String message);
    }

    public interface ClientTokenCallback {

        void onFinish(String token, String message);
    }

    public interface BINWarningCallback {

        /**
         * success and warning are independent: a true success can come with a null warning, as set
         * up in fetchBINWarning.
         */
        void onFinish(boolean success, BINWarning warning, String message);
    }
}
