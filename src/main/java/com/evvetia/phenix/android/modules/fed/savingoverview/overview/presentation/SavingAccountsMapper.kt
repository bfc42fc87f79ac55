/*
 * Builds the saving overview list of adapter items from the fetched accounts and publishes it on
 * the view model. Each account first becomes card view data keyed by id and horizon, and the same
 * card list is handed to updateBalances in the background. The cards are then grouped under short,
 * medium and long term section titles, and each empty section gets a placeholder item. Feature
 * flags from the overview configuration decide whether the stock card, the empty-section clickable
 * cards, the discover link and the employee savings block appear. Clicks on enabled cards come
 * back into setCardAction, which routes by account type.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingAccountCardKey
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.enums.SavingTerm
import com.evvetia.phenix.android.modules.fed.savingoverview.common.presentation.OverviewItemClickHandler
import com.evvetia.phenix.android.modules.fed.savingoverview.common.presentation.SavingOverviewFormatter
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views.SavingDetailFragment
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.utils.Alignment.CENTER
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds only its two inputs; everything it reads or writes goes through the view model.
 */
class SavingAccountsMapper(
  private val accounts: List<AccountModel>?,
  private val viewModel: SavingOverviewViewModel
) {

  /**
   * Does nothing when accounts is null: the list, call status and header stay as they were. An
   * empty list still runs in full, so every term section shows its empty-state item.
   */
  fun execute() {
    accounts?.let { accounts ->
      // Mapper Card
      val resourcesRepository = viewModel.resourcesRepository
      // Pairs each account with its card so sections can later filter by horizon, while
      // updateBalances receives the same view data objects that end up in the list.
      val accountsCards =
        accounts.map { account ->
          SavingAccountCardKey(
            accountId = account.accountId,
            savingHorizon = account.savingsHorizon
          ) to when (account.state) {
            // Enabled card: the subtitle falls back to the unavailable-owner string when the
            // formatter returns null, and clicks are forwarded to setCardAction with this account.
            AccountModel.AccountState.ENABLED -> AccountCardSummaryViewData(
              resourcesRepository = resourcesRepository
            ).apply {
              title.text.value = account.label
              subTitle.text.value = SavingOverviewFormatter.formatHolders(
                account
              ) ?: resourcesRepository.fetchString(
                R.string.saving_overview_unavailable_owner_name
              )
              balanceAmount.text.value = SavingOverviewFormatter.formatBalance(
                account,
                resourcesRepository,
                null
              )
              // The arrow is hidden for OTHER and PEE, the two types that setCardAction only logs;
              // every other type shows it.
              isArrowVisible.value = account.type != "OTHER" &&
                account.type != "PEE"
              isPencilVisible.value = false
              onClick = OverviewItemClickHandler(
                onClick = this@SavingAccountsMapper::setCardAction,
                item = account
              )
              // Visibility
              titleVisibility.visibility = HideViewData.Visibility.VISIBLE
              subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
              extraVisibility.visibility = HideViewData.Visibility.GONE
              isProgressBarVisible.value = false
            }
            else /* AccountModel.AccountState.DISABLED */ -> AccountCardSummaryViewData(
              resourcesRepository = resourcesRepository
            ).apply {
              // Any state other than ENABLED lands here: the title is the contract id, or empty
              // when it is null, plus the unavailable message. Subtitle and balance are hidden,
              // and no click handler is assigned in this block.
              title.text.value = account.contractId.orEmpty()
              extra.text.value = resourcesRepository
                .fetchString(R.string.saving_overview_long_term_state_disabled_unavailable)
              isArrowVisible.value = false
              isProgressBarVisible.value = false
              isPencilVisible.value = false
              // Visibility
              extraVisibility.visibility = HideViewData.Visibility.VISIBLE
              titleVisibility.visibility = HideViewData.Visibility.VISIBLE
              subTitleVisibility.visibility = HideViewData.Visibility.GONE
              balanceVisibility.visibility = HideViewData.Visibility.GONE
            }
          } // No else branch because there is no other possible state for account
        }

      // Load account balances
      CoroutineScope(viewModel.dispatcherService.getDefaultDispatcher()).launch {
        // Runs in a new scope on the default dispatcher that is not tied to viewModelScope, so it
        // is not cancelled with the view model and may finish after the list below is published.
        updateBalances(accounts, viewModel, accountsCards)
      }

      val savingOverviewConfiguration = viewModel.savingOverviewConfiguration

      // mapOf keeps insertion order, so the sections always appear as short, medium, then long
      // term.
      val savingTermDiscoverAction = mapOf(
        SavingTerm.SHORT_TERM to DiscoverShortRangeAction(viewModel),
        SavingTerm.MEDIUM_TERM to DiscoverMediumRangeAction(viewModel),
        SavingTerm.LONG_TERM to DiscoverLongRangeAction(viewModel)
      )

      // Each term yields its title followed by either its cards or one empty-state item, and
      // flatten joins them. Example: one short-term account with the section-button flag off gives
      // six items: short title, card, medium title, text, long title, text.
      val savingsAccounts = savingTermDiscoverAction.map { (term, discoverAction) ->
        // Title
        val title = SectionTitleViewData().apply {
          title.text.value = resourcesRepository.fetchString(
            when (term) {
              SavingTerm.SHORT_TERM -> R.string.saving_overview_short_term_title
              SavingTerm.MEDIUM_TERM -> R.string.saving_overview_medium_term_title
              SavingTerm.LONG_TERM -> R.string.saving_overview_long_term_title
            }
          )
          rank.value = SectionTitleViewData.Rank.ONE
        }
        val titleItem = SavingAccountsAdapter.SavingAccountAdapterItem.Title(
          viewData = title
        )

        // Cards
        val cardsItems = accountsCards
          .filter { (account, _) -> account.savingHorizon == term.code }
          .map {
            // Only cards whose savingHorizon equals term.code reach here, so an account whose
            // horizon matches no term code gets no card in any section.
            val (_, viewData) = it
            SavingAccountsAdapter.SavingAccountAdapterItem.Item(
              viewData = viewData
            )
          }

        // When a section has no cards, NO_SAVING_SECTION_BUTTON chooses between a single clickable
        // card and a plain text item; either way the section keeps its title.
        val items = cardsItems.takeIf { it.isNotEmpty() }
          ?: if (savingOverviewConfiguration.isFeatureEnabled(
              feature = CatalogModule.FeatureKey.NO_SAVING_SECTION_BUTTON
            )
          ) {
            // NO_SAVING_SECTION_BUTTON_ARROW only chooses the card style; both styles get the same
            // centered label.
            val clickableCard =
              if (savingOverviewConfiguration.isFeatureEnabled(
                  feature = CatalogModule.FeatureKey.NO_SAVING_SECTION_BUTTON_ARROW
                )
              ) {
                ClickableCardViewData.Arrow()
              } else {
                ClickableCardViewData.Basic()
              }.apply {
                with(primaryLabel) {
                  textAppearance.value = R.style.SavingOverviewClickableCard
                  gravity.value = CENTER
                  text.value =
                    resourcesRepository.fetchString(
                      when (term) {
                        SavingTerm.SHORT_TERM -> R.string.saving_overview_no_short_term_title
                        SavingTerm.MEDIUM_TERM -> R.string.saving_overview_no_medium_term_title
                        SavingTerm.LONG_TERM -> R.string.saving_overview_no_long_term_title
                      }
                    )
                }
                // Without DISCOVER_OUR_RANGE, this block sets no message and no click handler on
                // the card, so only the label is configured.
                if (savingOverviewConfiguration.isFeatureEnabled(
                    feature = CatalogModule.FeatureKey.DISCOVER_OUR_RANGE
                  )
                ) {
                  message.text.value =
                    resourcesRepository.fetchString(
                      R.string.saving_overview_discover_our_range
                    )
                  messageGravityCenter.value = true
                  onClick = OnClickCallback(onClick = discoverAction)
                }
              }
            listOf(
              SavingAccountsAdapter.SavingAccountAdapterItem.Card(
                viewData = clickableCard
              )
            )
          } else {
            listOf(
              // Text
              SavingAccountsAdapter.SavingAccountAdapterItem.Text(
                viewData = TextViewData.Implementation().apply {
                  text.value = resourcesRepository.fetchString(
                    when (term) {
                      SavingTerm.SHORT_TERM -> R.string.saving_overview_no_short_term
                      SavingTerm.MEDIUM_TERM -> R.string.saving_overview_no_medium_term
                      SavingTerm.LONG_TERM -> R.string.saving_overview_no_long_term
                    }
                  )
                  textAppearance.value = R.style.SavingAccountsTitle
                }
              )
            )
          }

        listOf(titleItem) + items
      }.flatten()

      // Stock card
      val stockCard: SavingAccountsAdapter.SavingAccountAdapterItem? = SavingAccountsAdapter.SavingAccountAdapterItem
        .CardStock(
          viewData = ClickableCardViewData.Arrow().apply {
            with(primaryLabel) {
              textAppearance.value = R.style.SavingOverviewClickableCard
              text.value = resourcesRepository.fetchString(
                R.string.saving_overview_stock_title
              )
              gravity.value = CENTER
            }
            messageGravityCenter.value = true
            onClick = OnClickRunnable(
              ReloadCoroutineAction(
                viewModel = viewModel
              )
            )
          }
        )
        .let { item ->
          item.takeIf {
            // The stock card is always built but kept only when STOCK_CARD is enabled; otherwise
            // it becomes null and is filtered out when the list is published.
            savingOverviewConfiguration.isFeatureEnabled(
              feature = CatalogModule.FeatureKey.STOCK_CARD
            )
          }
        }

      // Stock card first, then the term sections in order.
      val adapterItems = listOf(stockCard) + savingsAccounts

      // No long term saving can be shown
      val missingLongSaving: SavingAccountsAdapter.SavingAccountAdapterItem? = SavingAccountsAdapter.SavingAccountAdapterItem
        .Text(
          viewData = TextViewData.Implementation().apply {
            text.value = resourcesRepository
              .fetchString(R.string.saving_overview_long_term_state_disabled_text)
            textAppearance.value = R.style.SavingAccountsDisabledTitle
          }
        )
        .let { item ->
          item.takeIf {
            // Kept only if some PREVI_OPTION_B2B account is disabled; when present it is placed
            // above every other item.
            accounts.any { it.type == "PREVI_OPTION_B2B" && it.state == AccountModel.AccountState.DISABLED }
          }
        }

      // Employee savings
      val employeeActions = EmployeeSavingsActionReference(viewModel)

      // A title plus saver and employer entries, both routed through the same
      // EmployeeSavingsActionReference. The whole block is appended only when EMPLOYEE_SAVINGS is
      // enabled.
      val employeeSavings = mutableListOf<SavingAccountsAdapter.SavingAccountAdapterItem>().apply {
        // TitleItem
        add(
          SavingAccountsAdapter.SavingAccountAdapterItem.Title(
            viewData = SectionTitleViewData().apply {
              title.text.value = resourcesRepository
                .fetchString(R.string.saving_overview_employee_savings_title)
              rank.value = SectionTitleViewData.Rank.ONE
            }
          )
        )

        // Saver item
        add(
          SavingAccountsAdapter.SavingAccountAdapterItem.CardEmployeeSavings(
            viewData = MenuListItemViewData().apply {
              endIcon.drawableResId.value = R.attr.uiIconTarget
              label.text.value =
                resourcesRepository.fetchString(R.string.saving_overview_saver_space_title)

              onClick = SaverClickListener(listener = employeeActions)
            }
          )
        )
        // Employer item
        add(
          SavingAccountsAdapter.SavingAccountAdapterItem.CardEmployeeSavings(
            viewData = MenuListItemViewData().apply {
              endIcon.drawableResId.value = R.attr.uiIconTarget
              label.text.value =
                resourcesRepository.fetchString(R.string.saving_overview_employer_space_title)

              onClick = EmployerClickListener(listener = employeeActions)
            }
          )
        )
      }

      // Final order: missing-long-saving text, stock card, term sections, then employee savings.
      // Items from disabled features are null and are dropped before the list is set.
      viewModel.accounts.setValue(
        ((listOf(missingLongSaving) + adapterItems).filterNotNull() +
          listOf(employeeSavings.takeIf {
            savingOverviewConfiguration.isFeatureEnabled(
              feature = CatalogModule.FeatureKey.EMPLOYEE_SAVINGS
            )
          }).filterNotNull().flatten()).toMutableList()
      )
      // The status turns SUCCESS only after the new list has been set, and the total header is
      // then made visible.
      viewModel.callStatus.value = CallStatus.SUCCESS
      viewModel.totalHeader.isVisible.value = true
    }
  }

  // Action triggered when an enabled account card is clicked, depending on the account type
  private fun setCardAction(account: AccountModel) {
    // Routes by the account's type string. OTHER and PEE only log, and PREVI_OPTION_B2B opens a
    // configured URL. Any other type opens the detail screen, but only when accountId is non-null.
    when (account.type) {
      "OTHER" -> viewModel.monitor.logD("SavingAccountsType.FEDERAL_FINANCE")
      "PEE" -> viewModel.monitor.logD("SavingAccountsType.PEE")
      "STOCK" -> {
        // PENDING is set on the calling thread before the launch, so the loading state shows
        // before the IO work starts.
        viewModel.callStatus.value = CallStatus.PENDING
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) {
          handleStockAction(viewModel = viewModel)
        }
      }
      "PREVI_OPTION" -> {
        viewModel.callStatus.value = CallStatus.PENDING
        // Same pattern as STOCK, but the handler also receives the clicked account.
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) {
          handlePreviOptionAction(account = account, viewModel = viewModel)
        }
      }
      "PREVI_OPTION_B2B" -> {
        val router = viewModel.coordinator
        val url = router.configurationRepository.getUrl(CatalogModule.UrlKey.PREVI_OPTION_B2B)
        // A missing URL configuration only logs an error, and the click has no other effect.
        if (url != null) {
          router.outgoingUrl.openUrl(url)
        } else {
          QuickMonitorLogging.logE("Can't get url configuration for PREVI_OPTION_B2B")
        }
      }
      else -> account.accountId?.let { accountId ->
        viewModel.coordinator.router.show(
          SavingDetailFragment::class.java,
          mapOf(CatalogModule.Params.ACCOUNT_ID to accountId)
        )
      }
    }
  }
}
