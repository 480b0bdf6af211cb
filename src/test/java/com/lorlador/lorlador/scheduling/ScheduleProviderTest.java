package com.lorlador.lorlador.scheduling;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.scheduling.dialog.ScheduleSelectProviderDialog;
import com.lorlador.lorlador.scheduling.dialog.ScheduleSelectProviderSlotScreen;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.services.api.data.EligibleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Scheduling: pick a provider from the eligible list, then the provider's slots open.
@RunWith(RobolectricTestRunner.class)
public class ScheduleProviderTest {

    @Test
    public void pickingAProviderOpensItsSlots() {
        AppTest.signUp();
        ScheduledBookingActivity activity = Robolectric.buildActivity(ScheduledBookingActivity.class).setup().get();
        NewScheduleInfo verified = ScheduleTest.verifiedConsult();
        ScheduleSelectProviderDialog dialog = ScheduleSelectProviderDialog.newInstance(verified);
        dialog.show(activity.getSupportFragmentManager(), "providers");
        AppTest.waitFor(() -> dialog.getView() != null && ((ListView) dialog.getView().findViewById(R.id.listView)).getCount() > 0);
        ListView list = dialog.getView().findViewById(R.id.listView);
        assertEquals("Ana", ((EligibleProvider) list.getItemAtPosition(0)).getProvider().getFirstName());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppTest.waitFor(() -> dialog.getChildFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof ScheduleSelectProviderSlotScreen);
    }
}
