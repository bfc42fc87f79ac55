/*
 * Describes one stored document: its id, name, mime type, type label, optional first and last
 * name, deposit date, tags, optional size and contract info.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain

import java.util.Calendar

data class DocumentModel(
    val documentId: String,
    val documentName: String,
    val mimeType: String,
    val typeLabel: String,
    val firstName: String?,
    val lastName: String?,
    val depositDate: Calendar,
    val tags: List<String>,
    val size: Long?,
    val contractInfo: ContractInfo
)
