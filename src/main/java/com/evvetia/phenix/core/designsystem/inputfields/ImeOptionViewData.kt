/*
 * Wraps an EditorInfo IME action code in a class whose constructor rejects values with bits set
 * above the low byte, with ready-made None, Next and Done instances.
 */
package com.evvetia.phenix.core.designsystem.inputfields

import android.view.inputmethod.EditorInfo

open class ImeOptionViewData(val value: Int) {

    companion object {
        const val HEX_FORMAT = "0x%x"
    }

    object ActionNone : ImeOptionViewData(EditorInfo.IME_ACTION_NONE)
    object ActionNext : ImeOptionViewData(EditorInfo.IME_ACTION_NEXT)
    object ActionDone : ImeOptionViewData(EditorInfo.IME_ACTION_DONE)

    init {
        require(value and 0xFF.inv() <= 0) {
            String.format(HEX_FORMAT, value) + " is not a valid IME option"
        }
    }
}
