/*
 * Puts a lowercased accessibility text on a design-system button inside a view. It finds the child
 * by id, reads that child's data binding, picks the inner button from the binding and applies the
 * text. The two extension functions and the AccessibilityUtils object all go through the same
 * private generic function. If the id is not found or the view has no binding, nothing happens and
 * the result is null.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.common.presentation

import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.setAccessibilityText
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding
import com.axabanque.fr.R
import java.util.Locale

/**
 * Always looks up R.id.retry_button and expects a secondary-button binding there.
 */
fun View.setRetryButtonAccessibility(action: String) =
    setBindingAccessibility<DsButtonSecondaryBinding>(
        view = this,
        id = R.id.retry_button,
        action = action,
        onBinding = { binding ->
            binding.buttonSecondary
        }
    )

fun View.setPrimaryButtonAccessibility(@IdRes id: Int, action: String) =
    setBindingAccessibility<DsButtonPrimaryBinding>(
        view = this,
        id = id,
        action = action,
        onBinding = { binding ->
            binding.buttonPrimary
        }
    )

/**
 * Returns null when no child has the id or the child has no binding. The text is lowercased with
 * the device's default locale, so "Retry" becomes "retry".
 */
private fun <T : ViewDataBinding> setBindingAccessibility(
    view: View,
    id: Int,
    action: String,
    onBinding: (T) -> View
): Unit? =
    view.findViewById<View>(id)?.let { DataBindingUtil.getBinding<T>(it) }?.let { binding ->
        onBinding(binding).setAccessibilityText(action.lowercase(Locale.getDefault()))
    }

/**
 * Entry point the dashboard fragments call to set the accessibility text of their buttons.
 */
object AccessibilityUtils {
    fun updateButtonAccessibility(view: View, @IdRes id: Int, message: String) =
        view.setPrimaryButtonAccessibility(id, message)

    fun updateRetryButtonAccessibility(view: View, message: String) =
        view.setRetryButtonAccessibility(message)
}
