/*
 * Holds one upcoming operation. Every property defaults to null, so FutureOperationModel() builds
 * an empty instance and named arguments can set any subset.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

import java.math.BigDecimal

data class FutureOperationModel(
    val amount: BigDecimal? = null,
    val category: String? = null,
    val checkNumber: String? = null,
    val creationDate: Long? = null,
    val id: Int? = null,
    val label: String? = null,
    val lastCheck: Long? = null,
    val type: Int? = null
)
