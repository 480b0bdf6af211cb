package com.lorlador.lorlador.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.db.BookingTotal;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.manager.BookingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Booking on demand through BookingManager against the replacement server.
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    private static void bookNow(BookingManager bookings) {
        BookingInfo info = new BookingInfo();
        info.setLatitude(14.5547);
        info.setLongitude(121.0244);
        info.setAddress("Ayala Ave, Makati");
        info.setPaymentMethodToken("card-token");
        info.getServiceInfo().setTypeId(1);
        info.getServiceInfo().setDuration(90);

        BookingTotal[] total = new BookingTotal[1];
        bookings.calculateBooking(info, null, (details, token) -> total[0] = details);
        AppTest.waitFor(() -> total[0] != null);
        assertEquals(1100.0, total[0].getTotal(), 0.01);

        Object[] result = new Object[1];
        bookings.createBooking(info, null, false, new BookingManager.CreateBookingCallback() {
            @Override
            public void onSuccess() {
                result[0] = true;
            }

            @Override
            public void onError(ResponseError data) {
                result[0] = data;
            }
        });
        AppTest.waitFor(() -> result[0] != null);
        assertEquals(true, result[0]);
    }

    @Test
    public void bookNowStoresTheBookingWithItsTotal() {
        AppTest.signUp();
        BookingManager bookings = BookingManager.getSharedInstance();
        bookNow(bookings);
        assertNotNull(bookings.getSingleBooking());
    }
}
