package com.lorlador.lorlador.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.dialog.ScheduleSelectProviderDialog;
import com.lorlador.lorlador.scheduling.dialog.ScheduleSelectProviderSlotScreen;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.scheduling.screen.ScheduledBookingScreen;
import com.lorlador.lorlador.selection.SelectionTest;
import com.lorlador.lorlador.services.api.data.EligibleProvider;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

// Scheduling on a phone in Manila, at any hour: the timeline opens on today there; Select provider, a provider and one of
// its slots put the pending consult's card on that slot with Confirm, which books it with that provider. A card dragged
// where it would run past the day's last row goes back.
@RunWith(RobolectricTestRunner.class)
public class ScheduleProviderTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws: the slots have their real size to tap
    public void aProvidersPickedSlotPlacesTheCardAndConfirmBooksIt() {
        ScheduledBookingActivity activity = ConsultAttachmentsTest.timeline(ConsultAttachmentsTest.paidFeaturedConsult());
        ViewGroup initial = activity.findViewById(R.id.initialContainer);
        AppTest.waitFor(() -> initial.getChildCount() > 0 && initial.getChildAt(0).getHeight() > 0);
        // Its header starts on today in Manila.
        ViewGroup dates = activity.findViewById(R.id.datePager);
        assertEquals(new SimpleDateFormat("EEE d", Locale.US).format(new Date()), read(dates.getChildAt(0), R.id.txtDay, R.id.txtDate));
        AppTest.tap(activity.findViewById(R.id.selectProviderBtn));
        ScheduledBookingScreen screen = ScheduleTest.screen(activity);
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("select_provider") != null);
        ScheduleSelectProviderDialog dialog = (ScheduleSelectProviderDialog) screen.getChildFragmentManager().findFragmentByTag("select_provider");
        AppTest.waitFor(() -> dialog.getView() != null && ((ListView) dialog.getView().findViewById(R.id.listView)).getCount() > 0);
        ListView list = dialog.getView().findViewById(R.id.listView);
        EligibleProvider provider = (EligibleProvider) list.getItemAtPosition(0);
        assertEquals("Ana", provider.getProvider().getFirstName());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppTest.waitFor(() -> dialog.getChildFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof ScheduleSelectProviderSlotScreen);
        View slotScreen = dialog.getChildFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        RecyclerView slots = slotScreen.findViewById(R.id.recyclerView);
        AppTest.waitFor(() -> slots.getChildCount() > 0 && slots.getChildAt(0).isShown());
        // The slot as the user reads it: the provider's chosen day, then its time.
        ViewGroup slotDays = slotScreen.findViewById(R.id.datePager);
        View slotDay = IntStream.range(0, slotDays.getChildCount()).mapToObj(slotDays::getChildAt).filter(View::isActivated).findFirst().get();
        String pickedDay = read(slotDay, R.id.txtDay, R.id.txtDate);
        String picked = pickedDay + " " + read(slots.getChildAt(0), R.id.txtTime, R.id.txtTime2);
        AppTest.tap(slots.getChildAt(0));
        AppTest.waitFor(() -> dialog.getDialog() == null);
        // The pending card now starts at that slot and shows Confirm; the header is on its day.
        Date start = screen.getNewScheduleInfo().getStart();
        assertEquals(picked, new SimpleDateFormat("EEE d hh:mm aa", Locale.US).format(start));
        View shownDay = IntStream.range(0, dates.getChildCount()).mapToObj(dates::getChildAt)
                .filter(d -> d.findViewById(R.id.selectionIndicator).isShown()).findFirst().get();
        assertEquals(pickedDay, read(shownDay, R.id.txtDay, R.id.txtDate));
        AppTest.waitFor(() -> initial.getChildCount() > 0 && initial.getChildAt(0).findViewById(R.id.btnConfirm).isShown());
        // Confirm, tapped, books the consult at that slot with that provider.
        AppTest.tap(initial.getChildAt(0).findViewById(R.id.btnConfirm));
        AppTest.waitFor(() -> ScheduleTest.consultOn(ScheduleManager.getSharedInstance(), start) != null);
        ScheduledEntity consult = ScheduleTest.consultOn(ScheduleManager.getSharedInstance(), start);
        assertEquals(provider.getProvider().getId(), consult.getProvider().getId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aProvidersPhotoShowsInTheProviderList() throws Exception {
        // Ana has a photo (a plain 86x54 image on the server).
        Store store = ApiServer.shared().store();
        String providers = Store.class.getMethod("seedArray", String.class).invoke(store, "providers").toString();
        store.putSeed("providers", providers.replaceFirst("\\{\"id\":1,", "{\"id\":1,\"photo_url\":\""
                + ApiServer.shared().baseUrl() + "/api/1/cards/visa.png\","));
        try {
            ScheduledBookingActivity activity = ConsultAttachmentsTest.timeline(ConsultAttachmentsTest.paidFeaturedConsult());
            ViewGroup initial = activity.findViewById(R.id.initialContainer);
            AppTest.waitFor(() -> initial.getChildCount() > 0 && initial.getChildAt(0).getHeight() > 0);
            AppTest.tap(activity.findViewById(R.id.selectProviderBtn));
            ScheduledBookingScreen screen = ScheduleTest.screen(activity);
            AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("select_provider") != null);
            ScheduleSelectProviderDialog dialog = (ScheduleSelectProviderDialog) screen.getChildFragmentManager().findFragmentByTag("select_provider");
            AppTest.waitFor(() -> dialog.getView() != null && ((ListView) dialog.getView().findViewById(R.id.listView)).getChildCount() > 0);
            ListView list = dialog.getView().findViewById(R.id.listView);
            assertEquals("Ana", ((EligibleProvider) list.getItemAtPosition(0)).getProvider().getFirstName());
            // Picasso hands the photo over by the clock.
            AppTest.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return AppTest.showsPhoto(list.getChildAt(0).findViewById(R.id.photo), Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888));
            });
        } finally {
            store.putSeed("providers", providers);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCardTooLongForTheDaysLastRowGoesBack() throws Exception {
        // The spa is open an hour past the timeline's last row (22:00 in Manila), so a one-hour consult may start there.
        Store store = ApiServer.shared().store();
        String hours = Store.class.getMethod("seedArray", String.class).invoke(store, "service_hours").toString();
        store.putSeed("service_hours", hours.replace("T14:00:00Z", "T15:00:00Z"));
        try {
            ScheduledBookingActivity activity = ConsultAttachmentsTest.timeline(ConsultAttachmentsTest.paidFeaturedConsult());
            View card = SelectionTest.pressPendingCard(activity);
            ViewGroup day = SelectionTest.shownDay(activity);
            View last = day.getChildAt(day.getChildCount() - 1);
            assertTrue(last.isEnabled());
            int[] row = new int[2], bar = new int[2];
            View bottom = activity.findViewById(R.id.barBottom);
            bottom.getLocationInWindow(bar);
            float x = bar[0] + bottom.getWidth() / 2f;
            SelectionTest.drag(card, DragEvent.ACTION_DRAG_STARTED, x, 10);
            // Held on the bottom edge, the timeline scrolls down until the last row shows above it.
            SelectionTest.drag(card, DragEvent.ACTION_DRAG_LOCATION, x, bar[1] + bottom.getHeight() / 2f);
            AppTest.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                last.getLocationInWindow(row);
                return row[1] < bar[1];
            });
            for (int action : new int[]{DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
                SelectionTest.drag(card, action, x, (row[1] + Math.min(bar[1], row[1] + last.getHeight())) / 2f);
            }
            // The card would run past the timeline's end: it goes back to wait in the initial container, without Confirm.
            AppTest.waitFor(() -> card.getParent() == activity.findViewById(R.id.initialContainer));
            assertNotEquals(View.VISIBLE, card.findViewById(R.id.btnConfirm).getVisibility());
        } finally {
            store.putSeed("service_hours", hours);
        }
    }

    /** The words of the view's text views of those ids, one space between. */
    private static String read(View view, int... ids) {
        return Arrays.stream(ids).mapToObj(id -> ((TextView) view.findViewById(id)).getText().toString().trim()).collect(Collectors.joining(" "));
    }
}
