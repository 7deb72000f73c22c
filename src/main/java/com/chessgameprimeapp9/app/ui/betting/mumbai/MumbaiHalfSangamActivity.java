/*
 * Uses the same sangam layout as the full-sangam screen but hides nothing, so both digit spinners
 * and both panna inputs stay visible for openRadio's choice. setUp wires submit to ClickListener
 * type 4.
 */
package com.chessgameprimeapp9.app.ui.betting.mumbai;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.chessgameprimeapp9.app.R;

import java.util.ArrayList;

import util.GameUtils;

/** Open: an open digit with a close panna; Close: an open panna with a close digit. */
public class MumbaiHalfSangamActivity extends MumbaiGameActivity {

    public RadioButton openRadio;
    public Spinner openDigitSpinner;
    public Spinner closeDigitSpinner;
    public EditText openPannaInput;
    public EditText closePannaInput;
    public EditText amountInput;
    /**
     * A single list of every panna, filled once per instance from GameUtils.getPannas("all").
     */
    public final ArrayList<String> pannaList = GameUtils.getPannas("all");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp inflates the layout, so it must come before the findViewById calls below.
        setUp(R.layout.activity_mumbai_sangam, 4);
        openRadio         = findViewById(R.id.rb_open);
        openDigitSpinner  = findViewById(R.id.sp_open_digit);
        closeDigitSpinner = findViewById(R.id.sp_close_digit);
        openPannaInput    = findViewById(R.id.et_open_panna);
        closePannaInput   = findViewById(R.id.et_close_panna);
        amountInput       = findViewById(R.id.et_amount);
    }
}
