/*
 * Lays out an amount field, a convert button and six result fields, one per currency. The button's
 * ClickListener gets type 9 and this activity. Every field here is public, so code holding the
 * activity can read the input and the rates and write the results.
 */
package com.chessgameprimeapp9.app.ui.pending;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;

/** Turns rupees into six currencies at fixed rates (rupees to one unit of each). */
public class CurrencyConverterActivity extends BaseGameActivity {

    /**
     * The rates are final per-instance constants: nothing can change them at runtime, so a new
     * rate needs a code change.
     */
    public final double usdRate  = 0.012;
    public final double eurRate  = 0.011;
    public final double gbpRate  = 0.0095;
    public final double aedRate  = 0.044;
    public final double rialRate = 0.045;
    public final double sgdRate  = 0.016;

    public EditText amountInput;
    public TextView usdText, eurText, gbpText, aedText, rialText, sgdText;
    public View resultLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_converter);
        amountInput  = findViewById(R.id.et_amount);
        usdText      = findViewById(R.id.tv_usd);
        eurText      = findViewById(R.id.tv_eur);
        gbpText      = findViewById(R.id.tv_gbp);
        aedText      = findViewById(R.id.tv_aed);
        rialText     = findViewById(R.id.tv_rial);
        sgdText      = findViewById(R.id.tv_sgd);
        resultLayout = findViewById(R.id.layout_result);
        findViewById(R.id.btn_convert).setOnClickListener(new ClickListener(9, this));
    }
}
