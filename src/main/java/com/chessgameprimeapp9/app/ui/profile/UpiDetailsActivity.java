/*
 * Builds the UPI details screen from three text inputs and a save button. Clicks on the button go
 * to a ClickListener made with code 13 and this activity, and the button and inputs stay public
 * for the tests.
 */
package com.chessgameprimeapp9.app.ui.profile;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;

public class UpiDetailsActivity extends BaseGameActivity {

    public EditText paytmInput, googlePayInput, phonePeInput;
    public Button saveButton;
    /**
     * ProfileTest reads both flags. isSubmitting is false again after a refused save, and isLocked
     * turns true once a save has succeeded.
     */
    public boolean isSubmitting;
    public boolean isLocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_details);
        paytmInput     = findViewById(R.id.et_paytm);
        googlePayInput = findViewById(R.id.et_google_pay);
        phonePeInput   = findViewById(R.id.et_phone_pe);
        saveButton     = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new ClickListener(13, this));
    }
}
