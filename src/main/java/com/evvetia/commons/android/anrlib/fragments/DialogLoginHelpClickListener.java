/*
 * Maps a click to one of three DialogLoginFragment actions by the caseId fixed at construction.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.view.View;

public final class DialogLoginHelpClickListener implements View.OnClickListener {
    public final int caseId;
    public final DialogLoginFragment fragment;

    public DialogLoginHelpClickListener(DialogLoginFragment dialogLoginFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = dialogLoginFragment;
    }

    @Override
    public final void onClick(View it) {
        // 0 calls nextSmsBtnOnClick, 1 passes the view to handlePreviousUserClick, and any other
        // value uses the static clearMCodeText, which takes the fragment explicitly.
        switch (this.caseId) {
            case 0:
                this.fragment.nextSmsBtnOnClick();
                return;
            case 1:
                this.fragment.handlePreviousUserClick(it);
                return;
            default:
                DialogLoginFragment.clearMCodeText(this.fragment, it);
                return;
        }
    }
}
