/*
 * Cancellation handler that unregisters a PreDrawListener, falling back to the view's current
 * ViewTreeObserver when the captured one is no longer alive.
 */
package coil.size

import android.view.View
import android.view.ViewTreeObserver

internal class PreDrawRemover(
    private val view: ViewSizeResolver<View>,
    private val viewTreeObserver: ViewTreeObserver,
    private val listener: PreDrawListener
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            view.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
