/*
 * Drives two picker flows through Robolectric shadows, answering each started-for-result intent by
 * hand. In the first, UploadPrescriptionActivity's upload icon opens an "attach from" dialog whose
 * second item starts ACTION_GET_CONTENT; a photo URI from AppTest.photo comes back as the result,
 * and submitting must store a medical_uploads record for the test's medicalId. In the second, a
 * camera capture started from SettingsActivity is answered by writing a JPEG to the intent's
 * EXTRA_OUTPUT, saved through the edit button into user_photos, and must then show on
 * MainActivity's profile icon. Picasso's private targetToAction map is read by reflection to wait
 * until the settings' request for its icon is gone before the home opens.
 */
package com.lorlador.lorlador.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.PrescriptionResultDetailActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.UploadPrescriptionActivity;
import com.lorlador.lorlador.permissions.AppPermissionTest;
import com.lorlador.lorlador.settings.SettingsActivity;
import com.lorlador.server.ApiServer;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

// Pickers: the attachment picker's "Photo Gallery" (the photo picker's gallery flow) hands the chosen
// image to the prescription upload screen, which shows it and uploads it; a camera photo taken from
// the settings becomes the profile photo, which the home's menu shows.
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void galleryPhotoReachesThePrescriptionUpload() throws Exception {
        AppTest.signUp();
        // A random medicalId in [1,000,000, 2,000,000,000) tells this run's upload apart from
        // other medical_uploads records in the store.
        long medicalId = ThreadLocalRandom.current().nextLong(1000000, 2000000000);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), UploadPrescriptionActivity.class).putExtra("medicalId", medicalId);
        UploadPrescriptionActivity activity = Robolectric.buildActivity(UploadPrescriptionActivity.class, launch).setup().get();
        // The screen is the activity's first fragment; the picker dialog is its child, not the
        // activity's.
        Fragment screen = activity.getSupportFragmentManager().getFragments().get(0);
        activity.findViewById(R.id.iconUpload).performClick();
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("attach from") != null);
        DialogFragment picker = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("attach from");
        // Item 1 is the second entry; the action check below confirms it started the gallery's
        // GET_CONTENT intent.
        shadowOf((AlertDialog) picker.requireDialog()).clickOnItem(1);
        AppTest.waitFor(() -> true);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri picked = AppTest.photo(activity, "rx-photo.jpg");
        // receiveResult answers the original intent as the gallery would, with the photo's URI as
        // data.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        AppTest.waitFor(() -> true);
        // The shown name is the one the photo was created under.
        assertEquals("rx-photo.jpg", ((TextView) activity.findViewById(R.id.txtFileName)).getText().toString());
        activity.findViewById(R.id.btnSubmit).performClick();
        // The screen finishes after a submit; the screen it started is checked next.
        AppTest.waitFor(() -> activity.isFinishing());
        assertEquals(PrescriptionResultDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The comma after the id keeps id 12 from matching 123; the raw Predicate lets the lambda
        // pass to find.
        Predicate upload = r -> r.toString().contains("\"medical_id\":" + medicalId + ",");
        String stored = ApiServer.shared().store().find("medical_uploads", upload).get(0).toString();
        // The stored upload must keep the file name and a JPEG content type; the record is the
        // failure message.
        assertTrue(stored, stored.contains("\"file_name\":\"rx-photo.jpg\"") && stored.contains("\"content_type\":\"image/jpeg\""));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void cameraPhotoReachesTheProfilePhoto() throws Exception {
        AppTest.signUp();
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        // The camera feature and permission are set before SettingsActivity is built, so its
        // checks see them from the start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppPermissionTest.takePhoto(activity).requireView().findViewById(R.id.acceptButton).performClick();
        AppTest.waitFor(() -> true);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // As a camera app would, a 64 by 48 JPEG at quality 90 is written to the URI named in
        // EXTRA_OUTPUT; try-with-resources closes the stream before the result is sent.
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data; the photo exists only at the EXTRA_OUTPUT URI.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppTest.waitFor(() -> true);
        // The bitmap in the settings' temporary icon is kept to compare with the home's icon
        // later.
        Bitmap picked = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.setting_profile_icon_temp)).getDrawable()).getBitmap();
        activity.findViewById(R.id.edit).performClick();
        Predicate mine = r -> r.toString().contains("\"user_id\":" + userId + ",");
        // Matches this user's photo record, with the same trailing comma as above against prefix
        // matches.
        AppTest.waitFor(() -> !ApiServer.shared().store().find("user_photos", mine).isEmpty());
        // The settings' cache-only look at the new photo, which Picasso would join with the home's request
        // for that address, ends after its retries a moment later, as the user goes back.
        Field field = Picasso.class.getDeclaredField("targetToAction");
        field.setAccessible(true);
        // Picasso.with returns one shared instance; its map of targets to pending actions is read
        // live during the waits.
        Map<?, ?> requests = (Map<?, ?>) field.get(Picasso.with(activity));
        View icon = activity.findViewById(R.id.setting_profile_icon);
        // The request for the icon must first appear, then leave the map; without this wait the
        // next one could pass before the request began.
        AppTest.waitFor(() -> requests.containsKey(icon));
        AppTest.waitFor(() -> {
            // Each check moves the paused main looper's clock on by 500 ms so Picasso's delayed
            // work can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !requests.containsKey(icon);
        });
        // Back home, the menu draws the photo from the server's bytes.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Picasso hands its results over (and retries) by the clock, which moves on meanwhile.
        AppTest.waitFor(() -> {
            // Steps of 200 ms, until the home's icon shows the bitmap picked in the settings.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return AppTest.showsPhoto(home.findViewById(R.id.profileIcon), picked);
        });
    }
}
