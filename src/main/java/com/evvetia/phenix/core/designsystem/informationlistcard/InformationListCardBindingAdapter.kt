/*
 * Fills a vertical LinearLayoutCompat with inflated information cells, each bound to a label and a
 * value and given a themed top margin. The general method inserts cells from a given child index
 * and can clear the container first. The two-section methods reuse it without clearing. They place
 * cells right after a title view and tag them, so the next call for the same section removes only
 * that section's earlier cells before inserting new ones.
 */
package com.evvetia.phenix.core.designsystem.informationlistcard

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.filterChildren
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsInformationListCardCellBinding
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

/**
 * The information list card bindingAdapter methods.
 */
object InformationListCardBindingAdapter {

    /**
     * Cells are matched to a section by comparing View.tag against these strings.
     */
    private val TAG_PRIMARY_INFORMATION = "PRIMARY_INFORMATION"
    private val TAG_SECONDARY_INFORMATION = "SECONDARY_INFORMATION"

    @JvmStatic
    fun informationListCardCells(
        view: LinearLayoutCompat,
        list: List<InformationListCardViewData.InformationCell>?,
        index: Int = 0,
        clear: Boolean = true
    ) {
        // Clearing removes every child, including title views, which is why the two-section
        // methods pass false.
        if (clear) {
            view.removeAllViews()
        }

        // Uses a top margin of 0 when the theme attribute does not resolve.
        val marginTop = ThemeAttributeResolver.resolveInteger(
            view.context,
            R.attr.uiInformationListCard_cell_marginTop
        ) ?: 0

        // Each cell goes in at newIndex, which then advances, so the list order is kept. For
        // example, index 2 with three cells fills positions 2, 3 and 4.
        var newIndex = index
        list?.forEach { data ->
            val inflate = createCellItem(view, data)
            val childView = inflate?.root
            if (inflate != null && childView != null) {
                val params = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, marginTop, 0, 0)
                childView.layoutParams = params
            }
            view.addView(childView, newIndex++)
        }
    }

    @JvmStatic
    fun informationTwoSectionsListCardPrimaryCells(
        view: LinearLayoutCompat,
        list: List<InformationListCardViewData.InformationCell>?,
        primaryTitle: AppCompatTextView
    ) {
        // Removing this section's tagged cells first makes a repeated binding replace the earlier
        // cells instead of adding to them.
        view.filterChildren { childView ->
            childView.tag == TAG_PRIMARY_INFORMATION
        }.forEach { view.removeView(it) }
        // New cells start just after the title. A title at child 0 gives index 1; if the title is
        // not a child, indexOfChild returns -1 and cells start at 0.
        val index = view.indexOfChild(primaryTitle) + 1
        informationListCardCells(view, list, index, false)
        // Tags one child per list entry from index onward, so the next call can find and remove
        // them.
        for (i in index until index + (list?.size ?: 0)) {
            view.getChildAt(i)?.tag = TAG_PRIMARY_INFORMATION
        }
    }

    @JvmStatic
    fun informationTwoSectionsListCardSecondaryCells(
        view: LinearLayoutCompat,
        list: List<InformationListCardViewData.InformationCell>?,
        secondaryTitle: AppCompatTextView
    ) {
        view.filterChildren { childView ->
            childView.tag == TAG_SECONDARY_INFORMATION
        }.forEach { view.removeView(it) }
        // Inserting or removing primary cells shifts this title's position, so the index is read
        // again on every call.
        val index = view.indexOfChild(secondaryTitle) + 1
        informationListCardCells(view, list, index, false)
        for (i in index until index + (list?.size ?: 0)) {
            view.getChildAt(i)?.tag = TAG_SECONDARY_INFORMATION
        }
    }

    private fun createCellItem(
        view: LinearLayoutCompat,
        cellData: InformationListCardViewData.InformationCell?
    ): DsInformationListCardCellBinding? {
        // Returns null for null cell data. Otherwise the layout is inflated without being
        // attached, so the caller can set its layout params and insert it at the chosen position.
        return cellData?.let { data ->
            val inflate = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(view.context),
                R.layout.ds_information_list_card_cell,
                view,
                false,
                null
            ) as DsInformationListCardCellBinding
            // Copies the label and value text as they are at this moment into the binding's
            // variables.
            data.apply {
                inflate.label = label.text.getValue()
                inflate.labelAccessibility = label.textForAccessibility
                inflate.value = value.text.getValue()
                inflate.valueAccessibility = value.textForAccessibility
            }
            inflate
        }
    }
}
