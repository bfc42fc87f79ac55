/*
 * Holds a bottom drawer's callbacks and LiveData state: open, close and isOpen forward to
 * listeners that default to no-ops and false, and onActionCloseListener receives the close action
 * and runs it by default.
 */
package com.evvetia.phenix.core.designsystem.bottomdrawer

import android.view.View
import androidx.lifecycle.MutableLiveData

class BottomDrawerLayoutData {

    var onOpenListener: () -> Unit = {}
    var onCloseListener: () -> Unit = {}
    var isOpenListener: () -> Boolean = { false }

    val accessibilityFocusViewOnClose = MutableLiveData<View?>()
    val accessibilityFocusTriggerOnClose = MutableLiveData(true)

    val isDrawerOpen = MutableLiveData<Boolean>()

    var onActionCloseListener: (() -> Unit) -> Unit = { closeDrawer -> closeDrawer() }

    fun open() = onOpenListener()
    fun close() = onCloseListener()
    fun isOpen() = isOpenListener()
}
