/*
 * Sends a tap on a market card's button to the adapter's listener, chosen by button type.
 */
package app.ui.adapter;

import android.view.View;

/** A market card's buttons; type 0 is Play. */
public final class ChartClickListener implements View.OnClickListener {

    private final MarketAdapter adapter;
    private final int type;
    private final MarketItem item;

    public ChartClickListener(MarketAdapter adapter, int type, MarketItem item) {
        this.adapter = adapter;
        this.type    = type;
        this.item    = item;
    }

    @Override
    public void onClick(View view) {
        // Only type 0 acts, and any other type does nothing; unlike BetClickListener, it never
        // checks whether the market is open.
        switch (type) {
            case 0: // Play
                adapter.listener.onMarketClick(item);
                break;
        }
    }
}
