package app.ui.action;

import android.app.Activity;
import android.os.Bundle;

import com.chessgameprimeapp9.app.R;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;

import retrofit2.Call;
import retrofit2.Callback;
import util.GameUtils;
import util.SessionManager;

/** The base of every screen: the session, the back view and the server calls. */
public class BaseGameActivity extends Activity {

    public SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        android.view.View back = findViewById(R.id.iv_back);
        if (back != null) back.setOnClickListener(new ClickListener(0, this));
    }

    /** closeTime is "HH:mm" today; closed at or after it. Null, empty or unreadable means open. */
    public static boolean isMarketClosed(String closeTime) {
        if (closeTime == null || closeTime.isEmpty()) return false;
        try {
            return !LocalTime.now().isBefore(LocalTime.parse(closeTime));
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    public void sendRequest(Call call, Callback callback) {
        call.enqueue(callback);
    }

    /** The body of a list load: the member's id and token. */
    public JsonObject memberParams() {
        JsonObject params = new JsonObject();
        GameUtils.addMemberId(session, params, "member_id");
        params.addProperty("auth_token", session.getAuthToken());
        return params;
    }
}
