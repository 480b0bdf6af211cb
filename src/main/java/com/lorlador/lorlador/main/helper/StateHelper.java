/*
 * Routes the booking flow by replacing the current screen fragment in the main activity's
 * container. Public methods pick a target screen directly or map a group item's status to one.
 * Every path ends in one of two six-argument showScreen methods. These set the appointment index
 * on appointment screens and return silently unless the source screen is resumed, added and hosted
 * by BaseMainActivity. They then set matching enter and exit transitions and commit a replace that
 * allows state loss, so callers never learn whether the switch happened.
 */
package com.lorlador.lorlador.main.helper;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.db.GroupItem;
import com.lorlador.lorlador.main.BaseMainActivity;
import com.lorlador.lorlador.main.screen.BaseAppointmentScreen;
import com.lorlador.lorlador.main.screen.BaseBookingScreen;
import com.lorlador.lorlador.main.screen.LocatingGroupTherapistScreen;
import com.lorlador.lorlador.main.screen.LocatingTherapistScreen;
import com.lorlador.lorlador.main.screen.RateTherapistScreen;
import com.lorlador.lorlador.main.screen.ServiceCancelledScreen;
import com.lorlador.lorlador.main.screen.ServiceFinishedScreen;
import com.lorlador.lorlador.main.screen.ServiceNoTherapistScreen;
import com.lorlador.lorlador.main.screen.ServiceOnGoingScreen;
import com.lorlador.lorlador.main.screen.ServiceRebookingScreen;
import com.lorlador.lorlador.main.screen.TherapistEnrouteScreen;
import com.lorlador.lorlador.main.screen.TherapistPrepScreen;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.lorlador.telemed.screen.BaseConsultationScreen;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.CircularRevealTransition;
import com.lorlador.lorlador.ui.transition.NoTransition;
import com.lorlador.lorlador.ui.transition.SendToBackTransition;

import java.util.List;

public final class StateHelper {

    public static void showMainScreen(BaseBookingScreen activeScreen) {
        // forceDisappear is true, so the old screen animates away while the menu appears without
        // its own animation.
        showScreen(activeScreen, new MenuScreen(), true, true, -1);
    }
    
    public static void showMainScreen(BaseConsultationScreen activeScreen) {
        // Passes the null root explicitly because the five-argument forwarders accept only a
        // BaseBookingScreen source.
        showScreen(activeScreen, new MenuScreen(), true, true, -1,null);
    }

    public static void showConsultationScreen(BaseBookingScreen activeScreen) {
        // Resolves to the overload typed for a consultation target, which forwards with a null
        // root.
        showScreen(activeScreen, new BaseConsultationScreen(), false, true, -1);
    }

    public static void showLocatingTherapistScreen(BaseBookingScreen activeScreen) {
        showScreen(activeScreen, new LocatingTherapistScreen(), false, true, -1);
    }

    public static void showLocatingGroupTherapistScreen(BaseBookingScreen activeScreen) {
        showScreen(activeScreen, new LocatingGroupTherapistScreen(), false, true, -1);
    }

    public static boolean findActiveAppointmentAndShowScreen(BaseBookingScreen activeScreen,
                                                             List<GroupItem> items) {
        // Item 0 is the fallback when every appointment is cancelled or the list holds no
        // Appointment; an empty list gives -1, and nothing is shown. Example: statuses
        // [ClientAborted, Started] stop the loop at index 1, leading to the ongoing-service
        // screen.
        int idx = items.size() > 0? 0 : -1;

        // Try to find the currently active appointment. Cancelled appointments are ignored.
        for (int i = 0; i < items.size(); i++) {
            final GroupItem item = items.get(i);

            // Non-appointment items are skipped in the search but can still be picked through the
            // index 0 fallback.
            if (!(item instanceof Appointment))
                continue;

            final Appointment a = (Appointment) item;
            if (a.getStatus() != Appointment.State.ClientAborted
                    && a.getStatus() != Appointment.State.ProviderAborted) {
                idx = i;
                break;
            }
        }

        // If an active appointment could be found, move to the proper appointment screen.
        idx = idx < 0 || showAppointmentScreen(activeScreen, items.get(idx), idx, null)?
                idx : -1;

        // idx becomes -1 when the item's status maps to no screen, so true means a switch was
        // requested, not that it was committed.
        return idx >= 0;
    }

    public static void showAppointmentScreen(BaseAppointmentScreen activeScreen) {
        // Re-derives the screen from the current item's status; with index -1, showScreen reuses
        // this screen's own item index.
        showAppointmentScreen(activeScreen, activeScreen.getGroupItem(false));
    }

    public static void showAppointmentScreen(BaseBookingScreen activeScreen, GroupItem item) {
        // Index -1 makes showScreen take the index from the active screen if it is an appointment
        // screen, else 0.
        showAppointmentScreen(activeScreen, item, -1, null);
    }

