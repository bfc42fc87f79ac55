/*
 * Hosts the DSP2 payment flow inside a nested NavHostFragment. After the view is created, it asks
 * the enrollment source for an enrollment manager. The manager's success and failure callbacks are
 * inline lambdas that log and then navigate the nested controller. The payment graph is then
 * installed with that manager as start arguments. Unlike the consent screen, the callbacks close
 * over this fragment's private monitor directly, so no separate callback classes are needed.
 */
package com.evvetia.phenix.android.modules.fed.dsp2.payment.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.toBundle
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.phenix.android.core.functionalcatalog.modules.ConsentPaymentModule
import com.evvetia.phenix.android.modules.fed.dsp2.databinding.Dsp2BaseBinding
import com.evvetia.phenix.android.modules.fed.dsp2.utils.excludeFromRecents
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope

class Dsp2PaymentFragment : BaseFragment<Dsp2BaseBinding>() {

    /**
     * Resolved from the Koin scope on first access; synchronized so concurrent first reads share
     * one instance.
     */
    private val anrlib: EnrollmentSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<EnrollmentSource>()
    }

    private val monitor: TechnicalLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<TechnicalLogger>()
    }

    override fun getLayoutId() = R.layout.dsp2_payment_fragment

    /**
     * Recomputed on each read: it looks up ConsentPaymentModule and strings again, needs an
     * attached fragment, and the cast throws if the module is not a NavigationModule.
     */
    override val navigationItem get() = NavigationItem(
        moduleName = getKoinScope().get<ConsentPaymentModule>() as NavigationModule,
        screenName = getString(R.string.dsp2_dsp2_payment_fragment_name),
        title = getString(R.string.payment_page_title),
        hasBack = false
    )

    override fun bindViewModels(binding: Dsp2BaseBinding) {}

    override fun onDestroy() {
        monitor.logD("Dsp2 payment process onDestroy")
        // Called before super.onDestroy so the helper runs while the fragment is not yet fully
        // torn down.
        excludeFromRecents()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a NavHostFragment with id main_content_frame in the layout, otherwise this cast
        // throws.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.main_content_frame) as NavHostFragment
        val navController = navHostFragment.navController
        //Set arguments
        val enrollmentKey: String = EnrollmentManager.ENROLLMENT_MANAGER
        // The lambdas capture the nested controller; their action ids start at
        // paymentEnrollmentFragment, so they assume that destination is current when invoked.
        val enrollmentManager = anrlib.getEnrollmentManager(
            mapOf(
                "IAuthenticationTechnical.callback" to {
                    // Logged before navigating, so the record exists even if navigate throws for a
                    // wrong current destination.
                    monitor.logD("Dsp2 Payment process success callback")
                    navController.navigate(R.id.action_paymentEnrollmentFragment_to_paymentSummaryFragment)
                },
                "IAuthenticationTechnical.failureCallback" to {
                    monitor.logD("Dsp2 Payment process failure callback")
                    navController.navigate(R.id.action_paymentEnrollmentFragment_to_paymentErrorFragment)
                },
                "IAuthenticationTechnical.isDuringAuthentication" to true
            )
        )
        // Passes the manager to the start destination as an argument keyed by
        // EnrollmentManager.ENROLLMENT_MANAGER.
        val bundle = mapOf<String, EnrollmentManager>(enrollmentKey to enrollmentManager).toBundle()
        val graph = navController.navInflater.inflate(R.navigation.dsp2_payment_nav)
        // The graph is installed only after the manager exists, so the start destination can read
        // it; a recreated view builds a new manager.
        navController.setGraph(graph, bundle)
    }
}
