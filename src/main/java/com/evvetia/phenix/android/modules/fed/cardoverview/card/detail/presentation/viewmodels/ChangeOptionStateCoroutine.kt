/*
 * Switches geoalerting off silently when isEnabled is set and the switch is on, then decides
 * whether the switch stays clickable.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData
import kotlin.jvm.internal.Ref

class ChangeOptionStateCoroutine(
    private val isEnabled: Boolean,
    private val model: CardDetailFragmentViewModel,
    private val stateRef: Ref.ObjectRef<Boolean?>
) {

    operator fun invoke() {
        if (isEnabled && model.liveOptionGeoalerting.value?.state?.value == true) {
            // Switch the geoalerting option off without triggering its observer
            model.liveOptionGeoalerting.value?.updateStateWithoutNotifyingSwitchObserver(false)
        }
        val option: CardSwitchOptionViewData? = model.liveOptionGeoalerting.value
        // For example, isEnabled false with element true makes it clickable, while a null or false
        // element gives false.
        option?.clickable?.value = !isEnabled && stateRef.element == true
    }

}
