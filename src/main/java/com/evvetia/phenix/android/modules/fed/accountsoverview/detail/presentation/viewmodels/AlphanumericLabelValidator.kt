/*
 * Accepts a label made only of digits, ASCII letters, space, '?' and '-'. validate returns true on
 * a full match and null otherwise, including for empty input.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import java.util.regex.Pattern

class AlphanumericLabelValidator : SearchValidator {
    // A mismatch yields null rather than false
    override fun validate(value: String): Boolean? {
        val pattern = Pattern.compile("[0-9a-z A-Z?-]+")
        val matcher = pattern.matcher(value)
        return when (matcher.matches()) {
            true -> true
            false -> null
        }
    }
}
