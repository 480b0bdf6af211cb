package com.lorlador.lorlador.zen_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Issue 13 jobs 6 and 7: saved addresses (added, listed, edited, removed; the last one is kept) and the city.
@RunWith(RobolectricTestRunner.class)
public class AddressesJobTest {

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
    public void addressesAreAddedListedEditedAndTheLastIsKept() {
        AppTest.signUp();
        locations.reloadLocations();
        AppTest.waitFor(() -> !locations.isReloading());
        for (ClientLocation old : locations.getCachedLocations().toArray(new ClientLocation[0])) {
            remove(old.getLocationId());
        }
        ClientLocation home = add("home", "Casa Cruz");
        ClientLocation office = add("office", "Tower One");

        Activity list = Robolectric.buildActivity(ClientLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientLocationActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(com.lorlador.lorlador.R.id.locationList);
        AppTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);

        ClientLocationInfo edit = new ClientLocationInfo(home);
        edit.setName("Casa Lola");
        final Object[] updated = new Object[1];
        locations.updateLocation(edit, (location, status) -> updated[0] = location != null ? location : "failed");
        AppTest.waitFor(() -> updated[0] != null);
        locations.reloadLocations();
        AppTest.waitFor(() -> !locations.isReloading());
        assertEquals("Casa Lola", locations.getLocation(home.getLocationId()).getName());

        assertTrue(remove(office.getLocationId()));
        assertFalse(remove(home.getLocationId()));
        assertEquals(1, locations.getCachedLocations().size());
        assertNotNull(locations.getLocation(home.getLocationId()));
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
