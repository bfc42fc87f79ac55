/*
 * Derives the card flags and redirect visibilities from the current card model and feature
 * configuration, then runs the view model's refresh steps.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.FastActionFeature

/**
 * Compute card binding
 */
class GetCardBindingCoroutine(private val model: CardDetailFragmentViewModel) {

    suspend operator fun invoke() {
        model.cardBemix.value = model.cardModel.productType == 1
        model.cardPersonal.value = model.cardModel.isPersonal()
        model.cardBlocked.value = model.cardModel.isBlocked
        model.paylibRedirectCardViewData.isVisible.value =
            model.configuration.isFeatureEnabled(FastActionFeature.PAYLIB) &&
                    model.cardModel.productType != 1 && !model.cardModel.isBlocked
        model.isDetailRedirectionVisible.value =
            model.cardModel.isPersonal() && model.cardModel.productType != 1

        // This reads the bemix, blocked and personal values written just above, so those
        // assignments must come first; for example, a personal, unblocked card with productType 2,
        // with the feature on and options available, shows the redirect.
        model.virtualisRedirectCardViewData.isVisible.value =
            model.configuration.isFeatureEnabled(FastActionFeature.VIRTUALIS) &&
                model.isVirtualisCardsOptionsAvailable &&
                model.cardBemix.value == false
                && model.cardBlocked.value == false
                && model.cardPersonal.value == true

        model.virtualisRedirectCardViewData.onClick = OnVirtualisRedirectClick(model)
        model.paymentLinkTitleViewData.isVisible.value = model.isPaymentLinkTitleVisible()
        // These updates run after every flag above is set, so they see the new values.
        model.updateCardOptions()
        model.updateInfoInternetBlocking()
        model.updateCard()
        model.initExpensesSummary()
    }

}
