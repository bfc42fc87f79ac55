/*
 * Handles a jdeferred success result according to the integer kind. Kind 0 sets the result holder
 * to true and marks the operation action completed. Kinds 1 and 2 go to AuthenticationManager, and
 * any other kind goes to EnrollmentManager. target and other are cast per branch, so a kind paired
 * with the wrong types throws ClassCastException when the promise resolves.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.commons.android.anrlib.callback.YesNoCallback
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData
import com.evvetia.servau.securityapi.shared.rest.GetSensitiveOperationDataJsonResponse
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback

class CrossCanalValidationDoneCallback<T>(
    private val kind: Int,
    private val target: Any,
    private val other: Any
) : DoneCallback<T> {

    override fun onDone(result: T) {
        when (kind) {
            0 -> {
                (target as Ref.ObjectRef<Any?>).element = true
                with(other as AnrLibAxolotlOperationAction) {
                    setCompleted(true)
                    monitor.logD("validationCrossCanalOperationByMCode succeed")
                }
            }
            1 -> (target as AuthenticationManager).handleCrossCanalMCodeValidated(
                other as YesNoCallback,
                result as Void?
            )
            // Only kind 2 treats the resolved value as a sensitive-operation data response; kind 1
            // and the default branch cast it to Void?.
            2 -> (target as AuthenticationManager).processPushCrossCanal(
                other as CrossCanalValidationNotificationData,
                result as GetSensitiveOperationDataJsonResponse
            )
            else -> (target as EnrollmentManager).onEnrollmentByEnrollDone(
                other as String,
                result as Void?
            )
        }
    }
}
