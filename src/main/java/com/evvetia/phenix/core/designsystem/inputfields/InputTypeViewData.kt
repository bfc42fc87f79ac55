/*
 * Wraps an android.text.InputType flag combination in an open class, with predefined singletons
 * that each join an input class constant with variation or flag bits for numeric, text, email,
 * password and phone fields.
 */
package com.evvetia.phenix.core.designsystem.inputfields

import android.text.InputType

open class InputTypeViewData(val value: Int) {
    object Number : InputTypeViewData(InputType.TYPE_CLASS_NUMBER)
    object NumberDecimal : InputTypeViewData(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
    object NumberSigned : InputTypeViewData(InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER)
    object NumberDecimalSigned : InputTypeViewData(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER)
    /**
     * The number class joined with its password variation gives a numeric field whose entry is
     * treated as a password.
     */
    object NumberPassword : InputTypeViewData(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
    object Text : InputTypeViewData(InputType.TYPE_CLASS_TEXT)
    object TextEmail : InputTypeViewData(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT)
    object TextPassword : InputTypeViewData(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
    object TextPasswordVisible : InputTypeViewData(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
    object Phone : InputTypeViewData(InputType.TYPE_CLASS_PHONE)
}
