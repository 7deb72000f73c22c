/*
 * The single-digit betting screen has ten amount inputs, one per digit, and an open radio button;
 * submit goes to ClickListener type 7.
 */
package com.chessgameprimeapp9.app.ui.betting.mumbai;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import com.chessgameprimeapp9.app.R;

public class MumbaiSingleDigitActivity extends MumbaiGameActivity {

    public RadioButton openRadio;
    public final EditText[] amountInputs = new EditText[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_mumbai_digits, 7);
        openRadio = findViewById(R.id.rb_open);
        // The index equals the digit: amountInputs[3] has the hint "3".
        for (int i = 0; i < 10; i++) amountInputs[i] = addInput(String.valueOf(i));
    }
}
