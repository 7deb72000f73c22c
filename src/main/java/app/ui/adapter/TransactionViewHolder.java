/*
 * Holds the text views of one wallet transaction row; the constructor sets none, so they stay null
 * until assigned.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public TextView iconView, typeView, idView, amountView, dateView, statusView;

    public TransactionViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
