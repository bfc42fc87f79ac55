/*
 * Fills the menu's design-system layouts from menu models: bullet items, header cells,
 * product-service rows and public-page rows. Each bind function replaces the layout's item list
 * and then sets its visibility from whether the input list was empty. Cell and product-service
 * entries that hold sub-items do not act on their own. Instead, their click hands the sub-items to
 * the onSelect callback given by the caller.
 */
package com.evvetia.phenix.android.modules.fed.menu.common.mappers

import com.evvetia.phenix.android.modules.fed.menu.common.IconPublicPageItem
import com.evvetia.phenix.android.modules.fed.menu.common.MenuEntry
import com.evvetia.phenix.android.modules.fed.menu.common.MenuProductServiceItem
import com.evvetia.phenix.android.modules.fed.menu.common.PublicPageItem
import com.evvetia.phenix.core.designsystem.menu.MenuBulletItemViewData
import com.evvetia.phenix.core.designsystem.menu.MenuBulletLayoutData
import com.evvetia.phenix.core.designsystem.menu.MenuCellItemViewData
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayoutViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListItemSimpleViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutAdpater
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListSeparatorViewData

/**
 * Each icon page becomes one bullet item, and the item url takes the accessibility url.
 */
internal fun MenuBulletLayoutData.bindBulletItems(
    iconPublicPageItems: List<IconPublicPageItem>
) {
    items.value = iconPublicPageItems.map {
        MenuBulletItemViewData().apply {
            drawableResId.value = it.icon
            text.value = it.label
            textAccessibility.value = it.accessibilityLabel
            url.value = it.accessibilityUrl
            onClick = it.onClick
        }
    }
    isVisible.value = iconPublicPageItems.isNotEmpty()
}

internal fun MenuCellLayoutViewData.bindCellItems(
    headerItems: List<MenuEntry>,
    onSelect: (List<MenuEntry.SubHeaderItem>) -> Unit
) {
    menuItems.value = headerItems.map { item ->
        MenuCellItemViewData().apply {
            text.value = item.text
            textAccessibility.value = item.accessibilityText
            drawableResId.value = item.icon
            onClick = when (item) {
                is MenuEntry.Single -> item.onClick
                is MenuEntry.Multiple -> { _ -> onSelect(item.subHeaderItems) }
            }
            clickable.value = item.clickable
            // Badge fields are copied once from the entry's current values, so later badge changes
            // on the entry do not reach this cell.
            badge.text.value = item.badgeViewData.text.value
            badge.isVisible.value = item.badgeViewData.isVisible.value
            badge.feature.value = item.badgeViewData.feature.value
        }
    }.apply {
        // Sets the flag only for exactly three cells; for any other count the flag keeps its
        // previous value.
        if (this.size == 3) {
            this@bindCellItems.isJustifyContentStartSingleElement = true
        }
    }
    isVisible.value = headerItems.isNotEmpty()
}

internal fun MenuListLayoutViewData.bindProductServiceItems(
    productServiceItems: List<MenuProductServiceItem>,
    onSelect: (List<MenuProductServiceItem.SubProductServiceItem>) -> Unit
) {
    menuItems.value = productServiceItems.map { item ->
        MenuListItemViewData().apply {
            label.text.value = item.label
            label.textAccessibility.value = item.accessibilityLabel
            label.url.value = item.url
            startIcon.drawableResId.value = item.startIcon
            endIcon.drawableResId.value = item.endIcon
            onClick = when (item) {
                is MenuProductServiceItem.SingleItem -> item.onClick
                is MenuProductServiceItem.MultipleItem -> { _ -> onSelect(item.subProductServiceItems) }
            }
            clickable.value = item.clickable
            hasSeparator.value = item.hasSeparator
        }
    }.flatMap { item ->
        // A separator is placed before each item that asks for one
        val separatorListLayoutAdpaterItem = item.hasSeparator.takeIf { it.value == true }?.run {
            MenuListLayoutAdpater.MenuListLayoutAdpaterItem.Separator(
                MenuListSeparatorViewData()
            )
        }
        listOfNotNull(
            separatorListLayoutAdpaterItem,
            MenuListLayoutAdpater.MenuListLayoutAdpaterItem.ListItemSecondary(item)
        )
    }.toList()

    isVisible.value = productServiceItems.isNotEmpty()
}

/**
 * Maps each public page to one simple row, using the accessibility url as the row url.
 */
internal fun MenuListLayoutViewData.bindPublicPageItems(
    publicPageItems: List<PublicPageItem>
) {
    menuItems.value = publicPageItems.map {
        MenuListLayoutAdpater.MenuListLayoutAdpaterItem.ListItemSimple(
            viewData = MenuListItemSimpleViewData.Basic().apply {
                text.value = it.label
                textAccessibility.value = it.accessibilityLabel
                url.value = it.accessibilityUrl
                onClick = it.onClick
            }
        )
    }
    isVisible.value = publicPageItems.isNotEmpty()
}
