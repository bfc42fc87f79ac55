/*
 * Carries out dashboard navigation and outgoing links. showDashboard prepares a
 * DashboardSharedModel held in a named Koin scope and copies two flags from the arguments into it
 * before showing the dashboard fragment. navigateToAccount goes to the account detail target. The
 * other methods look up a configured outgoing URL by entry type and open it, or log an error when
 * no configuration exists.
 */
package com.evvetia.phenix.android.modules.axa.dashboard

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragment
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardSharedModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

class DashboardCoordinator(
	val router: FragmentRouter,
	val navigator: Navigator,
	val outgoing: AppLauncher,
	val outgoingUrl: OutgoingUrl,
	val configurationRepository: DashboardModule.DashboardProvider
) {

	fun showDashboard(arguments: Map<String, Any>) {
		// Reuse the shared model scope if it already exists
		val scope = KoinJavaComponent.getKoin().run {
			// The scope id is fixed, so every call reuses one DashboardSharedModel until that
			// scope is closed. The type qualifier selects the scope declared for
			// DashboardSharedModel in DashboardKoinModules.
			val scopeQualifier = TypeQualifier(DashboardSharedModel::class)

			getScopeOrNull("DASHBOARD_SHARED_MODEL_SCOPE_ID") ?: createScope(
				"DASHBOARD_SHARED_MODEL_SCOPE_ID",
				scopeQualifier
			)
		}

		with(scope.get<DashboardSharedModel>()) {
			// A missing key yields null and so false. A present value that is not a Boolean makes
			// the as Boolean? cast throw ClassCastException.
			this.needToShowAccounts = arguments["DASHBOARD_SHOW_ACCOUNTS_TAB_KEY"] as Boolean?
				?: false

			this.cameFromAuthentication =
				arguments[DashboardModule.IsFromAuthKey.isFromAuth] as Boolean? ?: false
		}

		// The flags are written first, so they are already in the shared model when the fragment
		// is shown.
		router.show(DashboardFragment::class.java, arguments, true)
	}

	fun openNoAccountUrl() {
		// The ?: branch runs when findOutgoingUrl returns null. Because ?: tests the result of
		// let, it would also run if openUrl returned null.
		configurationRepository.findOutgoingUrl(DashboardModule.DashboardEntryType.NO_ACCOUNT)?.let {
			outgoingUrl.openUrl(it)
		} ?: QuickMonitorLogging.logE("Can't get url configuration for NO_ACCOUNT")
	}

	/**
	 * Navigates to the catalog DETAIL target with the account id as the only parameter.
	 */
	fun navigateToAccount(accountId: String) =
		navigator.navigateTo(
			DashboardModule.DashboardModuleSource.INSTANCE,
			CatalogModule.Target.DETAIL,
			mapOf(CatalogModule.Params.ACCOUNT_ID to accountId)
		)

	/**
	 * Same lookup for the STOCK entry; a null accountReference is passed to openUrl as an empty
	 * string.
	 */
	fun openStockUrl(accountReference: String?) {
		configurationRepository.findOutgoingUrl(DashboardModule.DashboardEntryType.STOCK)?.let {
			outgoingUrl.openUrl(it, accountReference.orEmpty())
		} ?: QuickMonitorLogging.logE("Can't get url configuration for STOCK")
	}

	/**
	 * Same lookup for the INSURANCE_CONTRACT entry; a null code is passed as an empty string.
	 */
	fun openLink(code: String?) {
		configurationRepository.findOutgoingUrl(DashboardModule.DashboardEntryType.INSURANCE_CONTRACT)?.let {
			outgoingUrl.openUrl(it, code.orEmpty())
		} ?: QuickMonitorLogging.logE("Can't get url configuration for INSURANCE_CONTRACT")
	}
}
