/*
 * Renders wallet transactions as history rows, each bound from a WalletResponse.Transaction in the
 * held list. The type text decides whether a row is a deposit, which changes the icon, the ID
 * prefix and one status label. The update date is reformatted for display when it parses. The
 * status string is mapped case-insensitively to a label and a colored background.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chessgameprimeapp9.app.R;
import com.chessgameprimeapp9.app.model.WalletResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are cast to WalletResponse.Transaction when bound, and the list is kept as passed
     * in.
     */
    public final List transactions;

    public TransactionAdapter(List transactions) {
        this.transactions = transactions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        TransactionViewHolder holder = new TransactionViewHolder(view);
        // All six views are expected in item_history, since onBindViewHolder uses them without
        // null checks.
        holder.iconView = view.findViewById(R.id.tv_history_icon);
        holder.typeView = view.findViewById(R.id.tv_history_type);
        holder.idView = view.findViewById(R.id.tv_history_id);
        holder.amountView = view.findViewById(R.id.tv_history_amount);
        holder.dateView = view.findViewById(R.id.tv_history_date);
        holder.statusView = view.findViewById(R.id.tv_status);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
        WalletResponse.Transaction tx = (WalletResponse.Transaction) transactions.get(position);

        String type = tx.type != null ? tx.type : "";
        viewHolder.typeView.setText(type);

        // A row counts as a deposit only when its type is "Add Amount", ignoring case. Every other
        // type, including an empty one, gets the other icon and the "Txn ID: " prefix.
        boolean isDeposit = "Add Amount".equalsIgnoreCase(type);
        String icon = isDeposit ? "\u2197" : "\u2198";

        viewHolder.iconView.setText(icon);

        String idText = (isDeposit ? "T. ID: " : "Txn ID: ")
                + (tx.transactionId != null ? tx.transactionId : "");
        viewHolder.idView.setText(idText);

        // A null amount shows as the rupee sign followed by 0; any other value is shown
        // unformatted.
        String amountStr = "\u20b9" + ((tx.transactionAmount != null) ? tx.transactionAmount : "0");
        viewHolder.amountView.setText(amountStr);

        // Falls back to the raw value when no pattern parses it
        String dateStr = tx.transactionUpdateDate;
        if (dateStr != null && !dateStr.isEmpty()) {
            // The pattern with a time is tried first, so a timestamp displays as day, short month,
            // year and 12-hour time with AM/PM. A date-only value throws ParseException on that
            // pattern, which is swallowed, then matches the second pattern and displays as day,
            // short month and year.
            String[] pats = new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };
            for (int i = 0; i < pats.length; i++) {
                String pat = pats[i];
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(pat, Locale.ENGLISH);
                    Date d = sdf.parse(dateStr);
                    if (d != null) {
                        if (pat.contains("HH")) {
                            SimpleDateFormat disp = new SimpleDateFormat("dd MMM yyyy, hh:mm a",
                                    Locale.ENGLISH);
                            dateStr = disp.format(d);
                        } else {
                            SimpleDateFormat disp = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                            dateStr = disp.format(d);
                        }
                        // The loop stops at the first pattern that parses, so a later pattern
                        // never runs against the already reformatted text.
                        break;
                    }
                } catch (Exception ignored) {
                }
            }
        } else {
            // A null or empty date displays as blank.
            dateStr = "";
        }
        viewHolder.dateView.setText(dateStr);

        String status = tx.status;
        TextView statusView = viewHolder.statusView;
        // A null or whitespace-only status hides the badge. Otherwise matching uses the trimmed,
        // lower-cased text, while the displayed labels keep the trimmed original casing.
        if (status != null && !status.trim().isEmpty()) {
            String s = status.trim();
            statusView.setVisibility(android.view.View.VISIBLE);
            switch (s.toLowerCase(Locale.ENGLISH)) {
                // Both spellings of accept are relabelled "Verified" with the success background.
                case "accept":
                case "accepted":
                    statusView.setText("Verified");
                    statusView.setBackgroundResource(R.drawable.bg_status_success);
                    break;
                case "success":
                case "approved":
                    // Only an approved deposit gets the "Approved *Not Verified" label. "success"
                    // and approved non-deposits show their own text.
                    statusView.setText(isDeposit && "approved".equalsIgnoreCase(s)
                            ? "Approved *Not Verified"
                            : s);
                    statusView.setBackgroundResource(R.drawable.bg_status_success);
                    break;
                case "failed":
                case "reject":
                case "rejected":
                case "return":
                case "returned":
                    statusView.setText(s);
                    statusView.setBackgroundResource(R.drawable.bg_status_failed);
                    break;
                // An unrecognised status keeps its text on the default background.
                default:
                    statusView.setText(s);
                    statusView.setBackgroundResource(R.drawable.bg_status_default);
                    break;
            }
        } else {
            statusView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }
}
