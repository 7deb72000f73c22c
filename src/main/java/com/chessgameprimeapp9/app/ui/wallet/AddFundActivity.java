/*
 * Builds the add-funds screen from one amount input and an add button. The input has a clear icon
 * that shows only while it holds text, and the button is handled by a ClickListener made with code
 * 14.
 */
package com.chessgameprimeapp9.app.ui.wallet;

import android.os.Bundle;
import android.widget.EditText;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;

import input.ClearableInput;

public class AddFundActivity extends BaseGameActivity {

    /**
     * The amount bounds are 100 and 50000, exposed as public fields. This class never checks the
     * amount against them itself.
     */
    public final long minAmount = 100;
    public final long maxAmount = 50000;
    public EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund);
        amountInput = findViewById(R.id.et_amount);
        new ClearableInput(amountInput, findViewById(R.id.iv_clear));
        findViewById(R.id.btn_add).setOnClickListener(new ClickListener(14, this));
    }
}
