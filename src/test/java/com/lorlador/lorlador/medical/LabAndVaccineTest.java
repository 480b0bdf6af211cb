/*
 * Drives the lab order cart, the lab package picker and the vaccine picker under Robolectric
 * against the server's data. await and myMedicalId prepare the account: a successful catalogue
 * load, and for the vaccine test a medical profile followed by a profile reload. Each test builds
 * an activity from an intent, waits for visible texts, clicks buttons, and reads the result code
 * and result intent extras from the Robolectric shadow. Each flow includes a recreate to check
 * that the picked items survive it. The prescribed-test flow hands the picker's result back to the
 * cart with receiveResult, then ends at MapActivity with the cached booking options.
 */
package com.lorlador.lorlador.medical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.main.MapActivity;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResult;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.menu.medical.screen.medical.PrescribedTestActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.PrescriptionResultDetailActivity;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.promo.PromoPaymentTest;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.medical.screen.VaccinationInfoScreen;
import com.lorlador.lorlador.medical.screen.VaccinationScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;

// Lab orders and the lab package, test and vaccine pickers (medical/MedicalActivity), against the server.
@RunWith(RobolectricTestRunner.class)
public class LabAndVaccineTest {

    /**
     * The callback stores TRUE on success or the message as a string, which is never null even for
     * a null message. The wait therefore ends on either outcome, and a failure shows its message
     * in the assertion.
     */
    private static void await(Consumer<BaseManager.FinishCallback> call) {
        Object[] ok = new Object[1];
        call.accept((success, message) -> ok[0] = success ? Boolean.TRUE : "" + message);
        AppTest.waitFor(() -> ok[0] != null);
        assertEquals(Boolean.TRUE, ok[0]);
    }

    /**
     * Text of the activity's whole window, as PromoPaymentTest.texts collects it from the decor
     * view.
     */
    private static String texts(Activity activity) {
        return PromoPaymentTest.texts(activity.getWindow().getDecorView());
    }

    /** The user's own medical ID (profile 0, an adult woman), which a consult asks for. */
    public static void myMedicalId() {
        NewProfileInfo info = new NewProfileInfo();
        info.setFirstName("Ana");
        info.setLastName("Cruz");
        info.setGender("female");
        info.setBirthday(new java.util.Date(631152000000L));
        Object[] saved = new Object[1];
        // Stores the saved profile or the error text, then only waits; unlike await, success is
        // not asserted here.
        MedicalProfilesManager.getSharedInstance().addMedicalProfile(0, info, (p, error) -> saved[0] = p != null ? p : "" + error);
        AppTest.waitFor(() -> saved[0] != null);
        await(cb -> BookingProfilesManager.getSharedInstance().reloadProfiles(cb));   // as the creation screen does
    }

