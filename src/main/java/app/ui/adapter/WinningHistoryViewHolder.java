/*
 * Holds a winning-history row's four text views; the constructor leaves them null until they are
 * assigned.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WinningHistoryViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView, subtitleView, amountView, dateView;

    public WinningHistoryViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
