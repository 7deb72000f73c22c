/*
 * Gson fills these fields by exact key name; a reply without "winners" leaves the list null.
 */
package com.chessgameprimeapp9.app.model;

import java.util.ArrayList;

public final class WinnersResponse {

    public ArrayList<Winner> winners;

    public static final class Winner {
        public String memberName;
        public String mobile;
        public String marketName;
        public String winningAmount;
    }
}
