/*
 * HomeActivity opens this screen instead of itself when GameApp reports no network. The retry
 * button goes to ClickListener type 1, and a ResendTimer counts that button down; with 4300 ms
 * left it shows (4300 + 999) / 1000 = 5.
 */
package com.chessgameprimeapp9.app.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;

public class NoConnectionActivity extends BaseGameActivity {

    public Button retryButton;
    public CountDownTimer retryTimer;
    public TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connection);
        statusText  = findViewById(R.id.tv_status);
        retryButton = findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new ClickListener(1, this));
        showStatus("no_internet");
    }

    /** Shows the string resource named `key`. */
    public void showStatus(String key) {
        // getIdentifier returns 0 for an unknown name, and setText(0) then throws
        // Resources.NotFoundException.
        statusText.setText(getResources().getIdentifier(key, "string", getPackageName()));
    }
}
