/*
 * Routes a click to one of two ANRFragment subclasses by caseId, casting the held fragment to the
 * subclass each branch needs.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.view.View;

public final class PaymentCodeClickListener implements View.OnClickListener {
    public final int caseId;
    public final ANRFragment fragment;

    public PaymentCodeClickListener(ANRFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // 0 needs an EnrolementObligatoireFragment; any other value goes through onValidateClick,
        // so the 3000 ms double-tap guard applies.
        switch (this.caseId) {
            case 0:
                ((EnrolementObligatoireFragment) this.fragment).obtenirDesCodes();
                return;
            default:
                PaymentSecurityCodeFragment.onValidateClick((PaymentSecurityCodeFragment) this.fragment, it);
                return;
        }
    }
}
