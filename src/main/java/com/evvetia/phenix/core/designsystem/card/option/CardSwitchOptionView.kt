/*
 * Binds a card with a switch to CardSwitchOptionViewData, keeping the switch, its accessibility
 * description and a read-only state label in step with the data's LiveData. Setting viewData
 * installs the focus callback and, when a lifecycle owner exists, observes state and clickable; an
 * owner arriving later triggers the same registration. User toggles either write state directly or
 * ask actionInterface on a background coroutine, then confirm or revert state on the main thread,
 * with two flags muting the callbacks those programmatic updates cause.
 */
package com.evvetia.phenix.core.designsystem.card.option

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsCardSwitchOptionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CardSwitchOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsCardSwitchOptionBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int =
        R.layout.ds_card_switch_option

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        // With no view data yet, nothing is observed here; the viewData setter registers the
        // observers instead.
        viewData?.let { onLifecycleViewDataSet(lifecycleOwner, viewData = it) }
    }

    open fun onLifecycleViewDataSet(lifecycleOwner: LifecycleOwner, viewData: CardSwitchOptionViewData) {
        viewData.state.observe(lifecycleOwner) {
            updateState()
        }
        // Switch changes are only listened to while the card is clickable
        viewData.clickable.observe(lifecycleOwner) {
            updateState()
            setOnSwitchChangeListener(it)
        }
    }

    var viewData: CardSwitchOptionViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            value?.setListeners()
            lifecycle?.let { lifecycleOwner ->
                viewData?.let { viewData ->
                    onLifecycleViewDataSet(lifecycleOwner, viewData = viewData)
                }
            }

        }

    // region Setup listeners

    private fun CardSwitchOptionViewData.setListeners() {
        requestFocus = {
            binding.switchOptionDescription.requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
        }
    }

    // endregion

    // region Binding values

    private fun updateState() {
        // A missing view data or an unset LiveData counts as false, so the switch shows off and
        // the label uses clickableStateOff.
        val state = viewData?.state?.value ?: false
        val clickable = viewData?.clickable?.value ?: false

        binding.switchOptionSwitchButton.isChecked = state
        // Any pending skip applies only to the change just applied above.
        viewData?.notifySwitchObserver = true
        // The description is set on a later main-thread message, using the state captured above.
        post {
            binding.switchOptionSwitchButton.contentDescription =
                viewData?.let { viewData ->
                    viewData.stateAccessibilityTextTransformer?.invoke(state)
                }
        }

        // The read-only label is only updated when the card is not clickable; for example, state
        // true and clickable false shows clickableStateOn's text.
        viewData?.let { viewData ->
            if (!clickable) {
                binding.switchOptionReadOnlyState.text = if (state) {
                    viewData.clickableStateOn.text.value
                } else {
                    viewData.clickableStateOff.text.value
                }
            }
        }
    }

    // endregion

    private var stateHasChange = false

    /**
     * Called with the clickable value: true installs the listener and false removes it.
     */
    private fun setOnSwitchChangeListener(hasChanged: Boolean) {
        if (hasChanged) {
            binding.switchOptionSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                if (stateHasChange) {
                    stateHasChange = false
                    return@setOnCheckedChangeListener
                }
                if (viewData?.notifySwitchObserver == false) {
                    viewData?.notifySwitchObserver = true
                    return@setOnCheckedChangeListener
                }
                // The result is read from isChecked rather than the listener's argument, and
                // enabled is turned off on the background coroutine before actionInterface is
                // asked.
                viewData?.actionInterface?.let { actionInterface ->
                    CoroutineScope(Dispatchers.Default).launch {
                        viewData?.enabled?.postValue(false)
                        val canUpdateState = actionInterface.onSwitchClicked(binding.switchOptionSwitchButton.isChecked)
                        if (canUpdateState) {
                            // Writing the value the switch already shows makes updateState set the
                            // same isChecked, which does not fire this listener again.
                            launch(Dispatchers.Main) {
                                viewData?.state?.value = binding.switchOptionSwitchButton.isChecked
                            }
                        } else {
                            launch(Dispatchers.Main) {
                                // For example, if the user turns the switch on and the action
                                // returns false, state becomes false and the flag absorbs the
                                // resulting uncheck callback.
                                stateHasChange = true
                                viewData?.state?.value = !binding.switchOptionSwitchButton.isChecked
                            }
                        }
                        viewData?.enabled?.postValue(true)
                    }
                    return@setOnCheckedChangeListener
                }
                // Without an action interface, every user toggle is accepted and written straight
                // to state.
                viewData?.state?.value = binding.switchOptionSwitchButton.isChecked
            }
        } else {
            binding.switchOptionSwitchButton.setOnCheckedChangeListener(null)
        }
    }
}
