package com.lorlador.lorlador;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.server.ApiServer;

import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Shared steps of the job tests: the replacement server, waiting on the main looper, a signed-in user. */
public final class AppTest {

    private AppTest() {
    }

    /** Runs the main looper until the condition holds (network answers arrive there), at most 20 s (a loaded machine is slow). */
    public static void waitFor(BooleanSupplier condition) {
        ApiServer.shared();
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.yield()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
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
}
