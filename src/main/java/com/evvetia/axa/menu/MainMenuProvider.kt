/*
 * Builds the content of the main menu: a footer with the app version, ten product and service rows
 * and four header actions, each wired to a click handler. The handlers reach outward through the
 * injected collaborators. Nine of the fourteen open URLs by string resource through outgoingUrl,
 * two navigate through navigator to other modules, two go to the enrollment source and one goes to
 * the consent sink. The stock exchange row first fetches an SSO cypher on the main dispatcher and
 * opens its URL with that value. OpenMenuAction reads navigator back from this provider to return
 * to the menu.
 */
package com.evvetia.axa.menu

import android.content.Context
import com.evvetia.axa.AppNavigator
import com.evvetia.axa.domain.StringResultCallback
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.MapSink
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.extensions.getPackageInfoCompat as getPackageInfo2
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule
import com.evvetia.phenix.android.modules.fed.menu.common.Footer
import com.evvetia.phenix.android.modules.fed.menu.common.MenuEntry
import com.evvetia.phenix.android.modules.fed.menu.common.MenuProductServiceItem
import com.evvetia.phenix.android.modules.fed.menu.main.domain.MainMenuSource
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * resourcesRepository, outgoingUrl, navigator and getSsoStockCypherUseCase are public properties,
 * while the others are private. navigator has to stay visible because OpenMenuAction calls it
 * through this instance, and context is used only to read package info for the footer.
 */
