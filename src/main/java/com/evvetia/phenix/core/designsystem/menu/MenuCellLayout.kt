/*
 * Lays out menu cells in a wrapping flex grid driven by a MenuCellLayoutViewData. Setting
 * lifecycle or viewData reruns doUpdate, which detaches observers from the previous data and, once
 * both are set, observes the item list and the items-per-row count. Each item-list emission reuses
 * child views by index, creates missing ones and wires clicks to the data's listener. It can also
 * pad an odd list with an invisible cell, and it removes views beyond the list's length.
 */
package com.evvetia.phenix.core.designsystem.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.core.designsystem.R
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class MenuCellLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved once from the theme and applied on all four sides of each cell created here.
     */
    private val margin =
        context.getDimensionFromAttr(R.attr.uiMenuCellItem_spacer)

    var lifecycle: LifecycleOwner? = null
        set(value) {
            if (field != value) {
                field = value
                doUpdate()
            }
        }

    private var clearObservers: (() -> Unit)? = null

    var viewData: MenuCellLayoutViewData? = null
        set(value) {
            if (field != value) {
                field = value
                doUpdate()
            }
        }

    init {
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.SPACE_EVENLY
        clipChildren = false
        clipToPadding = false
    }

    private fun createMenuCellItemView(): MenuCellItemView {
        return MenuCellItemView(context).also { menuCellItemView ->
            menuCellItemView.layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    val mergeMargin = margin.toInt()
                    setMargins(mergeMargin, mergeMargin, mergeMargin, mergeMargin)
                    // The basis is 1/(n + 0.5) of the line width, so two per row gives 0.4: n
                    // cells take under the full width, while n + 1 would exceed it before margins.
                    // Without data it falls back to 2.
                    flexBasisPercent = ONE / ((viewData?.itemsPerRows?.value ?: 2) + HALF)
                }
            this.addView(menuCellItemView)
        }
    }

    private fun doUpdate() {
        // The lambda captured the old viewData and observers, so running it first stops a replaced
        // viewData or lifecycle from still driving this layout.
        clearObservers?.invoke()
        clearObservers = null
        val lifecycleOwner = lifecycle ?: return
        val viewData = viewData ?: return
        val itemsPerRowsObserver = Observer<Int> { itemsPerRows ->
            children.forEach { child ->
                val layoutParams = child.layoutParams as FlexboxLayout.LayoutParams
                // Reassigning the params makes the child lay out again with the new basis.
                layoutParams.flexBasisPercent = ONE / (itemsPerRows + HALF)
                child.layoutParams = layoutParams
            }
        }
        viewData.itemsPerRows.observe(lifecycleOwner, itemsPerRowsObserver)
        val menuItemsObserver = Observer<List<MenuCellItemViewData>> { items ->
            items.indices.forEach { index ->
                val menuCellItemView = (getChildAt(index) as? MenuCellItemView) ?: createMenuCellItemView()
                menuCellItemView.lifecycle = lifecycleOwner
                items[index].apply {
                    // The listener is read when the list is emitted, so one set later applies only
                    // after the next list update; the index passed is the item's position in this
                    // list.
                    viewData.onMenuItemClickListener?.let { onMenuItemClick ->
                        onClick = { onMenuItemClick(index, this) }
                    }
                    menuCellItemView.viewData = this
                }
            }

            justifyStartSingleElement(viewData, items, lifecycleOwner)

            // Removes views left over from a previous, longer item list, last first so indexes stay valid
            (childCount - 1 downTo items.size).forEach { index ->
                try {
                    removeViewAt(index)
                } catch (exception: Exception) {
                    // A failed removal is logged, and the loop goes on with the next lower index.
                    QuickMonitorLogging.logE("Cannot remove unused view", exception)
                }
            }

            postInvalidate()
        }
        viewData.menuItems.observe(lifecycleOwner, menuItemsObserver)
        clearObservers = {
            viewData.itemsPerRows.removeObserver(itemsPerRowsObserver)
            viewData.menuItems.removeObserver(menuItemsObserver)
        }
        // Visibility is read once, not observed, so later changes to isVisible apply only on the
        // next doUpdate.
        visibility = if (viewData.isVisible.value == true) View.VISIBLE else View.GONE
    }

    private fun justifyStartSingleElement(
        viewData: MenuCellLayoutViewData,
        list: List<MenuCellItemViewData>,
        lifecycleOwner: LifecycleOwner
    ) {
        if (!viewData.isJustifyContentStartSingleElement) return
        // Adds an invisible cell when the item count is odd
        if ((justifyContent == JustifyContent.SPACE_EVENLY) &&
            list.isNotEmpty() &&
            list.size % 2 == 1
        ) {
            val emptyMenuItemViewData = MenuCellItemViewData()
            emptyMenuItemViewData.isVisible.value = false
            // The padded list has an even size, so when the item observer handles it, this branch
            // adds nothing more.
            viewData.menuItems.value = list.plus(emptyMenuItemViewData)
            createMenuCellItemView().also {
                it.lifecycle = lifecycleOwner
                it.viewData = emptyMenuItemViewData
            }
        }
    }

    companion object {
        const val HALF = 0.5f
        const val ONE = 1f
    }
}
