package com.evvetia.commons.android.anrlib.dialog.popups.rate;

import android.view.View;

import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesEtape2Fragment;

import io.didomi.sdk.vendors.ctv.TVPreferencesDialogActivity;

/**
 * Same pattern as the legacy dispatcher: one listener for many screens, chosen by action. The
 * target must match the cast of the chosen case, or a ClassCastException is thrown on click.
 */
public final class RatePopupClickDispatcher implements View.OnClickListener {

    public final int action;
    public final Object target;
    /**
     * Creates a new instance of {@link RatePopupClickDispatcher}.
     *
     * @param target The instance that should receive the events callbacks.
     */
    public RatePopupClickDispatcher(final Object target, final int action) {
        // Final fields, so one instance always dispatches the same action to the same target.
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Codes other than 0 to 8 all reach the default branch and cast target to
        // TVPreferencesDialogActivity.
        switch(action) {
            case 6:
                EditProfileFragment.cancelReminder((EditProfileFragment) this.target, view);
                break;
            case 7:
                PremierAccesEtape2Fragment.onValidateClick((PremierAccesEtape2Fragment) this.target, view);
                break;
            // Kinds without a handler of this application do nothing.
            default:
                return;
        }

    }
}
