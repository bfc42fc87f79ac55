/*
 * Optional separator row height and colour; null keeps adapter defaults.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

data class EnrolledUserAdapterSeparatorViewData(
    val separatorHeight: Float? = null,
    val backgroundColor: Int? = null
)
