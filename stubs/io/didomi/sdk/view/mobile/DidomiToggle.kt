/*
 * Stand-in for the Didomi consent SDK's toggle view (io.didomi.sdk:android, not served): the type and its
 * state, which the project's code names.
 */
package io.didomi.sdk.view.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DidomiToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class State {
        DISABLED,
        UNKNOWN,
        ENABLED
    }
}
