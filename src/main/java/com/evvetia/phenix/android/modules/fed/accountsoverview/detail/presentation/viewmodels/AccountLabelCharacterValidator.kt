/*
 * Accepts a label of ASCII letters, the Latin-1 accented letters in the ranges À-Ö, Ø-ö and ø-ÿ,
 * digits, and ? / : ( ) . ' + , space and -. Empty input fails because '+' needs at least one
 * character.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import java.util.regex.Pattern

class AccountLabelCharacterValidator : SearchValidator {
    // A mismatch yields null rather than false
    override fun validate(value: String): Boolean? {
        val pattern = Pattern.compile("[A-Za-zÀ-ÖØ-öø-ÿ0-9?/:().'+, -]+")
        val matcher = pattern.matcher(value)
        return when (matcher.matches()) {
            true -> true
            false -> null
        }
    }
}
