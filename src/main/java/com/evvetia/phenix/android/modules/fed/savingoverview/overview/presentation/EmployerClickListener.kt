/*
 * Turns a click on any View into a call to the given listener with SavingEmployeeType.EMPLOYER;
 * the clicked view is ignored.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import android.view.View
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.enums.SavingEmployeeType

class EmployerClickListener(
    private val listener: (SavingEmployeeType) -> Unit
) : (View) -> Unit {

    override fun invoke(v: View) {
        listener(SavingEmployeeType.EMPLOYER)
    }
}
