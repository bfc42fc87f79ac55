package com.evvetia.commons.android.anrlib.dialog.popups;

import android.view.View;

import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;

/** Routes a click to the handler selected by {@code kind}. */
public final class ValidationPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Nothing checks that target matches kind. The pairing is tested only by the cast in onClick.
     */
    public ValidationPopupClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to the type its handler takes, so a mismatch throws
        // ClassCastException on click.
        switch (this.kind) {
            case 5:
                EditProfileFragment.onAvatarSelected((EditProfileFragment) this.target, view);
                return;
            // Kinds without a handler of this application do nothing.
            default:
                return;
        }
    }
}
