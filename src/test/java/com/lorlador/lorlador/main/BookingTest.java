/*
 * Prices a sample booking, checks the price, books it, and then checks that the shared
 * BookingManager holds a booking. bookNow runs in a fixed order: it waits for calculateBooking to
 * deliver a total before AppTest.book places the booking.
 */
package com.lorlador.lorlador.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lorlador.lorlador.AppTest;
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
        BookingInfo info = AppTest.bookingInfo();
        BookingTotal[] total = new BookingTotal[1];
        // A one-slot array lets the callback hand the total out of the lambda; the waitFor below
        // polls that slot until it is filled.
        bookings.calculateBooking(info, null, (details, token) -> total[0] = details);
        AppTest.waitFor(() -> total[0] != null);
        // The sample booking must be priced at 1100, within 0.01.
        assertEquals(1100.0, total[0].getTotal(), 0.01);

        AppTest.book(info);
    }

    @Test
    public void bookNowStoresTheBookingWithItsTotal() {
        AppTest.signUp();
        BookingManager bookings = BookingManager.getSharedInstance();
        bookNow(bookings);
        assertNotNull(bookings.getSingleBooking());
    }
}
