/*
 * One jdeferred done callback serving two flows, chosen by kind; uri and context are untyped and
 * cast inside each branch. Kind 0 finishes a DSP2 consent authorization: it loads ConsentStorage
 * from the Uri, stores the provider authorization key, sets the deep-link process type to CONSENT
 * and signals completion. Any other kind decrypts a sensitive-operation response into
 * CrossCanalValidationNotificationData, puts that object (or null) into the shared holder, and
 * completes the operation action with true.
 */
package com.evvetia.axolotl.android.anrlib.data

import android.net.Uri
import com.evvetia.anrlib.core.utils.crypto.AESUtils
import com.evvetia.commons.android.anrlib.dsp2.ConsentStorage
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.ConsentAuthorizeResponse
import com.evvetia.commons.android.anrlib.dsp2.utils.Constants
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData
import com.evvetia.commons.android.anrlib.utils.DeepLinkUtils
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase
import com.evvetia.servau.securityapi.shared.rest.GetSensitiveOperationDataJsonResponse
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback
import java.nio.charset.Charset
import java.security.PrivateKey

internal class ConsentOrValidationDoneCallback<T>(
    private val uri: Any?,
    private val context: CatalogBase<*>,
    private val kind: Int
) : DoneCallback<T> {

    override fun onDone(result: T) {
        // For kind 0, uri must be a Uri, context an AnrLibAxolotlDsp2Action and result a
        // ConsentAuthorizeResponse; otherwise the casts throw ClassCastException.
        when (kind) {
            0 -> {
                val uri = uri as Uri
                val action = context as AnrLibAxolotlDsp2Action
                val value = result as ConsentAuthorizeResponse
                val storageInstance = ConsentStorage.instance
                storageInstance.initWithUri(uri)
                storageInstance.providerAuthorizationKey = value.providerAuthorizationKey
                DeepLinkUtils.instance.processType = Constants.ProcessType.CONSENT
                action.signalCompletion(true)
            }
            else -> {
                var crossCanalData: CrossCanalValidationNotificationData? = null
                // The holder is the out-parameter the waiting caller reads; it is assigned after
                // the try, so it receives either the built data or null.
                val holder = uri as Ref.ObjectRef<CrossCanalValidationNotificationData?>
                val action = context as AnrLibAxolotlOperationAction
                val response = result as GetSensitiveOperationDataJsonResponse
                try {
                    val utils = action.validationXCanalUtils
                    lateinit var userName: String
                    lateinit var userPrivateKey: PrivateKey
                    // The pair's first item becomes the access code, and its second is the private
                    // key that unwraps the AES key below.
                    val keys = utils.findUserAndPrivateKey(response)
                    userName = keys.first as String
                    userPrivateKey = keys.second as PrivateKey
                    crossCanalData = CrossCanalValidationNotificationData().apply {
                        setAccessCode(userName)
                        operationTypeCode = response.operationTypeCode
                        // A decryption failure is caught here, so operationData becomes null while
                        // the rest of the object is still built; only failures outside this inner
                        // try discard the whole object.
                        operationData = try {
                            // The AES key is recovered from response.cypheredAesKey with the
                            // user's private key; that key then decrypts operationData, whose
                            // bytes are read as UTF-8.
                            val key = AESUtils.getKeyAes(userPrivateKey, response.cypheredAesKey)
                            val decryptedOperation = AESUtils.decryptSimpleAes(key, response.operationData)
                            String(decryptedOperation, Charset.forName("UTF-8"))
                        } catch (e : Exception) {
                            utils.monitor.logE("getDecryptedOperation failed", e)
                            null
                        }
                        operationId = response.operationId
                        operationSecurityType = utils.resolveSecurityType(response)
                        // A non-null summary gives is3DS true, and a null summary gives false.
                        is3DS = response.summary != null
                        summary = response.summary
                    }
                } catch (ex: Exception) {
                    action.validationXCanalUtils.monitor.logE("processCrossCanalData failed", ex)
                    crossCanalData = null
                }
                holder.element = crossCanalData
                action.setCompleted(true)
                action.monitor.logD("getOperationData succeed")
            }
        }
    }
}
