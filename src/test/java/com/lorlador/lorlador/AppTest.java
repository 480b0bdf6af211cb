package com.lorlador.lorlador;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;
import com.lorlador.server.ApiServer;

import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the replacement server, waiting on the main looper, a signed-in user. */
public final class AppTest {

    private AppTest() {
    }

    /** The user allows location and the device has location and GPS on; the platform's service, to send fixes through. */
    public static android.location.LocationManager locationOn() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager platform = app.getSystemService(android.location.LocationManager.class);
        shadowOf(platform).setLocationEnabled(true);
        shadowOf(platform).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        return platform;
    }

    /** Runs the main looper until the condition holds (network answers arrive there), at most 60 s, a bound that a slow, shared 2-core machine still meets. */
    public static void waitFor(BooleanSupplier condition) {
        ApiServer.shared();
        for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean(); Thread.yield()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView below the view (or the view itself) that shows exactly the text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's tap on the view's middle, through its window: a disabled or covered view, or one outside a button, gets no click. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    /** A 64x48 JPEG photo in the app's cache, as a gallery hands it over: its content URI. */
    public static android.net.Uri photo(android.content.Context context, String name) throws java.io.IOException {
        java.io.File file = new java.io.File(context.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return androidx.core.content.FileProvider.getUriForFile(context, "com.lorlador.lorlador.provider", file);
    }

    /** On the host's picker (its child dialog under the tag), the user picks Photo Gallery, and the gallery hands back a photo of that name. */
    public static void pickFromGallery(android.app.Activity activity, androidx.fragment.app.Fragment host, String tag, String name) throws java.io.IOException {
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null);
        shadowOf((android.app.AlertDialog) ((androidx.fragment.app.DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)).requireDialog()).clickOnItem(1);
        waitFor(() -> true);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(photo(activity, name)));
        waitFor(() -> true);
    }

    /** Whether the view draws a fetched bitmap (not its placeholder) of the picked photo's size, as the app sent it. */
    public static boolean showsPhoto(View view, android.graphics.Bitmap picked) {
        android.graphics.drawable.Drawable drawn = view instanceof android.widget.ImageView ? ((android.widget.ImageView) view).getDrawable() : null;
        return drawn instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) drawn).getBitmap().getWidth() == picked.getWidth()
                && ((android.graphics.drawable.BitmapDrawable) drawn).getBitmap().getHeight() == picked.getHeight();
    }

    /** Signs up a new user by email through AccountManager and the server; returns its email. */
    public static String signUp() {
        ApiServer.shared();
        AccountManager accounts = AccountManager.getSharedInstance();
        if (accounts.isLoggedIn()) {
            accounts.logoutUser();
        }
        String email = "user-" + UUID.randomUUID() + "@mail.example";
        final Object[] result = new Object[1];
        accounts.emailSignUp(email, "secret123", "Ana", "Cruz", new AccountManager.LoginCallback() {
            @Override
            public void onSuccess(User user) {
                result[0] = user;
            }

            @Override
            public void onError(LoginResponseError errorData) {
                result[0] = errorData;
            }
        });
        waitFor(() -> result[0] != null);
        if (!(result[0] instanceof User)) {
            throw new AssertionError("sign-up failed: " + result[0]);
        }
        return email;
    }

    /** Logs out and signs the user of this email in again by email, through AccountManager and the server. */
    public static void signIn(String email) {
        AccountManager accounts = AccountManager.getSharedInstance();
        accounts.logoutUser();
        final Object[] result = new Object[1];
        accounts.emailSignIn(email, "secret123", new AccountManager.LoginCallback() {
            @Override
            public void onSuccess(User user) {
                result[0] = user;
            }

            @Override
            public void onError(LoginResponseError errorData) {
                result[0] = errorData;
            }
        });
        waitFor(() -> result[0] != null);
        if (!(result[0] instanceof User)) {
            throw new AssertionError("sign-in failed: " + result[0]);
        }
    }

    /** A home at the test address, saved on the server and picked as in the address list, as booking needs. */
    public static void selectedHome() {
        ClientLocationInfo home = new ClientLocationInfo();
        home.setType("home");
        home.setAddress("12 Ayala Ave, Makati");
        home.setLatitude(14.5547);
        home.setLongitude(121.0244);
        ClientLocation[] saved = new ClientLocation[1];
        ZenLocationManager.getSharedInstance().addLocation(home, (location, status) -> saved[0] = location);
        waitFor(() -> saved[0] != null);
        ZenLocationManager.getSharedInstance().setSelectedLocation(saved[0]);
    }

    /** An on-demand booking at the test address: 90 min of service type 1, paid by card. */
    public static BookingInfo bookingInfo() {
        BookingInfo info = new BookingInfo();
        info.setLatitude(14.5547);
        info.setLongitude(121.0244);
        info.setAddress("Ayala Ave, Makati");
        info.setPaymentMethodToken("card-token");
        info.getServiceInfo().setTypeId(1);
        info.getServiceInfo().setDuration(90);
        return info;
    }

    /** Places the booking through BookingManager and the server; fails unless it is accepted. */
    public static void book(BookingInfo info) {
        Object[] result = new Object[1];
        BookingManager.getSharedInstance().createBooking(info, null, false, new BookingManager.CreateBookingCallback() {
            @Override
            public void onSuccess() {
                result[0] = true;
            }

            @Override
            public void onError(ResponseError data) {
                result[0] = data;
            }
        });
        waitFor(() -> result[0] != null);
        if (!Boolean.TRUE.equals(result[0])) {
            throw new AssertionError("booking refused: " + result[0]);
        }
    }
}
