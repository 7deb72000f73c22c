/*
 * The first screen. When offline, it opens NoConnectionActivity and closes itself. When online, it
 * shows the market list and a horizontal winners strip, then loads both through ResponseCallback
 * types 20 and 21, which append into markets and winners and refresh the adapters. Tapping a
 * market asks for a game and opens that game's Mumbai betting screen with the market's extras; the
 * options menu opens the other screens by position.
 */
package com.chessgameprimeapp9.app.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.ui.action.BaseGameActivity;
import app.ui.adapter.MarketAdapter;
import app.ui.adapter.MarketClickListener;
import app.ui.adapter.MarketItem;
import app.ui.adapter.WinnersAdapter;
import callback.ResponseCallback;

import com.chessgameprimeapp9.app.GameApp;
import com.chessgameprimeapp9.app.R;
import com.chessgameprimeapp9.app.model.WinnersResponse;
import com.chessgameprimeapp9.app.ui.NoConnectionActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiFullSangamActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiHalfSangamActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiJodiDigitActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiPannaActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiSingleDigitActivity;
import com.chessgameprimeapp9.app.ui.more.GameRatesActivity;
import com.chessgameprimeapp9.app.ui.pending.CurrencyConverterActivity;
import com.chessgameprimeapp9.app.ui.pending.EmiCalculatorActivity;
import com.chessgameprimeapp9.app.ui.profile.BankDetailsActivity;
import com.chessgameprimeapp9.app.ui.profile.ChangePasswordActivity;
import com.chessgameprimeapp9.app.ui.profile.UpiDetailsActivity;
import com.chessgameprimeapp9.app.ui.wallet.AddFundActivity;
import com.chessgameprimeapp9.app.ui.wallet.TransactionHistoryActivity;
import com.chessgameprimeapp9.app.ui.wallet.WinningHistoryActivity;

import java.util.ArrayList;

/** The launcher: the markets and the winners strip; the menu opens every other screen. */
public class HomeActivity extends BaseGameActivity implements MarketClickListener {

    /**
     * MENU and MENU_SCREENS are parallel arrays: the title at index i opens the class at index i,
     * so both must keep the same length and order.
     */
    private static final String[] MENU = { "Game Rates", "Add Fund", "Transaction History", "Winning History",
            "Bank Details", "UPI Details", "Change Password", "Currency Converter", "EMI Calculator" };
    private static final Class[] MENU_SCREENS = { GameRatesActivity.class, AddFundActivity.class,
            TransactionHistoryActivity.class, WinningHistoryActivity.class, BankDetailsActivity.class,
            UpiDetailsActivity.class, ChangePasswordActivity.class, CurrencyConverterActivity.class,
            EmiCalculatorActivity.class };
    /** In the order of the games string-array. */
    private static final Class[] GAME_SCREENS = { MumbaiSingleDigitActivity.class, MumbaiJodiDigitActivity.class,
            MumbaiPannaActivity.class, MumbaiPannaActivity.class, MumbaiPannaActivity.class,
            MumbaiHalfSangamActivity.class, MumbaiFullSangamActivity.class };
    /**
     * Indexed by the game's position minus 2, so positions 2, 3 and 4 give "single", "double" and
     * "triple".
     */
    private static final String[] PANNA_TYPES = { "single", "double", "triple" };

    /**
     * Owned by this activity and shared with marketAdapter; ResponseCallback type 20 appends to it
     * and refreshes the adapter.
     */
    public final ArrayList<MarketItem> markets = new ArrayList<>();
    public final ArrayList<WinnersResponse.Winner> winners = new ArrayList<>();
    public MarketAdapter marketAdapter;
    public WinnersAdapter winnersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before setContentView; finish and return stop the rest of onCreate,
        // including its server calls.
        if (!GameApp.isOnline()) {
            startActivity(new Intent(this, NoConnectionActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        marketAdapter = new MarketAdapter(markets, this, true, true);
        RecyclerView marketList = findViewById(R.id.rv_markets);
        marketList.setLayoutManager(new LinearLayoutManager(this));
        marketList.setAdapter(marketAdapter);
        winnersAdapter = new WinnersAdapter(winners);
        RecyclerView winnerList = findViewById(R.id.rv_winners);
        winnerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        winnerList.setAdapter(winnersAdapter);
        // Each call builds its own body from memberParams, so the two requests share no
        // JsonObject. Their replies arrive on the main thread in either order.
        sendRequest(ApiClient.get().getMarkets(memberParams()), new ResponseCallback(20, this));
        sendRequest(ApiClient.get().getWinners(memberParams()), new ResponseCallback(21, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item's id and order equal its index in MENU, which onOptionsItemSelected reads
        // back.
        for (int i = 0; i < MENU.length; i++) menu.add(0, i, i, MENU[i]);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is the MENU index: "Add Fund" has id 1 and opens AddFundActivity. Every item
        // comes from onCreateOptionsMenu, so the id stays in range.
        startActivity(new Intent(this, MENU_SCREENS[item.getItemId()]));
        return true;
    }

    /** Lets the player choose a game, then opens its betting screen for this market. */
    @Override
    public void onMarketClick(MarketItem item) {
        new AlertDialog.Builder(this)
                .setTitle(item.title)
                .setItems(R.array.games, (dialog, which) -> {
                    // which is the chosen row of R.array.games and indexes GAME_SCREENS; for
                    // example, which 3 opens MumbaiPannaActivity.
                    Intent intent = new Intent(this, GAME_SCREENS[which]);
                    intent.putExtra("market_id", item.id);
                    // The market's title, not its name, becomes the betting screen's title;
                    // MumbaiGameActivity.setUp reads these same keys.
                    intent.putExtra("market_name", item.title);
                    intent.putExtra("close_time", item.closeTime);
                    intent.putExtra("min_bet", item.minBet);
                    intent.putExtra("max_bet", item.maxBet);
                    // which 3 adds game_type PANNA_TYPES[1], which is "double"; the other games
                    // get no game_type.
                    if (which >= 2 && which <= 4) intent.putExtra("game_type", PANNA_TYPES[which - 2]);
                    startActivity(intent);
                })
                .show();
    }
}
