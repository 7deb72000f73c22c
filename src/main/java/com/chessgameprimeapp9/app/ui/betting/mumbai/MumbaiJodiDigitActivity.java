/*
 * The jodi betting screen has one amount input per two-digit number, with the session choice
 * hidden; submit goes to ClickListener type 5.
 */
package com.chessgameprimeapp9.app.ui.betting.mumbai;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.chessgameprimeapp9.app.R;

public class MumbaiJodiDigitActivity extends MumbaiGameActivity {

    public final EditText[] amountInputs = new EditText[100];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_mumbai_digits, 5);
        findViewById(R.id.rg_session).setVisibility(View.GONE);
        // The index equals the number: amountInputs[7] has the hint "07".
        for (int i = 0; i < 100; i++) amountInputs[i] = addInput(String.format("%02d", i));
    }
}
