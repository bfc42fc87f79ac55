package com.evvetia.axolotl.android.anrlib.data;

import android.widget.Button;

import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentErrorFragment;
import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentSummaryFragment;
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity;

import io.didomi.sdk.a8;
import io.didomi.sdk.b6;
import io.didomi.sdk.t0;
import io.didomi.sdk.ua;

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
            case 3:
                PhenixActivity.onInactivityTimeout((PhenixActivity) this.target);
                return;
            case 4:
                ((com.google.android.material.timepicker.a) this.target).b();
                return;
            case 5: {
                com.google.firebase.installations.d installations = (com.google.firebase.installations.d) this.target;
                Object staticValue = com.google.firebase.installations.d.m_2;
                installations.b(false);
                return;
            }
            case 6: {
                com.urbanairship.android.layout.model.b model = (com.urbanairship.android.layout.model.z) this.target;
                model.e(new com.urbanairship.android.layout.event.e.b(model));
                return;
            }
            case 7:
                a8.m((Button) this.target);
                return;
            case 8:
                b6.l((b6) this.target);
                return;
            case 9:
                t0.j((t0) this.target);
                return;
            // Every kind above 9, and any negative kind, lands here.
            default:
                ua.e((ua) this.target);
        }
    }
}
