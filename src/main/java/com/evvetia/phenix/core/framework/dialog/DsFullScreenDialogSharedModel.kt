package com.evvetia.phenix.core.framework.dialog

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * Full Screen Dialog View Data: containing the shared data between the fragment and its observers.
 *
 */
abstract class DsFullScreenDialogSharedModel :
    TextViewData by TextViewData.Implementation() {

    /**
     * Tapping close cancels through the active fragment, and does nothing while no fragment is
     * started.
     */
    val closeIcon: Close = Close()
        .apply {
            onClick = {
                performCancel()
            }
        }

    // définie uniquement par le fragment actif
    var internalCancel: (() -> Unit)? = null
    // définie uniquement par le fragment actif
    var internalDismiss: (() -> Unit)? = null
    // appelée par le fragment actif à l'annulation du dialog
    var onCancelListener: ((DialogInterface) -> Unit)? = null
    // appelée par le fragment actif
    var onDismissListener: (() -> Unit)? = null

    /**
     * Returns null without acting when no fragment has set internalCancel, which is only set
     * between onStart and onStop.
     */
    fun performCancel(): Unit? = internalCancel?.invoke()

    /**
     * Same rule as performCancel, using internalDismiss.
     */
    fun performDismiss(): Unit? = internalDismiss?.invoke()

    /**
     * Close Icon for Full Screen Dialog.
     */
    class Close :
        VisibilityViewData by VisibilityViewData.Implementation(),
        ClickableViewData by ClickableViewData.Implementation() {

        val contentDescription: MutableLiveData<String> = MutableLiveData()
    }
}