    public static boolean showAppointmentScreen(BaseBookingScreen activeScreen, GroupItem item,
                                                int idx, View container) {
        // Any other item type, null included, returns false and shows nothing.
        if (item instanceof Appointment)
            return showAppointmentScreen(activeScreen, (Appointment)item, idx, container);
        else if (item instanceof Booking)
            return showAppointmentScreen(activeScreen, (Booking)item, idx, container);
        else
            return false;
    }

    private static boolean showAppointmentScreen(BaseBookingScreen activeScreen, Appointment a,
                                                 int idx, View container) {
        // Waiting and Arrived share one branch that picks the prep or en-route screen from
        // isPreparing; statuses outside the listed cases return false.
        switch (a.getStatus()) {
            case Waiting:
            case Arrived:
                if (a.isPreparing())
                    showTherapistPrepScreen(activeScreen, idx, container);
                else
                    showTherapistEnRouteScreen(activeScreen, idx, container);
                return true;

            case Started:
            case Paused:
                showServiceOnGoingScreen(activeScreen, idx, container);
                return true;

            case Rating:
                showRatingTherapistScreen(activeScreen, idx, container);
                return true;

            case Finished:
                showServiceFinishedScreen(activeScreen, idx, container);
                return true;

            case ClientAborted:
            case ProviderAborted:
                showServiceCancelledScreen(activeScreen, idx, container);
                return true;

            default:
                return false;
        }
    }

    private static boolean showAppointmentScreen(BaseBookingScreen activeScreen, Booking b,
                                                 int idx, View container) {
        // Every booking leads to a screen: Active opens rebooking, and any other status opens the
        // no-therapist screen.
        switch (b.getStatus()) {
            case Active:
                showServiceRebookingScreen(activeScreen, idx, container);
                break;

            default:
                showServiceNoTherapistScreen(activeScreen, idx, container); break;
        }

        // Always true, so a Booking item never makes findActiveAppointmentAndShowScreen report
        // failure.
        return true;
    }

    private static void showServiceNoTherapistScreen(BaseBookingScreen activeScreen,
                                                     int idx, View container) {
        showScreen(activeScreen, new ServiceNoTherapistScreen(), false, true, idx, container);
    }

    private static void showServiceRebookingScreen(BaseBookingScreen activeScreen,
                                                   int idx, View container) {
        showScreen(activeScreen, new ServiceRebookingScreen(), false, true, idx, container);
    }

    private static void showTherapistPrepScreen(BaseBookingScreen activeScreen,
                                                int idx, View container) {
        showScreen(activeScreen, new TherapistPrepScreen(), false, true, idx, container);
    }

    private static void showTherapistEnRouteScreen(BaseBookingScreen activeScreen,
                                                   int idx, View container) {
        showScreen(activeScreen, new TherapistEnrouteScreen(), false, true, idx, container);
    }

    /**
     * Public entry without an index; -1 defers the index choice to showScreen.
     */
    public static void showServiceOnGoingScreen(BaseBookingScreen activeScreen) {
        showServiceOnGoingScreen(activeScreen, -1, null);
    }

    private static void showServiceOnGoingScreen(BaseBookingScreen activeScreen,
                                                 int idx, View container) {
        showScreen(activeScreen, new ServiceOnGoingScreen(), false, true, idx, container);
    }

    /**
     * Public entry without an index; -1 defers the index choice to showScreen.
     */
    public static void showRatingTherapistScreen(BaseBookingScreen activeScreen) {
        showRatingTherapistScreen(activeScreen, -1, null);
    }

    private static void showRatingTherapistScreen(BaseBookingScreen activeScreen,
                                                  int idx, View container) {
        showScreen(activeScreen, new RateTherapistScreen(), false, true, idx, container);
    }

    private static void showServiceCancelledScreen(BaseBookingScreen activeScreen, int idx,
                                                   View container) {
        showScreen(activeScreen, new ServiceCancelledScreen(), false, true, idx, container);
    }

    private static void showServiceFinishedScreen(BaseBookingScreen activeScreen, int idx,
                                                  View container) {
        showScreen(activeScreen, new ServiceFinishedScreen(), false, true, idx, container);
    }

    /**
     * Forwards with a null root to the general method below.
     */
    private static void showScreen(BaseBookingScreen from, BaseBookingScreen to,
                                   boolean forceDisappear, boolean animate, int idx) {
        showScreen(from, to, forceDisappear, animate, idx, null);
    }

    private static void showScreen(BaseBookingScreen from, BaseConsultationScreen to,
                                   boolean forceDisappear, boolean animate, int idx) {
        showScreen(from, to, forceDisappear, animate, idx, null);
    }

