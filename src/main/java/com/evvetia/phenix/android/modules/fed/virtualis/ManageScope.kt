/*
 * Ties closing of the shared real-cards Koin scope to the host activity's lifecycle by registering
 * a RealCardsScopeCloser observer on it.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import androidx.activity.ComponentActivity
import com.evvetia.axolotl.android.common.implementations.AxolotlActivity

suspend fun manageScope(activity: AxolotlActivity?, sharedModel: VirtualisModuleEntry) {
    (activity as ComponentActivity).lifecycle.addObserver(RealCardsScopeCloser(sharedModel))
}
