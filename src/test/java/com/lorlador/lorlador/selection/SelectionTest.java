package com.lorlador.lorlador.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.info.MobileVerifyType;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.main.MapActivity;
import com.lorlador.lorlador.main.dialog.GenderRequiredDialog;
import com.lorlador.lorlador.main.dialog.PackageSelectionDialog;
import com.lorlador.lorlador.main.overlay.ServiceOverlayActivity;
import com.lorlador.lorlador.main.screen.MapViewScreen;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.main.screen.model.DurationType;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.sections.ServiceOptionsViewHolder;
import com.lorlador.lorlador.main.screen.ui.ServiceSwapView;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.lorlador.payment.manager.PaymentGatewayType;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.selection.screen.ServiceInfoDetailScreen;
import com.lorlador.lorlador.selection.screen.ServiceOptionsScreen;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.server.ApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.function.Predicate;

// Picking a service (ServiceOptionsScreen), on to the map and Book later, and the featured service page with its cart,
// from the signed-in home.
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    private static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(main.getMainContainerId());
    }

    /** Verifies a mobile number through the app, the "SMS" code read from the server's store. */
    public static void verifyMobileNumber(String number) throws Exception {
        AccountManager accounts = AccountManager.getSharedInstance();
        boolean[] done = new boolean[1];
        accounts.updateMobileNumber(number, MobileVerifyType.SMS, (ok, message) -> done[0] = ok);
        AppTest.waitFor(() -> done[0]);
        String code = new JSONObject(ApiServer.shared().store().find("number_codes",
                (Predicate) r -> r.toString().contains(number)).get(0).toString()).getString("code");
        done[0] = false;
        accounts.validateCode(number, code, (ok, message) -> done[0] = ok);
        AppTest.waitFor(() -> done[0]);
    }

    /** A new user with a verified number and a gender (the options ask for both) on the home screen. */
    private static MainActivity homeOfANewUser(String number) throws Exception {
        AppTest.signUp();
        verifyMobileNumber(number);
        boolean[] done = new boolean[1];
        AccountManager.getSharedInstance().updateGender("female", (ok, message) -> done[0] = ok);
        AppTest.waitFor(() -> done[0]);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Wellness picked on the home screen. */
    private static ServiceOptionsScreen openServiceOptions(MainActivity main) throws Exception {
        // The home loads the catalogue; the options screen shows what it has loaded.
        AppTest.waitFor(() -> ServicesManager.getSharedInstance().getCachedServiceTypes(ServiceType.Category.Wellness).size() == 2);
        ((MenuScreen) top(main)).onCategorySelected(ServiceType.Category.Wellness);
        AppTest.waitFor(() -> top(main) instanceof ServiceOptionsScreen && top(main).getView()
                .findViewById(R.id.singleOptionsContainer).findViewById(R.id.durationPreferencesButton) != null);
        return (ServiceOptionsScreen) top(main);
    }

    /** The single option's duration picker, opened from its fan-out button once its options have taken their places. */
    static DialogFragment openDurations(ServiceOptionsScreen screen) {
        screen.getView().findViewById(R.id.singleOptionsContainer).findViewById(R.id.durationPreferencesButton).performClick();
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("service_options_view") != null);
        DialogFragment durations = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("service_options_view");
        // The options join their container during its first layout and take their places at the next one.
        ViewGroup options = durations.getView().findViewById(R.id.buttonsContainer);
        options.requestLayout();
        AppTest.waitFor(() -> options.getChildCount() == 3 && options.getChildAt(0).getWidth() > 0);
        return durations;
    }

    /** Taps the picker's option that shows that fee. */
    static void tapOption(DialogFragment picker, String fee) {
        ViewGroup options = picker.getView().findViewById(R.id.buttonsContainer);
        ViewGroup button = (ViewGroup) AppTest.withText(picker.getView(), fee).getParent();
        while (!(button.getParent() == options)) {
            button = (ViewGroup) button.getParent();
        }
        AppTest.tap(button);
    }

    /** On the opened timeline, the pending card dragged to tomorrow's second open slot and confirmed; gives the slot's time. */
    public static Date place(ScheduledBookingActivity timeline) {
        AppTest.waitFor(() -> timeline.findViewById(R.id.searchInfoView) != null && timeline.findViewById(R.id.searchInfoView).isShown());
        View card = pressPendingCard(timeline);
        ViewGroup day = shownDay(timeline);
        // An open slot: the second row the server verified, half an hour after the card's first time.
        View slot = null;
        for (int i = 0, open = 0; slot == null; i++) {
            if (day.getChildAt(i).isEnabled() && day.getChildAt(i).getTag() != null && ++open == 2) slot = day.getChildAt(i);
        }
        // The events come to the window, at the slot's middle, as a device sends them.
        int[] at = new int[2];
        slot.getLocationInWindow(at);
        float x = at[0] + slot.getWidth() / 2f, y = at[1] + slot.getHeight() / 2f;
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DRAG_LOCATION,
                DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            drag(card, action, x, y);
        }
        View confirm = card.findViewById(R.id.btnConfirm);
        AppTest.waitFor(() -> confirm.getVisibility() == View.VISIBLE);
        assertTrue(card.getParent() != timeline.findViewById(R.id.initialContainer));
        AppTest.tap(confirm);
        return (Date) slot.getTag();
    }

    /** The opened timeline's pending card, pressed on tomorrow's column so that its drag starts. */
    public static View pressPendingCard(ScheduledBookingActivity timeline) {
        // The pending card waits in the initial container; a press starts its drag, and the timeline takes the drop.
        ViewGroup initial = timeline.findViewById(R.id.initialContainer);
        AppTest.waitFor(() -> initial.getChildCount() > 0 && initial.getChildAt(0).getHeight() > 0);
        // Tomorrow's column, whose slots are all ahead whatever the hour.
        AppTest.tap(((ViewGroup) timeline.findViewById(R.id.datePager)).getChildAt(1));
        View card = initial.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return card;
    }

    /** The rows of the day the timeline shows. */
    public static ViewGroup shownDay(ScheduledBookingActivity timeline) {
        ViewGroup times = timeline.findViewById(R.id.timeContainer);
        ViewGroup day = null;
        for (int i = 0; i < times.getChildCount(); i++) {
            if (times.getChildAt(i).getVisibility() == View.VISIBLE) day = (ViewGroup) times.getChildAt(i);
        }
        return day;
    }

    /** A drag event at that point of the card's window, as a device sends it; then 600 ms pass. */
    public static void drag(View card, int action, float x, float y) {
        card.getRootView().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(card)
                .setClipDescription(new ClipDescription("", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN})).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws: text has its real height
    public void pickedDurationAndGenderGoOnToTheMapAndBookLaterOpensTheTimeline() throws Exception {
        String email = AppTest.signUp();
        verifyMobileNumber("+639170000001");
        // A saved address and a card, which booking later needs.
        AppTest.selectedHome();
        Object[] method = new Object[1];
        PaymentManager.getSharedInstance().addPaymentMethod("card-nonce-8", "Personal", true, "Visa", "12/30",
                PaymentGatewayType.BRAINTREE, (added, message) -> method[0] = added);
        AppTest.waitFor(() -> method[0] != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceOptionsScreen screen = openServiceOptions(main);
        View single = screen.getView().findViewById(R.id.singleOptionsContainer);
        // "More" opens the service's overlay, an activity of the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        single.findViewById(R.id.more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceOverlayActivity.class.getName(), more.getComponent().getClassName());
        Robolectric.buildActivity(ServiceOverlayActivity.class, more).setup();
        // Duration: the fan-out button showing the 90-minute fee. All options lie on the screen.
        DialogFragment durations = openDurations(screen);
        ViewGroup options = durations.getView().findViewById(R.id.buttonsContainer);
        for (int i = 0; i < options.getChildCount(); i++) {
            int[] at = new int[2];
            options.getChildAt(i).getLocationOnScreen(at);
            assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + options.getChildAt(i).getWidth() <= options.getRootView().getWidth()
                    && at[1] + options.getChildAt(i).getHeight() <= options.getRootView().getHeight());
        }
        tapOption(durations, "\u20b11,100.00");
        // A new user has no gender: proceeding asks for it first, and the server stores the answer.
        single.findViewById(R.id.swipeToProceed).performClick();
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("gender_required_dialog") != null);
        GenderRequiredDialog gender = (GenderRequiredDialog) screen.getChildFragmentManager().findFragmentByTag("gender_required_dialog");
        gender.getView().findViewById(R.id.male).performClick();
        gender.getView().findViewById(R.id.updateButton).performClick();
        AppTest.waitFor(() -> !gender.isAdded());
        assertTrue(ApiServer.shared().store().find("users", (Predicate) r -> r.toString().contains(email))
                .get(0).toString().contains("\"gender\":\"male\""));
        single.findViewById(R.id.swipeToProceed).performClick();
        AppTest.waitFor(() -> top(main) instanceof MapViewScreen);
        assertEquals(DurationType.DURATION_90, BookingOptions.getCachedBookingOptions(main).getServiceOptions().getDurationType());

        // Book later: the server verifies the single booking and the timeline opens to place it.
        top(main).getView().findViewById(R.id.bookLaterButton).performClick();
        Intent[] next = new Intent[1];
        AppTest.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && ScheduledBookingActivity.class.getName().equals(next[0].getComponent().getClassName()));
        ScheduledBookingActivity timeline = Robolectric.buildActivity(ScheduledBookingActivity.class, next[0]).setup().visible().get();
        assertEquals(1, timeline.getNewScheduleInfo().getBookingInfo().getServiceInfo().getTypeId());

        ViewGroup initial = timeline.findViewById(R.id.initialContainer);
        AppTest.waitFor(() -> initial.getChildCount() > 0);
        View card = initial.getChildAt(0); // the placed card, which leaves the window once booked
        Date time = place(timeline);
        // Confirmed: the timeline now holds the booking at the slot's time.
        AppTest.waitFor(() -> ScheduleManager.getSharedInstance().getSchedules().stream().anyMatch(d -> d.getSchedules().stream()
                .anyMatch(e -> e instanceof ScheduledBooking && time.equals(e.getStartDateTime()))));
        // Its card names the service booked.
        AppTest.waitFor(() -> AppTest.withText(timeline.getWindow().getDecorView(), "Swedish") != null);
        // Stored at the selected home's address; the booked card keeps the option and, tapped, shows the address.
        ScheduledEntity booked = ScheduleManager.getSharedInstance().getSchedules().stream().flatMap(d -> d.getSchedules().stream())
                .filter(e -> e instanceof ScheduledBooking && time.equals(e.getStartDateTime())).findFirst().get();
        assertTrue(ApiServer.shared().store().find("bookings", (Predicate) r -> r.toString().contains("\"" + booked.getLorladorBookingId() + "\""))
                .get(0).toString().contains("\"address\":\"12 Ayala Ave, Makati\""));
        AppTest.waitFor(() -> card.getRootView() != timeline.getWindow().getDecorView());
        View option = AppTest.withText(timeline.getWindow().getDecorView(), "Book Favorites First");
        assertTrue(option != null && option.isShown());
        AppTest.tap(option);
        AppTest.waitFor(() -> AppTest.withText(timeline.getWindow().getDecorView(), "12 Ayala Ave, Makati") != null);
    }

    @Test
    public void packageServiceAsksForAPackageFirst() throws Exception {
        MainActivity main = homeOfANewUser("+639170000002");
        ServiceOptionsScreen screen = openServiceOptions(main);
        View single = screen.getView().findViewById(R.id.singleOptionsContainer);
        ((ViewPager) single.findViewById(R.id.servicesPager)).setCurrentItem(1);
        AppTest.waitFor(() -> true);
        single.findViewById(R.id.swipeToProceed).performClick();
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("package_missing_dialog") != null);
        // The notice says why before its button.
        assertTrue(AppTest.withText(screen.getChildFragmentManager().findFragmentByTag("package_missing_dialog").getView(), "No package selected") != null);
        screen.getChildFragmentManager().findFragmentByTag("package_missing_dialog").getView().findViewById(R.id.selectPackage).performClick();
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("service_options_view") instanceof PackageSelectionDialog);
        screen.getChildFragmentManager().findFragmentByTag("service_options_view").getView().findViewById(R.id.selectPackage).performClick();
        AppTest.waitFor(() -> true);
        single.findViewById(R.id.swipeToProceed).performClick();
        AppTest.waitFor(() -> top(main) instanceof MapViewScreen);
        ServiceOptions picked = BookingOptions.getCachedBookingOptions(main).getServiceOptions();
        assertEquals(5, picked.getTypeId());
        assertEquals(511, picked.getServicePackage().getId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws: text has its real height
    public void durationPickedAfterALookAtGroupGoesOnToTheMap() throws Exception {
        MainActivity main = homeOfANewUser("+639170000004");
        ServiceOptionsScreen screen = openServiceOptions(main);
        // The user looks at Group, then comes back to Single and picks the 90-minute duration there.
        TabLayout tabs = screen.getView().findViewById(R.id.sessionTab);
        AppTest.tap(tabs.getTabAt(1).view);
        AppTest.tap(tabs.getTabAt(0).view);
        tapOption(openDurations(screen), "\u20b11,100.00");
        screen.getView().findViewById(R.id.singleOptionsContainer).findViewById(R.id.swipeToProceed).performClick();
        AppTest.waitFor(() -> top(main) instanceof MapViewScreen);
        assertEquals(DurationType.DURATION_90, BookingOptions.getCachedBookingOptions(main).getServiceOptions().getDurationType());
    }

    @Test
    public void closingTheOptionsStopsTheAddOnLoopsOfItsHolders() throws Exception {
        MainActivity main = homeOfANewUser("+639170000005");
        ServiceOptionsScreen screen = openServiceOptions(main);
        Field single = ServiceOptionsScreen.class.getDeclaredField("singleHolder");
        Field reloader = ServiceOptionsViewHolder.class.getDeclaredField("addOnReloader");
        single.setAccessible(true);
        reloader.setAccessible(true);
        Handler[] loops = {(Handler) reloader.get(single.get(screen)), (Handler) reloader.get(
                ((ServiceSwapView) screen.getView().findViewById(R.id.groupOptionsContainer)).getCurrentHolder())};
        assertTrue(loops[0].hasMessagesOrCallbacks() && loops[1].hasMessagesOrCallbacks());
        // The home button closes the options and the home shows again.
        AppTest.tap(screen.getView().findViewById(R.id.homeIndicator));
        AppTest.waitFor(() -> top(main) instanceof MenuScreen && !screen.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(loops[0].hasMessagesOrCallbacks());
        assertFalse(loops[1].hasMessagesOrCallbacks());
    }

    @Test
    public void healthTileListsTheMedicalServicesAndTheConsultGoesOnToTheMap() throws Exception {
        MainActivity main = homeOfANewUser("+639170000003");
        // Doctor Consult, lab tests and vaccination are seen under Health.
        AppTest.waitFor(() -> ServicesManager.getSharedInstance().getCachedServiceTypes(ServiceType.Category.Health).size() == 3);
        // The user swipes the home's tiles on to Health and taps it.
        RecyclerView tiles = main.findViewById(R.id.menuServicesPager);
        tiles.scrollToPosition(1);
        AppTest.waitFor(() -> AppTest.withText(tiles, "Health") != null);
        View tile = AppTest.withText(tiles, "Health");
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        AppTest.waitFor(() -> top(main) instanceof ServiceOptionsScreen
                && AppTest.withText(top(main).getView(), "A video consult with a doctor.") != null);
        top(main).getView().findViewById(R.id.singleOptionsContainer).findViewById(R.id.swipeToProceed).performClick();
        AppTest.waitFor(() -> top(main) instanceof MapViewScreen);
        assertEquals(2, BookingOptions.getCachedBookingOptions(main).getServiceOptions().getTypeId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws: text has its real height
    public void featuredServiceCartGoesOnToTheMapAndShowsItsContent() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> AppTest.withText(main.getWindow().getDecorView(), "Swedish at Home") != null
                && !BookingProfilesManager.getSharedInstance().getCachedProfiles().isEmpty());
        View row = AppTest.withText(main.getWindow().getDecorView(), "Swedish at Home");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceInfoActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ServiceInfoActivity> opened = Robolectric.buildActivity(ServiceInfoActivity.class, next).setup();
        ServiceInfoActivity info = opened.get();
        AppTest.waitFor(() -> true);
        View page = info.getSupportFragmentManager().findFragmentById(info.getMainContainerId()).getView();
        // Into the cart: the user's own profile; the server prices it.
        page.findViewById(R.id.btnCTA).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the picker open only the left chat button shows, above the cart bar; the picker lies below the bar.
        assertEquals(View.GONE, page.findViewById(R.id.contChatRight).getVisibility());
        assertTrue(page.findViewById(R.id.contChatLeft).getBottom() <= page.findViewById(R.id.contCart).getTop() + page.findViewById(R.id.cart).getTop());
        assertTrue(page.findViewById(R.id.contProfiles).getTop() >= page.findViewById(R.id.contCart).getTop() + page.findViewById(R.id.cart).getBottom());
        ((RecyclerView) page.findViewById(R.id.listProfiles)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTest.waitFor(() -> "\u20b11,100.00".equals(((TextView) page.findViewById(R.id.txtTotal)).getText().toString()));
        page.findViewById(R.id.btnConfirm).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(90, BookingOptions.getCachedBookingOptions(info).getServiceOptions().getDurationType().value);
        // The content's picture opens its linked content.
        ((ViewGroup) page.findViewById(R.id.contentDetails)).getChildAt(0).performClick();
        AppTest.waitFor(() -> true);
        Fragment detail = info.getSupportFragmentManager().findFragmentById(info.getMainContainerId());
        assertTrue(String.valueOf(detail), detail instanceof ServiceInfoDetailScreen);
        assertEquals("Benefits", ((TextView) detail.getView().findViewById(R.id.toolbarTitle)).getText().toString());

        // A rotation re-creates the content page, and the activity goes on showing a page.
        ServiceInfoActivity rotated = opened.recreate().get();
        AppTest.waitFor(() -> true);
        assertNotNull(rotated.getSupportFragmentManager().findFragmentById(rotated.getMainContainerId()).getView());
    }
}
