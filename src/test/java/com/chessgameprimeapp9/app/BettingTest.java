/*
 * Drives each betting screen from a home market row to the request StandInServer receives. It
 * checks the body sent, the toast, the button's busy state and that the inputs are cleared
 * afterwards. The chooser positions used here are 0 single digit, 1 jodi, 3 double panna, 4 triple
 * panna, 5 half sangam and 6 full sangam. A refused bet has to send nothing and leave its button
 * enabled.
 */
package com.chessgameprimeapp9.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MarketAdapter;
import app.ui.adapter.MarketItem;
import app.ui.adapter.MarketViewHolder;

import com.chessgameprimeapp9.app.ui.betting.mumbai.*;
import com.chessgameprimeapp9.app.ui.home.HomeActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

public class BettingTest extends AppTest {

    /** Clicks market `row` on the home screen, chooses `game` and opens its screen. */
    static <T extends MumbaiGameActivity> T play(int row, int game) throws Exception {
        HomeActivity home = home();
        RecyclerView markets = home.findViewById(R.id.rv_markets);
        // The row's chart button opens a game chooser dialog, and the next line picks an item in
        // it by position.
        markets.getChildAt(row).findViewById(R.id.btn_chart).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(game);
        return next(home);
    }

    /** Submits and waits for the reply; returns the body the stand-in received. */
    static JsonObject submit(MumbaiGameActivity screen, String path) throws Exception {
        screen.submitButton.performClick();
        // This is checked right after the click, before the looper runs, so the button has to be
        // disabled synchronously.
        assertFalse(screen.submitButton.isEnabled());
        // The wait is on the screen's own flag rather than the server, so the reply has been fully
        // handled before the checks below.
        await(() -> !screen.isSubmitting);
        assertTrue(screen.submitButton.isEnabled());
        // After the reply, the button is enabled again and its label is back to Submit.
        assertEquals("Submit", screen.submitButton.getText().toString());
        // Returns null if no request reached this path.
        return StandInServer.received.get(path);
    }

    static String bets(JsonObject body) {
        // Joins the game name, game id, bet list and total into one line, so a single assertion
        // covers them.
        return fields(body, "game_name", "mumbai_game_id", "mumbai_betting", "totalLotteriesAmount");
    }

    @Test
    public void singleDigit() throws Exception {
        MumbaiSingleDigitActivity screen = play(0, 0);
        screen.amountInputs[3].setText("10");
        // The ₹ prefix has to be dropped. The body shows amount 20 and a total of 10 + 20 = 30.
        screen.amountInputs[7].setText("₹20");
        JsonObject body = submit(screen, "place_digit_bet");
        assertEquals("Single Digit 1 [{\"number\":\"3\",\"amount\":10},{\"number\":\"7\",\"amount\":20}] 30", bets(body));
        assertEquals("Open 1", fields(body, "bet_type", "market_id"));
        assertEquals("Bet placed: 2 number(s), total 30", toast());
        // A successful bet clears the amount inputs.
        assertEquals("", screen.amountInputs[3].getText().toString());
    }

    @Test
    public void jodiDigit() throws Exception {
        MumbaiJodiDigitActivity screen = play(0, 1);
        screen.amountInputs[5].setText("10");
        // Input 5 is sent zero-padded as "05", while input 42 stays "42".
        screen.amountInputs[42].setText("20");
        JsonObject body = submit(screen, "place_digit_bet");
        assertEquals("Jodi Digit 2 [{\"number\":\"05\",\"amount\":10},{\"number\":\"42\",\"amount\":20}] 30", bets(body));
        assertEquals("", screen.amountInputs[42].getText().toString());
    }

    @Test
    public void doublePanna() throws Exception {
        MumbaiPannaActivity screen = play(0, 3);
        // There are 90 inputs, one for each double panna.
        assertEquals(90, screen.amountInputs.size());
        // Choosing close sends bet_type Close, instead of the Open seen in the single digit test.
        screen.findViewById(R.id.rb_close).performClick();
        screen.amountInputs.get("100").setText("10");
        screen.amountInputs.get("557").setText("40");
        JsonObject body = submit(screen, "place_panna_bet");
        assertEquals("Double Panna 4 [{\"number\":\"100\",\"amount\":10},{\"number\":\"557\",\"amount\":40}] 50", bets(body));
        assertEquals("Close", fields(body, "bet_type"));
    }

    @Test
    public void halfSangam() throws Exception {
        MumbaiHalfSangamActivity screen = play(0, 5);
        // Spinner position 4 is sent as the open digit "4", with play_type Open.
        screen.openDigitSpinner.setSelection(4);
        screen.closePannaInput.setText("123");
        screen.amountInput.setText("50");
        JsonObject body = submit(screen, "place_sangam_bet");
        assertEquals("Half Sangam Open 4 123 50", fields(body, "game_name", "play_type",
                "bet_number_sangam_one", "bet_number_sangam_second", "bet_amount"));
        assertEquals("Bet placed: 1 number(s), total 50", toast());
        assertEquals("", screen.amountInput.getText().toString());
    }

