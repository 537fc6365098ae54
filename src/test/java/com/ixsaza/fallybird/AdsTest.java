/*
 * Tests AndroidLauncher's interstitial ad handling under Robolectric: showing an ad from another
 * thread, reloading after an ad is shown, a failed first load, and the network check. The tests
 * cut the network through the shadowed ConnectivityManager so that later loads fail. A shown ad
 * then leaves nothing loaded, which lets a test tell a shown ad from one that is still waiting.
 */
package com.ixsaza.fallybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void showInterstitialFromTheRenderThreadShowsTheLoadedAdOnTheUiThread() throws InterruptedException {
        GameRun run = new GameRun();
        // the reload after the ad is closed then fails, so a shown ad stays used up
        run.disconnect();
        // A separate thread acts as the render thread, so the show request cannot run directly on
        // the main looper.
        Thread render = new Thread(run.launcher::showInterstitial);
        render.start();
        render.join();
        // The ad is still loaded right after the call, because the show waits on the main looper
        // until idle runs it.
        assertTrue(run.adLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(run.adLoaded());
    }

    @Test
    public void aClosedAdIsFollowedByTheNextOne() {
        GameRun run = new GameRun();
        run.launcher.showInterstitial();
        // With the network up, a new ad loads after the shown one, so an ad is loaded again.
        assertTrue(run.adLoaded());
    }

    @Test
    public void aFailedLoadIsLoggedAndNothingIsShown() {
        // The network is cut before the app starts, so the very first load already fails.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        GameRun run = new GameRun();
        assertEquals(1, ShadowLog.getLogsForTag("AndroidLauncher").size());
        assertEquals("domain: com.google.android.gms.ads, code: 2, message: Network error loading ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                ShadowLog.getLogsForTag("AndroidLauncher").get(0).msg);
        run.launcher.showInterstitial();
        assertFalse(run.adLoaded());
        // Still one log entry: with no loaded ad, showing neither shows an ad nor logs anything
        // new.
        assertEquals(1, ShadowLog.getLogsForTag("AndroidLauncher").size());
    }

    @Test
    public void networkCountsWhenConnectedOrConnecting() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        shadowOf(connectivity()).setActiveNetworkInfo(network(NetworkInfo.State.CONNECTED));
        assertTrue(launcher.isNetworkConnected());
        shadowOf(connectivity()).setActiveNetworkInfo(network(NetworkInfo.State.CONNECTING));
        assertTrue(launcher.isNetworkConnected());
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertFalse(launcher.isNetworkConnected());
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static NetworkInfo network(NetworkInfo.State state) {
        // CONNECTED maps to its own detailed state and every other state maps to CONNECTING. The
        // network is built as wifi, marked available.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING;
        return ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }
}
