/*
 * Builds the change-password screen from three inputs and a submit button. Each input starts
 * masked and has its own show/hide toggle. Clicks on the button go to a ClickListener made with
 * code 12 and this activity. setContentView has to run before any findViewById, or every lookup
 * returns null. The inputs, the button and isSubmitting are public fields, and ProfileTest fills
 * and reads them directly.
 */
package com.chessgameprimeapp9.app.ui.profile;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;
import input.PasswordToggleHolder;

public class ChangePasswordActivity extends BaseGameActivity {

    public EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    public Button submitButton;
    public boolean isSubmitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        oldPasswordInput     = findViewById(R.id.et_old_password);
        newPasswordInput     = findViewById(R.id.et_new_password);
        confirmPasswordInput = findViewById(R.id.et_confirm_password);
        // Each holder masks its input at once and registers its own toggle click, so the returned
        // object does not need to be kept.
        new PasswordToggleHolder(oldPasswordInput, findViewById(R.id.tv_toggle_old));
        new PasswordToggleHolder(newPasswordInput, findViewById(R.id.tv_toggle_new));
        new PasswordToggleHolder(confirmPasswordInput, findViewById(R.id.tv_toggle_confirm));
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new ClickListener(12, this));
    }
}
