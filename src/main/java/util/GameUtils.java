/*
 * Static helpers that read trimmed text or a digits-only amount from an input, add the session's
 * member id to a JSON request body, and list the three-digit pannas of a type.
 */
package util;

import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

public final class GameUtils {

    public static String readText(EditText input) {
        return input.getText().toString().trim();
    }

    /** The trimmed text with every character that is not a digit removed. */
    public static String readAmount(EditText input) {
        // "₹1,000 " gives "1000". Text with no digits gives the empty string.
        return readText(input).replaceAll("[^0-9]", "");
    }

    public static void addMemberId(SessionManager session, JsonObject params, String key) {
        // The value is stored under the caller's key. An absent member id goes in as the empty
        // string SessionManager returns.
        params.addProperty(key, session.getMemberId());
    }

    /**
     * The pannas of a type: "single" (three different digits), "double" (two the same), "triple"
     * (all three the same), any other type gives all 220. Digits rise left to right with 0 counted
     * as 10, so "120" and "100" are pannas and "012" is not.
     */
    public static ArrayList<String> getPannas(String type) {
        // A null or unknown type also selects all 220 pannas.
        boolean all = !Arrays.asList("single", "double", "triple").contains(type);
        ArrayList<String> pannas = new ArrayList<>();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    // Because a ≤ b ≤ c, a == c means all three digits match. The counts are 10
                    // triples, 90 doubles and 120 singles, 220 in all.
                    String kind = a == c ? "triple" : (a == b || b == c) ? "double" : "single";
                    // a % 10 turns 10 back into 0. So a=1, b=2, c=10 gives "120", and a=b=c=10
                    // gives "000".
                    if (all || kind.equals(type)) pannas.add("" + a % 10 + b % 10 + c % 10);
                }
            }
        }
        return pannas;
    }
}
