/*
 * Base class for the Robolectric tests. Before each test it makes sure StandInServer listens on
 * 8080 and empties its record of received bodies. Its helpers pump the main looper until a
 * condition holds, and build the activity that a screen just started. Others open home or a menu
 * entry and read request fields, view texts or the latest toast. The helpers chain together:
 * fromMenu calls home, which waits for markets and winners to load, and then next builds the
 * screen that home started.
 */
package com.chessgameprimeapp9.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chessgameprimeapp9.app.ui.home.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Runs the app under Robolectric against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(8080);
        // The record is cleared after start so a body from an earlier test cannot satisfy this
        // test's lookups.
        StandInServer.received.clear();
    }

    /** Runs the main looper until `done` holds, at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        // Each pass runs the queued main-thread work, then sleeps 10 ms so background work such as
        // network replies can post more.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so it passes if it turned true on the
        // last pass. Otherwise the test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Sets up the activity that `from` started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // This pops the started intent. If none is pending it returns null, and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the intent it was
        // started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The home screen with its markets loaded. */
    public static HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> !home.markets.isEmpty() && !home.winners.isEmpty());
        return home;
    }

    /** Opens entry `index` of the home screen's menu. */
    public static <T extends Activity> T fromMenu(int index) throws Exception {
        HomeActivity home = home();
        // Robolectric hands the activity a menu item whose id is this number. So the indexes used
        // by the tests are item ids, not positions in a shown menu.
        shadowOf(home).clickMenuItem(index);
        return next(home);
    }

    /** The values of `keys` in a body the stand-in received, joined by spaces. */
    public static String fields(JsonObject body, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            JsonElement value = body.get(key);
            // Primitives are appended bare, so strings lose their JSON quotes, while arrays and
            // objects appear as JSON text. A missing key gives null, and the call on it throws.
            out.append(out.length() > 0 ? " " : "").append(value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return out.toString();
    }

    /** The texts of the views `ids` under `root`, joined by spaces. */
    public static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        // Every id has to name a TextView under root, or the lookup or the cast throws.
        for (int id : ids) out.append(out.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        return out.toString();
    }

    public static String toast() {
        // Returns null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
