/*
 * Drives a card detail screen. load(cardId) resets the set of finished sections, starts a
 * background check of the banking and card-option switches, and fetches the card. It then fills
 * the card summary, the fast-action bar, the option switches and the expenses summary into
 * LiveData and view-data objects for observers. Redirect cards and section titles are built once
 * at construction, from feature flags and configured outgoing URLs. A switch tap goes through
 * onStateSwitched: it runs the repository update behind the progress dialog, rebuilds the options
 * on failure and may open an options dialog through a Koin-scoped shared model.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.extensions.addToSet
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.core.api.data.person.model.CoordCodeUsage
import com.evvetia.phenix.android.core.api.data.person.model.CoordType
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CardsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.ConfigurationKey
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.ConfigurationRepository
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.FastActionFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.PaymentMobileModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.cardoverview.CardOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardCommonRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.buildActions
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.FastActionId
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.presentation.bindCardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.CardDetailRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.CardOperationResult
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.enums.CardBlockingOption
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.enums.CardDetailTab
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailOptionsDialogFragment
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.card.expenses.ExpensesSummaryCardViewData
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData
import com.evvetia.phenix.core.designsystem.card.option.ICardSwitchOptionAction
import com.evvetia.phenix.core.designsystem.redirectcard.RedirectCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.utils.Alignment
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope
import java.math.BigDecimal
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashSet

/**
 * Koin (KoinComponent) is used only to reach the two shared scopes for the option dialog and the
 * progress dialog. Every other collaborator arrives through the constructor.
 */
