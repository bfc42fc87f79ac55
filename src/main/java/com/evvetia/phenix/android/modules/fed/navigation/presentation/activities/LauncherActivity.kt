/*
 * Concrete launcher that shows the launcher layout and, each time the base class asks it to load,
 * starts navigation loading on the view model.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.activities

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.NavigationViewModel
import com.evvetia.phenix.databinding.ConstraintRootBinding
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LauncherActivity : BaseLauncherActivity<ConstraintRootBinding>() {

    private val viewModel: NavigationViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.phenix_activity_launcher

    override fun load() {
        // Runs in viewModelScope on the view model's default dispatcher, so loading stays off the
        // main thread and is cancelled once the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.dispatchers.getDefaultDispatcher()) {
            viewModel.loadNavigation()
        }
    }
}
