/*
 * Runnable that runs one of three static handlers, chosen by kind, with its stored target and
 * argument.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentErrorFragment;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentErrorFragmentArgs;

import io.didomi.sdk.Vendor;
import io.didomi.sdk.dc;

public final class ErrorRunnable implements Runnable {
    // selects which task is run
    public final int kind;
    public final Object target;
    public final Object argument;

    public ErrorRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Kind 0 takes an AuthenticationManager target and an AuthenticationError argument. Kind 1
        // swaps the roles, with the PaymentErrorFragmentArgs as target and the
        // PaymentErrorFragment as argument. Any other kind passes a dc target and a Vendor
        // argument to dc.d.
        switch (this.kind) {
            case 0:
                AuthenticationManager.onTotpLoginFailure((AuthenticationManager) this.target, (IAuthenticationService.AuthenticationError) this.argument);
                return;
            case 1:
                PaymentErrorFragment.updateActionBarTitle((PaymentErrorFragmentArgs) this.target, (PaymentErrorFragment) this.argument);
                return;
            default:
                dc.d((dc) this.target, (Vendor) this.argument);
                return;
        }
    }
}
