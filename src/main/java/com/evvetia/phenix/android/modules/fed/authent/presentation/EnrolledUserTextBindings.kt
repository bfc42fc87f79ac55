/*
 * Binding functions that fill text views from a UserModel that may be null: a masked access code
 * with a spoken description, and the full name.
 */
@file:JvmName("EnrolledUserTextBindings")

package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.appcompat.widget.AppCompatTextView
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import com.axabanque.fr.R

fun setMaskedText(textView: AppCompatTextView, userModel: UserModel?) {
    // Only the first four characters stay readable
    val maskedText =
        userModel?.accessCode?.mapIndexed { index, code -> if (index < 4) code else '•' }
            ?.joinToString(separator = "")
    textView.text = userModel?.let { maskedText.toString() }
    textView.contentDescription =
        textView.context.getString(
            R.string.authentication_accessibility_enrolled_user_data,
            userModel?.accessCode?.takeLast(4).orEmpty()
        )
}

fun setFullName(textView: AppCompatTextView, userModel: UserModel?) {
    textView.text = userModel?.let {
        "${it.firstName} ${it.lastName}"
    }
}
