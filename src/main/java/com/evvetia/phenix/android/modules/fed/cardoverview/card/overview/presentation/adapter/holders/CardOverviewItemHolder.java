/*
 * Base RecyclerView holder that, in its constructor, reads four margin dimensions, hides the item
 * view and gives it new layout params: full parent width, content height and those margins. Only
 * the bottom margin is kept, in marginBottom. Any layout params the view already had are replaced.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.axabanque.fr.R;

import org.jetbrains.annotations.NotNull;

public abstract class CardOverviewItemHolder<T> extends RecyclerView.ViewHolder {
    public final int marginBottom;

    public CardOverviewItemHolder(@NotNull View itemView) {
        super(itemView);

        int itemPaddingStart = itemView.getResources().getDimensionPixelSize(R.dimen.card_overview_item_marginStart);
        int itemPaddingEnd = itemView.getResources().getDimensionPixelSize(R.dimen.card_overview_item_marginEnd);
        int itemPaddingTop = itemView.getResources().getDimensionPixelSize(
                R.dimen.card_overview_item_marginTop);
        marginBottom = itemView.getResources().getDimensionPixelSize(
                R.dimen.card_overview_item_marginBottom);

        // The view starts GONE, and nothing in this class shows it again.
        itemView.setVisibility(View.GONE);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(itemPaddingStart);
        params.setMarginEnd(itemPaddingEnd);
        params.topMargin = itemPaddingTop;
        // getMarginBottom can be overridden and is called from the constructor, so a subclass
        // override runs before that subclass's own fields are set.
        params.bottomMargin = getMarginBottom();
        itemView.setLayoutParams(params);
    }

    public int getMarginBottom() {
        return marginBottom;
    }
}
