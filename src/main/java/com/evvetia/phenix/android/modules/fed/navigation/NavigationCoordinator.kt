/*
 * Starts either the login activity or the main activity as the root of a fresh task, carrying over
 * the current activity's intent extras. Both methods build the intent the same way from the
 * injected context, so the new screen receives whatever arguments launched the one it replaces.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import android.content.Context
import android.content.Intent
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity

class NavigationCoordinator(
    val router: FragmentRouter,
    val context: Context,
    val navigator: Navigator,
    val activityHolder: ActivityHolder
) {
    fun openLogin() {
        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK; the pair finishes every activity in the
        // current task, so Back cannot return to them, and it also lets startActivity succeed when
        // the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Forward the extras of the current activity, if any
        activityHolder.getActivity()?.intent?.extras?.let {
            // If no activity is held or it has no extras, the intent starts with no extras.
            intent.putExtras(it)
        }
        context.startActivity(intent)
    }

    fun openPhenix() {
        val intent = Intent(context, PhenixActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Forward the extras of the current activity, if any
        activityHolder.getActivity()?.intent?.extras?.let {
            intent.putExtras(it)
        }
        context.startActivity(intent)
    }
}
