/*
 * Runs when an enrollment-related promise resolves, choosing what to do by kind. It can finish
 * EnrollmentService handling with a DeferredObject, record a successful authentication, or tell
 * EnrollmentManager that enrollment was validated. Both constructors set the same four fields, and
 * the second always fixes kind to 1.
 */
package com.evvetia.anrlib.core.services.enrollment.impl

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlAuthentAction
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.mobile.component.http.http.events.FailureEvent
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback
import org.jdeferred.impl.DeferredObject

/**
 * Done callback whose behaviour is selected by [kind].
 */
class EnrollmentDoneCallback<T> : DoneCallback<T> {

    @JvmField val kind: Int
    @JvmField val target: Any
    /**
     * The state holds a DeferredObject for kind 0 and an authentication action for kind 1. For
     * other kinds it holds the String passed to onEnrollmentValidated.
     */
    @JvmField val state : Any?
    @JvmField val accessCode: String?

    constructor(target: Any, accessCode: String?, state: Any?, kind: Int) {
        this.target = target
        this.state = state
        this.accessCode = accessCode
        this.kind = kind
    }

    /**
     * The authentication-path constructor: opened is the shared holder that is set to true when
     * the promise completes.
     */
    constructor(state: AnrLibAxolotlAuthentAction, code: String?, opened: Ref.ObjectRef<in Boolean>) {
        target = opened
        this.accessCode = code
        this.kind = 1
        this.state = state
    }

    override fun onDone(result: T) {
        // Kinds other than 0 and 1 treat the result as Void?, since that promise carries no value.
        when (this.kind) {
            0 -> EnrollmentService.handleEnrollmentResult(this.target as EnrollmentService, this.accessCode, this.state as DeferredObject<String, FailureEvent, Double>, result as String)
            1 -> {
                // Kind 1 stores the access code in the shared library context first, then sets the
                // holder and the action result to true.
                AuthenticationManager.getInstance().anrLibContext.setCodeAcces(this.accessCode);
                (target as Ref.ObjectRef<Boolean>).element = true
                (state as AnrLibAxolotlAuthentAction).setResult(true);
            }
            else -> (this.target as EnrollmentManager).onEnrollmentValidated(this.accessCode, this.state as String, result as Void?)
        }
    }

}
