/*
 * Forwards a click to one of two DialogLoginFragment handlers chosen by caseId, which is set once
 * at construction.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.view.View;

public final class DialogLoginCancelClickListener implements View.OnClickListener {
    public final int caseId;
    public final DialogLoginFragment fragment;

    public DialogLoginCancelClickListener(DialogLoginFragment dialogLoginFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = dialogLoginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // caseId 0 calls connectionSmsBtnOnClick without the view; every other value passes the
        // clicked view to handleDeleteUserClick.
        switch (this.caseId) {
            case 0:
                this.fragment.connectionSmsBtnOnClick();
                return;
            default:
                this.fragment.handleDeleteUserClick(it);
                return;
        }
    }
}
