/*
 * The wallet reply as Gson maps it: each field name must equal its JSON key, because ApiClient
 * uses Gson's default naming.
 */
package com.chessgameprimeapp9.app.model;

import java.util.ArrayList;

public final class WalletResponse {

    public ArrayList<Transaction> transactions;

    public static final class Transaction {
        public String type;
        public String transactionId;
        public String transactionAmount;
        public String transactionUpdateDate;
        public String status;
    }
}