class CardDetailFragmentViewModel(
    private val res: ResourceProvider,
    private val monitor: TechnicalLogger,
    internal val coordinator: CardOverviewCoordinator,
    private val cardDetailRepository: CardDetailRepository,
    private val cardCommonRepository: CardCommonRepository,
    private val dispatchers: IDispatcherService,
    internal val configuration: CardsOverviewConfiguration,
    private val coreConfiguration: CoreConfiguration,
    private val configurationRepository: ConfigurationRepository,
) : ViewModel(), KoinComponent {

    /**
     * Assigned by load before any coroutine that reads it is started. The repository calls in
     * changeOptionState, blockCardAction, toggleCardLockState and fast action 3 use this value
     * rather than cardModel.cardId.
     */
    @Suppress("ktlint:standard:property-naming")
    private lateinit var cardId: String
    /**
     * Written from a background coroutine in getCard, so it can still be uninitialized when
     * verifyShouldDisplayBanking finishes; that path checks isInitialized before rebuilding.
     */
    internal lateinit var cardModel: CardModel
    /**
     * Each option holder is null when its option is not offered for this card, or when the card is
     * blocked or banking is not displayed (see updateCardOptions).
     */
    val liveOptionInternetBlocking = MutableLiveData<CardSwitchOptionViewData?>()
    val liveOptionContactlessPayment = MutableLiveData<CardSwitchOptionViewData?>()
    val liveOptionGeoblocking = MutableLiveData<CardSwitchOptionViewData?>()
    val liveOptionGeoalerting = MutableLiveData<CardSwitchOptionViewData?>()

    /**
     * Hook that focus calls before focusing a switch. It stays a no-op until something assigns it.
     */
    @Suppress("ktlint:standard:property-naming")
    var scrollToTopDetailOptionTitle: () -> Unit = {}

    /**
     * Starts with the default text; updateInfoInternetBlocking swaps it for the
     * virtual-card-disabled text and never switches it back.
     */
    val infoInternetBlockingText =
        MutableLiveData(res.fetchString(R.string.card_overview_detail_info_internet_blocking))

    /**
     * Tabs whose section has finished, whether it was filled, skipped or failed. load empties it,
     * and updateCard, updateCardOptions, initExpensesSummary and getCard add CARD, OPTIONS or
     * EXPENSES_SUMMARY through addToSet.
     */
    @Suppress("ktlint:standard:property-naming")
    val loadedWidgets = MutableLiveData<HashSet<CardDetailTab>>(hashSetOf())

    /**
     * The main title is the only rank ONE title; all the section subtitles below use rank TWO.
     */
    val mainTitleViewData =
        SectionTitleViewData().also {
            it.title.text.value = res.fetchString(R.string.card_overview_detail_title)
            it.rank.value = SectionTitleViewData.Rank.ONE
        }
    val subTitleViewData =
        SectionTitleViewData().also {
            it.title.text.value = res.fetchString(R.string.card_overview_detail_option)
            it.rank.value = SectionTitleViewData.Rank.TWO
        }

    /**
     * Visible from the start; whether the title should really show is decided by
     * isPaymentLinkTitleVisible, which also checks the card flags and the two payment redirect
     * cards.
     */
    var paymentLinkTitleViewData =
        SectionTitleViewData().also {
            it.title.text.value = res.fetchString(R.string.card_overview_detail_payment_link)
            it.rank.value = SectionTitleViewData.Rank.TWO
            it.isVisible.value = true
        }
    val helpLinkTitleViewData =
        SectionTitleViewData().also {
            it.title.text.value = res.fetchString(R.string.card_overview_detail_helpful_link)
            it.rank.value = SectionTitleViewData.Rank.TWO
        }
    val cardSumUpViewData = CardSumUpViewData()
    val cardBemix = MutableLiveData(false)
    val cardPersonal = MutableLiveData(false)
    val cardBlocked = MutableLiveData(false)
    val fastActionBarLayoutViewData = FastActionBarLayoutData()
    /**
     * The outgoing URL is looked up once, here at construction, and captured by onClick. If no URL
     * is configured, title.url is null and openConfiguredUrl receives null.
     */
    val guaranteeHelpRedirectCardViewData =
        RedirectCardViewData().also { redirectCard ->
            redirectCard.title.text.value =
                res.fetchString(R.string.card_overview_detail_redirection_help_title)
            // The body text is set only when USEFUL_LINKS_BODY is on; otherwise the card shows
            // just its title.
            if (configuration.isFeatureEnabled(FastActionFeature.USEFUL_LINKS_BODY)) {
                redirectCard.body.text.value =
                    res.fetchString(R.string.card_overview_detail_redirection_help_body)
            }
            redirectCard.isVisible.value =
                configuration.isFeatureEnabled(FastActionFeature.GUARANTEE_HELP)
            val guaranteeHelpOutgoingUrlItem =
                configurationRepository.getOutgoingUrl(ConfigurationKey.GUARANTEE_AND_HELP)
            redirectCard.onClick = {
                coordinator.openConfiguredUrl(guaranteeHelpOutgoingUrlItem)
            }

            redirectCard.title.url.value = guaranteeHelpOutgoingUrlItem?.url
        }

    /**
     * Same pattern as the guarantee card, but it never sets a body text. The configuration key is
     * DISCOVER_OGONN, as declared.
     */
    val ogoonRedirectCardViewData =
        RedirectCardViewData().also { redirectCard ->
            redirectCard.title.text.value =
                res.fetchString(R.string.card_overview_detail_redirection_discover_ogoon_title)
            redirectCard.isVisible.value =
                configuration.isFeatureEnabled(FastActionFeature.OGOON)
            val ogoonOutgoingUrlItem = configurationRepository.getOutgoingUrl(ConfigurationKey.DISCOVER_OGONN)
            redirectCard.onClick = {
                coordinator.openConfiguredUrl(ogoonOutgoingUrlItem)
            }

            redirectCard.title.url.value = ogoonOutgoingUrlItem?.url
        }

    /**
     * Same pattern as the guarantee card: the body depends on USEFUL_LINKS_BODY, visibility on
     * GENERAL, and the URL is fixed at construction.
     */
    val generalFeatureRedirectCardViewData =
        RedirectCardViewData().also { redirectCard ->
            redirectCard.title.text.value =
                res.fetchString(R.string.card_overview_detail_redirection_general_feature_title)
            if (configuration.isFeatureEnabled(FastActionFeature.USEFUL_LINKS_BODY)) {

                redirectCard.body.text.value =
                    res.fetchString(R.string.card_overview_detail_redirection_general_feature_body)
            }
            redirectCard.isVisible.value =
                configuration.isFeatureEnabled(FastActionFeature.GENERAL)
            val generalFeatureConfigurationUrlItem =
                configurationRepository.getOutgoingUrl(ConfigurationKey.GENERAL_FEATURE)
            redirectCard.onClick = {
                coordinator.openConfiguredUrl(generalFeatureConfigurationUrlItem)
            }

            redirectCard.title.url.value =
                generalFeatureConfigurationUrlItem?.url
        }

    /**
     * With VIRTUALIS_TEXT_SPLIT on, the card gets a separate title and body; otherwise it gets a
     * single body text and no title. No onClick is set here.
     */
    var virtualisRedirectCardViewData =
        RedirectCardViewData().also { redirectCard ->
            if (configuration.isFeatureEnabled(FastActionFeature.VIRTUALIS_TEXT_SPLIT)) {
                redirectCard.title.text.value =
                    res.fetchString(R.string.card_overview_detail_redirection_virtualis_split_title)
                redirectCard.body.text.value =
                    res.fetchString(R.string.card_overview_detail_redirection_virtualis_split_body)
            } else {
                redirectCard.body.text.value =
                    res.fetchString(R.string.card_overview_detail_redirection_virtualis)
            }
            redirectCard.imageTitle.drawableResId.value =
                R.attr.uiLogoVirtualCard
            redirectCard.imageTitle.drawableContentDescription.value =
                res.fetchString(R.string.card_overview_detail_accessibility_redirection_virtualis)
            redirectCard.isVisible.value =
                configuration.isFeatureEnabled(FastActionFeature.VIRTUALIS)
        }

    /**
     * Unlike the other redirect cards, this one navigates inside the app to the
     * PaymentMobileModule INFOS target, with no parameters, instead of opening a configured URL.
     */
    val paylibRedirectCardViewData =
        RedirectCardViewData().also { redirectCard ->
            redirectCard.imageTitle.drawableResId.value = R.attr.uiIconPaylib
            redirectCard.imageTitle.drawableContentDescription.value =
                res.fetchString(R.string.card_overview_detail_accessibility_redirection_paylib)
            redirectCard.body.text.value =
                res.fetchString(R.string.card_overview_detail_redirection_paylib)
            redirectCard.onClick = {
                coordinator.navigator.navigateTo(
                    CardOverviewModuleCatalog.Source,
                    PaymentMobileModule.PaymentMobileTarget.INFOS,
                    emptyMap<String, Any>(),
                )
            }
            redirectCard.isVisible.value =
                configuration.isFeatureEnabled(FastActionFeature.PAYLIB)
        }

    /**
     * The range card is an arrow clickable card. Its URL key depends on CARD_DISCOVERING_SECURED:
     * on gives DISCOVER_OUR_RANGE_SECURED, off gives DISCOVER_OUR_RANGE_UNSECURED.
     */
    val rangeCardRedirectCardViewData =
        ClickableCardViewData.Arrow().also { clickableCard ->
            clickableCard.secondaryLabel.text.value =
                res.fetchString(R.string.card_overview_detail_redirection_upgrade_card)
            clickableCard.secondaryLabel.gravity.value = Alignment.START
            clickableCard.message.text.value =
                res.fetchString(R.string.card_overview_card_discover_our_range)
            clickableCard.isVisible.value =
                configuration.isFeatureEnabled(FastActionFeature.RANGE_CARD)

            val outgoingUrlItem =
                configurationRepository.getOutgoingUrl(
                    if (configuration.isFeatureEnabled(FastActionFeature.CARD_DISCOVERING_SECURED)) {
                        ConfigurationKey.DISCOVER_OUR_RANGE_SECURED
                    } else {
                        ConfigurationKey.DISCOVER_OUR_RANGE_UNSECURED
                    },
                )
            clickableCard.onClick = {
                coordinator.openConfiguredUrl(outgoingUrlItem)
            }

            clickableCard.secondaryLabel.url.value = outgoingUrlItem?.url
        }

    /**
     * Becomes true only after verifyShouldDisplayBanking has run with SHOULD_CHECK_BANKING_SWITCH
     * enabled; otherwise it stays false.
     */
    val isDetailRedirectionVisible = MutableLiveData(false)
    @Volatile
    var shouldDisplayBanking = true
    @Volatile
    var isVirtualisCardsOptionsAvailable = true

    /**
     * Hidden until initExpensesSummary gets an amount for the card.
     */
    val expensesSummaryCardViewData =
        ExpensesSummaryCardViewData().also {
            it.isVisible.value = false
        }

    /**
     * Calls the repository update that matches the option and takes the first value the flow
     * emits, or null if it completes empty. onStateSwitched treats that value as the success flag.
     * Dialog data is built only when it is true. Example: GEOALERTING switched on and confirmed
     * gives (true, data with the first PHONE coordinate whose usage is PO); a refused update gives
     * (false, null).
     */
    private suspend fun changeOptionState(
        state: Boolean,
        cardOptionTypeEnum: CardBlockingOption,
    ): Pair<Boolean?, CardDialogButtons.CardOptionData?> {
        var isOn: Boolean? = null
        var phoneNumber: String? = null
        // Defaults to true; only INTERNET_BLOCKING replaces it with the current
        // isVirtualisCardsOptionsAvailable value.
        var isVirtualisAvailable = true
        var dialogAction: (() -> Unit)? = null

        when (cardOptionTypeEnum) {
            CardBlockingOption.INTERNET_BLOCKING -> {
                isOn = cardDetailRepository.updateInternetBlocking(cardId, state).firstOrNull()
                // The dialog action for internet blocking leads to the Virtualis overview, or to
                // the card detail when the card is already enrolled.
                dialogAction = { goToVirtualisOverviewOrDetail(cardModel) }
                isVirtualisAvailable = isVirtualisCardsOptionsAvailable
            }
            CardBlockingOption.CONTACTLESS_PAYMENT -> {
                isOn = cardDetailRepository.updateContactlessPayment(cardId, state).firstOrNull()
            }
            CardBlockingOption.GEOBLOCKING -> {
                isOn = cardDetailRepository.updateGeoblocking(cardId, state).firstOrNull()
                // This coroutine is launched, not awaited, so the geoalert switch's clickable
                // value is written on the main thread, possibly after this function has returned.
                // Turning geoblocking on makes geoalerting unclickable; turning it off makes it
                // clickable again.
                viewModelScope.launch(dispatchers.getMainDispatcher()) {
                    // Geoalerting can only be changed while geoblocking is off
                    if (isOn == true) {
                        liveOptionGeoalerting.value?.clickable?.value = !state
                    }
                }
            }
            CardBlockingOption.GEOALERTING -> {
                isOn = cardDetailRepository.updateGeoalerting(cardId, state).firstOrNull()
                // A phone number is looked up only after a confirmed geoalerting update. It stays
                // null if there are no coordinates or none match.
                if (isOn == true) {
                    cardDetailRepository.getCoords().firstOrNull()
                        ?.firstOrNull { it.type == CoordType.PHONE && it.codeUsage == CoordCodeUsage.PO }
                        ?.let { phoneNumber = it.value }
                }
            }
            // No repository call here: isOn is forced to true so dialog data is always built, and
            // the actual blocking happens only when the dialog action runs blockCardAction(state).
            CardBlockingOption.BLOCK_CARD -> {
                isOn = true
                dialogAction = { blockCardAction(state) }
            }
        }

        val dialogData =
            if (isOn == true) {
                CardDialogButtons.CardOptionData(
                    cardOptionTypeEnum,
                    state,
                    isVirtualisAvailable,
                    dialogAction,
                    phoneNumber,
                )
            } else {
                null
            }

        return Pair(isOn, dialogData)
    }

    /**
     * With null data, only the scroll hook runs; nothing is focused.
     */
    private fun focus(data: CardSwitchOptionViewData?) {
        scrollToTopDetailOptionTitle()
        data?.requestFocus?.invoke()
        data?.requestFocus?.invoke()
    }

    /**
     * Resolved from the Koin scope on every access. getOrCreateScope reuses the scope with this id
     * while it is open, and openDialog writes the dialog's cardOption into the instance it gets
     * here.
     */
    private val cardDetailOptionDialogSharedModel: CardDialogButtons
        get() = optionDialogScope.get()

    private val optionDialogScope: Scope
        get() = getKoin().getOrCreateScope<CardDialogButtons>("OPTION_DIALOG_FRAGMENT_SCOPE")

    /**
     * Resolved on each access from the scope named by PROGRESS_SCOPE_ID. onCleared closes that
     * scope together with the option dialog scope.
     */
    internal val progressSharedModel: ProgressDialogViewModel
        get() = progressSharedModelScope.get()

    private val progressSharedModelScope: Scope
        get() = getKoin().getOrCreateScope<ProgressDialogViewModel>(PROGRESS_SCOPE_ID)

    /**
     * Opens the account details for the account linked to the card, passing its accountId as
     * ACCOUNT_ID.
     */
    internal fun goToAccountDetail(cardModel: CardModel) {
        coordinator.navigator.navigateTo(
            CardOverviewModuleCatalog.Source,
            FunctionalCatalogModule.AccountsOverviewTarget.DETAILS,
            mapOf(
                FunctionalCatalogModule.AccountsOverviewParams.ACCOUNT_ID to
                    cardModel.accountId,
            ),
        )
    }

    /**
     * Used by bindCardModel as the activate callback of the card summary.
     */
    internal fun goToActivateCard(cardModel: CardModel) {
        coordinator.activateCard(cardModel.cardId)
    }

    /**
     * Same navigation shape as goToAccountDetail, but targets the upcoming transactions of the
     * card's account.
     */
    internal fun goToUpcomingTransaction(cardModel: CardModel) {
        coordinator.navigator.navigateTo(
            CardOverviewModuleCatalog.Source,
            FunctionalCatalogModule.AccountsOverviewTarget.UPCOMING_TRANSACTIONS,
            mapOf(
                FunctionalCatalogModule.AccountsOverviewParams.ACCOUNT_ID to
                    cardModel.accountId,
            ),
        )
    }

    /**
     * An enrolled card goes to the card detail for its own cardId; a card that is not enrolled
     * goes to the Virtualis module with no parameters. This is the dialog action for internet
     * blocking.
     */
    internal fun goToVirtualisOverviewOrDetail(cardModel: CardModel) {
        if (cardModel.isVirtualisEnrolled) {
            coordinator.navigateToCardDetail(cardModel.cardId)
        } else {
            coordinator.navigator.navigateTo(
                CardOverviewModuleCatalog.Source,
                FunctionalModule.ModuleTarget.VIRTUALIS,
                emptyMap<String, Any>(),
            )
        }
    }

    /**
     * Every path ends by adding EXPENSES_SUMMARY to loadedWidgets, so the section counts as
     * finished even when it is disabled or has no data. A card without a cardCode, or a null
     * summary, leaves the summary card hidden.
     */
    internal suspend fun initExpensesSummary() {
        if (!configuration.isFeatureEnabled(FastActionFeature.EXPENSES_SUMMARY)) {
            loadedWidgets.addToSet(CardDetailTab.EXPENSES_SUMMARY)
            return
        }

        var cardRequestIsSuccessful = false
        var amountToDisplay: BigDecimal? = null

        cardModel.cardCode?.let { cardCode ->
            val expenseSummary = cardCommonRepository.getTransactionsAccumulation(cardCode).first()
            if (expenseSummary != null) {
                cardRequestIsSuccessful = true
                amountToDisplay = expenseSummary.amount
            }
        }

        val amount = amountToDisplay
        if (!cardRequestIsSuccessful || amount == null) {
            loadedWidgets.addToSet(CardDetailTab.EXPENSES_SUMMARY)
            return
        }

        expensesSummaryCardViewData.let { model ->
            model.title.text.value =
                res.fetchString(R.string.card_overview_detail_expenses_summary_title)
            model.amount.text.value =
                CurrencyFormatter.formatCurrency(amount)
            model.isVisible.value = true
        }

        // Calendar.MONTH is zero-based, so August (7) gives 7/3+1 = 3 and December (11) gives 4.
        // The else branch exists only to make the when exhaustive over Int.
        val calendar = GregorianCalendar()
        val quarter =
            calendar.get(Calendar.MONTH) / 3 + 1
        val quarterStatementRes =
            when (quarter) {
                1 -> R.string.calendar_first_quarter_dates
                2 -> R.string.calendar_second_quarter_dates
                3 -> R.string.calendar_third_quarter_dates
                4 -> R.string.calendar_fourth_quarter_dates
                else -> error("Unreachable state for quarter")
            }
        // The quarter string is formatted with the current year, and the result is placed into the
        // description text.
        val formattedQuarterDate =
            res.fetchString(
                quarterStatementRes,
                calendar.get(Calendar.YEAR),
            )
        expensesSummaryCardViewData.description.text.value =
            res.fetchString(R.string.card_overview_detail_expenses_summary_description, formattedQuarterDate)

        loadedWidgets.addToSet(CardDetailTab.EXPENSES_SUMMARY)
    }

    /**
     * The LiveData values are compared to true or false, so an unset value counts as not visible.
     * Example: a personal card that is neither Bemix nor blocked, with Paylib hidden and Virtualis
     * visible, gives true.
     */
    internal fun isPaymentLinkTitleVisible(): Boolean =
        paymentLinkTitleViewData.isVisible.value == true &&
            cardBemix.value == false &&
            cardBlocked.value == false &&
            cardPersonal.value == true &&
            (paylibRedirectCardViewData.isVisible.value == true || virtualisRedirectCardViewData.isVisible.value == true)

    // Shows the progress dialog while the action runs
    private suspend inline fun <T> loading(action: () -> T): T {
        // The progress dialog is shown on the main dispatcher before the action runs. The action
        // itself runs in the caller's coroutine context.
        withContext(dispatchers.getMainDispatcher()) { ShowProgressDialogCoroutine(this@CardDetailFragmentViewModel)() }
        val result = action()
        // The dialog is hidden on the main dispatcher only after the action has returned its
        // result.
        withContext(dispatchers.getMainDispatcher()) { progressSharedModel.hide() }
        return result
    }

    /**
     * Turns the clicked view id into a FastActionId by matching androidId. An id with no match
     * gives a null ordinal and reaches the error branch, which throws IllegalStateException.
     * Reordering FastActionId changes which branch each action takes.
     */
    internal fun onFastActionClick(
        fastActionId: Int,
        cardModel: CardModel,
    ) {
        val fastAction = enumValues<FastActionId>().firstOrNull { it.androidId == fastActionId }
        // Actions are matched by their position in FastActionId
        when (fastAction?.ordinal) {
            // Ordinal 0 toggles the lock. Ordinals 1 and 2 are routed to
            // navigator.unimplemented().
            0 ->
                toggleCardLockState()
            1 ->
                coordinator.navigator.unimplemented()
            2 ->
                coordinator.navigator.unimplemented()
            // Uses the cardId field, not the cardModel passed in.
            3 ->
                coordinator.openCeilingCard(cardId)
            4 ->
                coordinator.navigator.navigateTo(
                    CardOverviewModuleCatalog.Source,
                    TransferModule.TransferTarget.TRANSFER,
                    emptyMap<String, Any>(),
                )
            // Uses the cardId of the cardModel passed in, which updateCard falls back to the
            // current card when the click passes null.
            5 ->
                coordinator.navigateToCardDetail(cardModel.cardId)
            else -> error("$fastAction ($fastActionId) not managed here")
        }
    }

    private suspend fun onStateSwitched(
        state: Boolean,
        type: CardBlockingOption,
    ): Boolean {
        // A false result rebuilds the options from cardModel so the switch shows the stored state
        // again. A null result, meaning the update flow emitted nothing, skips the rebuild but
        // still returns false.
        val (isSuccess, dialogData) = loading { changeOptionState(state, type) }
        if (isSuccess == false) {
            viewModelScope.launch(dispatchers.getMainDispatcher()) {
                updateCardOptions()
            }
        }
        // openDialog returns immediately when dialogData is null, which happens whenever isSuccess
        // is not true.
        openDialog(dialogData)
        return isSuccess ?: false
    }

    /**
     * Example: with FAST_ACTION_BAR_VIRTUALIS on, a card of type 2, not blocked, status 1,
     * enrolled, with virtual card options available, gives true. A cardType of 1 or any other
     * status gives false.
     */
    private fun shouldShowVirtualCardAsAction(): Boolean =
        if (configuration.isFeatureEnabled(FastActionFeature.FAST_ACTION_BAR_VIRTUALIS)) {
            cardModel.cardType != 1 && !cardModel.isBlocked && cardModel.status == 1 &&
                isVirtualisCardsOptionsAvailable && cardModel.isVirtualisEnrolled
        } else {
            false
        }

    /**
     * Clickable is reset before binding; bindCardModel receives the three navigation methods as
     * callbacks. The fast-action click falls back to the current cardModel when the action passes
     * a null card.
     */
    internal fun updateCard() {
        cardSumUpViewData.clickable.value = false

        cardSumUpViewData.bindCardModel(
            res,
            coreConfiguration,
            cardModel,
            configuration.isFeatureEnabled(FastActionFeature.ACTIVATE_CARD),
            onActivateClick = ::goToActivateCard,
            onBalanceClick = ::goToAccountDetail,
            onInProgressClick = ::goToUpcomingTransaction,
        )

        val fastActions =
            buildActions(
                    res,
                    cardModel,
                    shouldShowVirtualCardAsAction(),
                    configuration.isFeatureEnabled(FastActionFeature.FAST_ACTION_BAR_CEILING),
                    { id, card -> onFastActionClick(id, card ?: cardModel) },
                    shouldDisplayBanking,
                )?.filterNotNull()
        // When buildActions returns null, the previous items stay in place; after load that is the
        // empty list it set.
        if (fastActions != null) {
            fastActionBarLayoutViewData.items.value = fastActions
        }

        // CARD is marked finished whether or not any fast actions were built.
        loadedWidgets.addToSet(CardDetailTab.CARD)
    }

    /**
     * Builds the four option switches from the current card and publishes them together on the
     * main dispatcher, then marks OPTIONS as finished.
     */
    internal fun updateCardOptions() {
        // The card is read once into a local, so every check below uses the same card even if
        // getCard replaces the field in the meantime.
        val cardModel = cardModel
        // A blocked card, or banking not displayed, clears all four options instead of building
        // them, and still marks OPTIONS as finished.
        if (cardModel.isBlocked || !shouldDisplayBanking) {
            viewModelScope.launch(dispatchers.getMainDispatcher()) {
                liveOptionGeoblocking.value = null
                liveOptionContactlessPayment.value = null
                liveOptionInternetBlocking.value = null
                liveOptionGeoalerting.value = null
                loadedWidgets.addToSet(CardDetailTab.OPTIONS)
            }
            return
        }

        // Options can be changed in status 1, or in status 3 when the card type is 1
        val isAvailable = (cardModel.status == 1) || (cardModel.status == 3 && cardModel.cardType == 1)

        // The geoblocking switch exists only when the card reports geoblocking as available. Its
        // state mirrors isGeoblockingEnabled.
        val geoCard =
            if (cardModel.isGeoblockingAvailable) {
                val descriptGeo = res.fetchString(R.string.card_overview_detail_option_description_geoblocking)
                val descriptGeoAccessibility =
                    res.fetchString(R.string.card_overview_detail_option_description_accessibility_geoblocking)
                val currentGeoBlockingState = cardModel.isGeoblockingEnabled
                CardSwitchOptionViewData().also {
                    it.description.text.value = descriptGeo
                    it.description.textAccessibility.value = descriptGeoAccessibility
                    it.state.value = currentGeoBlockingState
                    it.clickable.value = isAvailable
                    it.clickableStateOn.text.value =
                        res.fetchString(R.string.card_overview_detail_option_state_on)
                    it.clickableStateOff.text.value =
                        res.fetchString(R.string.card_overview_detail_option_state_off)
                    it.actionInterface =
                        object : ICardSwitchOptionAction {
                            override suspend fun onSwitchClicked(newState: Boolean): Boolean =
                                onStateSwitched(newState, CardBlockingOption.GEOBLOCKING)
                        }
                }
            } else {
                null
            }

        // The contactless switch exists only when the card reports contactless payment as
        // available. Example: contactlessPaymentStatus 2 gives a switch that is off.
        val contactlessPaymentCard =
            if (cardModel.isContactlessPaymentAvailable) {
                val contactlessPaymentStatus = cardModel.contactlessPaymentStatus
                // Statuses 1 and 3 show the switch as on
                val currentContactlessPaymentState =
                    contactlessPaymentStatus == 1 || contactlessPaymentStatus == 3

                val descriptContactlessPayment =
                    res.fetchString(R.string.card_overview_detail_option_description_contactless_payment)

                CardSwitchOptionViewData().also {
                    it.description.text.value = descriptContactlessPayment
                    // Set to null so the description text serves as the accessible label; only
                    // this switch has no accessibility variant.
                    it.description.textAccessibility.value = null
                    it.state.value = currentContactlessPaymentState
                    it.clickable.value = isAvailable
                    it.clickableStateOn.text.value =
                        res.fetchString(R.string.card_overview_detail_option_state_on)
                    it.clickableStateOff.text.value =
                        res.fetchString(R.string.card_overview_detail_option_state_off)
                    it.actionInterface =
                        object : ICardSwitchOptionAction {
                            override suspend fun onSwitchClicked(newState: Boolean): Boolean =
                                onStateSwitched(newState, CardBlockingOption.CONTACTLESS_PAYMENT)
                        }
                }
            } else {
                null
            }

        // Always built, then dropped at the check below when the INTERNET_BLOCKING feature is off.
        val descriptInternetBlocking = res.fetchString(R.string.card_overview_detail_option_description_internet_blocking)
        val descriptInternetBlockingAccessibility =
            res.fetchString(R.string.card_overview_detail_option_description_accessibility_internet_blocking)
        val isInternetBlocked = cardModel.isInternetBlocked
        var internetBlockingCard: CardSwitchOptionViewData? =
            CardSwitchOptionViewData().also {
                it.description.text.value = descriptInternetBlocking
                it.description.textAccessibility.value = descriptInternetBlockingAccessibility
                it.state.value = isInternetBlocked
                it.clickable.value = isAvailable
                it.clickableStateOn.text.value =
                    res.fetchString(R.string.card_overview_detail_option_state_on)
                it.clickableStateOff.text.value =
                    res.fetchString(R.string.card_overview_detail_option_state_off)
                it.actionInterface =
                    object : ICardSwitchOptionAction {
                        override suspend fun onSwitchClicked(newState: Boolean): Boolean =
                            onStateSwitched(newState, CardBlockingOption.INTERNET_BLOCKING)
                    }
            }

        if (!configuration.isFeatureEnabled(FastActionFeature.INTERNET_BLOCKING)) {
            internetBlockingCard = null
        }

        val descriptGeoAlert = res.fetchString(R.string.card_overview_detail_option_description_geoalerting)
        val descriptGeoAlertAccessibility =
            res.fetchString(R.string.card_overview_detail_option_description_accessibility_geoalerting)
        // Geoalerting is clickable only while the options are available and geoblocking is off.
        // This matches the runtime change changeOptionState makes after a geoblocking update.
        val isGeoAlertAvailable = isAvailable && !cardModel.isGeoblockingEnabled
        val currentGeoAlertState = cardModel.isGeoalertingEnabled
        // takeIf drops the switch unless geoblocking is available for the card and the
        // GEO_ALERTING feature is on.
        val geoAlertCard =
            CardSwitchOptionViewData().also {
                it.description.text.value = descriptGeoAlert
                it.description.textAccessibility.value = descriptGeoAlertAccessibility
                it.state.value = currentGeoAlertState
                it.clickable.value = isGeoAlertAvailable
                it.clickableStateOn.text.value =
                    res.fetchString(R.string.card_overview_detail_option_state_on)
                it.clickableStateOff.text.value =
                    res.fetchString(R.string.card_overview_detail_option_state_off)
                it.actionInterface =
                    object : ICardSwitchOptionAction {
                        override suspend fun onSwitchClicked(newState: Boolean): Boolean =
                            onStateSwitched(newState, CardBlockingOption.GEOALERTING)
                    }
            }.takeIf { cardModel.isGeoblockingAvailable && configuration.isFeatureEnabled(FastActionFeature.GEO_ALERTING) }

        // All four LiveData writes and the OPTIONS mark happen in one main-thread block, so
        // observers see the new set of options together.
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            liveOptionGeoblocking.value = geoCard
            liveOptionContactlessPayment.value = contactlessPaymentCard
            liveOptionInternetBlocking.value = internetBlockingCard
            liveOptionGeoalerting.value = geoAlertCard
            loadedWidgets.addToSet(CardDetailTab.OPTIONS)
        }
    }

    /**
     * Does something only when virtual card options are unavailable; when they are available, it
     * leaves the text as it was.
     */
    internal fun updateInfoInternetBlocking() {
        if (!isVirtualisCardsOptionsAvailable) {
            viewModelScope.launch(dispatchers.getMainDispatcher()) {
                infoInternetBlockingText.value =
                    res.fetchString(R.string.card_overview_detail_info_internet_blocking_virtual_card_disabled)
            }
        }
    }

    /**
     * Entry point for the screen, and called again after a successful block or unblock to reload
     * everything.
     */
    fun load(cardId: String) {
        // The set is cleared in place and then assigned back, so that observers are notified of
        // the emptied set.
        val widgets = loadedWidgets.value
        widgets?.clear()
        loadedWidgets.value = widgets
        // cardId must be set before the two coroutines below start, because getCard and the later
        // handlers read it.
        this.cardId = cardId
        fastActionBarLayoutViewData.items.value = listOf()
        // The banking check and the card fetch run in separate coroutines with no ordering between
        // them; when the check finishes after a card is present, the card and its options are
        // rebuilt with the checked values.
        verifyShouldDisplayBanking()
        getCard(cardId)
    }

    /**
     * The three requestFocus methods scroll to the options title and focus their switch if it
     * exists.
     */
    fun requestFocusGeoAlerting() {
        focus(liveOptionGeoalerting.value)
    }

    fun requestFocusGeoBlocking() {
        focus(liveOptionGeoblocking.value)
    }

    fun requestFocusInternetBlocking() {
        focus(liveOptionInternetBlocking.value)
    }

    /**
     * Both Koin scopes are closed before the ViewModel is cleared; any access to the shared models
     * after this reopens a scope with the same id.
     */
    public override fun onCleared() {
        progressSharedModelScope.close()
        optionDialogScope.close()
        super.onCleared()
    }

    /**
     * Runs the block or unblock behind the progress dialog. Only a CardOperationResult.Success
     * updates cardBlocked and reloads the screen through load; a failure or an empty flow leaves
     * everything unchanged.
     */
    private fun blockCardAction(shouldBlock: Boolean) =
        viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            val result =
                loading {
                    cardCommonRepository.updateCardBlocking(cardId, shouldBlock).firstOrNull()
                }
            val isSuccess = result is CardOperationResult.Success
            launch(dispatchers.getMainDispatcher()) {
                if (isSuccess) {
                    cardBlocked.value = shouldBlock
                    load(cardId)
                }
            }
        }

    /**
     * Fetches the card on the default dispatcher. A missing card only marks CARD as finished, so
     * waiting observers are not held; all other sections stay as they were.
     */
    private fun getCard(cardId: String) {
        viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            val card =
                cardDetailRepository.getCard(cardId).firstOrNull()
            if (card == null) {
                viewModelScope.launch(dispatchers.getMainDispatcher()) {
                    loadedWidgets.addToSet(CardDetailTab.CARD)
                }
                return@launch
            }
            // The field is assigned on the background thread before binding is posted to the main
            // dispatcher, so the binding coroutine always sees this card.
            cardModel = card
            viewModelScope.launch(dispatchers.getMainDispatcher()) {
                // The card's flags and redirections, then the card, its options and the expenses.
                GetCardBindingCoroutine(this@CardDetailFragmentViewModel)()
            }
        }
    }

    /**
     * The option data is written into the shared model before the overlay is shown, so it is
     * already set when the options dialog opens.
     */
    private fun openDialog(dialogData: CardDialogButtons.CardOptionData?) {
        if (dialogData == null) {
            return
        }
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            cardDetailOptionDialogSharedModel.cardOption = dialogData
            coordinator.monitor.logD("display option dialog")
            coordinator.router.showOverlayDefault(CardDetailOptionsDialogFragment::class.java)
        }
    }

    /**
     * Blocking goes through the BLOCK_CARD dialog, and its action then calls
     * blockCardAction(true). Unblocking calls the repository directly with no dialog. Example:
     * isBlocked false gives willBlockCard true, so only the dialog opens.
     */
    private fun toggleCardLockState() =
        viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            val willBlockCard = !cardModel.isBlocked

            if (willBlockCard) {
                val (_, dialogData) =
                    loading { changeOptionState(willBlockCard, CardBlockingOption.BLOCK_CARD) }
                openDialog(dialogData)
                return@launch
            }

            val result =
                loading {
                    cardCommonRepository
                        .updateCardBlocking(
                            cardId,
                            willBlockCard,
                        ).firstOrNull()
                }
            // Same success handling as blockCardAction: only a Success result sets cardBlocked and
            // reloads.
            viewModelScope.launch(dispatchers.getMainDispatcher()) {
                if (result is CardOperationResult.Success) {
                    cardBlocked.value = willBlockCard
                    load(cardId)
                }
            }
        }

    /**
     * With SHOULD_CHECK_BANKING_SWITCH off, the flags keep their defaults of true and
     * isDetailRedirectionVisible stays false. Otherwise both states are read from their flows'
     * first values, and the UI is refreshed on the main dispatcher.
     */
    private fun verifyShouldDisplayBanking() =
        viewModelScope.launch(dispatchers.getIoDispatcher()) {
            if (!configuration.isFeatureEnabled(FastActionFeature.SHOULD_CHECK_BANKING_SWITCH)) {
                return@launch
            }
            shouldDisplayBanking =
                cardCommonRepository.getBankingState().first()
            isVirtualisCardsOptionsAvailable = cardCommonRepository.getIsAvailableCardsOptions().first()

            launch(dispatchers.getMainDispatcher()) {
                isDetailRedirectionVisible.value = true
                updateInfoInternetBlocking()
                // The card may not have arrived yet; in that case the binding started by getCard
                // later reads the flags that were just written.
                if (this@CardDetailFragmentViewModel::cardModel.isInitialized) {
                    updateCard()
                    updateCardOptions()
                }
            }
        }

    /**
     * Scope id for the progress dialog model; the option dialog scope uses its own literal id.
     */
    companion object {
        private const val PROGRESS_SCOPE_ID = "PROGRESS_CARD_DETAIL_SCOPE"
    }
}
