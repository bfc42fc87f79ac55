/*
 * Stand-in for the Didomi consent SDK's TV switch view (io.didomi.sdk:android, not served): the type that
 * the project's code names.
 */
package io.didomi.sdk.view.ctv

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class DidomiTVSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs)
