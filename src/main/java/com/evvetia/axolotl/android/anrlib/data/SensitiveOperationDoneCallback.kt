/*
 * Handles a jdeferred success result according to the integer kind, casting code, holder and owner
 * inside each branch. Kind 0 follows a session opening: it stores code as the access code in the
 * shared AnrLib context, sets the holder to true and sets the authentication action's result to
 * true. Kind 1 passes the init-sensitive-operation response to PaymentSummaryFragment. Any other
 * kind reports a biometry-disable success to FingerprintManager.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.callback.YesNoCallback
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager
import com.evvetia.commons.android.anrlib.models.SensibleOperation
import com.evvetia.mobile.component.security.http.events.SessionOpened
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback
import org.json.JSONObject

class SensitiveOperationDoneCallback<T>(
    private val kind: Int,
    private val code: Any,
    private val holder: Any,
    private val owner: Any
) : DoneCallback<T> {

    /**
     * Fixes kind at 2 and reorders its arguments into the primary's code, holder and owner slots,
     * so the default branch gets each value back in its intended role.
     */
    constructor(holder: FingerprintManager, code: String, owner: YesNoCallback) : this(2, code, holder, owner)



    override fun onDone(result: T) {
        when (kind) {
            0 -> {
                val response = result as SessionOpened
                AuthenticationManager.getInstance().anrLibContext.setCodeAcces(code as String)
                (holder as Ref.ObjectRef<Any?>).element = true
                (owner as AnrLibAxolotlAuthentAction).setResult(true)
            }
            1 -> PaymentSummaryFragment.onConfirmationInitResponse(
                code as SensibleOperation,
                holder as JSONObject,
                owner as PaymentSummaryFragment,
                result as InitSensitiveOperationJsonResponse
            )
            else -> FingerprintManager.handleDisableBiometrySuccess(
                holder as FingerprintManager,
                code as String,
                owner as YesNoCallback,
                result as Void?
            )
        }
    }
}
