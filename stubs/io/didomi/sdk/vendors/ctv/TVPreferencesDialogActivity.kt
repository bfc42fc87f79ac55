/*
 * Stand-in for the Didomi consent SDK's TV preferences screen (io.didomi.sdk:android, not served): the type
 * that the project's code names; the stand-in SDK never opens it.
 */
package io.didomi.sdk.vendors.ctv

import androidx.fragment.app.FragmentActivity

class TVPreferencesDialogActivity : FragmentActivity()
