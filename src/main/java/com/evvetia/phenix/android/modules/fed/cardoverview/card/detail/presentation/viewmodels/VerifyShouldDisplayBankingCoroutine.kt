/*
 * Recomputes Virtualis redirect visibility from the feature flag and options availability alone,
 * then may hide the payment link title.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.FastActionFeature

class VerifyShouldDisplayBankingCoroutine(private val model: CardDetailFragmentViewModel) {

    operator fun invoke() {
        model.virtualisRedirectCardViewData.isVisible.value =
            model.configuration.isFeatureEnabled(FastActionFeature.VIRTUALIS) &&
                    model.isVirtualisCardsOptionsAvailable
        // This only ever hides the title: it needs banking off and both redirects hidden, and any
        // other case, including a null paylib visibility, leaves the title unchanged.
        if (!model.shouldDisplayBanking && model.paylibRedirectCardViewData.isVisible.value == false && model.virtualisRedirectCardViewData.isVisible.value == false) {
            model.paymentLinkTitleViewData.isVisible.value = false
        }
    }

}
