/*
 * Describes a summary PDF by file name, URL and document type.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.domain

data class SummaryPdfModel(
    val fileName: String,
    val url: String,
    val documentType: String
)
