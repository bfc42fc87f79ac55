/*
 * On a successful biometry cross-canal validation, sets the shared result holder to true, marks
 * the operation action completed and then logs the success.
 */
package com.evvetia.axolotl.android.anrlib.data

import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback

class BiometryValidationDoneCallback(
    private val resultHolder: Ref.ObjectRef<*>,
    private val validator: AnrLibAxolotlOperationAction
) : DoneCallback<Void?> {

    override fun onDone(result: Void?) {
        (resultHolder as Ref.ObjectRef<Any?>).element = true
        validator.setCompleted(true)
        validator.monitor.logD("validationCrossCanalOperationByMBiometry succeed")
    }
}
