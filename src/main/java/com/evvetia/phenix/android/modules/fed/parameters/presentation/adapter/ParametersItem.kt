/*
 * Models the rows of the parameters list, and each row's ParametersViewType tells the adapter
 * which view to build. A SimpleGroupItem wraps a card's view data. Two items are equal exactly
 * when their view data are equal, and hashCode matches that rule.
 */
package com.evvetia.phenix.android.modules.fed.parameters.presentation.adapter

import com.evvetia.phenix.core.designsystem.subcard.simple.SimpleGroupCardViewData

/**
 * The ordinals double as RecyclerView view type numbers, so reordering the values changes those
 * numbers.
 */
enum class ParametersViewType {
    SIMPLE_GROUP_CARD_VIEW
}

sealed class ParametersItem {
    abstract val viewType: ParametersViewType

    class SimpleGroupItem(
        val viewData: SimpleGroupCardViewData
    ) : ParametersItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SimpleGroupItem) return false

            if (viewData != other.viewData) return false

            return true
        }

        override val viewType: ParametersViewType = ParametersViewType.SIMPLE_GROUP_CARD_VIEW

        override fun hashCode(): Int {
            return viewData.hashCode()
        }

        override fun toString(): String {
            return "SimpleGroup(viewData=$viewData)"
        }
    }
}