    @Test
    public void fullSangam() throws Exception {
        MumbaiFullSangamActivity screen = play(0, 6);
        screen.openPannaInput.setText("128");
        screen.closePannaInput.setText("590");
        screen.amountInput.setText("100");
        JsonObject body = submit(screen, "place_sangam_bet");
        assertEquals("Full Sangam 7 128 590 100", fields(body, "game_name", "mumbai_game_id",
                "bet_number_sangam_one", "bet_number_sangam_second", "bet_amount"));
        // A successful full sangam bet clears the open panna input too.
        assertEquals("", screen.openPannaInput.getText().toString());
    }

    @Test
    public void refusalsSendNothing() throws Exception {
        MumbaiSingleDigitActivity single = play(0, 0);
        // With no amounts at all, the bet is refused before any range check.
        single.submitButton.performClick();
        assertEquals("Enter at least one amount", toast());
        single.amountInputs[1].setText("10");
        // 5001 is just over the ₹5000 ceiling, while the 10 on input 1 is valid. One bad amount
        // refuses the whole bet.
        single.amountInputs[2].setText("5001");
        single.submitButton.performClick();
        assertEquals("Bet amount must be between ₹10 and ₹5000", toast());
        // Twenty nines exceed Long.MAX_VALUE, which has 19 digits. Each screen type has to answer
        // this amount with "Invalid amount".
        String tooLong = "99999999999999999999";
        single.amountInputs[2].setText(tooLong);
        single.submitButton.performClick();
        assertEquals("Invalid amount", toast());
        MumbaiJodiDigitActivity jodi = play(0, 1);
        jodi.amountInputs[9].setText(tooLong);
        jodi.submitButton.performClick();
        assertEquals("Invalid amount", toast());
        MumbaiPannaActivity triple = play(0, 4);
        triple.amountInputs.get("777").setText(tooLong);
        triple.submitButton.performClick();
        assertEquals("Invalid amount", toast());

        MumbaiFullSangamActivity full = play(0, 6);
        // "012" is not a panna, because the digits must rise with 0 counted as 10.
        full.openPannaInput.setText("012");
        full.submitButton.performClick();
        assertEquals("Wrong Open Panna! Enter a valid 3-digit panna.", toast());

        // The test expects a close time of 00:00 to count as already closed. The screen is built
        // directly from this intent rather than through home.
        Intent closed = new Intent().putExtra("close_time", "00:00").putExtra("game_type", "single");
        MumbaiPannaActivity panna = Robolectric.buildActivity(MumbaiPannaActivity.class, closed).setup().get();
        panna.amountInputs.get("123").setText("10");
        panna.submitButton.performClick();
        assertEquals("Market is closed. Betting is not allowed.", toast());
        assertTrue(single.submitButton.isEnabled() && jodi.submitButton.isEnabled() && triple.submitButton.isEnabled()
                && full.submitButton.isEnabled() && panna.submitButton.isEnabled());
        // Checks that no request path starting with place_ reached the server.
        assertTrue(StandInServer.received.keySet().stream().noneMatch(path -> path.startsWith("place_")));
    }

    @Test
    public void marketRows() throws Exception {
        HomeActivity home = home();
        RecyclerView markets = home.findViewById(R.id.rv_markets);
        // Clicking the row itself also opens the game dialog.
        markets.getChildAt(0).findViewById(R.id.layout_market_item).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // Builds and binds position 1 directly, so the check does not depend on which rows are
        // laid out.
        MarketViewHolder row = (MarketViewHolder) home.marketAdapter.createViewHolder(new FrameLayout(home), 0);
        home.marketAdapter.bindViewHolder(row, 1);
        // Row 1 shows its time range with star placeholders for the result.
        assertEquals("09:00 PM  - 11:00 PM *** - ** - ***",
                texts(row.itemView, R.id.tv_market_name, R.id.tv_market_suffix, R.id.tv_jackpot_amount));

        MarketItem jackpot = home.markets.get(0);
        // Setting amount and detail on an item makes its rate view read "45 - 12".
        jackpot.amount = "45";
        jackpot.detail = "12";
        MarketItem closed = home.markets.get(2);
        // A separate adapter over only these two items: position 0 is the edited market and
        // position 1 the closed one.
        MarketAdapter adapter = new MarketAdapter(new ArrayList<>(Arrays.asList(jackpot, closed)), home, false, true);
        row = (MarketViewHolder) adapter.createViewHolder(new FrameLayout(home), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("45 - 12", row.rateView.getText().toString());
        assertEquals("03:45 pm - 05:45 pm", row.nameView.getText().toString());
        adapter.bindViewHolder(row, 1);
        assertEquals("Market Closed!", row.statusView.getText().toString());
        row.itemView.findViewById(R.id.layout_market_item).performClick();
        // A closed row answers the click with the same "Market Closed!" text as a toast.
        assertEquals("Market Closed!", toast());
    }
}
