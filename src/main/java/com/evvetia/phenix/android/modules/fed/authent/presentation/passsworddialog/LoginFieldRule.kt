/*
 * Login-side counterpart of DialogValidationRule. It returns text.isNotEmpty() once loginUnfocused
 * is set, and null before.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator

public class LoginFieldRule(
    private val dialog: PasswordDialogViewModel
) : SearchValidator {

    override fun validate(text: String): Boolean? =
        if (dialog.loginUnfocused) text.isNotEmpty() else null
}
