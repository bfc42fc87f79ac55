/*
 * Dispatches a view click to a fragment or popup handler chosen by the integer kind fixed at
 * construction, passing the stored target cast to that handler's class along with the clicked
 * view. Kind 2, 8 or 11 with a target of the wrong class throws ClassCastException when the click
 * happens.
 */
package com.evvetia.commons.android.anrlib.dialog.popups;

import android.view.View;

import com.evvetia.commons.android.anrlib.dsp2.popups.ChinesePaymentPopup;
import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesEtape1Fragment;

/** Routes a click to the handler selected by {@code kind}. */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                ChinesePaymentPopup.onPopupButtonClick((ChinesePaymentPopup) this.target, view);
                return;
            case 8:
                EditProfileFragment.hideKeyboardAndSave((EditProfileFragment) this.target, view);
                return;
            case 11:
                PremierAccesEtape1Fragment.onContinueClick((PremierAccesEtape1Fragment) this.target, view);
                return;
            // Kinds without a handler of this application do nothing.
            default:
                return;
        }
    }

    /**
     * Takes target before kind. Any kind other than 2, 8 or 11 makes onClick a no-op, whatever the
     * target is.
     */
    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
