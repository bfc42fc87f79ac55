package com.evvetia.commons.android.anrlib;

/**
 * An activity whose back button the enrollment screens can switch.
 */
public interface AccessibleBackButtonBehaviour {

    enum BackButtonBehaviour {
        /** Back goes to the previous screen. */
        NORMAL,
        /** Back does nothing. */
        DISABLED,
        /** Back leaves the flow for the authenticated space. */
        GO_TO_AUTHENTICATED
    }

    void setBehaviour(BackButtonBehaviour behaviour);
}
