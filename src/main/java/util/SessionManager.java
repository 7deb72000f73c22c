/*
 * Reads the logged-in member's values from the private "session" preferences. Nothing in this
 * class writes them, so they have to be stored elsewhere before these reads return real values.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/** The logged-in member's values, kept in the "session" preferences. */
public final class SessionManager {

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * An absent id or token reads as the empty string, never null.
     */
    public String getMemberId()        { return prefs.getString("member_id", ""); }
    public String getAuthToken()       { return prefs.getString("auth_token", ""); }
    /**
     * Each bet limit falls back to 10000 when none is stored.
     */
    public int getMaxSingleDigitBet()  { return prefs.getInt("max_single_digit_bet", 10000); }
    public int getMaxJodiBet()         { return prefs.getInt("max_jodi_bet", 10000); }
    public int getMaxPannaBet()        { return prefs.getInt("max_panna_bet", 10000); }
    public int getMaxSangamBet()       { return prefs.getInt("max_sangam_bet", 10000); }
}
