/*
 * Wraps the single optional code string nested under Account.accountTypeProxy.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

data class AccountTypeProxy(
    val code: String? = null
)
