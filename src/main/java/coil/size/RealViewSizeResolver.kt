/*
 * Resolves a view's size, returning at once when b() gives one and otherwise suspending until a
 * PreDrawListener sees a non-null result; equality covers both the view and subtractPadding.
 */
package coil.size

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RealViewSizeResolver<out T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    override suspend fun size(): Size {
        return b()
            ?: suspendCancellableCoroutine { cont ->
                val viewTreeObserver = view.viewTreeObserver
                // The listener is built before registration so the same instance can be handed to
                // PreDrawRemover for cleanup if the coroutine is cancelled.
                val preDrawListener = PreDrawListener(this, viewTreeObserver, cont)
                viewTreeObserver.addOnPreDrawListener(preDrawListener)

                cont.invokeOnCancellation(PreDrawRemover(this, viewTreeObserver, preDrawListener))
            }
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is RealViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        return 31 * view.hashCode() + subtractPadding.hashCode()
    }

    override fun toString(): String = "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
}
