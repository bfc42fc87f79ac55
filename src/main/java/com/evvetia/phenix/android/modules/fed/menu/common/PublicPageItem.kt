/*
 * Holds one public-page menu row: its label, accessibility texts and click action.
 */
package com.evvetia.phenix.android.modules.fed.menu.common

import android.view.View

data class PublicPageItem(
    val label: String,
    val accessibilityLabel: String?,
    val accessibilityUrl: String?,
    val onClick: (View) -> Unit
)
