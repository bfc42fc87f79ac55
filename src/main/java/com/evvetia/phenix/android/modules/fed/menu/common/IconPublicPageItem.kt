/*
 * Holds immutable data for a labelled page item with an optional drawable and a required click
 * handler.
 */
package com.evvetia.phenix.android.modules.fed.menu.common

import android.view.View
import androidx.annotation.DrawableRes

data class IconPublicPageItem(
    @DrawableRes val icon: Int?,
    val label: String,
    val accessibilityLabel: String,
    val accessibilityUrl: String? = null,
    val onClick: (View) -> Unit
)
