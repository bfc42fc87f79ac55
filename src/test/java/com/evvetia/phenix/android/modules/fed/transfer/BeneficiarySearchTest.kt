/*
 * Runs the beneficiary search on the app's overview view model, taken from Koin for the OVERVIEW
 * screen and fed two fixed beneficiaries. filterBeneficiaries narrows that source list. shownNames
 * then reads the filtered adapter items, keeping only beneficiaries and their primary label, while
 * the no-result card and header flags are read from the view model's fields.
 */
package com.evvetia.phenix.android.modules.fed.transfer

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryScreen
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter.BeneficiariesAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The beneficiary list's search, as the app's own overview view model runs it: a beneficiary matches by its name
 * (accents and case aside), its bank's country, its BIC or its IBAN; no match shows the "no result" card.
 */
@RunWith(RobolectricTestRunner::class)
class BeneficiarySearchTest {

    @get:Rule
    val session = AppSession()

    /**
     * The name fills two positional arguments and the bank country two others. Each beneficiary
     * gets an IBAN and a BIC but an empty BBAN.
     */
    private fun beneficiary(name: String, bankCountry: String, iban: String, bic: String) = BeneficiaryOverviewModel(
        name, name, bankCountry, null, bankCountry, null, true,
        BeneficiaryOverviewModel.IBan(iban, null), BeneficiaryOverviewModel.BBan(null, null), bic, null, true
    )

    /**
     * lazy defers the Koin lookup until a test first touches the view model, after the session
     * rule has run.
     */
    private val viewModel by lazy { KoinJavaComponent.get<BeneficiaryOverviewViewModel>(
        BeneficiaryOverviewViewModel::class.java, null, { parametersOf(BeneficiaryScreen.OVERVIEW) }
    ).apply {
        // The unfiltered list that every search narrows; each call starts again from it.
        beneficiariesBeforeFilter = listOf(
            beneficiary("Hélène Durand", "France", "FR7630006000011234567890189", "AGRIFRPPXXX"),
            beneficiary("Jan Peeters", "Belgique", "BE68539007547034", "GEBABEBBXXX"),
        )
    } }

    private fun shownNames(): List<String?> = viewModel.beneficiaries.value.orEmpty()
        .filterIsInstance<BeneficiariesAdapterItem.Beneficiary>().map { it.viewData.primaryLabel.text.value?.toString() }

    @Test
    fun aBeneficiaryMatchesByNameWithoutAccentsCountryBicOrIban() {
        // "helene" finds "Hélène" with accents and case set aside. "belg" finds the country,
        // "agrifr" the BIC, and "BE6853" the start of the IBAN.
        viewModel.filterBeneficiaries("helene")
        assertEquals(listOf("Hélène Durand"), shownNames())
        viewModel.filterBeneficiaries("belg")
        assertEquals(listOf("Jan Peeters"), shownNames())
        viewModel.filterBeneficiaries("agrifr")
        assertEquals(listOf("Hélène Durand"), shownNames())
        viewModel.filterBeneficiaries("BE6853")
        assertEquals(listOf("Jan Peeters"), shownNames())
    }

    @Test
    fun noMatchShowsTheNoResultCardAndKeepsTheSearch() {
        viewModel.filterBeneficiaries("zzz")

        assertTrue(shownNames().isEmpty())
        // Compared with == true because the value may still be null.
        assertTrue(viewModel.noBeneficiaryInformationCardViewData.isVisible.value == true)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.transfer_beneficiary_overview_no_result_after_fitering),
            viewModel.noBeneficiaryInformationCardViewData.text.value
        )
        // The search header stays shown with no result, so the customer can change her query.
        assertTrue(viewModel.showSearchFilterHeader.value == true)
    }
}
