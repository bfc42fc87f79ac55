/*
 * When the promise succeeds, it stores the given code as the shared authentication context's
 * access code, sets the caller's result reference to true, then passes TRUE to the owner.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.commons.android.anrlib.AuthenticationManager
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback

class AuthCodeDoneCallback<T>(private val owner: AnrLibAxolotlAuthentAction, private val code: String, private val result: Ref.ObjectRef<in Boolean>) : DoneCallback<T> {
    override fun onDone(o: T) {
        AuthenticationManager.getInstance().anrLibContext.codeAcces = code
        result.element = true
        owner.setResult(java.lang.Boolean.TRUE)
    }
}