    private static void showScreen(BaseBookingScreen from, AppScreen to,
                                   boolean forceDisappear, boolean animate, int idx,
                                   View root) {
        // The index is set before the lifecycle checks, so the target is configured even if the
        // switch is then skipped. Example: index -1 from an appointment screen showing item 2
        // gives 2, and from any other screen it gives 0.
        if (to instanceof BaseAppointmentScreen) {
            final int itemIdx;
            if (idx >= 0) {
                itemIdx = idx;
            } else if (from instanceof BaseAppointmentScreen) {
                itemIdx = ((BaseAppointmentScreen) from).getGroupItemIndex();
            } else {
                itemIdx = 0;
            }
            ((BaseAppointmentScreen) to).setAppointmentIndex(itemIdx);
        }

        // A screen that is not resumed makes no transaction and gives no signal to the caller.
        if (!from.isResumed())
            return;

        // Checks getActivity, which guards the cast of getAppActivity on the next line.
        if (!(from.getActivity() instanceof BaseMainActivity))
            return;

        final BaseMainActivity activity = (BaseMainActivity) from.getAppActivity();

        // getParentFragmentManager throws if the fragment is not attached, so this check must come
        // before it.
        if (!from.isAdded())
            return;

        // The transaction runs on the parent manager, so the new screen replaces the current one
        // in the main container.
        // Reordering lets two replaces queued before either runs (two state events) merge; without
        // it fragment 1.3's transitions leave the new screen short of resumed.
        FragmentTransaction transaction = from.getParentFragmentManager()
                                              .beginTransaction().setReorderingAllowed(true);

        if (animate) {
            // cx is the horizontal middle and cy the bottom edge, passed as the reveal centre.
            // Example: a 1080x2340 display gives cx 540, cy 2340.
            final int cx = activity.getResources()
                    .getDisplayMetrics().widthPixels / 2,
                    cy = activity.getResources()
                            .getDisplayMetrics().heightPixels;
            FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
            // With forceDisappear the old screen runs the reveal and the new one has none;
            // otherwise the new screen reveals over the old one, which is sent back. Both sides
            // use 800 ms and one interpolator, so they end together.
            if (forceDisappear) {
                to.setEnterTransition(new NoTransition()
                        .setDuration(800)
                        .setInterpolator(interpolator)
                );
                from.setExitTransition(new CircularRevealTransition(cx, cy)
                        .setForceDisappear(true)
                        .setDuration(800)
                        .setInterpolator(interpolator)
                );
            } else {
                to.setEnterTransition(new CircularRevealTransition(cx, cy)
                        .setDuration(800)
                        .setInterpolator(interpolator)
                );
                from.setExitTransition(new SendToBackTransition()
                        .setDuration(800)
                        .setInterpolator(interpolator)
                );
            }
        }
        try {
            // commitAllowingStateLoss lets the replace go ahead after the activity saved its
            // state, but it can then be lost on recreation. An IllegalStateException is only
            // logged, leaving the current screen in place.
            transaction.replace(activity.getMainContainerId(), to)
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for a consultation source, except that a negative index always falls back to 0 and
     * reordering is not enabled on the transaction.
     */
    private static void showScreen(BaseConsultationScreen from, AppScreen to,
                                  boolean forceDisappear, boolean animate, int idx,
                                  View root) {
        if (to instanceof BaseAppointmentScreen) {
            final int itemIdx;
            // A consultation screen has no item index to inherit, so only an explicit non-negative
            // index is kept.
            if (idx >= 0) {
                itemIdx = idx;
            } else {
                itemIdx = 0;
            }
            ((BaseAppointmentScreen) to).setAppointmentIndex(itemIdx);
        }

        if (!from.isResumed())
            return;

        if (!(from.getActivity() instanceof BaseMainActivity))
            return;

        final BaseMainActivity activity = (BaseMainActivity) from.getAppActivity();

        if (!from.isAdded())
            return;

        FragmentTransaction transaction = from.getParentFragmentManager()
                .beginTransaction();

        if (animate) {
            // Same reveal centre as above: the middle of the bottom edge.
            final int cx = activity.getResources()
                    .getDisplayMetrics().widthPixels / 2,
                    cy = activity.getResources()
                            .getDisplayMetrics().heightPixels;
            FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
            if (forceDisappear) {
                to.setEnterTransition(new NoTransition()
                        .setDuration(800)
                        .setInterpolator(interpolator)
                );
                from.setExitTransition(new CircularRevealTransition(cx, cy)
                        .setForceDisappear(true)
                        .setDuration(800)
                        .setInterpolator(interpolator)
                );
                
            } else {
                to.setEnterTransition(new CircularRevealTransition(cx, cy)
                        .setDuration(800)
                        .setInterpolator(interpolator)
                );
                from.setExitTransition(new SendToBackTransition()
                        .setDuration(800)
                        .setInterpolator(interpolator)
                );
            }
        }
        try {
            // The replace lands in the main container; failures are only logged, as above.
            transaction.replace(activity.getMainContainerId(), to)
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
