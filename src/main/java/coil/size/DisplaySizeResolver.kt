package coil.size

import android.content.Context

/** Resolves the width and height by the screen size of the current device. */
class DisplaySizeResolver constructor(
    private val context: Context
) : SizeResolver {

    /**
     * Metrics are read on each call rather than cached, so every call sees the resources' current
     * values.
     */
    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        return PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is DisplaySizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override fun toString(): String = "DisplaySizeResolver(context=$context)"
}