    @Test
    public void prescribedTestCartAddsAPackageAndConfirms() {
        AppTest.signUp();
        await(cb -> ServicesManager.getSharedInstance().reloadServiceData(14.5547, 121.0244, cb));
        // A random medical ID in a wide range keeps this test from sharing an ID with any other
        // run.
        long medicalId = ThreadLocalRandom.current().nextLong(1000000, 2000000000);
        Object[] got = new Object[1];
        MedicalManager.getSharedInstance().getPrescriptionList(medicalId, (list, error) -> got[0] = list);
        AppTest.waitFor(() -> got[0] != null);
        long labOrderId = 0;
        // Keeps the id of the last result labelled Laboratory request; labOrderId stays 0 if there
        // is none.
        for (PrescriptionResult result : (List<PrescriptionResult>) got[0]) {
            labOrderId = result.getLabel().equals("Laboratory request") ? result.getId() : labOrderId;
        }
        Intent open = new Intent().putExtra("resultId", labOrderId).putExtra("medicalId", medicalId);
        Activity detail = Robolectric.buildActivity(PrescriptionResultDetailActivity.class, open).setup().visible().get();
        // The detail screen loads asynchronously, and the Book button is clicked only once it is
        // visible.
        AppTest.waitFor(() -> detail.findViewById(R.id.btnBook).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnBook).performClick();
        ActivityController<PrescribedTestActivity> opened = Robolectric.buildActivity(PrescribedTestActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible();
        AppTest.waitFor(() -> texts(opened.get()).contains("Complete blood count"));
        // A rotation re-creates the cart, which shows the same order.
        Activity cart = opened.recreate().get();
        // The order's test and the lab's service charge: 350 + 300.
        AppTest.waitFor(() -> texts(cart).contains("Complete blood count") && texts(cart).contains("650.00"));
        // The window text must list the 350 test line directly before the 300 service charge, each
        // on its own line with the peso sign.
        assertTrue(texts(cart), texts(cart).contains("\u20b1350.00\nService Charge\n\u20b1300.00\n"));

        cart.findViewById(R.id.btnAddTest).performClick();
        // The picker is opened with the intent the cart started, and the same intent is given back
        // in receiveResult below.
        Intent pick = shadowOf(cart).getNextStartedActivity();
        Activity medical = Robolectric.buildActivity(MedicalActivity.class, pick).setup().visible().get();
        AppTest.waitFor(() -> texts(medical).contains("Basic Health"));
        assertTrue(AppTest.withText(medical.getWindow().getDecorView(), "Blood tests").getHeight() > 0);   // a lab category's card shows its name
        medical.findViewById(R.id.btnSelect).performClick();
        // After selecting the package, the cart shows two items: the order's test and the package.
        AppTest.waitFor(() -> texts(medical).contains("(2 items)"));
        medical.findViewById(R.id.btnDone).performClick();
        assertEquals(MedicalActivity.RESULT_SELECT_AND_GO, shadowOf(medical).getResultCode());
        // Feeds the picker's result code and intent back to the cart as if the picker had
        // finished.
        shadowOf(cart).receiveResult(pick, MedicalActivity.RESULT_SELECT_AND_GO, shadowOf(medical).getResultIntent());
        // The total rises from 650.00 to 1,350.00, so the added package is 700.
        AppTest.waitFor(() -> texts(cart).contains("1,350.00") && texts(cart).contains("Basic Health Package"));

        cart.findViewById(R.id.btnConfirm).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        BookingOptions cached = BookingOptions.getCachedBookingOptions(cart);
        // Confirming caches the booking options; the booking they build must carry package 401
        // among its extra package ids.
        assertTrue(cached.createBookingInfo().getServiceInfo().getExtPackageIds().contains(401L));
    }

    @Test
    public void vaccinePickerOffersTheProfilesAgeGroupAndReturnsTheChoice() {
        AppTest.signUp();
        await(cb -> ServicesManager.getSharedInstance().reloadServiceData(14.5547, 121.0244, cb));
        // The vaccine picker needs profile 0 to have a medical profile, so its age group can be
        // chosen.
        myMedicalId();
        long[] none = new long[0];
        // Service type 4 with profile 0 and empty arrays for all four package extras means the
        // picker starts with nothing chosen.
        Intent pick = new Intent().putExtra(MedicalActivity.EXTRA_SERVICE_TYPE_ID, 4L).putExtra(MedicalActivity.EXTRA_PROFILE_ID, 0L)
                .putExtra(MedicalActivity.EXTRA_PACKAGES, none).putExtra(MedicalActivity.EXTRA_PACKAGE_ITEMS, none)
                .putExtra(MedicalActivity.EXTRA_ACTIVE_PACKAGE_ID, none).putExtra(MedicalActivity.EXTRA_ACTIVE_PACKAGE_ITEM_ID, none);
        ActivityController<MedicalActivity> opened = Robolectric.buildActivity(MedicalActivity.class, pick).setup().visible();
        MedicalActivity medical = opened.get();
        AppTest.waitFor(() -> texts(medical).contains("Vaccines for adults") && texts(medical).contains("Pneumococcal vaccine"));
        // Only the adult group is listed: the MMR vaccine is absent, while a 1,700.00 price and a
        // dose note are shown.
        assertTrue(texts(medical).contains("1,700.00") && !texts(medical).contains("MMR vaccine") && texts(medical).contains("One dose a year."));

        // btnSelect is clicked before More info, and the info page then shows the influenza
        // vaccine as Selected.
        medical.findViewById(R.id.btnSelect).performClick();
        medical.findViewById(R.id.btnMoreInfo).performClick();
        AppTest.waitFor(() -> medical.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof VaccinationInfoScreen);
        View infoView = medical.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        String shown = PromoPaymentTest.texts(infoView);
        assertTrue(shown, shown.contains("Influenza vaccine") && shown.contains("1,200.00") && shown.contains("Selected"));
        // A rotation on the info page re-creates the picker and the page; the choice stays in the cart.
        MedicalActivity rotated = opened.recreate().get();
        // Back from the re-created info page returns to VaccinationScreen, whose own Done button
        // returns the cart.
        rotated.onBackPressed();
        AppTest.waitFor(() -> rotated.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof VaccinationScreen);
        rotated.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView().findViewById(R.id.btnDone).performClick();
        assertEquals(MedicalActivity.RESULT_SELECT_AND_GO, shadowOf(rotated).getResultCode());
        // The picked vaccine comes back as a single package item, 601, under EXTRA_PACKAGE_ITEMS.
        assertArrayEquals(new long[] {601}, shadowOf(rotated).getResultIntent().getLongArrayExtra(MedicalActivity.EXTRA_PACKAGE_ITEMS));
    }

    @Test
    public void labPackagePickedBeforeARotationIsStillReturned() {
        AppTest.signUp();
        await(cb -> ServicesManager.getSharedInstance().reloadServiceData(14.5547, 121.0244, cb));
        long[] none = new long[0];
        // Service type 3 with the same empty extras opens the lab picker with an empty cart.
        Intent pick = new Intent().putExtra(MedicalActivity.EXTRA_SERVICE_TYPE_ID, 3L).putExtra(MedicalActivity.EXTRA_PROFILE_ID, 0L)
                .putExtra(MedicalActivity.EXTRA_PACKAGES, none).putExtra(MedicalActivity.EXTRA_PACKAGE_ITEMS, none)
                .putExtra(MedicalActivity.EXTRA_ACTIVE_PACKAGE_ID, none).putExtra(MedicalActivity.EXTRA_ACTIVE_PACKAGE_ITEM_ID, none);
        ActivityController<MedicalActivity> controller = Robolectric.buildActivity(MedicalActivity.class, pick).setup().visible();
        AppTest.waitFor(() -> texts(controller.get()).contains("Basic Health"));
        controller.get().findViewById(R.id.btnSelect).performClick();
        // Matches "(1 item" as a prefix, so it holds whether the label reads item or items.
        AppTest.waitFor(() -> texts(controller.get()).contains("(1 item"));

        // The screen turns; the package is still in the cart afterwards.
        MedicalActivity medical = controller.recreate().get();
        AppTest.waitFor(() -> texts(medical).contains("Basic Health"));
        medical.findViewById(R.id.btnDone).performClick();
        // After the recreate, Done returns the package picked before it, 401, under
        // EXTRA_PACKAGES.
        assertArrayEquals(new long[] {401}, shadowOf(medical).getResultIntent().getLongArrayExtra(MedicalActivity.EXTRA_PACKAGES));
    }
}
