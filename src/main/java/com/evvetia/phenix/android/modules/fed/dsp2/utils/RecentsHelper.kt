package com.evvetia.phenix.android.modules.fed.dsp2.utils

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Excludes the task whose top activity is this fragment's activity from the recent applications view.
 */
fun Fragment.excludeFromRecents() {
    // Does nothing when the fragment has no context, or when no app task has this activity on top.
    context
        ?.getSystemService(Context.ACTIVITY_SERVICE)
        ?.let { it as ActivityManager }
        ?.appTasks
        ?.firstOrNull {
            it.taskInfo.topActivity == requireActivity().componentName
        }
        ?.setExcludeFromRecents(true)
}
