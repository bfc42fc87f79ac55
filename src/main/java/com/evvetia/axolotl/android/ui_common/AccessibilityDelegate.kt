/*
 * Accessibility delegate that lets a lambda edit node info: the superclass call fills the default
 * fields first, then nodeInfoAction runs, so its changes win over those defaults.
 */
package com.evvetia.axolotl.android.ui_common

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityDelegate(val nodeInfoAction: (AccessibilityNodeInfoCompat) -> Unit) :
    AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        nodeInfoAction.invoke(info)
    }
}
