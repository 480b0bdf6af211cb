/*
 * Checks the home dashboard that MainActivity shows in its main container after AppTest.signUp:
 * the header and body pagers, the corporate tab, the health pass, My Health measurements, the
 * MeasureMe pickers and the profile frame. employee appends a corporate_employees seed row for the
 * signed-up email, so the home screen's work-details load finds the user as an employee of company
 * 501. Later lookups use that row's card number and hash_id: the health pass shows the card, and a
 * temperature record tied to the same hash appears under My Health. Each test builds its own
 * MainActivity and reads fragments through the support and child fragment managers.
 */
package com.lorlador.lorlador.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.menu.medical.screen.HealthPassScreen;
import com.lorlador.lorlador.menu.medical.screen.MyHealthScreen;
import com.lorlador.lorlador.menu.medical.screen.ape.MyHealthAPEScreen;
import com.lorlador.lorlador.menu.medical.screen.health.MeasureMeScreen;
import com.lorlador.lorlador.menu.medical.screen.medical.MyHealthMedicalScreen;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.menu.screen.LorladorHeaderScreen;
import com.lorlador.lorlador.menu.screen.LorladorMenuScreen;
import com.lorlador.lorlador.profiles.BookingProfilesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Store;

// The home dashboard: MainActivity's MenuScreen with its header and body pagers.
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void signedInHomeShowsTheLorladorHeaderAndMenu() {
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        Fragment home = main.getSupportFragmentManager().findFragmentById(main.getMainContainerId());
        assertTrue(String.valueOf(home), home instanceof MenuScreen);
        ViewPager2 header = home.getView().findViewById(R.id.headerViewPager);
        ViewPager2 body = home.getView().findViewById(R.id.menuViewPager);
        assertEquals(0, header.getCurrentItem());
        assertEquals(0, body.getCurrentItem());
        boolean lorladorHeader = false, lorladorMenu = false;
        // The pager pages are child fragments of MenuScreen; both a Lorlador header page and a
        // Lorlador menu page must be among them.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            lorladorHeader |= page instanceof LorladorHeaderScreen;
            lorladorMenu |= page instanceof LorladorMenuScreen;
        }
        assertTrue(lorladorHeader);
        assertTrue(lorladorMenu);
    }

    /** Makes the signed-up user an employee of the seeded company, with the given pass. */
    private static void employee(String email, String hashId) throws Exception {
        Store store = ApiServer.shared().store();
        // Reads the seeded array as JSON text through Store's seedArray method, called by
        // reflection.
        String employees = String.valueOf(Store.class.getMethod("seedArray", String.class).invoke(store, "corporate_employees"));
        // Drops the last character, the array's closing bracket, and appends one employee object
        // before closing the array again; the role is EMPLOYEE and the card number is ACME-7.
        store.putSeed("corporate_employees", employees.substring(0, employees.length() - 1) + ",{\"corporate_id\":501,"
                + "\"email\":\"" + email + "\",\"role\":\"EMPLOYEE\",\"card_number\":\"ACME-7\",\"hash_id\":\"" + hashId + "\"}]");
    }

    @Test
    public void employeeOpensTheHealthPassWithItsQrCode() throws Exception {
        // signUp returns the new account's email, so the seeded employee row matches the signed-in
        // user; the hash is the fixed pass-7.
        employee(AppTest.signUp(), "pass-7");
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted and the tracking preference is switched on before
        // MainActivity is built, so both are in place when its setup runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CorporateManager.getSharedInstance().setPrefsTrackingLocation(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuScreen home = (MenuScreen) main.getSupportFragmentManager().findFragmentById(main.getMainContainerId());
        // The corporate tab joins the first dashboard once the work details arrive.
        TabLayout tabs = home.getView().findViewById(R.id.tabMenu);
        // The tab count reaches 2 only after the work details load, and the second tab carries the
        // corporate label.
        AppTest.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals(app.getString(R.string.str_corporate), tabs.getTabAt(1).getText().toString());
        // Opening the health pass replaces MenuScreen in the main container with HealthPassScreen.
        home.onHealthPassOpened();
        AppTest.waitFor(() -> true);
        Fragment pass = main.getSupportFragmentManager().findFragmentById(main.getMainContainerId());
        assertTrue(String.valueOf(pass), pass instanceof HealthPassScreen);
        // The ID line is built from the card number seeded by employee.
        assertEquals("ID Number: ACME-7", ((TextView) pass.getView().findViewById(R.id.txtIDNumber)).getText().toString());
        // A set drawable on the QR view shows that a code image was generated for the pass.
        assertNotNull(((ImageView) pass.getView().findViewById(R.id.employeeQr)).getDrawable());
    }

    @Test
    public void employeeTappingTheCorporateTabSeesItsDisclaimer() throws Exception {
        String email = AppTest.signUp();
        // The hash here is derived from the email, as in the next test, where a stored record uses
        // the same value.
        employee(email, "pass-" + email);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuScreen home = (MenuScreen) main.getSupportFragmentManager().findFragmentById(main.getMainContainerId());
        TabLayout tabs = home.getView().findViewById(R.id.tabMenu);
        AppTest.waitFor(() -> tabs.getTabCount() == 2);
        // The disclaimer fragment must not exist before the tap, so its presence afterwards comes
        // from the tap itself.
        assertNull(home.getChildFragmentManager().findFragmentByTag("corporate_disclaimer"));
        AppTest.tap(tabs.getTabAt(1).view);
        // Tapping the second tab moves the body pager to page 1 and adds the fragment tagged
        // corporate_disclaimer.
        assertEquals(1, ((ViewPager2) home.getView().findViewById(R.id.menuViewPager)).getCurrentItem());
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("corporate_disclaimer"));
    }

    @Test
    public void employeeWithAStoredMeasurementSeesItInMyHealth() throws Exception {
        String email = AppTest.signUp();
        employee(email, "pass-" + email);
        // The temperature record carries the same hash_id as the employee row, which links the
        // measurement to this user.
        ApiServer.shared().store().insert("temperature_records", "{\"hash_id\":\"pass-" + email
                + "\",\"temperature\":\"36.6\",\"level\":\"NORMAL\",\"date_created\":\"2026-01-05T08:00:00Z\"}");
        NewProfileInfo info = new NewProfileInfo();
        info.setFirstName("Ana");
        info.setLastName("Cruz");
        info.setGender(com.lorlador.lorlador.profiles.db.Gender.Female.raw);
        info.setBirthday(new java.util.Date(631152000000L));
        Object[] saved = new Object[1];
        // Adds a medical profile for profile 0 and waits for either the profile or the error text,
        // without asserting which one arrived.
        MedicalProfilesManager.getSharedInstance().addMedicalProfile(0, info, (p, error) -> saved[0] = p != null ? p : "" + error);
        AppTest.waitFor(() -> saved[0] != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        Fragment home = main.getSupportFragmentManager().findFragmentById(main.getMainContainerId());
        // The My Health entry lives on the header page, so the click goes through that page's
        // view.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof LorladorHeaderScreen) {
                page.getView().findViewById(R.id.swipeMyHealth).performClick();
            }
        }
        AppTest.waitFor(() -> main.getSupportFragmentManager().findFragmentById(main.getMainContainerId()) instanceof MyHealthScreen);
        // MyHealthScreen keeps its pages in its own child fragment manager, so they are searched
        // there.
        FragmentManager pages = main.getSupportFragmentManager().findFragmentById(main.getMainContainerId()).getChildFragmentManager();
        AppTest.waitFor(() -> pages.getFragments().stream().anyMatch(f -> f instanceof MyHealthMedicalScreen));
        Fragment medical = pages.getFragments().stream().filter(f -> f instanceof MyHealthMedicalScreen).findFirst().get();
        TabLayout tabs = medical.getView().findViewById(R.id.tabLayout);
        // A second tab, labelled APE, appears once the employee data arrives.
        AppTest.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("APE", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).view.performClick();
        // The wait ends only when the APE page exists and its temperature field reads 36.6 deg.C,
        // built from the stored value 36.6.
        AppTest.waitFor(() -> medical.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyHealthAPEScreen
                && "36.6 deg.C".equals(((TextView) f.getView().findViewById(R.id.txtTemp)).getText().toString())));
        View temperature = AppTest.withText(main.getWindow().getDecorView(), "36.6 deg.C");
        // The label Body temperature must sit in the same parent view as the temperature value.
        assertNotNull(AppTest.withText((View) temperature.getParent(), "Body temperature"));
    }

    @Test
    public void measureMePickersShowBmiNumbersAndPressureReadings() {
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        MeasureMeScreen screen = MeasureMeScreen.newInstance();
        // commitNow adds the screen at once, so its view and pickers can be read on the next
        // lines.
        main.getSupportFragmentManager().beginTransaction().add(main.getMainContainerId(), screen).commitNow();
        // The current and the goal BMI pickers, as the screen shows them.
        for (int id : new int[] {R.id.npCurrentBMI, R.id.npGoalBMI}) {
            NumberPicker bmi = screen.getView().findViewById(id);
            assertEquals(View.VISIBLE, bmi.getVisibility());
            assertEquals(99, bmi.getMaxValue());
            // Each displayed value is the plain index, so index 22 reads "22" within the range 0
            // to 99.
            assertEquals("22", bmi.getDisplayedValues()[22]);
        }
        // The blood pressure picker: the same 0–249 range, labelled in mmHg.
        NumberPicker bloodPressure = screen.getView().findViewById(R.id.npBloodPressure);
        assertEquals(249, bloodPressure.getMaxValue());
        // The blood pressure picker also shows its index as the number, with an mmHg suffix, up to
        // 249.
        assertEquals("120 mmHg", bloodPressure.getDisplayedValues()[120]);
    }

    @Test
    public void profileFrameOpensBookingProfilesByATap() {
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        View home = main.getSupportFragmentManager().findFragmentById(main.getMainContainerId()).getView();
        // A positive scroll range means the app bar can collapse above the home content.
        assertTrue(((AppBarLayout) home.findViewById(R.id.appBar)).getTotalScrollRange() > 0);
        View frame = home.findViewById(R.id.profileFrame);
        assertTrue(frame.isEnabled());
        AppTest.tap(frame);
        // A tap on the profile frame starts BookingProfilesActivity, read as the next intent the
        // activity started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BookingProfilesActivity.class.getName(), next.getComponent().getClassName());
    }
}
