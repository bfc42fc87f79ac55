/*
 * Holds the injected parameters menu and the card list shown by the fragment. The LiveData starts
 * with no value; the fragment fills it.
 */
package com.evvetia.phenix.android.modules.fed.parameters.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule
import com.evvetia.phenix.android.modules.fed.parameters.presentation.adapter.ParametersItem

class ParametersViewModel(
    val parameterItems: ParametersModule.ParametersMenu
) :
    ViewModel() {
    val itemsLiveData = MutableLiveData<List<ParametersItem>>()
}