internal class MainMenuProvider(
    private val context: Context,
    val resourcesRepository: ResourceProvider,
    val outgoingUrl: OutgoingUrl,
    val navigator: AppNavigator,
    private val securityAction: EnrollmentSource,
    private val consentOpen: MapSink,
    val getSsoStockCypherUseCase: StringResultCallback,
) : MainMenuSource {

    /**
     * The version name is read from package info twice, once for the visible text and once for the
     * accessibility text. Both fill the same kind of template. The Footer icons are always
     * null.
     */
    override fun getMenuHeader(): Footer {

        // A null versionName is passed to both templates as an empty string rather than failing.
        return Footer(
            text = resourcesRepository.fetchString(R.string.menu_footer_version_notice,
                context.getPackageInfo2().versionName.orEmpty()),
            accessibilityText = resourcesRepository.fetchString(R.string.menu_footer_version_notice_accessibility,
                context.getPackageInfo2().versionName.orEmpty()),
            icons = null
        )
    }

    /**
     * The provider keeps no mutable state, so there is nothing to reload. Every getItems or
     * getActions call fetches its strings and builds new item objects afresh.
     */
    override fun refresh() {
    }

    /**
     * It is empty for the same reason as refresh: there is no state here to clear.
     */
    override fun reset() {
    }

    /**
     * Every accessibility label is the row's own label string inserted into the
     * menu_access_to_accessibility template, so a label L is read out as that template filled with
     * L. All string lookups happen when the list is built, not when a row is tapped. The last four
     * rows carry no startIcon. The first row sets no clickable flag, so it is left at the item
     * type's default.
     */
    override fun getItems(): List<MenuProductServiceItem> {
        // The first two rows go to the enrollment source. Changing the secret code calls
        // completeEnrollment with an empty map. Trusted terminals calls sendReminder with a map
        // that holds an OpenMenuAction, built from this provider, under the key
        // IAuthenticationTechnical.callback, so whatever receives the map can invoke it to
        // navigate back to the menu.
        return listOf(
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_service_change_secret_code_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_product_service_change_secret_code_item)
                ),
                startIcon = R.attr.uiIconEditSecretCode,
                endIcon = R.attr.uiIconChevronMenu,
                onClick = {
                    securityAction.completeEnrollment(emptyMap())
                }
            ),
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_service_trusted_terminals_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_product_service_trusted_terminals_item)
                ),
                startIcon = R.attr.uiIconMobile,
                endIcon = R.attr.uiIconChevronMenu,
                clickable = true,
                onClick = {
                    securityAction.sendReminder(mapOf("IAuthenticationTechnical.callback" to OpenMenuAction(this)))
                }
            ),
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_service_stock_exchange_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility, resourcesRepository.fetchString(
                        R.string.menu_product_service_stock_exchange_item
                    )
                ),
                startIcon = R.attr.uiIconStockExchange,
                endIcon = R.attr.uiIconChevronMenu,
                clickable = true,
                onClick = {
                    CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ -> }) {
                    // Each tap starts a new coroutine in a fresh main-dispatcher scope that is not
                    // stored anywhere, so nothing here cancels it. The fetch runs to completion
                    // even if the menu goes away, and two quick taps start two fetches.
                    when (val response = getSsoStockCypherUseCase.produce()) {
                        is Result.Success -> {
                            // On success the cypher string is passed to openUrl as an extra
                            // argument next to the stock exchange URL resource. The other URL rows
                            // pass only the resource id.
                            outgoingUrl.openUrl(
                                R.string.menu_url_stock_exchange,
                                response.data
                            )
                        }
                        is Result.Failure -> {
                            // A failed fetch throws inside the launched coroutine rather than
                            // returning to the click handler, so no URL is opened for that tap;
                            // the scope's handler drops it, so the app carries on.
                            throw IllegalStateException("Authentication required!!")
                        }
                    }
                    }
                }
            ),
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_service_offers_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_product_service_offers_item)
                ),
                startIcon = R.attr.uiIconPlus,
                endIcon = R.attr.uiIconChevronMenu,
                clickable = true,
                onClick = {
                    outgoingUrl.openUrl(R.string.menu_url_offers_and_products)
                }
            ),
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_credit_simulator_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_product_credit_simulator_item)
                ),
                startIcon = R.attr.uiIconCreditSimulator,
                endIcon = R.attr.uiIconChevronMenu,
                clickable = true,
                onClick = {
                    outgoingUrl.openUrl(R.string.menu_url_credit_simulator)
                }
            ),
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_data_processing_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_product_data_processing_item)
                ),
                startIcon = R.attr.uiIconDataProcessing,
                endIcon = R.attr.uiIconChevronMenu,
                clickable = true,
                onClick = {
                    consentOpen.invoke(emptyMap<String, Any>())
                }
            ),
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_personal_data_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_product_personal_data_item)
                ),
                endIcon = R.attr.uiIconChevronMenu,
                clickable = true,
                onClick = {
                    outgoingUrl.openUrl(R.string.menu_url_personal_data)
                }
            ),
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_accessibility_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_product_accessibility_item)
                ),
                endIcon = R.attr.uiIconChevronMenu,
                clickable = true,
                onClick = {
                    outgoingUrl.openUrl(R.string.menu_url_accessibility)
                }
            ),
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_general_conditions_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_product_general_conditions_item)
                ),
                endIcon = R.attr.uiIconChevronMenu,
                clickable = true,
                onClick = {
                    outgoingUrl.openUrl(R.string.menu_url_general_conditions_and_pricing)
                }
            ),
            MenuProductServiceItem.SingleItem(
                label = resourcesRepository.fetchString(R.string.menu_product_Legal_notice_item),
                accessibilityLabel = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_product_Legal_notice_item)
                ),
                endIcon = R.attr.uiIconChevronMenu,
                clickable = true,
                onClick = {
                    outgoingUrl.openUrl(R.string.menu_url_legal_notice)
                }
            )
        )
    }

    /**
     * Header actions follow the same label pattern as the rows, with one difference. Each
     * accessibility text fills the template with a separate accessibility string rather than with
     * the visible text.
     */
    override fun getActions(): List<MenuEntry> {
        // Profile and help open SSO URL resources through outgoingUrl. Documents and parameters
        // navigate from MenuModuleSource.INSTANCE to the OVERVIEW and PARAMETERS targets with an
        // empty argument map. The trailing comma after the last entry adds no item, so the list
        // holds four actions.
        return listOf(
            MenuEntry.Single(
                text = resourcesRepository.fetchString(R.string.menu_header_profile_item),
                accessibilityText = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_header_profile_item_accessibility)
                ),
                icon = R.attr.uiIconProfile,
                onClick = {
                    outgoingUrl.openUrl(R.string.menu_sso_url_user_profile)
                }
            ),
            MenuEntry.Single(
                text = resourcesRepository.fetchString(R.string.menu_header_documents_item),
                accessibilityText = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_header_documents_item_accessibility)
                ),
                icon = R.attr.uiIconFile,
                onClick = {
                    navigator.navigateTo(MenuModule.MenuModuleSource.INSTANCE, DematerializationModule.DematerializationTarget.OVERVIEW, emptyMap())
                }
            ),
            MenuEntry.Single(
                text = resourcesRepository.fetchString(R.string.menu_header_parameters_item),
                accessibilityText = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_header_parameters_item_accessibility)
                ),
                icon = R.attr.uiIconParameter,
                onClick = {
                    navigator.navigateTo(MenuModule.MenuModuleSource.INSTANCE, ParametersModule.ParametersTarget.PARAMETERS, emptyMap())
                }
            ),
            MenuEntry.Single(
                text = resourcesRepository.fetchString(R.string.menu_header_help_and_contact_item),
                accessibilityText = resourcesRepository.fetchString(
                    R.string.menu_access_to_accessibility,
                    resourcesRepository.fetchString(R.string.menu_header_help_and_contact_item_accessibility)
                ),
                icon = R.attr.uiIconCustomerContact,
                onClick = {
                    outgoingUrl.openUrl(R.string.menu_sso_url_contact)
                }
            ),
        )
    }

}
