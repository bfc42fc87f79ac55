/*
 * Sends a jdeferred done result to one of several handlers, with type choosing the handler. Type 0
 * sets a shared reference and the action's result to true. Types 1 and 2 forward to the enrollment
 * device-list handler and the user-service handler. Any other type forwards to the REST task's
 * response handler. The callback and any fields are cast per branch, so each type needs its own
 * pair of objects.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.model.ListDevices
import com.evvetia.anrlib.core.services.user.impl.UserService
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.commons.android.anrlib.callback.AuthenticationCallback
import com.evvetia.commons.android.anrlib.multidevice.views.ListDevicesFragment
import com.evvetia.commons.android.anrlib.rest.AnrLibRestAsyncTask
import com.evvetia.mobile.component.http.rest.RestCallBack
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback

/**
 * Types outside 0 to 2 all reach the REST branch, so, for example, a type of 7 acts as a REST
 * response.
 */
class DispatchDoneCallback<T>(
    private val type: Int,
    private val callback: Any,
    private val any: Any
) : DoneCallback<T> {

    override fun onDone(result: T) {
        when (type) {
            // Type 0 ignores result itself. It only records that a success happened.
            0 -> {
                (callback as Ref.ObjectRef<Any?>).element = true
                (any as AnrLibAxolotlAuthentAction).setResult(true)
            }
            1 -> EnrollmentManager.onListDevicesDone(
                callback as EnrollmentManager,
                any as ListDevicesFragment,
                result as ListDevices?
            )
            // The result is cast to Void?, so this branch expects a promise that resolves with no
            // value.
            2 -> AuthenticationCallback.onUserServiceDone(callback as UserService, any as String, result as Void?)
            else -> AnrLibRestAsyncTask.onRestResponse(
                callback as AnrLibRestAsyncTask<*>,
                any as RestCallBack<*>,
                result as String?
            )
        }
    }
}
