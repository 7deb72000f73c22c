/*
 * Shows the member's wallet transactions in a vertical list. The adapter wraps the transactions
 * list itself, so any reply has to fill that list in place and tell the adapter. The wallet
 * request is built from memberParams() and sent last. Its reply goes to a ResponseCallback made
 * with code 22 and this activity.
 */
package com.chessgameprimeapp9.app.ui.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.ui.action.BaseGameActivity;
import app.ui.adapter.TransactionAdapter;
import callback.ResponseCallback;

import com.chessgameprimeapp9.app.R;
import com.chessgameprimeapp9.app.model.WalletResponse;

import java.util.ArrayList;

public class TransactionHistoryActivity extends BaseGameActivity {

    /**
     * The field is final, so it and the adapter always name the same list.
     */
    public final ArrayList<WalletResponse.Transaction> transactions = new ArrayList<>();
    public TransactionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        adapter = new TransactionAdapter(transactions);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        sendRequest(ApiClient.get().getWallet(memberParams()), new ResponseCallback(22, this));
    }
}
