/*
 * Each click flips a shared expanded flag, then updates the button icon and text, sets every item
 * in a fixed slice of the list visible or hidden, and reports that slice to the caller. The flag
 * is a Ref.BooleanRef, so its holders all see the same expanded state across clicks.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.utils

import android.view.View
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.adapter.UpcomingTransactionListItem
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import kotlin.jvm.internal.Ref

/**
 * Click handler that expands or collapses a block of upcoming transactions
 * and notifies the adapter about the affected range.
 */
class UpcomingTransactionsToggle(
    private val expandedRef: Ref.BooleanRef,
    private val icon: ButtonViewData.Icon,
    private val resourceRepository: ResourceProvider,
    private val items: MutableList<UpcomingTransactionListItem>,
    private val startIndex: Int,
    private val count: Int,
    private val onRangeChanged: (Int, Int) -> Unit
) : (View) -> Unit {

    /**
     * The flag is flipped first, because the icon, visibility and callback below all read the new
     * value.
     */
    override fun invoke(view: View) {
        expandedRef.element = !expandedRef.element

        icon.updateExpandIcon(expandedRef.element, resourceRepository)

        // subList is a live view, so this slice mutates items in place. startIndex + count must
        // not exceed items.size, and every item in the slice must be an UpcomingTransactionItem,
        // or the cast throws.
        val range = items.subList(startIndex, startIndex + count)
        range.forEach {
            (it as UpcomingTransactionListItem.UpcomingTransactionItem).isVisible = expandedRef.element
        }
        // The callback gets the start and the count, not an end index: startIndex 3 and count 2
        // cover items 3 and 4.
        onRangeChanged(startIndex, count)
    }
}
