package com.lorlador.lorlador.zen_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Saved addresses (added, verified on the map, listed, selected, edited, removed; the server keeps the last one) and the city.
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    private final ZenLocationManager locations = ZenLocationManager.getSharedInstance();

    private ClientLocation add(String type, String name) {
        ClientLocationInfo info = new ClientLocationInfo();
        info.setType(type);
        info.setName(name);
        info.setLabel(name);
        info.setAddress("12 Ayala Ave, Makati");
        info.setLatitude(14.55);
        info.setLongitude(121.02);
        final Object[] result = new Object[1];
        locations.addLocation(info, (location, status) -> result[0] = location != null ? location : "failed");
        AppTest.waitFor(() -> result[0] != null);
        assertTrue(result[0] instanceof ClientLocation);
        return (ClientLocation) result[0];
    }

    private boolean remove(long id) {
        final Boolean[] ok = new Boolean[1];
        locations.removeLocation(id, (success, message) -> ok[0] = success);
        AppTest.waitFor(() -> ok[0] != null);
        return ok[0];
    }

    @Test
    public void theServerKeepsTheLastAddress() {
        AppTest.signUp();
        ClientLocation home = add("home", "Casa Cruz");
        locations.reloadLocations();
        AppTest.waitFor(() -> !locations.isReloading());
        for (ClientLocation old : locations.getCachedLocations().toArray(new ClientLocation[0])) {
            if (old.getLocationId() != home.getLocationId()) {
                assertTrue(remove(old.getLocationId()));
            }
        }
        assertFalse(remove(home.getLocationId()));
        assertEquals(1, locations.getCachedLocations().size());
        assertNotNull(locations.getLocation(home.getLocationId()));
    }

    /** The view of the screen on top in the activity's container. */
    private static View screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
    }

    /** From the home, the user taps Locations in the side menu; the activity it starts. */
    private static FragmentActivity openLocations() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        main.findViewById(R.id.locations_cell).performClick();
        Intent[] next = new Intent[1];
        AppTest.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        FragmentActivity activity = Robolectric.buildActivity(ClientLocationActivity.class, next[0]).setup().visible().get();
        AppTest.waitFor(() -> true);
        return activity;
    }

    /** Taps the button of the dialog shown by the screen on top under the tag. */
    private static void tapDialog(FragmentActivity activity, String tag, int button) {
        FragmentManager children = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getChildFragmentManager();
        AppTest.waitFor(() -> children.findFragmentByTag(tag) != null && children.findFragmentByTag(tag).getView() != null);
        children.findFragmentByTag(tag).requireView().findViewById(button).performClick();
        AppTest.waitFor(() -> true);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void condoIsVerifiedOnTheMapSavedListedSelectedEditedAndRemoved() {
        AppTest.signUp();
        android.location.LocationManager platform = AppTest.locationOn();
        add("home", "Casa Cruz");

        // Add: the type, then the map centred on the user's fix shows the address found there.
        FragmentActivity adding = openLocations();
        AppTest.tap(screen(adding).findViewById(R.id.add));
        AppTest.waitFor(() -> screen(adding).findViewById(R.id.condo_btn) != null);
        assertNotNull(AppTest.withText(screen(adding), "What kind of place is it?"));
        screen(adding).findViewById(R.id.condo_btn).performClick();
        AppTest.waitFor(() -> screen(adding).findViewById(R.id.proceedButton) != null);
        FragmentManager verify = adding.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getChildFragmentManager();
        AppTest.waitFor(() -> verify.getFragments().stream().anyMatch(f -> f instanceof AppPermissionDialog));
        verify.getFragments().stream().filter(f -> f instanceof AppPermissionDialog).findFirst().get()
                .requireView().findViewById(R.id.acceptButton).performClick();
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(14.5507);
        fix.setLongitude(121.0509);
        fix.setTime(System.currentTimeMillis());
        shadowOf(platform).simulateLocation(fix);
        TextView address = screen(adding).findViewById(R.id.address1);
        String none = adding.getString(R.string.str_location_add_verify_address1);
        AppTest.waitFor(() -> !address.getText().toString().isEmpty() && !none.contentEquals(address.getText()));
        assertTrue(AppTest.withText(screen(adding), "Move the map until the pin marks your address") != null);
        // Bonifacio High Street, nearer Makati's centre than Taguig's, is named with its own city.
        assertEquals("7th Avenue, Taguig", ((TextView) screen(adding).findViewById(R.id.address2)).getText().toString());
        screen(adding).findViewById(R.id.proceedButton).performClick();
        AppTest.waitFor(() -> screen(adding).findViewById(R.id.condo_name) != null);
        View details = screen(adding);
        ((TextView) details.findViewById(R.id.condo_name)).setText("Salcedo Tower");
        ((TextView) details.findViewById(R.id.unit_no)).setText("12B");
        ((TextView) details.findViewById(R.id.label)).setText("Tower flat");
        details.findViewById(R.id.save).performClick();
        tapDialog(adding, "location_saved_success", R.id.done);
        assertTrue(adding.isFinishing());

        // Listed with the home, the new one first as the selected; the user picks it.
        // The side menu's intent again (the menu starts it once the drawer has closed, which the drawer
        // left closed by the first tap no longer reports here).
        FragmentActivity list = Robolectric.buildActivity(ClientLocationActivity.class, ClientLocationActivity.getLaunchIntent(
                Robolectric.buildActivity(MainActivity.class).setup().get(), "side_menu")).setup().visible().get();
        RecyclerView rows = screen(list).findViewById(R.id.locationList);
        AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        View condoRow = rows.getChildAt(0);
        assertEquals("Tower flat", ((TextView) condoRow.findViewById(R.id.label)).getText().toString());
        assertTrue(((TextView) condoRow.findViewById(R.id.address)).getText().length() > 0);
        condoRow.findViewById(R.id.card).performClick();
        assertTrue(list.isFinishing());
        assertEquals("Tower flat", locations.getSelectedLocation().getLabel());

        // Edited: the row's edit opens the condo's screen; Save updates it and the list shows it.
        FragmentActivity editing = Robolectric.buildActivity(ClientLocationActivity.class, ClientLocationActivity.getLaunchIntent(
                Robolectric.buildActivity(MainActivity.class).setup().get(), "side_menu")).setup().visible().get();
        RecyclerView saved = screen(editing).findViewById(R.id.locationList);
        AppTest.waitFor(() -> saved.getChildCount() == 2);
        saved.getChildAt(0).findViewById(R.id.edit).performClick();
        AppTest.waitFor(() -> screen(editing).findViewById(R.id.condo_name) != null);
        ((TextView) screen(editing).findViewById(R.id.label)).setText("Salcedo flat");
        screen(editing).findViewById(R.id.save).performClick();
        tapDialog(editing, "location_update_success", R.id.done);
        screen(editing).findViewById(R.id.closeButton).performClick();
        AppTest.waitFor(() -> screen(editing).findViewById(R.id.locationList) != null);
        RecyclerView edited = screen(editing).findViewById(R.id.locationList);
        AppTest.waitFor(() -> edited.getChildCount() == 2);
        assertEquals("Salcedo flat", ((TextView) edited.getChildAt(0).findViewById(R.id.label)).getText().toString());

        // Removed: its screen's delete, confirmed; the list and the server keep the home alone.
        edited.getChildAt(0).findViewById(R.id.edit).performClick();
        AppTest.waitFor(() -> screen(editing).findViewById(R.id.condo_name) != null);
        screen(editing).findViewById(R.id.delete).performClick();
        tapDialog(editing, "location_update_success", R.id.delete);
        AppTest.waitFor(() -> screen(editing).findViewById(R.id.locationList) != null);
        RecyclerView left = screen(editing).findViewById(R.id.locationList);
        AppTest.waitFor(() -> left.getChildCount() == 1);
        assertEquals("Casa Cruz", ((TextView) left.getChildAt(0).findViewById(R.id.label)).getText().toString());
        locations.reloadLocations();
        AppTest.waitFor(() -> !locations.isReloading());
        assertEquals(1, locations.getCachedLocations().size());
    }

    @Test
    public void cityIsFoundByReverseGeocodingAndBySearch() {
        AppTest.signUp();
        final Object[] geo = new Object[1];
        locations.loadGeoLocation(14.5571, 121.0232, (location, status) -> geo[0] = location != null ? location : "" + status);
        AppTest.waitFor(() -> geo[0] != null);
        assertEquals("Makati", ((com.lorlador.lorlador.zen_location.db.GeoLocation) geo[0]).getCity());

        final Object[] cities = new Object[1];
        locations.loadSearchedCityList("Tagu", (list, status) -> cities[0] = list != null ? list : "" + status);
        AppTest.waitFor(() -> cities[0] != null);
        java.util.List<?> found = (java.util.List<?>) cities[0];
        assertEquals(1, found.size());
        assertEquals("Taguig", ((com.lorlador.lorlador.zen_location.api.data.SearchedCity) found.get(0)).getName());
    }
}
