/*
 * Decides which eligible promo, if any, to offer the user and remembers which ones were dismissed
 * or used. checkAndShowPromos fetches the list through fetchPromos, filters it against the codes
 * in promosAdded and the account's active promo, and hands the first remaining promo to
 * showPromoDialog. The dialog's cancel or finish adds that code to promosAdded and saves the set
 * in the default SharedPreferences; finish also posts PaymentAndPromoUpdated on the manager's own
 * EventBus. initialize must run before reset or any dialog callback, because prefs and promosAdded
 * are null until then.
 */
package com.lorlador.lorlador.interstitials.eligible.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.interstitials.eligible.api.GetEligiblePromos;
import com.lorlador.lorlador.interstitials.eligible.api.data.EligiblePromoData;
import com.lorlador.lorlador.interstitials.eligible.screen.EligiblePromoDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EligiblePromosManager extends BaseManager {

    /**
     * Eagerly created singleton, so every caller shares promosAdded and the event bus.
     */
    private static final EligiblePromosManager smSharedInstance = new EligiblePromosManager();

    private static final String PrefsKey = "EligiblePromosManager_promos_added";

    private final EventBus eventBus;

    private SharedPreferences prefs;

    /**
     * Codes of promos the user cancelled or activated from the dialog. Such codes are not offered
     * again until reset.
     */
    private Set<String> promosAdded;

    public static EligiblePromosManager getSharedInstance() {
        return smSharedInstance;
    }

    private EligiblePromosManager() {
        // This is a private bus rather than the default one, so subscribers must register on
        // getEventBus().
        eventBus = new EventBus();
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Copy, since the set returned by SharedPreferences must not be modified.
        promosAdded = new HashSet<>(prefs.getStringSet(PrefsKey, new HashSet<String>()));
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void reset() {
        // Clearing the in-memory set and removing the stored key lets every promo be offered
        // again.
        promosAdded.clear();
        cacheAddedPromos(null);
    }

    private void cacheAddedPromos(Set<String> promos) {
        if (promos != null) {
            prefs.edit().putStringSet(PrefsKey, promos).apply();
        } else {
            prefs.edit().remove(PrefsKey).apply();
        }
    }

    /**
     * Shows at most one dialog per call. For example, with promos [A, B, C], A already handled and
     * B active, C is shown. An error (null list) or no remaining promo shows nothing.
     */
    public void checkAndShowPromos(AppScreen hostScreen, String dialogTag) {

        fetchPromos(null, (promos, errorMessage) -> {

            if (promos == null) {
                return;
            }

            // Get current promo.

            Promo currentPromo = AccountManager.getSharedInstance().getActivePromo();

            String currentPromoCode = null;

            if (currentPromo != null) {
                currentPromoCode = currentPromo.getCode();
            }

            // Find first applicable promo.

            EligiblePromo firstApplicablePromo = null;

            for (EligiblePromo promo : promos) {

                String promoCode = promo.getPromoCode();

                if (!promosAdded.contains(promoCode)) {
                    if (currentPromoCode == null || !currentPromoCode.equals(promoCode)) {
                        firstApplicablePromo = promo;
                        break;
                    }
                }
            }

            if (firstApplicablePromo == null) {
                return; // no applicable promos
            }

            // Show promo dialog.

            showPromoDialog(hostScreen, dialogTag, firstApplicablePromo);
        });

    }

    public void showPromoDialog(AppScreen hostScreen, String dialogTag, EligiblePromo promo) {

        // The host's view may be gone by the time the fetch answers, so the dialog is skipped
        // then.
        if (hostScreen.getView() == null) {
            return; // we've been destroyed
        }

        String promoCode = promo.getPromoCode();

        EligiblePromoDialog dialog = EligiblePromoDialog.newInstance(promo);

        dialog.setFinishListener(new EligiblePromoDialog.FinishListener() {
            @Override
            public void onCancel() {
                // Recording the code on cancel keeps checkAndShowPromos from offering this promo
                // again.
                promosAdded.add(promoCode);
                cacheAddedPromos(promosAdded);
            }

            @Override
            public void onFinish() {
                // Finishing counts as handled too, so it reuses the cancel bookkeeping before
                // announcing the change.
                onCancel();
                getEventBus().post(new PaymentAndPromoUpdated());
            }
        });

        try {
            // dialogTag is the dialog's fragment tag. Skipping when a fragment with that tag
            // already exists keeps two dialogs from stacking.
            if (hostScreen.getChildFragmentManager().findFragmentByTag(dialogTag) == null) {
                dialog.showSafe(hostScreen.getChildFragmentManager(), dialogTag);
            }
        } catch (IllegalStateException e) {
            // If the fragment manager refuses the transaction, the error is only printed. The
            // promo stays unrecorded and can be offered on a later check.
            e.printStackTrace();
        }
    }

    public void fetchPromos(String paymentMethodToken, EligiblePromosCallback callback) {

        if (callback == null) {
            // A null callback is replaced by a no-op so the listener can call it without a check.
            callback = (promos, errorMessage) -> {};
        }

        final EligiblePromosCallback fCallback = callback;

        GetEligiblePromos.Listener listener = new GetEligiblePromos.Listener() {
            @Override
            public void onResponse(List<EligiblePromoData> promos, String errorMessage) {

                // The raw List cast widens List<EligiblePromoData> to List<EligiblePromo>. Both
                // success and error are delivered through runOnMain.
                EligiblePromosManager.this.runOnMain(() -> fCallback.onFinish((List) promos, errorMessage));
            }
        };

        User user = AccountManager.getSharedInstance().getCurrentUser();

        // Without a current user, the request is made for client id 0.
        long clientId = user != null ? user.getUserId() : 0;

        GetEligiblePromos req = new GetEligiblePromos(clientId, listener);
        req.setPaymentMethodToken(paymentMethodToken);

        Networking.getInstance().enqueueRequest(req);
    }

    /**
     * Event posted after a promo is activated from the dialog, through the finish listener set in
     * showPromoDialog.
     */
    public static class PaymentAndPromoUpdated {}

    public interface EligiblePromosCallback {
        void onFinish(List<EligiblePromo> promos, String errorMessage); // List may be null
    }

}
