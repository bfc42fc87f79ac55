/*
 * Done callback with two uses chosen by kind; value, holder and context are untyped and cast per
 * branch. Kind 0 completes an authentication: it stores the operation type as the access code in
 * AuthenticationManager's shared context, sets the Boolean holder to true, and reports success to
 * the authentication action. Any other kind passes the JSON payload, sensible operation, fragment
 * and init response to ConsentSummaryFragment.onSensitiveOperationInitialized.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentSummaryFragment
import com.evvetia.commons.android.anrlib.models.SensibleOperation
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback
import org.json.JSONObject

internal class SessionOrConsentDoneCallback<T>(
    private val kind: Int,
    private val value: Any?,
    private val holder: Any?,
    private val context: Any?
) : DoneCallback<T> {

    override fun onDone(result: T) {
        when (kind) {
            0 -> {
                val operationType = value as String
                // The access code and the holder are both set before setResult, so whoever the
                // action releases already sees them.
                AuthenticationManager
                    .getInstance()
                    .anrLibContext.setCodeAcces(operationType)
                (holder as Ref.ObjectRef<Boolean>).element = true
                (context as AnrLibAxolotlAuthentAction).setResult(true)
            }
            else -> {
                // This branch stores nothing itself; any argument of the wrong type makes its cast
                // throw ClassCastException.
                ConsentSummaryFragment.onSensitiveOperationInitialized(
                    value as JSONObject,
                    holder as SensibleOperation,
                    context as ConsentSummaryFragment,
                    result as InitSensitiveOperationJsonResponse
                )
            }
        }
    }
}
