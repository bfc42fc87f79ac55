/*
 * Click handler that ignores the clicked view and has the profile coordinator's router show
 * MyDataUsageFragment with an empty argument map.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels

import android.view.View
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.MyDataUsageFragment

/**
 * Opens the data usage screen.
 */
class MyDataUsageClickHandler(private val viewModel: MyProfileFragmentViewModel) : (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.myProfileCoordinator.router.show(MyDataUsageFragment::class.java, mapOf<String, Any?>())
    }
}
