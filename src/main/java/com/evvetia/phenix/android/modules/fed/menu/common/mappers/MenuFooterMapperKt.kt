/*
 * Converts a menu footer into its design-system view data, copying the text fields and turning
 * each social icon into a clickable icon item.
 */
package com.evvetia.phenix.android.modules.fed.menu.common.mappers

import com.evvetia.phenix.android.modules.fed.menu.common.Footer
import com.evvetia.phenix.core.designsystem.menu.MenuFooterViewData
import com.evvetia.phenix.core.designsystem.menu.MenuSocialItemViewData

internal fun Footer.toMenuFooterViewData() = MenuFooterViewData().apply {
    // A null icon list becomes an empty list, so the footer holds no icons rather than null.
    icons.value = this@toMenuFooterViewData.icons?.map {
        MenuSocialItemViewData().apply {
            drawableResId.value = it.icon
            drawableTint.value = it.iconTint
            drawableContentDescription.value = it.accessibilityIcon
            drawableContentDescriptionUrl.value = it.accessibilityIconUrl
            onClick = it.onClick
        }
    }.orEmpty()

    text.value = this@toMenuFooterViewData.text
    textAccessibility.value = this@toMenuFooterViewData.accessibilityText
}
