/*
 * Routes a jdeferred success result to one of several handlings, chosen by the integer kind given
 * at construction. The constructor's untyped target and extra are cast to the types that kind
 * expects only when onDone runs. Kind 0 writes true into a shared holder and marks an operation
 * action completed. Kind 1 and every other kind pass the result to AuthenticationManager together
 * with a callback.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.model.EnrollmentStatus
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.callback.YesNoCallback
import com.evvetia.commons.android.anrlib.rest.AnrLibCallback
import org.jdeferred.DoneCallback
import kotlin.jvm.internal.Ref

class DoneHandler<T>(private val kind: Int, private val target: Any?, private val extra: Any?) : DoneCallback<T> {

    override fun onDone(result: T) {

        // Only kinds 0 and 1 have their own branch, so DONE_KIND_SEND_MEMENTO (2) and any unknown
        // value all take the else branch.
        when (kind) {
            DONE_KIND_CROSS_CAN_DELETE_OPERATION -> {
                // If target or extra does not match what the kind expects, these casts throw when
                // the callback fires, not at construction.
                val response = target as Ref.ObjectRef<Any?>
                val operationAction = extra as AnrLibAxolotlOperationAction
                // The holder is written before setCompleted is called, so the success value is
                // already in place when completion is flagged.
                response.element = true
                operationAction.setCompleted(true)
                operationAction.monitor.logD("crossCanaldeleteOperation succeed")
            }

            DONE_KIND_CHECK_ENROLLMENT -> {
                val callback = extra as AnrLibCallback<EnrollmentStatus>
                // A null result is passed on unchanged as a null status.
                val statusCheckEnrollment = result as EnrollmentStatus?
                (target as AuthenticationManager).dismissAndResolveEnrollment(callback, statusCheckEnrollment)
            }

            else -> {
                val callback2 = extra as YesNoCallback
                // The result is cast to Void?, so the only value it can carry is null.
                val dataSendMemento = result as Void?
                (target as AuthenticationManager).handleTotpCrossCanalValidated(
                    callback2,
                    dataSendMemento
                )
            }
        }

    }

    companion object {
        const val DONE_KIND_CROSS_CAN_DELETE_OPERATION = 0
        const val DONE_KIND_CHECK_ENROLLMENT = 1
        const val DONE_KIND_SEND_MEMENTO = 2
    }

}
