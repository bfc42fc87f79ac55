/*
 * Private lambda that returns its String argument unchanged, visible only here.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

private val IdentityStringMapper = { s: String -> s }
