/*
 * Holds one shared, mutable process type that callers set and later reset to NONE through clear.
 */
package com.evvetia.commons.android.anrlib.utils

import com.evvetia.commons.android.anrlib.dsp2.utils.Constants

class DeepLinkUtils private constructor() {
    var processType: Constants.ProcessType = Constants.ProcessType.NONE

    fun clear() {
        this.processType = Constants.ProcessType.NONE
    }

    companion object {
        /**
         * The only instance, since the constructor is private.
         */
        val instance = DeepLinkUtils()
    }
}
