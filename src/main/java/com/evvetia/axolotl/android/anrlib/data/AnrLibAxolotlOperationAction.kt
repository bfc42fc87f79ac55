/*
 * Exposes four cross-canal operation flows, each a channelFlow that hands its producer scope and
 * the caller's args to a worker: CrossCanalDeleteOperation, OperationDataCoroutine, or the
 * biometry or m-code validator. Asynchronous callbacks report back through setCompleted, which
 * records the outcome in success and counts down latch so a worker blocked on latch.await() can
 * continue. A CountDownLatch stays open once released, so latch is a var and a fresh one has to be
 * installed before each new wait.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService
import com.evvetia.anrlib.core.services.operation.impl.OperationsService
import com.evvetia.axolotl.android.anrlib.domain.HomeSource
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.anrlib.utils.anrlib.validationxcanal.XCanalValidator
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import java.util.concurrent.CountDownLatch

class AnrLibAxolotlOperationAction(
    val monitor: TechnicalLogger,
    val anrSecurityAction: EnrollmentSource,
    val validationXCanalUtils: XCanalValidator,
    val operationsService: OperationsService,
    val authenticationService: AuthenticationService
) : HomeSource() {

    /**
     * Outcome read by the waiting worker once latch opens: ConsentOrValidationDoneCallback passes
     * true, and DataFailCallback's fallback branch passes false.
     */
    internal var success: Boolean = false

    /**
     * Starts at count 1, so one setCompleted call releases every waiter; later calls leave it open
     * until it is replaced.
     */
    internal var latch = CountDownLatch(1)

    override fun observeHome(args: Map<String, Any?>): Flow<Any?> =
        channelFlow<Any?> { CrossCanalDeleteOperation(args, this@AnrLibAxolotlOperationAction).invoke(this) }

    override fun observeMenu(args: Map<String, Any?>): Flow<Any?> =
        channelFlow<Any?> { OperationDataCoroutine(args, this@AnrLibAxolotlOperationAction).run(this) }

    override fun observeAlerts(args: Map<String, Any?>): Flow<Any?> =
        channelFlow<Any?> { validateCrossCanalOperationByBiometry(this, args) }

    override fun observeFooter(args: Map<String, Any?>): Flow<Any?> =
        channelFlow<Any?> { validateCrossCanalOperationByMCode(this, args) }

    /**
     * success is written before countDown, and a thread returning from await is guaranteed to see
     * writes made before countDown, so the worker reads the new value.
     */
    internal fun setCompleted(success: Boolean) {
        this.success = success
        latch.countDown()
    }
}
