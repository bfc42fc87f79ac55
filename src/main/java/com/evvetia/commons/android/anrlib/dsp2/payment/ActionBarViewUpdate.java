package com.evvetia.commons.android.anrlib.dsp2.payment;

import android.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.evvetia.commons.android.anrlib.fragments.EnrollmentConfirmationFragment;

/** Updates the action bar's custom view on the UI thread; {@code kind} selects what is done. */
public final class ActionBarViewUpdate implements Runnable {
    public final int kind;
    public final Object target;
    public final View view;

    public ActionBarViewUpdate(int kind, Object target, View view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // The enrollment confirmation shows its own title in the custom view.
                EnrollmentConfirmationFragment.applyAbeiTitle((EnrollmentConfirmationFragment) this.target, (TextView) this.view);
                return;
            // Kind 2, and any other value, puts the custom view back on the action bar.
            default:
                ((ActionBar) this.target).setCustomView(this.view);
                return;
        }
    }
}
