/*
 * The dashboard header image source and alt text from the CMS, either of which may be null.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain

data class DashboardCmsModel(
    val imageSrc: String?,
    val contentDescription: String?
)
