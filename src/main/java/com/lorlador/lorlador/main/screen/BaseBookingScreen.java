package com.lorlador.lorlador.main.screen;

import androidx.core.view.GravityCompat;

import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.interstitials.promotions.helper.InAppPromotionsManager;
import com.lorlador.lorlador.interstitials.promotions.screen.PromoPromotionDialog;
import com.lorlador.lorlador.interstitials.promotions.screen.ReferralPromotionDialog;
import com.lorlador.lorlador.promo.PromoActivity;
import com.lorlador.lorlador.promo.screen.PromoScreen;
import com.lorlador.lorlador.referral.ReferAFriendActivity;
import com.lorlador.lorlador.referral.screen.ReferAFriendScreen;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.ui.activity.TransitionDrawerActivity;
import com.lorlador.lorlador.ui.listener.BackPressListener;
import com.lorlador.lorlador.ui.screen.AppScreen;

/**
 * Screen of the booking flow. While resumed it hears the booking and live-consult state and calls
 * clientStateUpdated on each change, so the screen can move to the one that fits the state.
 */
public abstract class BaseBookingScreen extends AppScreen implements BackPressListener {

    /**
     * Called on the main thread whenever the client's booking or consult state may have changed.
     */
    protected void clientStateUpdated() {

    }

    @Override
    public void onResume() {
        super.onResume();
        BookingManager.getSharedInstance().getEventBus().register(this);
        LiveConsultsManager.getSharedInstance().getEventBus().register(this);
    }

    @Override
    public void onPause() {
        BookingManager.getSharedInstance().getEventBus().unregister(this);
        LiveConsultsManager.getSharedInstance().getEventBus().unregister(this);
        super.onPause();
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof BookingManager.ClientInfoUpdated
                || event instanceof LiveConsultsManager.SyncStatusUpdated) {
            clientStateUpdated();
        } else if (event instanceof InAppPromotionsManager.MessageReceived) {
            // The promotion events reach only the screens registered on InAppPromotionsManager's bus.
            showPromotions();
        } else if (event instanceof ReferralPromotionDialog.ReferralPromotionAction) {
            PathwayHelper.set(ReferAFriendScreen.class, "Referral Dialog");
            startActivity(ReferAFriendActivity.getLaunchIntent(getActivity(), true));
        } else if (event instanceof PromoPromotionDialog.PromoPromotionAction) {
            PathwayHelper.set(PromoScreen.class, "Promo Dialog");
            startActivity(PromoActivity.getLaunchIntent(getActivity(), ((PromoPromotionDialog.PromoPromotionAction) event).promoCode));
        }
    }

    protected void showPromotions() {
        if (getActivity() == null) {
            return;
        }
        // A promotion is not shown while another promotion dialog is still attached.
        if (getChildFragmentManager().findFragmentByTag("promotion_dialog") != null) {
            // A promotion dialog is already showing.
            return;
        }
        InAppPromotionsManager.getSharedInstance().showLatestMessage(getChildFragmentManager(), "promotion_dialog");
    }

    /**
     * Opens the side bar of the drawer activity that hosts this screen.
     */
    public void openSideMenu() {
        if (getActivity() instanceof TransitionDrawerActivity) {
            ((TransitionDrawerActivity) getActivity()).openDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
