/*
 * Shows the member's winning history in a vertical list, using the same adapter-over-one-list
 * pattern as the wallet history screen. The getWinningHistory request is sent once the list is in
 * place, and its reply goes to a ResponseCallback made with code 23 and this activity.
 */
package com.chessgameprimeapp9.app.ui.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.ui.action.BaseGameActivity;
import app.ui.adapter.WinningHistoryAdapter;
import callback.ResponseCallback;

import com.chessgameprimeapp9.app.R;
import com.chessgameprimeapp9.app.model.WinningHistoryResponse;

import java.util.ArrayList;

public class WinningHistoryActivity extends BaseGameActivity {

    /**
     * The field is final, so it can only be filled in place. That keeps the adapter showing this
     * same list once it is notified.
     */
    public final ArrayList<WinningHistoryResponse.WinItem> history = new ArrayList<>();
    public WinningHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        adapter = new WinningHistoryAdapter(history);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        sendRequest(ApiClient.get().getWinningHistory(memberParams()), new ResponseCallback(23, this));
    }
}
