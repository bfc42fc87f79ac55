/*
 * Click handler that ignores the clicked view and hands the user's access code to the callback,
 * skipping null codes.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import android.view.View
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel

internal class AccessCodeClickListener(
    private val onAccessCodeSelected: (String) -> Unit,
    private val user: UserModel
) : (View) -> Unit {

    override fun invoke(it: View) {
        user.accessCode?.let(onAccessCodeSelected)
    }
}
