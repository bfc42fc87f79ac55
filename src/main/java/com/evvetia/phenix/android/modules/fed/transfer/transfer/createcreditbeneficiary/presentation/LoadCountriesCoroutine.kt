/*
 * Fetches the country list once, then on the main dispatcher either logs and goes to goToSmi when
 * it is null, or fills the country spinner. France is preselected and an "other country" entry is
 * added at the end. The submit button is disabled in both cases.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation

import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun CreateCreditBeneficiaryViewModel.load(scope: CoroutineScope) {
    val items = createCreditBeneficiaryRepository.getCountries().first()
    // The spinner's items and the fields are view data (LiveData), set on the main thread.
    scope.launch(dispatcherService.getMainDispatcher()) {
        when (items) {
            null -> with(monitor) {
                logE("Can't get countries")
                coordinator.goToSmi()
            }
            else -> {
                val countries = mutableListOf<SpinnerItem>()
                // Only the item whose code is exactly "FR" starts selected.
                items.forEach { countryModel -> countries.add(SpinnerItem(countryModel.code, countryModel.name, countryModel.code == "FR")) }
                // This entry has no code and is marked invalid.
                countries.add(SpinnerItem(label = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_other_country), isValid = false))
                countryField.dialogSpinnerItems = countries
                // The selected country's code, "FR", is written into the IBAN field as its
                // starting text.
                countries.forEach { if (it.isSelected) ibanField.text = it.id }
            }
        }
        submitEnabled.value = false
    }
}
