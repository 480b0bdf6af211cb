package com.lorlador.lorlador.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.services.db.ProviderFavorite;
import com.lorlador.lorlador.services.manager.ServicesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

// Issue 13 job 5: top-rated providers become favourites of "Myself", are reordered and removed.
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobTest {

    private final ServicesManager services = ServicesManager.getSharedInstance();

    private void await(Consumer<BaseManager.FinishCallback> call) {
        final Boolean[] ok = new Boolean[1];
        call.accept((success, message) -> ok[0] = success);
        AppTest.waitFor(() -> ok[0] != null);
        assertTrue(ok[0]);
    }

    private long providerAt(int rank) {
        await(cb -> services.reloadFavorites(0, 1, cb));
        for (ProviderFavorite favorite : services.getCachedFavorites(0, 1)) {
            if (favorite.getRank() == rank) {
                return favorite.getProviderId();
            }
        }
        return -1;
    }

    @Test
    public void topRatedProvidersAreAddedRankedAndRemoved() {
        AppTest.signUp();
        final Object[] top = new Object[1];
        services.fetchTopRatedProviders(1, (providers, error) -> top[0] = providers != null ? providers : error);
        AppTest.waitFor(() -> top[0] != null);
        List<?> providers = (List<?>) top[0];
        assertTrue(providers.size() >= 2);
        long first = ((com.lorlador.lorlador.services.db.Provider) providers.get(0)).getId();
        long second = ((com.lorlador.lorlador.services.db.Provider) providers.get(1)).getId();
        await(cb -> services.addFavorite(0, first, 1, null, cb));
        await(cb -> services.addFavorite(0, second, 1, null, cb));
        assertEquals(first, providerAt(1));

        long secondId = services.getFavoriteId(0, second, 1);
        await(cb -> services.reorderFavorite(0, secondId, 1, cb));
        assertEquals(second, providerAt(1));
        assertEquals(first, providerAt(2));

        await(cb -> services.removeFavorite(0, secondId, cb));
        assertEquals(first, providerAt(1));
        assertEquals(1, services.getCachedFavorites(0, 1).size());
    }
}
