/*
 * Shows the game-rates screen; its home button is wired to ClickListener type 8, which receives
 * this activity.
 */
package com.chessgameprimeapp9.app.ui.more;

import android.os.Bundle;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;

/** The rate of each game, from the game_rates string-array. */
public class GameRatesActivity extends BaseGameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rates);
        // setContentView must run first, or this lookup finds no button.
        findViewById(R.id.btn_home).setOnClickListener(new ClickListener(8, this));
    }
}
