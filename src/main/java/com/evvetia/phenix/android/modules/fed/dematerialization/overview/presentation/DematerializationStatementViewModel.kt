/*
 * Builds the view data for the dematerialization overview screen: an HTML welcome text, a
 * three-step breadcrumb, section titles, and buttons and cards whose clicks route through the
 * coordinator's router to activation, deactivation, statement-detail and Digipost fragments. All
 * of this is created once in init from resources; afterwards only visibility changes. Document
 * loading is driven by stateObserver, which reads the shared model from a Koin scope. Once the
 * state is LOADED and vault, enabled flag and activation state are all non-null, it shows the
 * content and launches loadDocuments on the default dispatcher. On ERROR, or when the view model
 * is cleared, the observer is removed from the shared model's state.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import android.text.Spanned
import android.util.TypedValue
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DematerializationConfiguration
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentType
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.LoadState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.DematerializationDocumentsDetailFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem as DematerializationOverviewItem
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationActivationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDeactivationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigipostActivationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigiposteDeactivationFragment
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.breadcrumb.VerticalBreadcrumbLayoutViewData
import com.evvetia.phenix.core.designsystem.breadcrumb.VerticalBreadcrumbViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.twolines.TwoLinesCardViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

/**
 * Constructor properties are public: StatementDocumentClickAction reads dispatcherService through
 * this view model, and loadDocuments receives the view model itself.
 */
