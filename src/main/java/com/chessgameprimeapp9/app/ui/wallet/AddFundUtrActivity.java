/*
 * Builds the UTR entry screen from a UTR input, an amount input and a submit button. The amount
 * input is prefilled from the "amount" extra that AddFundQrActivity passes on, and the button is
 * handled by a ClickListener made with code 15.
 */
package com.chessgameprimeapp9.app.ui.wallet;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;

public class AddFundUtrActivity extends BaseGameActivity {

    public EditText utrInput, amountInput;
    public Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund_utr);
        utrInput     = findViewById(R.id.et_utr);
        amountInput  = findViewById(R.id.et_amount);
        amountInput.setText(getIntent().getStringExtra("amount"));
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new ClickListener(15, this));
    }
}
