package com.chessgameprimeapp9.app.ui.betting.mumbai;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;

/** What the five Mumbai betting screens share: the market extras and the submit button. */
public class MumbaiGameActivity extends BaseGameActivity {

    public String marketId;
    public String marketName;
    public String marketCloseTime;
    public int minBet;
    public int maxBet;
    public boolean isSubmitting;
    public Button submitButton;

    /** Reads the market extras, shows the layout titled with the market name and wires the submit button. */
    protected void setUp(int layoutResID, int clickType) {
        Intent intent = getIntent();
        marketId        = intent.getStringExtra("market_id");
        marketName      = intent.getStringExtra("market_name");
        marketCloseTime = intent.getStringExtra("close_time");
        minBet          = intent.getIntExtra("min_bet", 0);
        maxBet          = intent.getIntExtra("max_bet", 0);
        setContentView(layoutResID);
        setTitle(marketName);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new ClickListener(clickType, this));
    }

    /** Adds an amount input for one number to the screen's list. */
    protected EditText addInput(String number) {
        EditText input = new EditText(this);
        input.setHint(number);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        ((ViewGroup) findViewById(R.id.layout_inputs)).addView(input);
        return input;
    }

    /** Empties every input of the screen. */
    public void clearInputs() {
        clear(findViewById(android.R.id.content));
    }

    private static void clear(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setText("");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) clear(group.getChildAt(i));
        }
    }
}
