package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel

/**
 * Action run when an account card of the overview is clicked, with that card's account.
 */
typealias CardActionReference = (AccountModel) -> Unit
