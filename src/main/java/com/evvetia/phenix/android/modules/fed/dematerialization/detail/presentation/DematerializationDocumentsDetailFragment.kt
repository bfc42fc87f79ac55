/*
 * Shows the documents of one DocumentType, taken from the fragment arguments, in a vertical list.
 * When the view is created it wires the adapter and observers, marks the call as pending, fills
 * the section title and subtitle, resets loaded categories, and reads the vault id from a shared
 * Koin scope. With a vault id it starts two loads on the view model: older documents in the
 * background and documents of the current year. Without one it calls coordinator.openSmi()
 * instead. The view model's LiveData then drives the list content and the spinner-versus-list
 * visibility.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.extensions.showToastResId
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentType
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.DocumentsFragmentBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.DetailAdapter
import com.axabanque.fr.R
import com.evvetia.phenix.core.designsystem.BR
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent
import java.util.Calendar

/**
 * Display the list of documents for a given [DocumentType].
 */
class DematerializationDocumentsDetailFragment :
    BaseFragment<DocumentsFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.dematerialization_documents_detail_fragment

    /**
     * Resolved by Koin from the viewModel definition in DetailModule.
     */
    private val viewModel: DematerializationDocumentsDetailFragmentViewModel by viewModel()

    /**
     * Lazy, so it is first read in onViewCreated; a missing argument, or one that is not a
     * DocumentType, throws there.
     */
    private val documentType: DocumentType by lazy {
        arguments?.get("DematerializationModule.DocumentType") as? DocumentType
            ?: throw Exception("Fragment should have NAVIGATION_PARAM_DOCUMENT_TYPE")
    }

    /**
     * A getter, so a new NavigationItem is built on every read, with the module name resolved from
     * this fragment's Koin scope.
     */
    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            moduleName = getKoinScope().get<DematerializationModule>(),
            screenName = getString(R.string.dematerialization_dematerialization_documents_detail_fragment_name),
            title = resources.getString(R.string.dematerialization_navigation_fragment_title),
            true,
            null,
            false,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = DetailAdapter(viewLifecycleOwner, parentFragmentManager)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        setLiveDataObservers()

        // Loading - Initial state
        viewModel.callStatus.value = CallStatus.PENDING

        // The when has no else branch, so the compiler requires it to cover every DocumentType.
        val docInfo = when (documentType) {
            DocumentType.CONTRACT -> Pair(
                R.string.dematerialization_documents_title_contract,
                R.string.dematerialization_documents_description_contract
            )
            DocumentType.STATEMENT -> Pair(
                R.string.dematerialization_documents_title_statement,
                R.string.dematerialization_documents_description_statement
            )
        }
        // A resource that resolves to an empty string becomes null rather than an empty title.
        viewModel.sectionTitle.title.text.value =
            if (viewModel.resourcesRepository.fetchString(docInfo.first).isNotEmpty()) {
                viewModel.resourcesRepository.fetchString(docInfo.first)
            } else {
                null
            }
        viewModel.sectionTitle.subTitle.text.value =
            if (viewModel.resourcesRepository.fetchString(docInfo.second).isNotEmpty()) {
                viewModel.resourcesRepository.fetchString(docInfo.second)
            } else {
                null
            }

        // reset filters
        viewModel.loadedCategories.clear()
        // Assigned before either load below starts.
        viewModel.documentType = documentType

        // Vault identifier, read from the shared model's scope (created when missing)
        val koin = KoinJavaComponent.getKoin()
        val sharedModelQualifier = TypeQualifier(DematerializationSharedModel::class)
        // An existing scope with this id is reused, so screens sharing it see the same
        // DematerializationSharedModel; otherwise one is created with the type qualifier.
        val sharedModelScope = koin.getScopeOrNull("DematerializationSharedModel.SCOPE_ID")
            ?: koin.createScope("DematerializationSharedModel.SCOPE_ID", sharedModelQualifier)
        val vault = sharedModelScope.get<DematerializationSharedModel>().vault
        val vaultId = vault?.vaultId
        // A null vault and a null vaultId both end in openSmi().
        if (vaultId != null) {
            viewModel.sharedVaultId = vaultId
            QuickMonitorLogging.logD("sharedVaultId = $vaultId")

            QuickMonitorLogging.logD("getOlderDocument")
            // Runs on the default dispatcher inside viewModelScope, so it is cancelled when the
            // view model is cleared and overlaps the current-year request.
            viewModel.viewModelScope.launch(viewModel.dispatcherService.getDefaultDispatcher()) {
                OlderDocumentLoader(viewModel).load()
            }
            // The year comes from the device clock in its default time zone.
            viewModel.retrieveDocumentsFromYear(year = Calendar.getInstance()[Calendar.YEAR], false)
        } else {
            viewModel.coordinator.openSmi()
        }
    }

    private fun setLiveDataObservers() {

        with (viewModel) {

            // The whole adapter list is replaced; a null emission leaves it empty, and
            // notifyDataSetChanged redraws every row.
            items.observe(viewLifecycleOwner) { documents ->
                (binding.recyclerView.adapter as DetailAdapter).apply {
                    items.clear()
                    documents?.let { items.addAll(documents) }
                    notifyDataSetChanged()
                }
            }

            // Every status other than PENDING hides the spinner and shows the list.
            callStatus.observe(viewLifecycleOwner) { status ->
                val isLoading = status == CallStatus.PENDING
                binding.spinner.isVisible = isLoading
                binding.recyclerView.isVisible = isLoading.not()
            }
        }
    }

    override fun bindViewModels(binding: DocumentsFragmentBinding) {
        binding.setVariable(BR.viewModel, viewModel)
        // context is null once the fragment is detached, so the toast is skipped then.
        viewModel.errorMessageListener = {
            context?.showToastResId(it)
        }
    }
}
