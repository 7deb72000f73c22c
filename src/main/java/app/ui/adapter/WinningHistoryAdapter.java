/*
 * Binds WinItem records from the held list to winning-history rows. The title joins the game name
 * and bet number, and the subtitle joins the market name and game type. Text fields pass through
 * unchanged, and null fields are dropped rather than shown.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chessgameprimeapp9.app.R;
import com.chessgameprimeapp9.app.model.WinningHistoryResponse;

import java.util.List;

public final class WinningHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are cast to WinningHistoryResponse.WinItem when bound; the list passed to the
     * constructor is kept as is.
     */
    public final List history;

    public WinningHistoryAdapter(java.util.ArrayList items) {
        this.history = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_winning_history, parent, false);
        WinningHistoryViewHolder holder = new WinningHistoryViewHolder(view);
        holder.titleView = view.findViewById(R.id.tv_history_title);
        holder.subtitleView = view.findViewById(R.id.tv_history_market);
        holder.amountView = view.findViewById(R.id.tv_history_amount);
        holder.dateView = view.findViewById(R.id.tv_history_date);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WinningHistoryViewHolder viewHolder = (WinningHistoryViewHolder) holder;
        WinningHistoryResponse.WinItem item = (WinningHistoryResponse.WinItem) history.get(position);

        // Each part is added only when non-null. A game "Game" with bet "7" gives "Game - 7",
        // while a null game name with bet "7" gives " - 7", keeping the leading separator.
        String title = (item.gameName != null ? item.gameName : "")
                + (item.betNumber != null ? " - " + item.betNumber : "");
        viewHolder.titleView.setText(title);

        // This uses the same scheme with " | ": "Market" and type "Type" give "Market | Type", and
        // a null type leaves only the market name.
        String market = (item.marketName != null ? item.marketName : "")
                + (item.gameType != null ? " | " + item.gameType : "");
        viewHolder.subtitleView.setText(market);

        // The amount is shown as received, prefixed with the rupee sign and with no formatting;
        // a missing amount leaves it blank.
        viewHolder.amountView.setText(item.transactionAmount != null ? "\u20b9" + item.transactionAmount : "");
        // The betting date is shown as received, without parsing, and a null date shows as blank.
        viewHolder.dateView.setText(item.bettingDate != null ? item.bettingDate : "");
    }

    @Override
    public int getItemCount() {
        return history.size();
    }
}
