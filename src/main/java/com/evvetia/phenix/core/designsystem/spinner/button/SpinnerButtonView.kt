/*
 * Custom view that opens a selection dialog and keeps accessibility text, focus and visibility in
 * step with its view data. The wiring needs three things: a lifecycle owner, viewData and
 * fragmentManager. Whichever of them is set last, through either setter or onLifeCycleOwnerSet,
 * calls onLifecycleViewDataFragmentManagerSet. Each later setter call that finds all three present
 * runs the wiring again. Choosing an item in the dialog writes back into viewData: it sets isValid
 * and rebuilds dialogSpinnerItems with the new selection.
 */
package com.evvetia.phenix.core.designsystem.spinner.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.axolotl.android.ui_common.setAccessibilityDescription
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsSpinnerButtonBinding
import com.evvetia.phenix.core.designsystem.spinner.dialog.SpinnerDialogFragment
import com.evvetia.phenix.core.designsystem.spinner.dialog.SpinnerDialogFragmentViewData
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SpinnerButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsSpinnerButtonBinding>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    override fun getLayoutId(): Int =
        R.layout.ds_spinner_button

    /**
     * Stores the value in the binding first, so the layout can bind it. It wires up only if the
     * lifecycle and fragmentManager are already present.
     */
    var viewData: SpinnerButtonViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            lifecycle?.let { lifecycleOwner ->
                viewData?.let { viewData ->
                    fragmentManager?.let { fragmentManager ->
                        onLifecycleViewDataFragmentManagerSet(lifecycleOwner, viewData, fragmentManager)
                    }
                }
            }
        }

    var fragmentManager: FragmentManager?
        get() = binding.fragmentManager
        set(value) {
            // The fragmentManager read inside the chain below comes back from the binding that was
            // just written.
            binding.fragmentManager = value
            lifecycle?.let { lifecycleOwner ->
                viewData?.let { viewData ->
                    fragmentManager?.let { fragmentManager ->
                        onLifecycleViewDataFragmentManagerSet(lifecycleOwner, viewData, fragmentManager)
                    }
                }
            }
        }

    private fun onLifecycleViewDataFragmentManagerSet(
        lifecycleOwner: LifecycleOwner,
        viewData: SpinnerButtonViewData,
        fragmentManager: FragmentManager
    ) {
        // Each call builds a new dialog fragment and copies the title, cancel label and items from
        // viewData at that moment. Later changes to viewData do not reach a dialog that is already
        // open.
        viewData.showDialog = {
            val spinnerDialogFragment = SpinnerDialogFragment()
            val dialogViewData = SpinnerDialogFragmentViewData().apply {
                with(viewData.dialogTitle) {
                    this@apply.text.setValue(text.value)
                }
                with(viewData.dialogCancelButtonLabel) {
                    cancelButtonViewData.text.setValue(text.value)
                    cancelButtonViewData.textAccessibility.setValue(textAccessibility.value)
                }
                spinnerViewData.accessibilityItemClickText = viewData.dialogAccessibilityItemClickText.lowercase()
                spinnerViewData.spinnerItems.setValue(
                    viewData.dialogSpinnerItems.map { spinnerItem ->
                        SpinnerItemViewData().apply {
                            this.spinnerItem.setValue(spinnerItem)
                        }
                    }
                )
                // A non-null item updates validity and the selected flags. The outer callback runs
                // even when the item is null.
                onClickItem = {
                    it?.let { item ->
                        viewData.isValid.setValue(item.isValid)
                        updateDialogSpinnerItems(viewData, item)
                    }
                    viewData.onClickSpinnerItem.invoke(it)
                }
            }
            spinnerDialogFragment.viewData = dialogViewData

            spinnerDialogFragment.show(fragmentManager, SpinnerDialogFragment::class.java.name)
        }

        // Replaces the button description with the lowercased click description. It can overwrite
        // the label-based text set below.
        viewData.accessibilityClickDescription.observe(lifecycleOwner) { clickDescription ->
            binding.spinnerButton.setAccessibilityDescription(clickDescription.lowercase())
        }

        viewData.label.text.observe(lifecycleOwner) { label ->
            if (label != null) {
                // Joins the label and the current click description with two spaces, so "Country"
                // and "double tap" give "Country  double tap". The click description is not
                // lowercased here.
                val description = label.toString() + "  " + viewData.accessibilityClickDescription.value
                binding.spinnerButton.setAccessibilityDescription(description)
            }
        }

        viewData.requestFocus = {
            onRequestFocus(viewData)
        }

        viewData.isVisible.observe(lifecycleOwner) {
            visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun onRequestFocus(viewData: SpinnerButtonViewData) {
        val spinnerButton = binding.spinnerButton
        // Counts as an error only when isValid is explicitly false and the message text is
        // non-empty.
        val hasError = viewData.isValid.value == false && viewData.errorMessage.text.value?.isNotEmpty() == true
        if (hasError) {
            val errorMessage = viewData.errorMessage.text.value
            spinnerButton.setAccessibilityDescription(errorMessage.toString())
            // Index 2 is the right compound drawable
            spinnerButton.setError(errorMessage, spinnerButton.compoundDrawables[2])
        }

        // Focus is requested in every case, using a new coroutine scope on the main dispatcher.
        spinnerButton.requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
        if (hasError) {
            // Clears the error popup ERROR_VISIBILITY_DURATION milliseconds after it is shown.
            spinnerButton.postDelayed({
                spinnerButton.error = null
            }, ERROR_VISIBILITY_DURATION)
        }
    }

    private fun updateDialogSpinnerItems(
        viewData: SpinnerButtonViewData,
        item: SpinnerItem
    ) {
        viewData.dialogSpinnerItems = viewData.dialogSpinnerItems.map {
            // Marks as selected each item whose id equals the clicked id, and clears the flag on
            // all others. Label and validity are kept.
            SpinnerItem(it.id, it.label, it.id == item.id, it.isValid)
        }
    }

    /**
     * Covers the case where the lifecycle owner arrives after viewData and fragmentManager.
     */
    override fun onLifeCycleOwnerSet(
        lifecycleOwner: LifecycleOwner
    ) {
        viewData?.let { viewData ->
            fragmentManager?.let { fragmentManager ->
                onLifecycleViewDataFragmentManagerSet(lifecycleOwner, viewData, fragmentManager)
            }
        }
    }

    companion object {
        /**
         * In milliseconds, as postDelayed expects.
         */
        private const val ERROR_VISIBILITY_DURATION = 3000L
    }
}
