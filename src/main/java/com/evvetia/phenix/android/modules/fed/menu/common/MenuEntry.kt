/*
 * Models menu rows as a sealed base with text, accessibility text, icon and clickability. Single
 * entries carry one optional click action, and Multiple entries group SubHeaderItem children.
 * Every entry also owns its own badge view data, which starts hidden and is tied to the badge
 * feature passed up through the base constructor.
 */
package com.evvetia.phenix.android.modules.fed.menu.common

import android.view.View
import androidx.annotation.DrawableRes
import com.evvetia.phenix.android.core.functionalcatalog.models.MessagingCategory
import com.evvetia.phenix.core.designsystem.itembadge.ItemBadgeViewData

sealed class MenuEntry(
    open val text: String,
    open val accessibilityText: String,
    @DrawableRes open val icon: Int?,
    open val clickable: Boolean,
    badgeFeature: MessagingCategory?
) {
    /**
     * The primary constructor is private, so callers outside use the secondary constructor, which
     * leaves url and badgeFeature at their null defaults.
     */
    data class Single private constructor(
        override val text: String,
        override val accessibilityText: String,
        val url: String? = null,
        @DrawableRes override val icon: Int? = null,
        override val clickable: Boolean = true,
        val badgeFeature: MessagingCategory? = null,
        val onClick: ((View) -> Unit)? = null
    ) : MenuEntry(text, accessibilityText, icon, clickable, badgeFeature) {

        /**
         * Forwards with clickable set to true, so entries built here are clickable even when
         * onClick is null.
         */
        constructor(
            text: String,
            accessibilityText: String,
            @DrawableRes icon: Int? = null,
            onClick: ((View) -> Unit)? = null,
        ) : this(text, accessibilityText, icon = icon, onClick = onClick, clickable = true)
    }

    data class Multiple private constructor(
        override val text: String,
        override val accessibilityText: String,
        val url: String? = null,
        @DrawableRes override val icon: Int? = null,
        override val clickable: Boolean = true,
        val badgeFeature: MessagingCategory? = null,
        val subHeaderItems: List<SubHeaderItem>
    ) :
        MenuEntry(text, accessibilityText, icon, clickable, badgeFeature) {

        /**
         * Builds a non-clickable header: interaction comes from subHeaderItems, while icon, url
         * and badgeFeature stay null.
         */
        constructor(text: String, accessibilityText: String, subHeaderItems: List<SubHeaderItem>) : this(
            text,
            accessibilityText,
            subHeaderItems = subHeaderItems,
            clickable = false
        )
    }

    data class SubHeaderItem(
        val label: String,
        val accessibilityLabel: String,
        val url: String? = null,
        @DrawableRes val startIcon: Int? = null,
        @DrawableRes val endIcon: Int? = null,
        val onClick: ((View) -> Unit)? = null,
        val clickable: Boolean = true,
        val subMenuStyle: Int? = null,
    )

    val badgeViewData = ItemBadgeViewData()

    /**
     * This block must stay below badgeViewData, because property initialisers and init blocks run
     * in declaration order.
     */
    init {
        badgeViewData.isVisible.value = false
        badgeViewData.feature.value = badgeFeature
    }
}
