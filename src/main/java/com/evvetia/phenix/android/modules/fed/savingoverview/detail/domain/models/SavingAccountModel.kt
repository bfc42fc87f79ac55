/*
 * Holds a savings account's ceiling, minimum and nominal rate amounts plus its account type, all
 * nullable.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models

import com.evvetia.phenix.android.core.api.data.distrisaving.model.SavingAccount
import java.math.BigDecimal

data class SavingAccountModel(
    val ceilingAmount: BigDecimal?,
    val minimumAmount: BigDecimal?,
    val nominalRate: BigDecimal?,
    val accountType: SavingAccount.AccountType?
)
