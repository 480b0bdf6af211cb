package com.lorlador.lorlador.waitlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.waitlist.model.WaitlistRecordNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

// Waitlist: a service's waitlist info loaded, the user joins one of its options.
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
}
