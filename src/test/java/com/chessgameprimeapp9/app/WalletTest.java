/*
 * Walks the add-fund flow from amount entry to the QR screen to UTR submission, then checks the
 * transaction and winning histories and how the transaction adapter formats status and date.
 * Screens are either opened through fromMenu or built directly with an "amount" extra, and
 * next(screen) yields the activity a click started. utrThenTransactionHistory relies on
 * StandInServer state: its received map shows what was posted, and the UTR it records is what the
 * history screen later lists.
 */
package com.chessgameprimeapp9.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TransactionAdapter;
import app.ui.adapter.TransactionViewHolder;

import com.chessgameprimeapp9.app.model.WalletResponse;
import com.chessgameprimeapp9.app.ui.wallet.*;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.StandInServer;

public class WalletTest extends AppTest {

    @Test
    public void addFundOpensQrWithinLimits() throws Exception {
        AddFundActivity screen = fromMenu(1);
        View clear = screen.findViewById(R.id.iv_clear);
        assertEquals(View.GONE, clear.getVisibility());
        // The cases are empty, one below the ₹100 floor, and twenty digits, more than a long
        // holds, which the test expects to be called invalid rather than out of range.
        String[][] cases = { { "", "Amount दर्ज करें" }, { "99", "Amount ₹100 – ₹50000 के बीच होना चाहिए" },
{ "99999999999999999999", "Invalid amount" } };
        for (String[] c : cases) {
            screen.amountInput.setText(c[0]);
            screen.findViewById(R.id.btn_add).performClick();
            assertEquals(c[1], toast());
        }
        // The last case left text in the field, so the clear icon is now shown; clearing empties
        // the field and hides it again.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", screen.amountInput.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        // None of the rejected amounts started another screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // 100 is the floor itself and is accepted.
        screen.amountInput.setText("100");
        screen.findViewById(R.id.btn_add).performClick();
        AddFundQrActivity qr = next(screen);
        assertEquals("Amount: ₹100", texts(qr.getWindow().getDecorView(), R.id.tv_amount));
    }

    @Test
    public void qrScreen() throws Exception {
        // The amount travels as a String extra named "amount", the same value the UTR screen later
        // puts in its amount field.
        Intent intent = new Intent().putExtra("amount", "500");
        AddFundQrActivity screen = Robolectric.buildActivity(AddFundQrActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("UPI ID: payments@okbank", texts(root, R.id.tv_upi_id));
        // The cast chain requires the QR image to be a BitmapDrawable holding a bitmap, so a
        // missing or differently typed drawable fails here.
        assertNotNull(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_qr)).getDrawable()).getBitmap());
        screen.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        // The copy button puts the bare UPI ID on the clipboard, without the "UPI ID: " label
        // shown on screen.
        assertEquals("payments@okbank", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.btn_utr).performClick();
        AddFundUtrActivity utr = next(screen);
        assertEquals("500", utr.amountInput.getText().toString());
    }

    @Test
    public void utrThenTransactionHistory() throws Exception {
        Intent intent = new Intent().putExtra("amount", "750");
        AddFundUtrActivity screen = Robolectric.buildActivity(AddFundUtrActivity.class, intent).setup().get();
        // The amount is prefilled with 750 from the extra, so this first click fails only on the
        // empty UTR.
        screen.submitButton.performClick();
        assertEquals("Enter UTR number", toast());
        screen.utrInput.setText("UTR4711");
        screen.amountInput.setText("");
        screen.submitButton.performClick();
        assertEquals("Enter amount", toast());
        // Neither rejected click reached the server, since nothing has been posted to submit_utr
        // yet.
        assertNull(StandInServer.received.get("submit_utr"));
        screen.amountInput.setText("750");
        screen.submitButton.performClick();
        // Waiting for the screen to finish ensures the server has recorded the UTR before the body
        // and the history are checked.
        await(screen::isFinishing);
        assertEquals("UTR4711", StandInServer.received.get("submit_utr").get("utr").getAsString());

        TransactionHistoryActivity history = fromMenu(2);
        // StandInServer replies with transactions newest first, so row 0 is the UTR just recorded,
        // with the "Pending" status the server gave it.
        await(() -> !history.transactions.isEmpty());
        View row = ((RecyclerView) history.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("Add Amount T. ID: UTR4711 ₹750 Pending",
                texts(row, R.id.tv_history_type, R.id.tv_history_id, R.id.tv_history_amount, R.id.tv_status));
    }

    @Test
    public void winningHistory() throws Exception {
        WinningHistoryActivity screen = fromMenu(3);
        await(() -> !screen.history.isEmpty());
        View row = ((RecyclerView) screen.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("Single Digit - 4 Kalyan | Open ₹950",
                texts(row, R.id.tv_history_title, R.id.tv_history_market, R.id.tv_history_amount));
    }

    @Test
    public void transactionStatusAndDates() throws Exception {
        // Each case is type, raw status, raw date, expected status text and expected date text:
        // "accepted" on a withdrawal shows Verified, "Approved" on an add shows "Approved *Not
        // Verified", the padded " Rejected " is trimmed, a full timestamp becomes "15 Dec 2026,
        // 02:05 PM", a bare date drops the time, an unparsed date passes through unchanged and
        // null gives an empty date.
        String[][] cases = { { "Withdraw", "accepted", "2026-12-15 14:05:00", "Verified", "15 Dec 2026, 02:05 PM" },
                { "Add Amount", "Approved", "2026-12-15", "Approved *Not Verified", "15 Dec 2026" },
                { "Withdraw", " Rejected ", "15/12/2026", "Rejected", "15/12/2026" },
                { "Add Amount", "Pending", null, "Pending", "" } };
        ArrayList<WalletResponse.Transaction> list = new ArrayList<>();
        for (String[] c : cases) {
            WalletResponse.Transaction tx = new WalletResponse.Transaction();
            tx.type = c[0];
            tx.status = c[1];
            tx.transactionUpdateDate = c[2];
            list.add(tx);
        }
        TransactionAdapter adapter = new TransactionAdapter(list);
        // One holder is reused for every case, so each bind has to overwrite both the status and
        // the date left by the previous one.
        TransactionViewHolder row = (TransactionViewHolder) adapter.createViewHolder(
                new FrameLayout(Robolectric.setupActivity(android.app.Activity.class)), 0);
        for (int i = 0; i < cases.length; i++) {
            adapter.bindViewHolder(row, i);
            assertEquals(cases[i][3] + "|" + cases[i][4], row.statusView.getText() + "|" + row.dateView.getText());
        }
    }
}
