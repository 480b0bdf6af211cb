/*
 * Exercises ServicesManager's favourites for profile 0 and service type 1, the same ids the rank
 * screen gets as extras. Each asynchronous call goes through await, which waits for its callback
 * and requires success, and providerAt reloads before reading a rank from the cache, so each rank
 * check sees the server's latest order. The first test adds two top-rated providers, moves the
 * second to rank 1 and removes it. The second shares a favourite from FavoritesRankActivity by
 * SMS, signs up a second user, opens the link through SplashActivity and accepts
 * ReceiveFavoriteDialog on MainActivity.
 */
package com.lorlador.lorlador.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.SplashActivity;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.favorites.dialog.ReceiveFavoriteDialog;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ProviderFavorite;
import com.lorlador.lorlador.services.manager.ServicesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

// Top-rated providers become favourites of "Myself", are reordered and removed;
// a favourite shared by SMS and opened by a friend as a link is added to the friend's.
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * One shared manager serves both users; the checks after the second signUp read the friend's
     * favourites through it.
     */
    private final ServicesManager services = ServicesManager.getSharedInstance();

    /**
     * Hands call a callback, waits until it has answered and fails unless success was true; a null
     * ok[0] means no answer yet.
     */
    private void await(Consumer<BaseManager.FinishCallback> call) {
        final Boolean[] ok = new Boolean[1];
        call.accept((success, message) -> ok[0] = success);
        AppTest.waitFor(() -> ok[0] != null);
        assertTrue(ok[0]);
    }

    /**
     * Returns the provider id at the given rank after a fresh reload, or -1 when no cached
     * favourite holds that rank, so a missing rank fails the assertEquals against a real id.
     */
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
        // At least two providers are needed so that two distinct favourites can be ranked.
        List<?> providers = topRated();
        assertTrue(providers.size() >= 2);
        long first = ((Provider) providers.get(0)).getId();
        long second = ((Provider) providers.get(1)).getId();
        // Added first, then second; the assertion below expects the earlier one at rank 1.
        await(cb -> services.addFavorite(0, first, 1, null, cb));
        await(cb -> services.addFavorite(0, second, 1, null, cb));
        assertEquals(first, providerAt(1));

        // The favourite's own id, not the provider's, is what reorder and remove take.
        long secondId = services.getFavoriteId(0, second, 1);
        // Moving the second to rank 1 pushes the first down: first=1, second=2 becomes second=1,
        // first=2.
        await(cb -> services.reorderFavorite(0, secondId, 1, cb));
        assertEquals(second, providerAt(1));
        assertEquals(first, providerAt(2));

        // After removal the first is back at rank 1 and is the only cached favourite.
        await(cb -> services.removeFavorite(0, secondId, cb));
        assertEquals(first, providerAt(1));
        assertEquals(1, services.getCachedFavorites(0, 1).size());
    }

    @Test
    public void aFavouriteSharedBySmsAndOpenedByAFriendIsAdded() {
        AppTest.signUp();
        long provider = ((Provider) topRated().get(0)).getId();
        await(cb -> services.addFavorite(0, provider, 1, null, cb));
        Context app = RuntimeEnvironment.getApplication();
        // The extras profileId 0 and serviceTypeId 1 match the favourite just added.
        FavoritesRankActivity rank = Robolectric.buildActivity(FavoritesRankActivity.class, new Intent(app, FavoritesRankActivity.class)
                .putExtra("profileId", 0L).putExtra("serviceTypeId", 1L)).setup().visible().get();
        Fragment screen = rank.getSupportFragmentManager().findFragmentById(rank.getMainContainerId());
        // The share button exists only once the screen's view is built, so it is looked up until
        // found.
        AppTest.waitFor(() -> screen.getView().findViewById(R.id.share) != null);
        screen.getView().findViewById(R.id.share).performClick();
        // The share dialog is a child fragment of the screen, found by its tag.
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("share_favorite_dialog") != null);
        screen.getChildFragmentManager().findFragmentByTag("share_favorite_dialog").getView().findViewById(R.id.send_via_sms).performClick();
        Intent[] sms = new Intent[1];
        // The assignment inside the condition keeps the intent that getNextStartedActivity removes
        // from the queue.
        AppTest.waitFor(() -> (sms[0] = shadowOf(rank).getNextStartedActivity()) != null);
        String body = sms[0].getStringExtra("sms_body");
        // The link is the last space-separated word of the body; for a body "open a b" it would be
        // "b".
        String link = body.substring(body.lastIndexOf(' ') + 1);

        // The friend opens the link, then the home.
        AppTest.signUp();
        // setClassName routes the VIEW intent to SplashActivity; setup() runs it and the activity
        // itself is not kept.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClassName(app, SplashActivity.class.getName())).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // instanceof also rejects a null lookup, so the wait ends only once the dialog is added
        // under this tag.
        AppTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("favorite_share_dialog") instanceof ReceiveFavoriteDialog);
        ReceiveFavoriteDialog dialog = (ReceiveFavoriteDialog) main.getSupportFragmentManager().findFragmentByTag("favorite_share_dialog");
        AppTest.waitFor(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.acceptButton).performClick();
        // The AddDialog child appearing is the sign used here that the accept went through before
        // ranks are read.
        AppTest.waitFor(() -> dialog.getChildFragmentManager().findFragmentByTag("AddDialog") != null);
        // The shared provider is now rank 1 among the friend's favourites.
        assertEquals(provider, providerAt(1));
    }

    private List<?> topRated() {
        final Object[] top = new Object[1];
        // top[0] holds the list, else the error; the cast below assumes the list arrived.
        services.fetchTopRatedProviders(1, (providers, error) -> top[0] = providers != null ? providers : error);
        AppTest.waitFor(() -> top[0] != null);
        return (List<?>) top[0];
    }
}
