/*
 * Zero-argument function that reports a false DSP2 completion wherever a Function0 callback is
 * expected.
 */
package com.evvetia.axolotl.android.anrlib.data

internal class DisableLoadingAction(
    private val action: AnrLibAxolotlDsp2Action
) : Function0<Unit> {

    override fun invoke() {
        action.signalCompletion(false)
    }

}
