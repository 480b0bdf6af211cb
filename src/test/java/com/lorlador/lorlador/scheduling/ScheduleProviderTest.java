package com.lorlador.lorlador.scheduling;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.GraphicsMode;

// Scheduling: pick a provider from the eligible list, then the provider's slots open; a slot tapped closes the picker.
@RunWith(RobolectricTestRunner.class)
public class ScheduleProviderTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws: the slots have their real size to tap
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
        RecyclerView slots = dialog.getChildFragmentManager().findFragmentById(R.id.fragmentContainer).getView().findViewById(R.id.recyclerView);
        AppTest.waitFor(() -> slots.getChildCount() > 0 && slots.getChildAt(0).isShown());
        AppTest.tap(slots.getChildAt(0));
        AppTest.waitFor(() -> dialog.getDialog() == null);
    }
}
