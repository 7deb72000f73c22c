package app.ui.adapter;

import android.view.View;
import android.widget.Toast;

/** A market card: an active market goes to the adapter's listener, any other toasts. */
public final class BetClickListener implements View.OnClickListener {

    private final MarketAdapter adapter;
    private final boolean active;
    private final MarketItem item;

    public BetClickListener(MarketAdapter adapter, boolean active, MarketItem item) {
        this.adapter = adapter;
        this.active  = active;
        this.item    = item;
    }

    @Override
    public void onClick(View view) {
        if (active) adapter.listener.onMarketClick(item);
        else Toast.makeText(view.getContext(), "Market Closed!", Toast.LENGTH_SHORT).show();
    }
}
