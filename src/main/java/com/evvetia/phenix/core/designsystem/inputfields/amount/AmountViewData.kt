/*
 * Holds an amount field's state as LiveData that AmountView observes: input type, unit, rules,
 * filters, and the enabled and large-style flags. inputListener forwards every change to
 * inputChangeListener.
 */
package com.evvetia.phenix.core.designsystem.inputfields.amount

import androidx.lifecycle.MutableLiveData

import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountValidator
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters.AmountFilter
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.common.CommonInputFieldViewData

import java.math.BigDecimal

open class AmountViewData : CommonInputFieldViewData<BigDecimal?>() {

    /**
     * Reads from inputListener but writes through the updateValue lambda, so the two directions
     * take different paths.
     */
    var amount: BigDecimal?
        get() = inputListener.amountValue.value
        set(value) { updateValue.invoke(value) }

    val unit: MutableLiveData<String> = MutableLiveData()

    val rules: MutableLiveData<List<AmountValidator>> =
        MutableLiveData(listOf())

    val inputFilters: MutableLiveData<List<AmountFilter>> =
        MutableLiveData(listOf())

    /**
     * Starts as null, and AmountView builds nothing for a null type.
     */
    val inputType: MutableLiveData<InputTypeViewData?> = MutableLiveData(null)

    /**
     * A null isMoreThanMax is passed on as false.
     */
    val inputListener: BasicAmountInputListener = BasicAmountInputListener { amount, isMoreThanMax ->
        inputChangeListener.invoke(amount, isMoreThanMax == true)
    }

    val isEnabled = MutableLiveData(true)

    val isLargeStyle = MutableLiveData(false)
}
