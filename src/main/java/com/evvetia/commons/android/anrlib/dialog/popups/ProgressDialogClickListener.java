package com.evvetia.commons.android.anrlib.dialog.popups;

import android.view.View;

import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesConfirmationFragment;

/** Routes a click to the handler selected by {@code kind}. */
public final class ProgressDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The kind fixes which handler runs and what type target must be.
        switch (this.kind) {
            case 10:
                EditProfileFragment.launchGalleryPicker((EditProfileFragment) this.target, view);
                return;
            case 13:
                PremierAccesConfirmationFragment.onConfirmClick((PremierAccesConfirmationFragment) this.target, view);
                return;
            // Kinds without a handler of this application do nothing.
            default:
                return;
        }
    }

    public ProgressDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
