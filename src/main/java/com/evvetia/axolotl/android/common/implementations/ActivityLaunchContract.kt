/*
 * Adapts the Activity Result API so each launch carries its own result callback: createIntent
 * records the request's callback in resultCallback, and parseResult returns it bundled with the
 * result for the caller to invoke.
 */
package com.evvetia.axolotl.android.common.implementations

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class ActivityLaunchContract :
    ActivityResultContract<ActivityLaunchContract.ActivityLaunchRequest, ActivityLaunchContract.Output>() {

    /**
     * Set by each createIntent call; parseResult reads whichever callback was stored last.
     */
    var resultCallback: (ActivityResult) -> Unit = {}

    override fun createIntent(context: Context, input: ActivityLaunchRequest): Intent {
        resultCallback = input.activityResultCallback
        return input.intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Output {
        return Output(ActivityResult(resultCode, intent), resultCallback)
    }

    data class ActivityLaunchRequest(
        val intent: Intent,
        val activityResultCallback: (ActivityResult) -> Unit
    )

    data class Output(
        val activityResult: ActivityResult,
        val activityResultCallback: (ActivityResult) -> Unit
    )
}
