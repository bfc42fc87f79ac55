/*
 * Click handler that ignores the clicked view and asks the coordinator's router to show
 * CommitmentsAndRightsFragment with an empty argument map.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels

import android.view.View
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.CommitmentsAndRightsFragment

/**
 * Opens the commitments and rights screen.
 */
class CommitmentsClickHandler(private val viewModel: MyProfileCoordinatorViewModel) : (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.coordinator.router.show(CommitmentsAndRightsFragment::class.java, mapOf<String, Any?>())
    }
}
