/*
 * Checks the home screen's loaded markets and winners, and the back button on a menu screen. It
 * also checks the offline path. With no active network, home finishes at once and opens
 * NoConnectionActivity, whose retry button disables itself for five seconds. Once the network is
 * back, a retry returns to home.
 */
package com.chessgameprimeapp9.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chessgameprimeapp9.app.ui.NoConnectionActivity;
import com.chessgameprimeapp9.app.ui.home.HomeActivity;
import com.chessgameprimeapp9.app.ui.more.GameRatesActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

    @Test
    public void startShowsMarketsAndWinners() throws Exception {
        HomeActivity home = home();
        RecyclerView markets = home.findViewById(R.id.rv_markets);
        assertEquals("KALYAN 03:45 PM 128-14-590", texts(markets.getChildAt(0),
                R.id.tv_game_name, R.id.tv_market_name, R.id.tv_jackpot_amount));
        RecyclerView winners = home.findViewById(R.id.rv_winners);
        assertEquals("Ravi K ₹9500", texts(winners.getChildAt(0), R.id.tv_winner_name, R.id.tv_winner_amount));
        // The winners adapter reports 3000 items.
        assertEquals(3000, home.winnersAdapter.getItemCount());
    }

    @Test
    public void backViewClosesScreen() throws Exception {
        GameRatesActivity rates = fromMenu(0);
        rates.findViewById(R.id.iv_back).performClick();
        assertTrue(rates.isFinishing());
    }

    @Test
    public void retryWaitsFiveSecondsThenGoesHomeOnceOnline() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline. The info read just before is
        // kept so it can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.isFinishing());
        NoConnectionActivity na = next(home);

        // The status is emptied first, so the assertion below proves that the click itself wrote
        // it.
        na.statusText.setText("");
        na.retryButton.performClick();
        // The button is disabled right after the click.
        assertFalse(na.retryButton.isEnabled());
        assertEquals(na.getString(R.string.no_internet), na.statusText.getText().toString());
        // Moves the main looper clock forward five seconds, which runs the delayed re-enable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(na.retryButton.isEnabled());
        assertEquals("Retry", na.retryButton.getText().toString());

        shadowOf(cm).setActiveNetworkInfo(online);
        na.retryButton.performClick();
        // Waits for the screen to finish. The intent it started then has to target HomeActivity.
        await(na::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(na).getNextStartedActivity().getComponent().getClassName());
    }
}
