/*
 * Dispatches a view click to one of fourteen handlers chosen by the integer kind fixed at
 * construction. Each handler receives the stored target, cast to its expected class, plus the
 * clicked view. Kinds 0 through 12 are matched explicitly and any other value goes to the default
 * branch. Because each branch casts without a check, a mismatched kind and target throws
 * ClassCastException at click time.
 */
package com.evvetia.commons.android.anrlib.dialog.popups;

import android.view.View;

import com.evvetia.commons.android.anrlib.dialog.popups.rate.RatePopup;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentEnrollmentFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.AcceptationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.Desactiver3EmpreinteFragment;
import com.evvetia.commons.android.anrlib.otp.OTPBiometrieFragment;
import com.evvetia.commons.android.anrlib.otp.OTPPaymentBiometrieFragment;

import io.didomi.sdk.f0;
import io.didomi.sdk.o7;
import io.didomi.sdk.r8;
import io.didomi.sdk.t0;
import io.didomi.sdk.t1;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;
import io.didomi.sdk.view.mobile.DidomiToggle;

/** Routes a click to the handler selected by {@code kind}. */
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FingerprintAddedPopup.onContinueClick((FingerprintAddedPopup) this.target, view);
                return;
            case 1:
                RatePopup.openStoreClick((RatePopup) this.target, view);
                return;
            case 2:
                PaymentEnrollmentFragment.openWebsite((PaymentEnrollmentFragment) this.target, view);
                return;
            case 3:
                AcceptationEmpreinteFragment.onOkClick((AcceptationEmpreinteFragment) this.target, view);
                return;
            case 4:
                Desactiver3EmpreinteFragment.onYesClicked((Desactiver3EmpreinteFragment) this.target, view);
                return;
            case 5:
                OTPBiometrieFragment.onBiometryButtonClick((OTPBiometrieFragment) this.target, view);
                return;
            case 6:
                OTPPaymentBiometrieFragment.onSwitchToMcodeClick((OTPPaymentBiometrieFragment) this.target, view);
                return;
            case 7:
                io.didomi.sdk.b.e((io.didomi.sdk.b) this.target, view);
                return;
            case 8:
                f0.b((f0) this.target, view);
                return;
            case 9:
                o7.c((o7) this.target, view);
                return;
            case 10:
                // Here the target must be a DidomiTVSwitch, not an r8, even though the handler is
                // reached through r8.
                r8.h((DidomiTVSwitch) this.target, view);
                return;
            case 11:
                t0.h((t0) this.target, view);
                return;
            case 12:
                t1.g((t1) this.target, view);
                return;
            default:
                // Catches every kind other than 0 to 12, including negatives, so a listener built
                // with an unlisted kind still expects a DidomiToggle target.
                DidomiToggle.b((DidomiToggle) this.target, view);
                return;
        }
    }

    /**
     * Argument order is target then kind, the reverse of the field declarations. Nothing is
     * checked here, so a wrong pairing only fails at click time.
     */
    public PopupClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
