/*
 * Routes a click to one of two fragment actions, picked by the caseId fixed at construction.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.view.View;

public final class ANRClickListener implements View.OnClickListener {
    public final int caseId;
    public final ANRFragment fragment;

    public ANRClickListener(ANRFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.caseId) {
            case 0:
                ANRFragment.onDisconnectClicked(this.fragment, it);
                return;
            // Any non-zero caseId needs an EnrolementObligatoireFragment, or the cast throws
            // ClassCastException.
            default:
                ((EnrolementObligatoireFragment) this.fragment).seDeconnecter();
                return;
        }
    }
}
