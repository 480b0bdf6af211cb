package com.lorlador.lorlador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The README's start command: starts the replacement server, lets Robolectric create LorladorApp
 * from the manifest, launches the launcher activity (or -Dlaunch.activity=NAME), follows the
 * activities it starts, prints each one shown and saves a PNG of its window under target/launcher.
 * With -Dlaunch.signup=true it first signs up a new user by email and verifies a mobile number with
 * the code the server stored, so the start is signed in and goes on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        ApiServer.shared();
        if (Boolean.getBoolean("launch.signup")) {
            AppTest.signUp();
            verifyNumber("+639170000001");
        }
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        for (int shown = 1; intent != null && shown <= 10; shown++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            File png = save(activity, shown);
            System.out.println("shown: " + type.getName() + (activity.isFinishing() ? " (finished)" : "") + " -> " + png);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void verifyNumber(String number) {
        AccountManager accounts = AccountManager.getSharedInstance();
        Object[] done = new Object[1];
        accounts.updateMobileNumber(number, null, (ok, message) -> done[0] = ok);
        AppTest.waitFor(() -> done[0] != null);
        Predicate mine = row -> row.toString().contains(number);
        List codes = ApiServer.shared().store().find("number_codes", mine);
        Matcher code = Pattern.compile("\"code\":\"(\\d+)\"").matcher(codes.get(codes.size() - 1).toString());
        code.find();
        done[0] = null;
        accounts.validateCode(number, code.group(1), (ok, message) -> done[0] = ok);
        AppTest.waitFor(() -> done[0] != null);
    }

    private static File save(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("user.dir"), "target/launcher/" + index + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
