/*
 * Maps a click to one of three DialogLoginFragment handlers by the caseId fixed at construction.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.view.View;

public final class DialogLoginClickListener implements View.OnClickListener {
    public final int caseId;
    public final DialogLoginFragment fragment;

    public DialogLoginClickListener(DialogLoginFragment dialogLoginFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = dialogLoginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // 0 calls connexionForceMCode without the view, 1 passes the view to handleNextUserClick,
        // and any other value, negative ones included, goes to handleNoCodeAccessClick.
        switch (this.caseId) {
            case 0:
                this.fragment.connexionForceMCode();
                return;
            case 1:
                this.fragment.handleNextUserClick(it);
                return;
            default:
                this.fragment.handleNoCodeAccessClick(it);
                return;
        }
    }
}
