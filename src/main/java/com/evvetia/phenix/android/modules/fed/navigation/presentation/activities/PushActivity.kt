/*
 * Launcher activity whose load step sends the shared NavigationCoordinator's navigator to the
 * login home screen. When load runs is decided by BaseLauncherActivity.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.activities

import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule
import com.evvetia.phenix.android.modules.fed.navigation.NavigationCoordinator
import com.evvetia.phenix.databinding.ConstraintRootBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.inject

class PushActivity : BaseLauncherActivity<ConstraintRootBinding>() {
    override fun getLayoutId(): Int = R.layout.phenix_activity_push
    private val coordinator by inject<NavigationCoordinator>()
    override fun load() {
        coordinator.navigator.navigateWithoutParams(
            NavigationModule.Source,
            NavigationModule.HomeTarget.LOGIN_HOME
        )
    }
}
