/*
 * Works out which DSP2 process an incoming intent starts and emits exactly one Boolean when it
 * finishes: true once a consent or payment flow has been handled, false when neither applies.
 * Consent is checked first, so an intent both managers accept takes the consent path. Each step
 * runs inside its own channelFlow and is awaited with first(), so run suspends until that step
 * emits once.
 */
package com.evvetia.axolotl.android.anrlib.data

import android.content.Intent
import com.evvetia.commons.android.anrlib.dsp2.Dsp2Storage
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.commons.android.anrlib.dsp2.utils.Constants
import com.evvetia.commons.android.anrlib.dsp2.utils.clearDsp2LocalData
import com.evvetia.commons.android.anrlib.utils.DeepLinkUtils
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import java.util.concurrent.CountDownLatch

class HandleDeeplinkCoroutine(
    private val dsp2Action: AnrLibAxolotlDsp2Action,
    private val arguments: Map<String, Any>
) {
    suspend fun run(producerScope: ProducerScope<Boolean>) {
        // Local data and the latch are reset first, so a signalCompletion from an earlier run
        // cannot release this one.
        clearDsp2LocalData()
        dsp2Action.latch = CountDownLatch(1)

        // A missing argument, or one that is not an Intent, throws before either manager is
        // consulted.
        val receivedIntent = arguments["IDsp2TechnicalModule.intent"] as? Intent
            ?: throw IllegalArgumentException("IllegalArgumentException")
        dsp2Action.anrLibAxolotlAuthentUtils.getConsentManager(
            dsp2Action.router,
            dsp2Action.context
        )?.let { consentManager ->
            if (consentManager.isConsentDeeplink(receivedIntent)) {
                // A matching intent with no data returns without emitting, so the collector sees
                // the flow end with no value.
                val data = receivedIntent.data ?: return
                dsp2Action.monitor.logV("Consent DSP2 process is detected for uri : $data")
                channelFlow<Any?> { VerifyClientIdCoroutine(dsp2Action, data).verify(this) }.first()
                return producerScope.safeEmit(true)
            }
        }

        dsp2Action.anrLibAxolotlAuthentUtils.getPaymentManager(
            dsp2Action.router,
            dsp2Action.context
        )?.let { paymentManager ->
            if (paymentManager.isPaymentDeeplink(receivedIntent)) {
                val data = receivedIntent.data ?: return
                // A payment link without a PRid query parameter throws.
                val prid = data.getQueryParameter("PRid")
                    ?: throw IllegalArgumentException("IllegalArgumentException")
                // The storages and processType are set before the version check, because
                // stetVersion is read right after Dsp2Storage.init and the action's isEnabled
                // reads processType.
                Dsp2Storage.init(data)
                PaymentStorage.instance.init(data)
                DeepLinkUtils.instance.processType = Constants.ProcessType.PAYMENT
                // For STET 1.4.2 the patch step must emit true before the PSUid fetch runs. If it
                // emits false, the fetch is skipped, yet true is still emitted below.
                if (Dsp2Storage.stetVersion == Dsp2Storage.StetVersion.VERSION_1_4_2) {
                    dsp2Action.monitor.logV("DSP2 Payment : V2 payment process detected (STET 1.4.2) for uri : $data")
                    val handleV2Payment =
                        channelFlow<Boolean> { patchPayment(dsp2Action, prid) }.first()
                    if (handleV2Payment) channelFlow<Any?> { getPsUidCoroutine(dsp2Action, prid) }.first()
                } else {
                    dsp2Action.monitor.logV("DSP2 Payment : V1 payment process detected (STET 1.4.1.3) for uri : $data")
                    channelFlow<Any?> { getPsUidCoroutine(dsp2Action, prid) }.first()
                }
                return producerScope.safeEmit(true)
            }
        }

        // Reached when no manager was available or neither recognised the intent.
        dsp2Action.monitor.logV("No DSP2 process is detected !")
        producerScope.safeEmit(false)
    }
}
