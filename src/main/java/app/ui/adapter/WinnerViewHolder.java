/*
 * Holds a winner card's four text views; the constructor leaves them null until they are assigned.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WinnerViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView, mobileView, marketView, amountView;

    public WinnerViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
