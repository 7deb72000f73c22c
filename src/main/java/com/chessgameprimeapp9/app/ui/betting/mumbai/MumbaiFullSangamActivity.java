/*
 * The full-sangam betting screen. It reuses the sangam layout but hides the session choice and
 * both digit spinners, leaving an open panna, a close panna and an amount to fill. setUp wires
 * submit to ClickListener type 3.
 */
package com.chessgameprimeapp9.app.ui.betting.mumbai;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.chessgameprimeapp9.app.R;

import java.util.ArrayList;

import util.GameUtils;

public class MumbaiFullSangamActivity extends MumbaiGameActivity {

    public EditText openPannaInput;
    public EditText closePannaInput;
    public EditText amountInput;
    public final ArrayList<String> openPannaList  = GameUtils.getPannas("all");
    public final ArrayList<String> closePannaList = GameUtils.getPannas("all");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp calls setContentView, so it must run before any findViewById here.
        setUp(R.layout.activity_mumbai_sangam, 3);
        for (int id : new int[] { R.id.rg_session, R.id.sp_open_digit, R.id.sp_close_digit }) {
            findViewById(id).setVisibility(View.GONE);
        }
        openPannaInput  = findViewById(R.id.et_open_panna);
        closePannaInput = findViewById(R.id.et_close_panna);
        amountInput     = findViewById(R.id.et_amount);
    }
}
