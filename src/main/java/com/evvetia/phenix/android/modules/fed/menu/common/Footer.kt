/*
 * Holds immutable footer data: text, its accessibility text and optional icons, each with a
 * drawable, tint, accessibility data and click handler.
 */
package com.evvetia.phenix.android.modules.fed.menu.common

import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

data class Footer(
    val icons: List<FooterIcon>? = null,
    val text: String,
    val accessibilityText: String
) {

    /**
     * Every field but accessibilityIcon is optional, so an icon may carry no drawable and no click
     * action.
     */
    data class FooterIcon(
        @DrawableRes val icon: Int? = null,
        @DimenRes val iconTint: Int? = null,
        val accessibilityIcon: String,
        val accessibilityIconUrl: String? = null,
        val onClick: ((View) -> Unit)? = null
    )
}
