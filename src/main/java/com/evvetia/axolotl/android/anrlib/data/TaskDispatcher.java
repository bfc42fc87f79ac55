package com.evvetia.axolotl.android.anrlib.data;


import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentErrorFragment;
import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentSummaryFragment;

/**
 * Dispatcher class to run tasks.
 *
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Kind selects both the cast applied to target and the action that runs. A mismatched pair
     * throws ClassCastException at run time.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case returns, so no case falls through to the next.
        switch (this.kind) {
            case 0: {
                AnrLibAxolotlDsp2Action action = (AnrLibAxolotlDsp2Action) this.target;
                // The new callback wraps the same action that it starts.
                action.handleDsp2PaymentV2Error(null, new Dsp2ResetAction(action));
                return;
            }
            case 1:
                ConsentErrorFragment.redirectToTpp((ConsentErrorFragment) this.target);
                return;
            case 2:
                ConsentSummaryFragment.updateActionBarTitle((ConsentSummaryFragment) this.target);
                return;
        }
    }
}
