/*
 * One screen serves single, double and triple pannas. HomeActivity sets the "game_type" extra from
 * its PANNA_TYPES, and submit goes to ClickListener type 6.
 */
package com.chessgameprimeapp9.app.ui.betting.mumbai;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import com.chessgameprimeapp9.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

import util.GameUtils;

/** Single, Double or Triple Panna, as the "game_type" extra says: one input per panna of that type. */
public class MumbaiPannaActivity extends MumbaiGameActivity {

    public RadioButton openRadio;
    public String gameType;
    /**
     * LinkedHashMap keeps the pannas in getPannas order, which is the same order in which their
     * inputs were added to the screen.
     */
    public final Map<String, EditText> amountInputs = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_mumbai_digits, 6);
        openRadio = findViewById(R.id.rb_open);
        gameType  = getIntent().getStringExtra("game_type");
        for (String panna : GameUtils.getPannas(gameType)) amountInputs.put(panna, addInput(panna));
    }
}
