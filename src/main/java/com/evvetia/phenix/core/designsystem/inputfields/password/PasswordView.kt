/*
 * Turns the search field into a password field whose trailing icon switches between masked and
 * shown text. Listeners are attached only when both a lifecycle owner and PasswordViewData exist,
 * from whichever of the viewData setter or onLifeCycleOwnerSet runs last. The visibility state is
 * held twice: in the observable passwordVisibility and in the plain _passwordVisibility flag that
 * PasswordViewData's getters read. setListeners keeps these two in step.
 */
package com.evvetia.phenix.core.designsystem.inputfields.password

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.evvetia.phenix.core.designsystem.databinding.DsInputSearchBinding
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData

class PasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : SearchView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Because of the cast, any data bound here must be a PasswordViewData or null.
     */
    override var viewData: SearchViewData?
        get() = binding.viewData as PasswordViewData?
        set(viewDataToBeSet) {
            binding.viewData = viewDataToBeSet
            val lifecycleOwner = lifecycle
            val viewData = viewData as PasswordViewData?
            if (lifecycleOwner != null && viewData != null) setListeners(lifecycleOwner, viewData)
        }

    override fun onLifeCycleOwnerSet(lifeCycleOwner: LifecycleOwner) {
        val passwordViewData = viewData as PasswordViewData?
        if (passwordViewData != null) setListeners(lifeCycleOwner, passwordViewData)
    }

    private fun setListeners(lifeCycleOwner: LifecycleOwner, viewDataToBeSet: PasswordViewData) {
        // Copies the LiveData into the flag, using false when it is unset, before the base
        // listeners run, so they read the current state.
        viewDataToBeSet._passwordVisibility = viewDataToBeSet.passwordVisibility.value ?: false
        super.setListeners(lifeCycleOwner, viewDataToBeSet)
        viewDataToBeSet.passwordVisibility.observe(lifeCycleOwner) {
            viewDataToBeSet._passwordVisibility = it
            updateUI(viewDataToBeSet)
        }
        (binding as DsInputSearchBinding).searchInputIcon.setOnClickListener {
            // Flips the flag, publishes it for observers, then redraws the icon and the input type
            // from the new flag.
            viewDataToBeSet._passwordVisibility = !viewDataToBeSet._passwordVisibility
            viewDataToBeSet.passwordVisibility.value = viewDataToBeSet._passwordVisibility
            updateUI(viewDataToBeSet)
        }
    }
}
