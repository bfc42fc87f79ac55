/*
 * Inserts a space every four characters: "1234567" becomes "1234 567".
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation

internal fun String.formatInGroupsOfFour(): String = chunked(4).joinToString(" ")