class DematerializationStatementViewModel(
	val coordinator: DematerializationCoordinator,
	val outGoing: AppLauncher,
	val resourcesRepository: ResourceProvider,
	val dematerializationRepository: DematerializationRepository,
	val dematerializationConfiguration: DematerializationConfiguration,
	val dispatcherService: IDispatcherService
) : ViewModel() {
	/**
	 * Parsed with FROM_HTML_MODE_COMPACT, so markup in the string resource becomes styled spans
	 * rather than literal tags.
	 */
	val welcomeText: Spanned
	val breadcrumbLayout: VerticalBreadcrumbLayoutViewData
	val activateButton: ButtonViewData.Basic
	val statementsTitle: SectionTitleViewData
	val statementsButton: ButtonViewData.Icon
	val deactivateButton: ButtonViewData.Icon
	val digipostTitle: SectionTitleViewData
	/**
	 * Both callbacks are nullable; while null, nothing receives the document list or the position.
	 */
	var documentsCallback: ((List<DematerializationOverviewItem>) -> Unit)? = null
	var positionCallback: ((Int) -> Unit)? = null
	val visibility: VisibilityViewData.Implementation
	val deactivateDigipostButton: ButtonViewData.Icon
	val digipostAccessCard: TwoLinesCardViewData
	val digipostActivateCard: TwoLinesCardViewData
	var isObserving = false

	init {
		//
		// Welcome
		//
		welcomeText = HtmlCompat.fromHtml(
			resourcesRepository.fetchString(R.string.dematerialization_overview_welcome_dematerialization),
			HtmlCompat.FROM_HTML_MODE_COMPACT
		)

		//
		// Breadcrumb
		//
		breadcrumbLayout = VerticalBreadcrumbLayoutViewData().apply {
			// List order is display order; each step reuses one string for both visible and
			// accessibility text, and all steps share the primary colour tint.
			items.value = listOf(
				VerticalBreadcrumbViewData().apply {
					val firstLine = resourcesRepository.fetchString(R.string.dematerialization_overview_breadcrumb_first_line)
					text.value = firstLine
					textAccessibility.value = firstLine
					drawableResId.value = R.attr.uiIconNatureArbreEcologie
					drawableTint.value =
						resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary)
				},
				VerticalBreadcrumbViewData().apply {
					val secondLine = resourcesRepository.fetchString(R.string.dematerialization_overview_breadcrumb_second_line)
					text.value = secondLine
					textAccessibility.value = secondLine
					drawableResId.value = R.attr.uiIconFile
					drawableTint.value =
						resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary)
				},
				VerticalBreadcrumbViewData().apply {
					val thirdLine = resourcesRepository.fetchString(R.string.dematerialization_overview_breadcrumb_third_line)
					text.value = thirdLine
					textAccessibility.value = thirdLine
					drawableResId.value = R.attr.uiIconMobilite
					drawableTint.value =
						resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary)
				}
			)
		}

		//
		// Activate button
		//
		activateButton = ButtonViewData.Basic().apply {
			text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_activate_dematerialization)
			onClick = {
				coordinator.router.show(DematerializationActivationFragment::class.java, emptyMap<String, Any?>())
			}
		}

		//
		// Statements
		//
		statementsTitle = SectionTitleViewData().apply {
			title.text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_statements_title)
			rank.value = SectionTitleViewData.Rank.ONE
		}
		statementsButton = ButtonViewData.Icon().apply {
			text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_see_statements)
			drawableResId.value = R.attr.uiIconArrowRight
			// The detail fragment gets DocumentType.STATEMENT under the key
			// "DematerializationModule.DocumentType".
			onClick = {
				coordinator.router.show(
					DematerializationDocumentsDetailFragment::class.java,
					mapOf("DematerializationModule.DocumentType" to DocumentType.STATEMENT)
				)
			}
		}

		//
		// Deactivate dematerialization button
		//
		deactivateButton = ButtonViewData.Icon().apply {
			text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_deactivate_dematerialization)
			// resolveThemeAttribute fills the TypedValue with references resolved; anything but
			// TYPE_REFERENCE makes construction throw IllegalStateException, so the theme must
			// define this attribute as a reference, whose id is then taken from data.
			textAppearance.value = TypedValue().let { value ->
				resourcesRepository.resolveThemeAttribute(R.attr.DematerializationButtonLinkSecondary, value, true)
				if (value.type != TypedValue.TYPE_REFERENCE) {
					throw IllegalStateException("attribute DematerializationButtonLinkSecondary not found")
				}
				value.data
			}
			drawableResId.value = R.attr.uiIconCrossRound
			drawableTint.value = resourcesRepository.fetchColorAttribute(R.attr.uiColorSecondary)
			onClick = {
				coordinator.router.show(DematerializationDeactivationFragment::class.java, emptyMap<String, Any?>())
			}
		}

		//
		// Deactivate digipost button
		//
		deactivateDigipostButton = ButtonViewData.Icon().apply {
			text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_deactivate_digiposte)
			// Same theme check as the deactivate button: a missing or non-reference attribute
			// aborts view model creation.
			textAppearance.value = TypedValue().let { value ->
				resourcesRepository.resolveThemeAttribute(R.attr.DematerializationButtonLinkSecondary, value, true)
				if (value.type != TypedValue.TYPE_REFERENCE) {
					throw IllegalStateException("attribute DematerializationButtonLinkSecondary not found")
				}
				value.data
			}
			drawableResId.value = R.attr.uiIconCrossRound
			drawableTint.value = resourcesRepository.fetchColorAttribute(R.attr.uiColorSecondary)
			onClick = {
				coordinator.router.show(DematerializationDigiposteDeactivationFragment::class.java, emptyMap<String, Any?>())
			}
		}

		//
		// Digipost
		//
		digipostTitle = SectionTitleViewData().apply {
			title.text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_title_digiposte)
			rank.value = SectionTitleViewData.Rank.ONE
		}

		// Unlike digipostActivateCard, this card sets no onClick here.
		digipostAccessCard = TwoLinesCardViewData().apply {
			firstLine.text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_access_to_digiposte)
			secondLine.text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_digiposte_hint)
		}

		digipostActivateCard = TwoLinesCardViewData().apply {
			firstLine.text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_activate_digiposte)
			secondLine.text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_digiposte_hint)
			onClick = {
				coordinator.router.show(DematerializationDigipostActivationFragment::class.java, emptyMap<String, Any?>())
			}
		}

		// Starts with default visibility; stateObserver sets it to true only after a LOADED state
		// with all three shared values present.
		visibility = VisibilityViewData.Implementation()
	}

	/**
	 * Wraps one string resource in a basic information card so it can appear as an item in the
	 * overview list.
	 */
	fun buildInformationCardItem(textResId: Int): DematerializationOverviewItem.InformationCardItem {
		val text = resourcesRepository.fetchString(textResId)
		return DematerializationOverviewItem.InformationCardItem(
			InformationCardViewData.Basic().apply {
				this.text.value = text
			}
		)
	}

	// The shared model lives in its own Koin scope, created on first access
	val sharedModel: DematerializationSharedModel
		get() {
			// Each access repeats the lookup; because the scope id is a fixed string, every caller
			// gets the same scope and therefore the same DematerializationSharedModel instance.
			val koin = KoinJavaComponent.getKoin()
			val qualifier = TypeQualifier(DematerializationSharedModel::class)
			val scope = koin.getScopeOrNull("DematerializationSharedModel.SCOPE_ID")
				?: koin.createScope("DematerializationSharedModel.SCOPE_ID", qualifier)
			return scope.get()
		}

	/**
	 * Kept as a val so the identical function instance can later be passed to removeObserver; the
	 * stateObserver label lets the null checks exit only the lambda.
	 */
	val stateObserver: (LoadState) -> Unit = stateObserver@{ result ->
		when (result) {
			LoadState.LOADED -> {
				// If any of the three shared values is null, the LOADED state is ignored and
				// visibility stays unchanged.
				val vault = sharedModel.vault ?: return@stateObserver
				val enabled = sharedModel.dematerializationEnabled ?: return@stateObserver
				val activationState = sharedModel.activationState ?: return@stateObserver
				// postValue queues the update for the main thread, so it is valid whatever thread
				// this runs on.
				visibility.isVisible.postValue(true)
				// Launched in viewModelScope, so loading is cancelled when the view model is
				// cleared; the work runs on the dispatcher service's default dispatcher.
				viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
					loadDocuments(
						vault,
						this@DematerializationStatementViewModel,
						activationState,
						enabled
					)
				}
			}
			// After an ERROR the observer detaches itself, so later state changes are no longer
			// received.
			LoadState.ERROR -> {
				sharedModel.state.removeObserver(stateObserver)
				isObserving = false
			}
			else -> {
			}
		}
	}

	/**
	 * Detaches the observer before clearing; otherwise the shared model, which outlives this view
	 * model in its Koin scope, would keep calling into it.
	 */
	override fun onCleared() {
		sharedModel.state.removeObserver(stateObserver)
		isObserving = false
		super.onCleared()
	}
}
