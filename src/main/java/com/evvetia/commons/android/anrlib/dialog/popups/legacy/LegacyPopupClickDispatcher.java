/*
 * Turns a click into a call on one of several screens or widgets, picked by the action code given
 * at construction. The constructor stores the target and the code, and each onClick switches on
 * the code, casts the target to the type that code expects and passes it on, mostly along with the
 * clicked view. The caller must pair each code with a target of the matching type, or the cast
 * throws ClassCastException at click time.
 */
package com.evvetia.commons.android.anrlib.dialog.popups.legacy;

import android.view.View;

import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentEnrollmentFragment;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentEnrollmentFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.AcceptationEmpreinteBiometrieFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.Desactiver2EmpreinteFragment;
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayout;
import com.urbanairship.android.layout.event.l;
import com.urbanairship.android.layout.ui.ModalActivity;
import com.urbanairship.android.layout.view.g;

import io.didomi.sdk.t1;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public final class LegacyPopupClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it is fixed once built, so one listener always routes to the
     * same handler.
     */
    public final int action;

    /**
     * Receiver of the callback, kept as Object and cast per branch, so its real type must agree
     * with action.
     */
    public final Object target;
    /**
     * Creates a new instance of {@link LegacyPopupClickDispatcher}.
     *
     * @param target The instance that should receive the events callbacks.
     */
    public LegacyPopupClickDispatcher(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        // Codes 0 to 8 have their own branches; every other value, negative ones included, falls
        // to default and is treated as a DidomiTVSwitch.
        switch(action) {
            case 0:
                MCodeErrorPopupLegacy.handleRedirectionSiteClick((MCodeErrorPopupLegacy) this.target, view);
                break;
            case 1:
                ConsentEnrollmentFragment.onLetterEnrollmentClick((ConsentEnrollmentFragment) this.target, view);
                break;
            case 2:
                PaymentEnrollmentFragment.onOtherDeviceEnrolled((PaymentEnrollmentFragment) this.target, view);
                break;
            case 3:
                AcceptationEmpreinteBiometrieFragment.onOpenCguClick((AcceptationEmpreinteBiometrieFragment) this.target, view);
                break;
            case 4:
                Desactiver2EmpreinteFragment.onNoClick((Desactiver2EmpreinteFragment) this.target, view);
                break;
            case 5:
                BottomDrawerLayout.onDrawerClick((BottomDrawerLayout) this.target, view);
                break;
            case 6: {
                ModalActivity activity = (ModalActivity) this.target;
                // The event is passed on through the activity before finish() runs, so it is sent
                // while the activity is still live.
                activity.c(new l.c(activity.p.a(), null));
                activity.finish();
                break;
            }
            case 7:
                ((g) this.target).p.j();
                break;
            case 8:
                t1.e((t1) this.target, view);
                break;
            // Catch-all branch: an unexpected code is not ignored but cast, so a wrong target
            // fails with ClassCastException rather than doing nothing.
            default:
                DidomiTVSwitch.b((DidomiTVSwitch) this.target, view);
                break;
        }
    }
}
