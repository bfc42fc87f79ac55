/*
 * Runnable that, for kind 0, calls startPremierAcces with the stored text on an EnrollmentManager
 * target.
 */
package com.evvetia.commons.android.anrlib;

import io.didomi.sdk.Didomi;

public final class DeferredStringTask implements Runnable {
    // selects which task is run
    public final int kind;
    public final Object target;
    public final String text;

    /**
     * Arguments come as kind, target, text.
     */
    public DeferredStringTask(int kind, Object target, String text) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        // Kind 0 needs an EnrollmentManager target.
        switch (this.kind) {
            // Any other kind matches no case, so run returns without doing anything.
            case 0:
                ((EnrollmentManager) this.target).startPremierAcces(this.text);
                return;
        }
    }
}
