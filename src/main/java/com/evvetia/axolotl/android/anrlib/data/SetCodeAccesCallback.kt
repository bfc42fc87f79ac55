package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.commons.android.anrlib.AuthenticationManager
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback

/**
 * Callback run on success: stores the access code in the library context and reports success
 * to the action.
 */
class SetCodeAccesCallback(
    private val action: AnrLibAxolotlAuthentAction,
    private val code: String,
    private val setCodeAccesResponseHolder: Ref.ObjectRef<Boolean?>
) : DoneCallback<Void?> {

    /**
     * The code is stored in the context before success is recorded, so the context already holds
     * it when the action's result becomes true.
     */
    override fun onDone(responseData: Void?) {
        val anrLibContext = AuthenticationManager.getInstance().anrLibContext
        anrLibContext.setCodeAcces(code)
        setCodeAccesResponseHolder.element = true
        action.setResult(true)
    }

}
