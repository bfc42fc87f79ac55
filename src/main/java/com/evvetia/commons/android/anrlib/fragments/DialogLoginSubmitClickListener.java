/*
 * Sends a click to one of two DialogLoginFragment handlers picked by the caseId fixed at
 * construction.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.view.View;

public final class DialogLoginSubmitClickListener implements View.OnClickListener {
    public final int caseId;
    public final DialogLoginFragment fragment;

    public DialogLoginSubmitClickListener(DialogLoginFragment dialogLoginFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = dialogLoginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // 0 passes the view to handleSendSmsClick; every other value passes it to
        // handleDeleteEnrolledInfoClick.
        switch (this.caseId) {
            case 0:
                this.fragment.handleSendSmsClick(it);
                return;
            default:
                this.fragment.handleDeleteEnrolledInfoClick(it);
                return;
        }
    }
}
