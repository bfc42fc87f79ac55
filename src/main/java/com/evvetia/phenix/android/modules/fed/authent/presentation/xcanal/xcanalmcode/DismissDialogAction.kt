/*
 * Function object whose invocation calls performDismiss on the wrapped shared model.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode

class DismissDialogAction(
    private val model: MCodeDialogSharedModel
) : () -> Unit {
    override fun invoke() {
        model.performDismiss()
    }
}
