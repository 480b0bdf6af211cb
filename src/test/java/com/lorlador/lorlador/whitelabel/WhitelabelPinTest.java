package com.lorlador.lorlador.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.settings.SettingsActivity;
import com.lorlador.lorlador.whitelabel.manager.WhitelabelManager;
import com.lorlador.lorlador.whitelabel.screen.WhiteLabelPinDetailDialogScreen;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Predicate;

// White-label PIN: a partner's PIN request loaded, shown, and marked handled with "Done".
@RunWith(RobolectricTestRunner.class)
public class WhitelabelPinTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void pinIsShownAndMarkedHandled() {
        AppTest.signUp();
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        long pinId = ApiServer.shared().store().insert("whitelabel_pin_requests",
                "{\"client\": " + userId + ", \"partner_id\": 1, \"code\": \"482913\", \"status\": \"PENDING\"}");
        WhitelabelManager pins = WhitelabelManager.getSharedInstance();
        pins.loadPinDetail();
        AppTest.waitFor(() -> pins.getCachedPinDetail() != null && pins.getCachedPinDetail().getId() == pinId);

        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        WhiteLabelPinDetailDialogScreen dialog = WhiteLabelPinDetailDialogScreen.newInstance(pins.getCachedPinDetail());
        dialog.show(host.getSupportFragmentManager(), "pin");
        AppTest.waitFor(() -> dialog.getView() != null);
        View view = dialog.getView();
        assertEquals("482913", ((TextView) view.findViewById(R.id.txtPinEntry)).getText().toString());
        assertEquals("Acme Health Portal", ((TextView) view.findViewById(R.id.title)).getText().toString());

        view.findViewById(R.id.done).performClick();
        assertNull(pins.getCachedPinDetail());
        Predicate done = row -> row.toString().contains("\"id\":" + pinId + "}") && row.toString().contains("DONE");
        AppTest.waitFor(() -> !ApiServer.shared().store().find("whitelabel_pin_requests", done).isEmpty());
    }
}
