/*
 * Holds the views of one market row. The constructor assigns none of them, so every field stays
 * null until it is set after construction.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MarketViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView, nameView, suffixView, hiddenView, amountView, statusView, detailView, rateView, actionButton, secondaryButton;

    public MarketViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
