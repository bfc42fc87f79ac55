/*
 * Data binding adapter that sets a view's background from a color string and logs through an
 * injected TechnicalLogger when the string cannot be parsed.
 */
package com.evvetia.phenix.core.designsystem.banner

import android.graphics.Color
import android.view.View
import androidx.databinding.BindingAdapter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object InlaidBannerBindingAdapter : KoinComponent {

    val monitor: TechnicalLogger by inject()

    @JvmStatic
    @BindingAdapter("android:backgroundColor")
    fun setbackgroundColor(view: View, backgroundColor: String?) {
        // A null string leaves the current background as it is.
        backgroundColor ?: return
        try {
            view.setBackgroundColor(Color.parseColor(backgroundColor))
        } catch (e: Exception) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot read; the
            // background then stays unchanged.
            monitor.logE("Can't set inlaid banner background color $backgroundColor", e)
        }
    }
}
