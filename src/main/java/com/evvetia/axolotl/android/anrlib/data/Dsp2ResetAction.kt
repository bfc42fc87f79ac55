/*
 * Function object that, when invoked, reports the DSP2 action's completion as failed.
 */
package com.evvetia.axolotl.android.anrlib.data

class Dsp2ResetAction(private val action: AnrLibAxolotlDsp2Action) : () -> Unit {
    override fun invoke() {
        action.signalCompletion(false)
    }
}
