/*
 * Binds a list of card summaries to a RecyclerView. Each call creates a fresh CardSumUpAdapter,
 * passes it the list, and sets a one-column grid layout.
 */
package com.evvetia.phenix.core.designsystem.card.cardSumUpGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData

object CardSumUpGroupBindingAdapter {
    private const val LAYOUT_MANAGER_SPAN_COUNT = 1

    @JvmStatic
    fun cardSumUpGroupAdapter(
        view: RecyclerView,
        list: List<CardSumUpViewData>?,
        lifecycle: LifecycleOwner,
    ) {
        val cardsAdapter =
            CardSumUpAdapter(lifecycle).also {
                it.setData(list)
            }
        view.adapter = cardsAdapter
        // Declares that changes to the adapter's contents do not change the RecyclerView's own
        // size.
        view.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(view.context, LAYOUT_MANAGER_SPAN_COUNT)
        view.layoutManager = layoutManager
    }
}
