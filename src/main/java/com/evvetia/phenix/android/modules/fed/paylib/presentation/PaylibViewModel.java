package com.evvetia.phenix.android.modules.fed.paylib.presentation;

import androidx.lifecycle.ViewModel;

/**
 * Has no members. The paylib binding only holds a reference to it.
 */
public final class PaylibViewModel extends ViewModel {

    /**
     * Called on each resume of the screen. Its texts and icons are static, so there is nothing to
     * load.
     */
    public void start() {
    }
}
