/*
 * A form for the player's bank account: holder name, account number, IFSC, branch, and a bank name
 * with suggestions from the bank_names array. Save goes to ClickListener type 11.
 * ResponseCallback's type 13 branch takes this activity as its target: it clears isSubmitting,
 * re-enables saveButton and sets isLocked on success.
 */
package com.chessgameprimeapp9.app.ui.profile;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;
import input.ActionHolder;

public class BankDetailsActivity extends BaseGameActivity {

    public EditText holderNameInput, accountNoInput, ifscInput, branchInput;
    public AutoCompleteTextView bankNameInput;
    public Button saveButton;
    public boolean isSubmitting;
    public boolean isLocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        holderNameInput = findViewById(R.id.et_holder_name);
        accountNoInput  = findViewById(R.id.et_account_no);
        ifscInput       = findViewById(R.id.et_ifsc);
        bankNameInput   = findViewById(R.id.et_bank_name);
        branchInput     = findViewById(R.id.et_branch);
        // Suggestions are filtered as the player types; the list lives in resources, so it can be
        // edited there without touching this code.
        bankNameInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                getResources().getStringArray(R.array.bank_names)));
        // Links the bank-name input to the list icon in the layout; the holder object is not kept
        // in a field.
        new ActionHolder(bankNameInput, findViewById(R.id.iv_bank_list));
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new ClickListener(11, this));
    }
}
