/*
 * Success callback for an SSO data request. It stores the SSOData in the isNetworkError ref and
 * marks the call validated before releasing the latch, so the waiting thread reads both refs after
 * await.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.mobile.component.security.model.SSOData
import org.jdeferred.DoneCallback
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class SsoDataDoneCallback(
    private val isNetworkError: Ref.ObjectRef<Any?>,
    private val validated: Ref.BooleanRef,
    private val latch: CountDownLatch
) : DoneCallback<SSOData> {
    override fun onDone(result: SSOData) {
        isNetworkError.element = result
        validated.element = true
        latch.countDown()
    }
}
