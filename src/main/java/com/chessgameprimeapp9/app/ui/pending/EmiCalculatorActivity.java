/*
 * Lays out inputs for the loan amount, the rate and the tenure, plus four result fields for the
 * EMI, principal, interest and total. The calculate button's ClickListener gets type 10 and this
 * activity. The fields are public, so code holding the activity can read the inputs and fill the
 * results.
 */
package com.chessgameprimeapp9.app.ui.pending;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;

public class EmiCalculatorActivity extends BaseGameActivity {

    public EditText loanInput, rateInput, tenureInput;
    public TextView emiText, principalText, interestText, totalText;
    public View resultLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below needs this layout to be set first.
        setContentView(R.layout.activity_emi_calculator);
        loanInput     = findViewById(R.id.et_loan);
        rateInput     = findViewById(R.id.et_rate);
        tenureInput   = findViewById(R.id.et_tenure);
        emiText       = findViewById(R.id.tv_emi);
        principalText = findViewById(R.id.tv_principal);
        interestText  = findViewById(R.id.tv_interest);
        totalText     = findViewById(R.id.tv_total);
        resultLayout  = findViewById(R.id.layout_result);
        findViewById(R.id.btn_calculate).setOnClickListener(new ClickListener(10, this));
    }
}
