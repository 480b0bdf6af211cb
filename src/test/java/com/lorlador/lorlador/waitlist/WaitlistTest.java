package com.lorlador.lorlador.waitlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.selection.ServiceInfoActivity;
import com.lorlador.lorlador.waitlist.model.WaitlistRecordNew;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.function.Predicate;

// Waitlist: a service's waitlist info loaded, the user joins one of its options, also from the home's featured list.
@RunWith(RobolectricTestRunner.class)
public class WaitlistTest {

    @Test
    public void userJoinsAWaitlist() {
        AppTest.signUp();
        WaitlistManager waitlists = WaitlistManager.getSharedInstance();
        waitlists.reset();
        Boolean[] ok = new Boolean[1];
        waitlists.reloadInfo(1, (success, error) -> ok[0] = success);
        AppTest.waitFor(() -> ok[0] != null);
        assertEquals("Home Vaccination", waitlists.cachedType(1).getTitle());
        assertNull(waitlists.cachedRecord(1));

        ok[0] = null;
        long option = waitlists.cachedType(1).getOptions().get(1).getId();
        waitlists.createRecord(1, new WaitlistRecordNew(option, true, Collections.emptyList()), (success, error) -> ok[0] = success);
        AppTest.waitFor(() -> ok[0] != null);
        assertTrue(ok[0]);
        assertEquals(option, waitlists.cachedRecord(1).getOptionId());

        ok[0] = null;
        waitlists.reset();
        waitlists.reloadInfo(1, (success, error) -> ok[0] = success);
        AppTest.waitFor(() -> ok[0] != null);
        assertNotNull(waitlists.cachedRecord(1));
        assertTrue(waitlists.cachedRecord(1).isAsMyself());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void waitlistEntryOnTheHomeRecordsTheChoice() {
        AppTest.signUp();
        WaitlistManager.getSharedInstance().reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> main.findViewById(R.id.featuredCategoryPager) != null
                && !BookingProfilesManager.getSharedInstance().getCachedProfiles().isEmpty());
        // The featured row is swiped along to the waitlist entry.
        RecyclerView featured = main.findViewById(R.id.featuredCategoryPager);
        featured.scrollToPosition(1);
        AppTest.waitFor(() -> AppTest.withText(featured, "Lorlador Ring") != null);
        View row = AppTest.withText(featured, "Lorlador Ring");
        while (row.getParent() != featured) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ServiceInfoActivity info = Robolectric.buildActivity(ServiceInfoActivity.class, next).setup().get();
        AppTest.waitFor(() -> true);
        View page = info.getSupportFragmentManager().findFragmentById(info.getMainContainerId()).getView();
        View sheet = page.findViewById(R.id.bottomSheetWaitlist);
        assertEquals(View.GONE, sheet.getVisibility());

        // The user joins as themself, then confirms: the sheet rises with the waitlist's options.
        page.findViewById(R.id.btnCTA).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) page.findViewById(R.id.listProfiles)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTest.waitFor(() -> "Lorlador Ring".equals(((TextView) sheet.findViewById(R.id.waitlistTitle)).getText().toString()));
        assertEquals(View.VISIBLE, sheet.getVisibility());
        RadioButton ringOnly = sheet.findViewById(R.id.optionRingOnly);
        assertTrue(((RadioButton) sheet.findViewById(R.id.optionRingPlusProgram)).isChecked());
        ringOnly.performClick();
        assertTrue(ringOnly.isChecked());
        sheet.findViewById(R.id.getEarlyAccessButton).performClick();
        AppTest.waitFor(() -> WaitlistManager.getSharedInstance().cachedRecord(2) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(21, WaitlistManager.getSharedInstance().cachedRecord(2).getOptionId());
        assertEquals(1, ApiServer.shared().store().find("waitlist_records",
                (Predicate) r -> r.toString().contains("\"option\":21")).size());
    }
}
