package com.lorlador.lorlador.scheduling;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.scheduling.dialog.ScheduleSelectProviderDialog;
import com.lorlador.lorlador.scheduling.dialog.ScheduleSelectProviderSlotScreen;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.services.api.data.EligibleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

// Scheduling: pick a provider from the eligible list, then the provider's slots open.
@RunWith(RobolectricTestRunner.class)
public class ScheduleProviderTest {

    @Test
    public void pickingAProviderOpensItsSlots() {
        AppTest.signUp();
        ScheduledBookingActivity activity = Robolectric.buildActivity(ScheduledBookingActivity.class).setup().get();
        ConsultationItemInfo item = new ConsultationItemInfo();
        item.setTypeId(1);
        ConsultationInfo consult = new ConsultationInfo();
        consult.setItems(Collections.singletonList(item));
        NewScheduleInfo[] verified = new NewScheduleInfo[1];
        ScheduleManager.getSharedInstance().verifyConsultationSchedule(consult, null, new ScheduleManager.VerifyBookingScheduleCallback() {
            @Override public void onSuccess(NewScheduleInfo info) {
                verified[0] = info;
            }

            @Override public void onError(ResponseError error) {
                throw new AssertionError(error);
            }
        });
        AppTest.waitFor(() -> verified[0] != null);
        ScheduleSelectProviderDialog dialog = ScheduleSelectProviderDialog.newInstance(verified[0]);
        dialog.show(activity.getSupportFragmentManager(), "providers");
        AppTest.waitFor(() -> dialog.getView() != null && ((ListView) dialog.getView().findViewById(R.id.listView)).getCount() > 0);
        ListView list = dialog.getView().findViewById(R.id.listView);
        assertEquals("Ana", ((EligibleProvider) list.getItemAtPosition(0)).getProvider().getFirstName());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppTest.waitFor(() -> dialog.getChildFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof ScheduleSelectProviderSlotScreen);
    }
}
