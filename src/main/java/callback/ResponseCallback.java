/*
 * Turns each server reply into screen updates. For the list loads, types 20 to 23, it appends the
 * parsed items to the target's list and refreshes that list's adapter. For every other type it
 * reads status and message from the JSON reply and passes them to done, which shows the message
 * and resets the form. A network failure reaches done as a failure for every type. ApiClient
 * delivers these callbacks on the main thread, and the view updates here depend on that.
 */
package callback;

import android.content.Context;
import android.widget.Toast;

import com.chessgameprimeapp9.app.R;
import com.chessgameprimeapp9.app.model.WalletResponse;
import com.chessgameprimeapp9.app.model.WinnersResponse;
import com.chessgameprimeapp9.app.model.WinningHistoryResponse;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiGameActivity;
import com.chessgameprimeapp9.app.ui.home.HomeActivity;
import com.chessgameprimeapp9.app.ui.profile.BankDetailsActivity;
import com.chessgameprimeapp9.app.ui.profile.ChangePasswordActivity;
import com.chessgameprimeapp9.app.ui.profile.UpiDetailsActivity;
import com.chessgameprimeapp9.app.ui.wallet.AddFundUtrActivity;
import com.chessgameprimeapp9.app.ui.wallet.TransactionHistoryActivity;
import com.chessgameprimeapp9.app.ui.wallet.WinningHistoryActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles server replies for many screens with one class, like ClickListener: `type` selects the
 * branch and the class `target` is cast to. A JsonObject reply is {"status": bool, "message": ...}.
 */
public final class ResponseCallback implements Callback {

    /**
     * Must match the class of the target for the branch it selects; a mismatch throws
     * ClassCastException on the first reply.
     */
    private final int type;
    private final Object target;

    public ResponseCallback(int type, Object target) {
        this.type   = type;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit leaves body null for a non-2xx reply, so every branch checks it.
        Object body = response.body();
        switch (type) {
            case 20: { // HomeActivity — markets
                HomeActivity ha = (HomeActivity) target;
                // Items are appended and never cleared, so the list keeps everything this activity
                // has loaded. A null body still refreshes the adapter.
                if (body != null) ha.markets.addAll((ArrayList) body);
                ha.marketAdapter.notifyDataSetChanged();
                break;
            }
            case 21: { // HomeActivity — winners
                HomeActivity ha = (HomeActivity) target;
                // The reply must contain the winners array, because addAll of a null list throws.
                if (body != null) ha.winners.addAll(((WinnersResponse) body).winners);
                ha.winnersAdapter.notifyDataSetChanged();
                break;
            }
            case 22: { // TransactionHistoryActivity — wallet
                TransactionHistoryActivity th = (TransactionHistoryActivity) target;
                if (body != null) th.transactions.addAll(((WalletResponse) body).transactions);
                th.adapter.notifyDataSetChanged();
                break;
            }
            case 23: { // WinningHistoryActivity
                WinningHistoryActivity wh = (WinningHistoryActivity) target;
                if (body != null) wh.history.addAll(((WinningHistoryResponse) body).history);
                wh.adapter.notifyDataSetChanged();
                break;
            }
            default: {
                JsonObject json = (JsonObject) body;
                // ok needs a "status" key whose value is true; a missing key or false counts as
                // failure. Example: {"status":false,"message":"Low balance"} gives ok false and
                // shows "Low balance".
                boolean ok = json != null && json.has("status") && json.get("status").getAsBoolean();
                // With no body, as on a 500 reply, the message becomes "Server error 500".
                String message = json != null && json.has("message")
                        ? json.get("message").getAsString() : "Server error " + response.code();
                done(ok, message);
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // For the list types, done only shows the toast because its switch has no case for them;
        // the list stays as it was.
        done(false, "Network error: " + t.getMessage());
    }

    /** Shows the message and makes the form usable again; on success empties or closes it. */
    private void done(boolean ok, String message) {
        // Each type's target is cast to an Activity subclass, so this cast to Context holds; the
        // toast appears on success and on failure.
        Toast.makeText((Context) target, message, Toast.LENGTH_SHORT).show();
        switch (type) {
            // isSubmitting is cleared and the button restored on both outcomes, so the player can
            // submit again. Only success empties the amounts, so a refused bet keeps its entries.
            case 5: case 6: case 7: case 8: case 9: { // the Mumbai betting screens
                MumbaiGameActivity mg = (MumbaiGameActivity) target;
                mg.isSubmitting = false;
                mg.submitButton.setEnabled(true);
                mg.submitButton.setText(R.string.submit);
                if (ok) mg.clearInputs();
                break;
            }
            case 13: { // BankDetailsActivity
                BankDetailsActivity ba = (BankDetailsActivity) target;
                ba.isSubmitting = false;
                ba.saveButton.setEnabled(true);
                ba.saveButton.setText(R.string.save);
                // After a successful save the account is marked locked, and the form stays open.
                if (ok) ba.isLocked = true;
                break;
            }
            case 14: { // ChangePasswordActivity
                ChangePasswordActivity ca = (ChangePasswordActivity) target;
                ca.isSubmitting = false;
                ca.submitButton.setEnabled(true);
                ca.submitButton.setText(R.string.submit);
                if (ok) ca.finish();
                break;
            }
            case 15: { // UpiDetailsActivity
                UpiDetailsActivity ua = (UpiDetailsActivity) target;
                ua.isSubmitting = false;
                ua.saveButton.setEnabled(true);
                ua.saveButton.setText(R.string.save);
                if (ok) ua.isLocked = true;
                break;
            }
            case 19: { // AddFundUtrActivity
                AddFundUtrActivity ua = (AddFundUtrActivity) target;
                // Only the button is restored here; on success the screen closes.
                ua.submitButton.setEnabled(true);
                if (ok) ua.finish();
                break;
            }
        }
    }
}
