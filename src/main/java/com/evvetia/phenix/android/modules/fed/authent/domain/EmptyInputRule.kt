/*
 * Returns null until the owning view model sets hasInteracted. After that it returns true for
 * non-empty text and false for empty text.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator

class EmptyInputRule(
    private val owner: EnrolledMcodeViewModel
) : SearchValidator {
    override fun validate(text: String): Boolean? {
        return when {
            !owner.hasInteracted -> null
            // Check string is not empty
            else -> text.isNotEmpty()
        }
    }
}
