/*
 * Turns navigation targets addressed to the card overview module into screens. start matches the
 * target name against the catalog's OVERVIEW, DETAIL and CEILING names. It shows the fragment
 * through the coordinator's router, or, for CEILING, calls the coordinator. The getters report
 * this module's source name, its targets and its external targets to the navigation catalog.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.CardOverviewFragment

class CardOverviewTargetHandler(val coordinator: CardOverviewCoordinator) :
    CardOverviewModuleCatalog {
    override fun start(target: NavigationTarget, arguments: Map<String, Any?>) {
        when (target.target) {
            // The overview opens with no arguments, and true is passed as the router's third
            // argument.
            CardOverviewModuleCatalog.Target.OVERVIEW.targetName -> coordinator.router.show(
                CardOverviewFragment::class.java, emptyMap<String, Any>(), true
            )

            CardOverviewModuleCatalog.Target.DETAIL.targetName -> {
                // A CARD_ID that is missing or not a String makes the as? cast yield null; for
                // example, an Int 42 throws this plain Exception.
                val cardId = arguments[CardOverviewModuleCatalog.Params.CARD_ID] as? String
                    ?: throw Exception("CardOverviewModule.Target.DETAIL should use CardOverviewModule.PARAMS.CARD_ID")
                coordinator.router.show(
                    CardDetailFragment::class.java,
                    mapOf(CardOverviewModuleCatalog.Params.CARD_ID to cardId)
                )
            }

            CardOverviewModuleCatalog.Target.CEILING.targetName -> {
                val cardId = arguments[CardOverviewModuleCatalog.Params.CARD_ID] as? String
                    ?: throw Exception("CardOverviewModule.Target.CEILING should use CardOverviewModule.PARAMS.CARD_ID")
                // Unlike DETAIL, the ceiling screen is opened through the coordinator, which
                // passes the id on under the same CARD_ID key.
                coordinator.openCeilingCard(cardId)
            }

            else -> {
                // Any name outside the three handled targets throws IllegalArgumentException,
                // including external targets.
                throw IllegalArgumentException("Target $target is not handled by CardOverviewModule")
            }
        }
    }

    override fun getSource(): String = "CardOverviewModule"

    /**
     * Every constant of the Target enum is reported, in declaration order.
     */
    override fun getTargets(): List<NavigationTarget> = CardOverviewModuleCatalog.Target.values().toList()

    override fun getExternals(): List<NavigationTarget> = CardOverviewModuleCatalog.ExternalTarget.values().toList()
}
