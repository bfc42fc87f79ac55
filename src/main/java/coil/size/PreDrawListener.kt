/*
 * Resumes a suspended size request once a pre-draw pass finds view.b() non-null, unregistering
 * itself first; PreDrawRemover does the removal if the request is cancelled.
 */
package coil.size

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PreDrawListener(
    private val view: ViewSizeResolver<View>,
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    var resumed = false

    override fun onPreDraw(): Boolean {
        val size = view.b()

        if (size != null) {
            // A dead observer can no longer be modified, so fall back to the view's current one.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(this)
            } else {
                view.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            // Guards against resuming the continuation twice.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }

        // Returning true never cancels the draw.
        return true
    }
}
