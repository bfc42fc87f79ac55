/*
 * Wraps formatInGroupsOfFour as a private (String) -> String lambda visible only in this file.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.formatInGroupsOfFour

private val BeneficiaryLabelFormatter: (String) -> String = { it.formatInGroupsOfFour() }
