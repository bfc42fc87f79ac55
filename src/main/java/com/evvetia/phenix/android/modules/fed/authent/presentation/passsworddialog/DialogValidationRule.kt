/*
 * Password-side validator that gives a verdict only once the dialog's passwordUnfocused is set:
 * true for non-empty text, false for empty, and null before that.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator

public class DialogValidationRule(
    private val dialog: PasswordDialogViewModel
) : SearchValidator {

    override fun validate(text: String): Boolean? =
        if (dialog.passwordUnfocused) text.isNotEmpty() else null
}
