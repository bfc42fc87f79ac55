package com.evvetia.commons.android.anrlib.dialog;

import android.view.View;

import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;

/**
 * Shared click listener: the index selects which target handler is invoked.
 */
public final class ClickActionDispatcher implements View.OnClickListener {
    /**
     * The index must match the runtime type of target for that case; a mismatch throws
     * ClassCastException on click, not at construction.
     */
    public final int index;
    public final Object target;

    public ClickActionDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to the type its handler expects.
        switch (this.index) {
            case 9:
                EditProfileFragment.saveFromButton((EditProfileFragment) this.target, view);
                return;
            // Kinds without a handler of this application do nothing.
            default:
                return;
        }
    }
}
