/*
 * Runs the in-app review. When the review-info request completes, this listener either launches
 * the review flow and passes its outcome to ReviewLaunchListener, or sends a Failure on the shared
 * channel. Each path closes the channel, so a collector gets at most one result and then
 * completion.
 */
package com.evvetia.axolotl.android.outgoing.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.channels.Channel

class ReviewFlowHandler(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val channel: Channel<OperationResult<Any>>
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            reviewManager.launchReviewFlow(activity, task.result)
                .addOnCompleteListener(ReviewLaunchListener(channel))
        } else {
            // There was some problem, report the error.
            channel.trySend(
                OperationResult.Failure<Any>(
                    "An error occured while trying to request review flow",
                    task.exception
                )
            )
            // The success branch leaves closing to ReviewLaunchListener.
            channel.close()
        }
    }
}
