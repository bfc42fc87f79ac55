/*
 * Models rows of a product-and-service menu as a sealed hierarchy whose base holds the shared
 * fields: label, accessibility label, optional url, optional start and end drawable resources, and
 * clickable and separator flags. SingleItem is a directly clickable row with its own callback.
 * MultipleItem groups SubProductServiceItem rows and, when built through its public constructor,
 * is not clickable itself. SubProductServiceItem does not extend the base, so it can also carry a
 * sub-menu style, and it appears here only inside a MultipleItem list.
 */
package com.evvetia.phenix.android.modules.fed.menu.common

import android.view.View
import androidx.annotation.DrawableRes

/**
 * The properties are open so that each data subclass overrides them from its own primary
 * constructor, which puts them into that subclass's equals, hashCode and toString.
 */
sealed class MenuProductServiceItem(
    open val label: String,
    open val accessibilityLabel: String,
    open val url: String?,
    @DrawableRes open val startIcon: Int?,
    @DrawableRes open val endIcon: Int?,
    open val clickable: Boolean,
    open val hasSeparator: Boolean,
) {
    /**
     * Unlike MultipleItem, the primary constructor is public. onClick defaults to NoOpViewClick rather
     * than null.
     */
    data class SingleItem constructor(
        override val label: String,
        override val accessibilityLabel: String,
        override val url: String? = null,
        @DrawableRes override val startIcon: Int? = null,
        @DrawableRes override val endIcon: Int? = null,
        override val clickable: Boolean = true,
        override val hasSeparator: Boolean = false,
        val onClick: ((View) -> Unit)? = NoOpViewClick
    ) : MenuProductServiceItem(label, accessibilityLabel, url, startIcon, endIcon, clickable, hasSeparator) {

        /**
         * This overload has no hasSeparator parameter and always passes false.
         */
        constructor(
            label: String,
            accessibilityLabel: String,
            url: String? = null,
            @DrawableRes startIcon: Int? = null,
            @DrawableRes endIcon: Int? = null,
            clickable: Boolean = true,
            onClick: ((View) -> Unit)? = NoOpViewClick,
        ) : this(label, accessibilityLabel, url, startIcon, endIcon, clickable, false, onClick)
    }

    /**
     * The public constructor fixes clickable to false and url to null. Only startIcon and the
     * sub-items can be set.
     */
    data class MultipleItem private constructor(
        override val label: String,
        override val accessibilityLabel: String,
        override val url: String? = null,
        @DrawableRes override val startIcon: Int? = null,
        @DrawableRes override val endIcon: Int? = null,
        override val clickable: Boolean = true,
        override val hasSeparator: Boolean = false,
        val subProductServiceItems: List<SubProductServiceItem>
    ) : MenuProductServiceItem(label, accessibilityLabel, url, startIcon, endIcon, clickable, hasSeparator) {

        /**
         * Besides clickable and url, endIcon stays null and hasSeparator stays false from the
         * private defaults. startIcon has a default but subProductServiceItems does not, so
         * callers who skip the icon must name the list, e.g. MultipleItem(label,
         * accessibilityLabel, subProductServiceItems = rows).
         */
        constructor(
            label: String,
            accessibilityLabel: String,
            @DrawableRes startIcon: Int? = null,
            subProductServiceItems: List<SubProductServiceItem>
        ) : this(label, accessibilityLabel, startIcon = startIcon, subProductServiceItems = subProductServiceItems, clickable = false)
    }

    /**
     * onClick defaults to null here, not NoOpViewClick as in SingleItem.
     */
    data class SubProductServiceItem(
        val label: String,
        val accessibilityLabel: String,
        val url: String? = null,
        @DrawableRes val startIcon: Int? = null,
        @DrawableRes val endIcon: Int? = null,
        val onClick: ((View) -> Unit)? = null,
        val clickable: Boolean = true,
        val subMenuStyle: Int? = null,
    )
}
