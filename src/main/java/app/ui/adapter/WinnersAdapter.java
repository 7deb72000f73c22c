/*
 * Shows winners in a list that repeats so it scrolls as if endless. getItemCount reports a
 * thousand copies of the list, and onBindViewHolder maps each adapter position back to a winner
 * with a modulo. Each row shows the name, mobile, market and rupee-prefixed winning amount, and
 * any missing field is left blank.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chessgameprimeapp9.app.R;
import com.chessgameprimeapp9.app.model.WinnersResponse;

import java.util.List;

public final class WinnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List winners;
    /**
     * The constructor always sets this to true, so the repeated count is the one reported.
     */
    public final boolean looping;

    public WinnersAdapter(List winners) {
        this.winners = winners;
        this.looping = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_winner, parent, false);
        WinnerViewHolder holder = new WinnerViewHolder(view);
        holder.nameView = view.findViewById(R.id.tv_winner_name);
        holder.mobileView = view.findViewById(R.id.tv_winner_mobile);
        holder.marketView = view.findViewById(R.id.tv_winner_market);
        holder.amountView = view.findViewById(R.id.tv_winner_amount);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WinnerViewHolder viewHolder = (WinnerViewHolder) holder;
        // Example: with 3 winners, position 7 binds index 1. The modulo never divides by zero,
        // because getItemCount returns 0 for a null or empty list and so no row is bound.
        int listPosition = position % winners.size();
        WinnersResponse.Winner w = (WinnersResponse.Winner) winners.get(listPosition);
        viewHolder.nameView.setText(w.memberName != null ? w.memberName : "");
        viewHolder.mobileView.setText(w.mobile != null ? w.mobile : "");

        // The market name gets a middle-dot prefix only when it is non-empty.
        String marketStr = (w.marketName != null && !w.marketName.isEmpty())
                ? "\u00b7 " + w.marketName
                : "";
        viewHolder.marketView.setText(marketStr);

        String amtStr = (w.winningAmount != null) ? "\u20b9" + w.winningAmount : "";
        viewHolder.amountView.setText(amtStr);
    }

    @Override
    public int getItemCount() {
        // When looping, the list is repeated so the scroll appears endless
        return (winners != null && !winners.isEmpty())
                ? (looping ? winners.size() * 1000 : winners.size())
                : 0;
    }
}
