/*
 * Binds market entries to RecyclerView rows in one of four card layouts, chosen by two flags fixed
 * at construction. showAmount picks a winning-number layout or a jackpot layout, and canBet picks
 * the standard or the blue variant along with the text colors and card background.
 * onCreateViewHolder inflates the layout and caches its views in the holder. onBindViewHolder
 * fills those views from the MarketItem at each position: it splits the market name, puts
 * placeholders in place of missing values and decides which buttons show. Clicks go to a
 * ChartClickListener or a BetClickListener, each built with this adapter and the item.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chessgameprimeapp9.app.R;

import java.util.List;
import java.util.Locale;

public final class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is a raw list, read by position and cast to MarketItem when a row is bound, so any
     * other element type throws ClassCastException there. The list is kept as passed in, and its
     * size at bind time drives getItemCount.
     */
    public final List items;
    public final MarketClickListener listener;
    /**
     * When true, the winning-number layouts are used; when false, the jackpot layouts are used,
     * which are the only ones that fill the rate view.
     */
    public final boolean showAmount;
    /**
     * When true, rows use the standard layouts, the orange card background, gray names and green
     * amounts, and may show buttons and the status note. When false, rows use the blue layouts,
     * the pink background and pink text, and both buttons and the note are hidden.
     */
    public final boolean canBet;

    /**
     * Pink marks names and amounts on rows that cannot bet. Green marks amounts and rates on rows
     * that can, and gray marks their names.
     */
    public static final int pinkColor = Color.rgb(242, 76, 158);
    public static final int greenColor = Color.rgb(28, 179, 74);

    public static final int grayColor = Color.rgb(153, 153, 153);
    /**
     * Set as the action button's text. onBindViewHolder also compares it with "Show Chart" to
     * decide whether a row hides all but its title and buttons.
     */
    public final String buttonLabel;

    public MarketAdapter(java.util.ArrayList items, MarketClickListener listener, boolean showAmount, boolean canBet) {
        this.items = items;
        this.listener = listener;
        this.showAmount = showAmount;
        this.canBet = canBet;
        this.buttonLabel = "Play";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // showAmount with canBet gives the winning layout, and showAmount alone gives its blue
        // variant. canBet alone gives the jackpot layout, and neither flag gives the blue jackpot
        // layout.
        int layoutResId = showAmount
                ? (canBet ? R.layout.item_market_fm_winning_winning : R.layout.item_market_fm_winning_winning_blue)
                : (canBet ? R.layout.item_market_fm_jackpot : R.layout.item_market_fm_jackpot_blue);
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params resolve against it.
        android.view.View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        MarketViewHolder holder = new MarketViewHolder(view);
        // Views are looked up once per holder rather than on every bind. A view absent from the
        // chosen layout comes back null, which is why the bind code null-checks most of them.
        holder.titleView = view.findViewById(R.id.tv_game_name);
        holder.nameView = view.findViewById(R.id.tv_market_name);
        holder.suffixView = view.findViewById(R.id.tv_market_suffix);
        holder.hiddenView = view.findViewById(R.id.tv_status);
        holder.amountView = view.findViewById(R.id.tv_jackpot_amount);
        holder.statusView = view.findViewById(R.id.tv_number_note);
        holder.detailView = view.findViewById(R.id.tv_result_time);
        holder.actionButton = view.findViewById(R.id.btn_chart);
        holder.secondaryButton = view.findViewById(R.id.btn_result);
        // The rate view is looked up only for the jackpot layouts. The rate block in
        // onBindViewHolder runs only when showAmount is false and this view exists.
        if (!showAmount) {
            holder.rateView = view.findViewById(R.id.tv_part_amount);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketViewHolder viewHolder = (MarketViewHolder) holder;
        final MarketItem item = (MarketItem) items.get(position);

        // The title is upper-cased with the default locale, and a null title shows as empty.
        viewHolder.titleView.setText(item.title != null ? item.title.toUpperCase() : "");
        // Only the exact, case-sensitive status "Active" counts as open. It drives the action
        // button, the fallback note and the card click listener.
        boolean active = "Active".equals(item.status);
        boolean showChart = "Show Chart".equals(buttonLabel);

        // Every layout must contain this container, because it is used without a null check for
        // both the background and the click listener.
        android.view.View cardView = viewHolder.itemView.findViewById(R.id.layout_market_item);
        cardView.setBackgroundResource(canBet
                ? R.drawable.bg_orange_horizontal_radius
                : R.drawable.bg_pink_horizontal_radius);

        // In chart mode every amount, name, detail and note view is hidden, along with the
        // separator and the impact block, leaving the title and buttons. Those last two views are
        // looked up here because the holder does not cache them.
        if (showChart) {

            if (viewHolder.amountView != null) viewHolder.amountView.setVisibility(android.view.View.GONE);
            if (viewHolder.detailView != null) viewHolder.detailView.setVisibility(android.view.View.GONE);
            if (viewHolder.rateView != null) viewHolder.rateView.setVisibility(android.view.View.GONE);
            if (viewHolder.statusView != null) viewHolder.statusView.setVisibility(android.view.View.GONE);
            if (viewHolder.nameView != null) viewHolder.nameView.setVisibility(android.view.View.GONE);
            if (viewHolder.suffixView != null) viewHolder.suffixView.setVisibility(android.view.View.GONE);
            android.view.View separator = viewHolder.itemView.findViewById(R.id.tv_amount_separator);
            if (separator != null) separator.setVisibility(android.view.View.GONE);

            android.view.View lines = viewHolder.itemView.findViewById(R.id.block_impact);
            if (lines != null) lines.setVisibility(android.view.View.GONE);
        } else {
            String name = item.name != null ? item.name : "";
            String amount = item.amount;
            String number = item.detail;

            if (showAmount) {
                // The name is split at the first " - " only. For "Alpha - Open - Late", nameView
                // gets "Alpha" and suffixView gets " - Open - Late". A name without the separator
                // gives one part, and the suffix is hidden.
                String[] parts = name.split(" - ", 2);
                viewHolder.nameView.setText(parts.length > 0 ? parts[0].trim() : "");
                viewHolder.nameView.setTextColor(canBet ? grayColor : pinkColor);

                if (viewHolder.suffixView != null) {
                    if (parts.length > 1) {
                        viewHolder.suffixView.setText(" - " + parts[1].trim());
                        viewHolder.suffixView.setVisibility(android.view.View.VISIBLE);
                    } else {
                        viewHolder.suffixView.setVisibility(android.view.View.GONE);
                    }
                    viewHolder.suffixView.setTextColor(canBet ? grayColor : pinkColor);
                }

                if (viewHolder.amountView != null) {
                    // A null or empty amount shows the masked placeholder instead of blank text.
                    viewHolder.amountView.setText(amount == null || amount.isEmpty() ? "*** - ** - ***" : amount);
                    viewHolder.amountView.setTextColor(canBet ? greenColor : pinkColor);
                    viewHolder.amountView.setVisibility(android.view.View.VISIBLE);
                }
            } else {
                // This repeats the same name split as the winning layout, here for the jackpot
                // layout.
                String[] parts = name.split(" - ", 2);
                viewHolder.nameView.setText(parts.length > 0 ? parts[0].trim() : "");
                viewHolder.nameView.setTextColor(canBet ? grayColor : pinkColor);

                if (viewHolder.suffixView != null) {
                    if (parts.length > 1) {
                        viewHolder.suffixView.setText(" - " + parts[1].trim());
                        viewHolder.suffixView.setVisibility(android.view.View.VISIBLE);
                    } else {
                        viewHolder.suffixView.setVisibility(android.view.View.GONE);
                    }
                    viewHolder.suffixView.setTextColor(canBet ? grayColor : pinkColor);
                }

                if (viewHolder.rateView != null) {
                    // Example for a betting row: amount "12" and detail "345" give "12 - 345". The
                    // span starts at 2 + 3 = 5, just past the " - " separator, so only "345" is
                    // red and the rest takes the green color set below. A missing value becomes
                    // "**".
                    String rateValue = amount == null || amount.isEmpty() ? "**" : amount;
                    if (canBet) {
                        String numberValue = number == null || number.trim().isEmpty() ? "**" : number;
                        SpannableString rateText = new SpannableString(rateValue + " - " + numberValue);
                        rateText.setSpan(new ForegroundColorSpan(Color.rgb(255, 77, 85)),
                                rateValue.length() + 3,
                                rateText.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.rateView.setText(rateText);
                    } else {
                        viewHolder.rateView.setText(rateValue);
                    }
                    viewHolder.rateView.setTextColor(canBet ? greenColor : pinkColor);
                    viewHolder.rateView.setVisibility(android.view.View.VISIBLE);
                }
            }

            // The detail number is always set, but it shows only on betting rows of the winning
            // layout. A blank or whitespace-only number gets the masked placeholder.
            if (viewHolder.detailView != null) {
                viewHolder.detailView.setText(
                        number == null || number.trim().isEmpty() ? "*** - ** - ***" : number);
                viewHolder.detailView.setVisibility(canBet && showAmount
                        ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            // On betting rows whose layout has no suffix view, the whole name is shown,
            // lower-cased with Locale.ROOT. This overwrites the first part set above.
            if (canBet && viewHolder.suffixView == null) {
                viewHolder.nameView.setText(name.toLowerCase(Locale.ROOT));
            }
        }
        // hiddenView is hidden on every bind, in both branches.
        viewHolder.hiddenView.setVisibility(android.view.View.GONE);

        // On betting rows the action button shows when the market is active or in chart mode, and
        // the secondary button shows otherwise. Rows that cannot bet hide both.
        boolean playEnabled = active || showChart;
        if (viewHolder.actionButton != null) {
            if (canBet && playEnabled) {
                viewHolder.actionButton.setVisibility(android.view.View.VISIBLE);
                viewHolder.actionButton.setText(buttonLabel);
                // A new listener is attached on each bind, so a recycled holder never keeps the
                // previous row's item.
                viewHolder.actionButton.setOnClickListener(new ChartClickListener(this, 0, item));
            } else {
                viewHolder.actionButton.setVisibility(android.view.View.GONE);
            }
        }

        if (viewHolder.secondaryButton != null) {
            viewHolder.secondaryButton.setVisibility(canBet && !playEnabled
                    ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if (viewHolder.statusView != null) {
            if (canBet) {
                viewHolder.statusView.setVisibility(android.view.View.VISIBLE);
                String noteText = item.note;
                // A null or empty note falls back to a message chosen by the active flag.
                if (noteText == null || noteText.isEmpty()) {
                    noteText = active ? "Betting Running!" : "Market Closed!";
                }
                viewHolder.statusView.setText(noteText);
            } else {
                viewHolder.statusView.setVisibility(android.view.View.GONE);
            }
        }

        // The whole card is clickable on every row whatever canBet is. The listener receives the
        // active flag and the item.
        cardView.setOnClickListener(new BetClickListener(this, active, item));
        cardView.setClickable(true);
        cardView.setFocusable(true);
    }

    @Override
    public int getItemCount() {
        // This counts the live list, so any change to the list must be followed by a notify call
        // to keep the view consistent.
        return items.size();
    }
}
