/*
 * Measures the activity's default display and stores the results in companion fields shared by
 * every caller. Each getter calls init first, so it reads values measured at call time. Sizes in
 * dp are pixels divided by density, and sizes in inches are pixels divided by the per-axis dpi.
 * isTablet and isPortrait derive their answers from those same fields.
 */
package com.evvetia.mobile.component.ui.utils.screen

import android.app.Activity
import android.util.DisplayMetrics
import kotlin.math.sqrt

class ScreenUtils {

    companion object {
        /**
         * These fields hold only the most recent init result and are overwritten on every getter
         * call.
         */
        private var widthPixels = 0
        private var heightPixels = 0

        private var widthDp = 0f
        private var heightDp = 0f

        private var widthDpi = 0f
        private var heightDpi = 0f

        private var widthInches = 0f
        private var heightInches = 0f

        private var scaleFactor = 0f

        fun getWidthPixels(activity: Activity): Int {
            init(activity)
            return widthPixels
        }

        fun getHeightPixels(activity: Activity): Int {
            init(activity)
            return heightPixels
        }

        fun getHeightDp(activity: Activity): Int {
            init(activity)
            return heightDp.toInt()
        }

        fun getWitdhDp(activity: Activity): Int {
            init(activity)
            return widthDp.toInt()
        }

        fun init(activity: Activity) {
            val displayMetrics = DisplayMetrics()
            val windowManager = activity.windowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            widthPixels = displayMetrics.widthPixels
            heightPixels = displayMetrics.heightPixels
            scaleFactor = displayMetrics.density
            // For example, 1080 px at density 3.0 gives 360 dp.
            widthDp = widthPixels / scaleFactor
            heightDp = heightPixels / scaleFactor
            widthDpi = displayMetrics.xdpi
            heightDpi = displayMetrics.ydpi
            widthInches = widthPixels / widthDpi
            heightInches = heightPixels / heightDpi
        }

        fun isTablet(activity: Activity): Boolean {
            init(activity)
            // For example, a 3 in by 6 in display gives sqrt(45) ≈ 6.7 inches diagonal, which is
            // below 7, so it is not a tablet.
            val diagonalInches = sqrt(((widthInches * widthInches) + (heightInches * heightInches)).toDouble())
            return diagonalInches >= 7
        }

        fun isPortrait(activity: Activity): Boolean {
            init(activity)
            // A square display (equal width and height) returns false.
            return widthDp < heightDp
        }
    }

}
