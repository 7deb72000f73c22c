/*
 * The winning-history reply. Gson matches each field to the JSON key of the same name, and
 * ResponseCallback appends history to the screen's list.
 */
package com.chessgameprimeapp9.app.model;

import java.util.ArrayList;

public final class WinningHistoryResponse {

    public ArrayList<WinItem> history;

    public static final class WinItem {
        public String gameName;
        public String betNumber;
        public String marketName;
        public String gameType;
        public String transactionAmount;
        public String bettingDate;
    }
}
