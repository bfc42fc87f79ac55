/*
 * Turns a list of sub-header entries into a list layout of simple text rows, one row per entry in
 * the same order, each carrying its label, accessibility text, url and click action.
 */
package com.evvetia.phenix.android.modules.fed.menu.common.mappers

import com.evvetia.phenix.android.modules.fed.menu.common.MenuEntry
import com.evvetia.phenix.core.designsystem.menu.MenuListItemSimpleViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutAdpater
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData

internal fun List<MenuEntry.SubHeaderItem>.toMenuListLayoutViewData() =
    MenuListLayoutViewData().apply {
        // An empty input gives an empty row list, and visibility is not set here, unlike the bind
        // functions.
        menuItems.value = map { item ->
            MenuListLayoutAdpater.MenuListLayoutAdpaterItem.ListItemSimple(
                MenuListItemSimpleViewData.Basic().apply {
                    text.value = item.label
                    textAccessibility.value = item.accessibilityLabel
                    url.value = item.url
                    onClick = when (item) {
                        is MenuEntry.SubHeaderItem -> item.onClick
                        else -> null
                    }
                }
            )
        }
    }
