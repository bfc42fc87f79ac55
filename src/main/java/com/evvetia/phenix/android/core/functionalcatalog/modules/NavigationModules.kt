/*
 * Defines a contract for supplying menu entries; each NavigationItem can carry a nested drawer
 * list of DrawerItemData, optional source restrictions, a messaging badge category and a view id.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.models.MessagingCategory

interface NavigationModules {
    fun items(): List<NavigationItem>

    /**
     * iconStart defaults to null but iconEnd has no default, so every caller must pass iconEnd,
     * even when it is null.
     */
    data class DrawerItemData(
        val target: NavigationTarget,
        val arguments: Map<String, Any?>,
        @DrawableRes val iconStart: Int? = null,
        @DrawableRes val iconEnd: Int?,
        val text: String,
        val accessibilityText: String
    )

    /**
     * Menu data holder.
     */
    data class NavigationItem(
        val text: String,
        val accessibilityText: String,
        @DrawableRes val icon: Int,
        val target: NavigationTarget,
        val sourcesList: List<NavigationSource>? = null,
        val targetArguments: Map<String, Any?> = mapOf(),
        val drawer: List<DrawerItemData> = listOf(),
        val badgeFeature: MessagingCategory? = null,
        @IdRes val id: Int? = null
    ) {
        // Uses the label Item, as LoginNavigationItem does, so both types print as Item(...) in
        // logs.
        override fun toString(): String =
            "Item(text=$text, accessibilityText=$accessibilityText, icon=$icon, target=$target, " +
                "sourcesList=$sourcesList, targetArguments=$targetArguments, drawer=$drawer, " +
                "badgeFeature=$badgeFeature, id=$id)"
    }
}
