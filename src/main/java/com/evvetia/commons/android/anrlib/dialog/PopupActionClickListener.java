/*
 * Routes a popup button click to one of two static handlers of PopupDialogFragment, passing along
 * the dialog and error callback fixed at construction. Index 0 ends the session through the finish
 * handler; every other index runs the redirection cancel handler.
 */
package com.evvetia.commons.android.anrlib.dialog;

import android.view.View;

import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;

/**
 * Click listener for the popup buttons: index 0 handles the finish button, any other index the redirection cancel button.
 */
public final class PopupActionClickListener implements View.OnClickListener {
    public final int index;
    public final PopupDialogFragment popupDialogFragment;
    public final AnrLibErrorCallback callback;

    public PopupActionClickListener(PopupDialogFragment popupDialogFragment, AnrLibErrorCallback anrLibErrorCallback, int index) {
        this.index = index;
        this.popupDialogFragment = popupDialogFragment;
        this.callback = anrLibErrorCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PopupDialogFragment.onFinishClick(this.popupDialogFragment, this.callback, view);
                return;
            default:
                // Covers index 1, the value the redirection popup gives its cancel button.
                PopupDialogFragment.onRedirectionCancelClick(this.popupDialogFragment, this.callback, view);
                return;
        }
    }
}
