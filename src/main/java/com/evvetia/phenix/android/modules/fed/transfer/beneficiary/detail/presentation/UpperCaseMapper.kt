/*
 * Private lambda that upper-cases a String with Kotlin's locale-independent uppercase().
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

private val UpperCaseMapper: (String) -> String = {
    it.uppercase()
}
