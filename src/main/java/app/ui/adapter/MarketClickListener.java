/*
 * Lets the market adapter pass a tapped market to its screen; HomeActivity implements it.
 */
package app.ui.adapter;

public interface MarketClickListener {

    void onMarketClick(MarketItem item);
}
