package com.lorlador.lorlador.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void parsesServerDatesWithAndWithoutMillisAndFallsBackToEpoch() {
        assertEquals(1500000000123L, DateUtil.fromString("2017-07-14T02:40:00.123Z").getTime());
        assertEquals(1500000000000L, DateUtil.fromString("2017-07-14T02:40:00Z").getTime());
        assertEquals(new Date(0), DateUtil.fromString("not a date"));
        assertEquals("2017-07-14T02:40:00Z", DateUtil.toStandardString(new Date(1500000000000L)));
    }
}
