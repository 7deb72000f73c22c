package app.ui.adapter;

/** One market as the server sends it. */
public final class MarketItem {

    public String id;
    public String title;
    public String name;
    public String amount;
    public String detail;
    public String status;
    public String note;
    public String closeTime;
    public int minBet;
    public int maxBet;
}
