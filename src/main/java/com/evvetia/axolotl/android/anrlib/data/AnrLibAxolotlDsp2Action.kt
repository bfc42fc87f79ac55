package com.evvetia.axolotl.android.anrlib.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.evvetia.axolotl.android.anrlib.domain.StatusSource
import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.AnrLibAxolotlAuthentUtils
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.commons.android.anrlib.dsp2.utils.Constants
import com.evvetia.commons.android.anrlib.dsp2.utils.clearDsp2LocalData
import com.evvetia.commons.android.anrlib.utils.DeepLinkUtils
import com.evvetia.commons.android.anrlib.utils.DialogHelper
import com.axabanque.fr.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import java.util.concurrent.CountDownLatch

/**
 * Tracks one DSP2 deeplink run; HandleDeeplinkCoroutine resets the latch per run and
 * signalCompletion records the outcome.
 */
class AnrLibAxolotlDsp2Action(
    val router: FragmentRouter,
    val monitor: TechnicalLogger,
    val dispatcherManager: IDispatcherService,
    val context: Context,
    val resourcesRepository: ResourceProvider,
    val anrLibAxolotlAuthentUtils: AnrLibAxolotlAuthentUtils,
    val activityHolder: ActivityHolder
) : StatusSource() {

    /**
     * Written by signalCompletion just before the latch is released, so waiters read the stored
     * result.
     */
    var dsp2Completed = false

    // Released by signalCompletion once the DSP2 process reports its result
    var latch = CountDownLatch(1)

    /**
     * Emits true if a consent or payment deeplink was handled and false if neither matched.
     */
    override fun observeStatus(arguments: Map<String, Any>): Flow<Boolean> = channelFlow {
        HandleDeeplinkCoroutine(this@AnrLibAxolotlDsp2Action, arguments).run(this)
    }

    /**
     * Local DSP2 data is cleared before the dialog shows. On dismiss, callbackState runs first,
     * then the redirect opens if one is given, then the activity finishes.
     */
    fun handleDsp2PaymentV2Error(redirectUrl: String?, callbackState: () -> Unit) {
        clearDsp2LocalData()
        // The held activity must be an AppCompatActivity; this cast throws if it is another type
        // or null.
        val activity = activityHolder.getActivity() as AppCompatActivity
        val applicationContext = activity.applicationContext
        val supportFragmentManager = activity.supportFragmentManager
        val callback = object : AnrLibErrorCallback(applicationContext, supportFragmentManager) {
            override fun onDismiss() {
                super.onDismiss()
                callbackState()
                // A null or empty redirectUrl only finishes the activity, with no VIEW intent.
                if (!redirectUrl.isNullOrEmpty()) {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(redirectUrl)))
                }
                activity.finish()
            }
        }

        DialogHelper.showError(
            activity.supportFragmentManager,
            resourcesRepository.fetchString(R.string.error_title),
            resourcesRepository.fetchString(R.string.payment_generic_error),
            callback
        )
    }

    /**
     * Stores the state before countDown so a thread released from await sees it.
     */
    fun signalCompletion(storeState: Boolean) {
        dsp2Completed = storeState
        latch.countDown()
    }

    /**
     * Reads psUid from the PaymentStorage singleton, which the payment branch of
     * HandleDeeplinkCoroutine initialises.
     */
    override fun getTitle(arguments: Map<String, Any>): String = PaymentStorage.instance.psUid
    /**
     * Visible only for consent processes and enabled only for payment processes, both taken from
     * DeepLinkUtils' processType.
     */
    override fun isVisible(arguments: Map<String, Any>) =
        (DeepLinkUtils.instance.processType == Constants.ProcessType.CONSENT)
    override fun isEnabled(arguments: Map<String, Any>) =
        (DeepLinkUtils.instance.processType == Constants.ProcessType.PAYMENT)
}
