/*
 * Turns a list of product-service sub-items into a list layout of simple text rows, one per
 * sub-item in the same order, each carrying its label, accessibility text, url and click action.
 */
package com.evvetia.phenix.android.modules.fed.menu.common.mappers

import com.evvetia.phenix.android.modules.fed.menu.common.MenuProductServiceItem
import com.evvetia.phenix.core.designsystem.menu.MenuListItemSimpleViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutAdpater
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData

internal fun List<MenuProductServiceItem.SubProductServiceItem>.toMenuProductServiceListLayoutViewData() =
    MenuListLayoutViewData().apply {
        // An empty list yields no rows, and visibility keeps its old value because only the bind
        // functions set it.
        menuItems.value = map { item ->
            MenuListLayoutAdpater.MenuListLayoutAdpaterItem.ListItemSimple(
                MenuListItemSimpleViewData.Basic().apply {
                    text.value = item.label
                    textAccessibility.value = item.accessibilityLabel
                    url.value = item.url
                    onClick = when (item) {
                        is MenuProductServiceItem.SubProductServiceItem -> item.onClick
                        else -> null
                    }
                }
            )
        }
    }
